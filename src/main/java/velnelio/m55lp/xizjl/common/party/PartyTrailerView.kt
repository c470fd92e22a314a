/*
 * A draggable floating badge: it inflates its own layout, loads an SVGA animation in the
 * background from a cached local file or a remote address, and shows a static image for five
 * seconds after each play finishes. Touch handling runs in three steps. dispatchTouchEvent keeps
 * ancestors from intercepting, onInterceptTouchEvent records the press and claims the gesture once
 * it passes the touch slop, and onTouchEvent moves the view by the finger offset, clamped inside
 * the parent. initAnim must be called after construction to load the animation and wire the
 * clicks, and detaching from the window runs onRelease.
 */
package velnelio.m55lp.xizjl.common.party

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.io.File
import java.io.FileInputStream
import java.net.URL

import app.util.DomainConfigManager

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage
import velnelio.m55lp.xizjl.view.runInBackground
import velnelio.m55lp.xizjl.view.setClickCallback
import velnelio.m55lp.xizjl.view.setVisibleOrGone

import svga.callback.AnimationListener

class PartyTrailerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Created only on first access, which is the background parse inside initAnim.
     */
    val mSVGAParser by lazy { SVGAParser.shareParser() }
    /**
     * The press point in this view's own coordinates, set on ACTION_DOWN in onInterceptTouchEvent
     * and reused by onTouchEvent as the fixed anchor for every move.
     */
    private var mDownX: Float = 0.toFloat()
    private var mDownY: Float = 0.toFloat()
    /**
     * 触发移动事件的最小距离
     */
    private var minTouchSlop: Int = 0
    //父布局的高度和宽度
    private var mRootMeasuredHeight: Int = 0
    /**
     * Read from the parent only on the first press and never refreshed, so later parent resizes
     * are not seen.
     */
    private var mRootMeasuredWidth: Int = 0

    /**
     * The parent's top edge in its own parent's coordinates, recorded on the first press.
     */
    private var mRootTopY: Int = 0

    // 是否已测量过父布局
    private var mHasMeasuredParent = false
    var anim: Animation? = null

    /**
     * Called when either child view is tapped.
     */
    var click: (() -> Unit)? = null

    /**
     * Children are inflated directly into this layout, so the later findViewById calls resolve
     * against it; the touch slop is already scaled for screen density.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_party_trailer, this)
        val configuration = ViewConfiguration.get(context)
        //获取到TouchSlop值
        minTouchSlop = configuration.scaledTouchSlop
    }

    /**
     * This runs on every event, including ACTION_DOWN, so no ancestor can take the gesture away
     * once a drag has started.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //决绝父控件拦截 touch 事件才能执行降级向下分发
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    fun initAnim() {
        runInBackground {
            val domain = "https://img.resource.example/resource/mobile/activeSvga/"
            var name = "party_trailer.svga"
            // The base address goes through the domain config manager before it is used, both for
            // the cache lookup and for the remote URL.
            var newDomain = DomainConfigManager.getInstance().replaceResourceDomain(domain)
            // 名称为完整地址时，拆分出域名和文件名
            if (!name.isBlank() && name.startsWith("http")) {
                val index = name.lastIndexOf("/")
                val prefix = name.substring(0, index + 1)
                if (!prefix.isBlank()) {
                    newDomain = prefix
                }
                val fileName = name.substring(index + 1, name.length)
                if (!fileName.isBlank()) {
                    name = fileName
                }
            }
            try {
                //本地地址不为空 则取出文件 设置
                val localPath: File? =
                    BigResourcesDownManage.getInstance().getSvgaFile(newDomain, name)

                val parseCallBack: SvgUtil.SvgParseCallback = object : SvgUtil.SvgParseCallback() {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        super.onComplete(videoItem)
                        findViewById<SVGAImageView>(R.id.svg_party_trailer).let {
                            it.setVideoItem(videoItem)
                            it.startAnimation()
                        }
                    }

                    override fun onError() {
                        super.onError()
                    }
                }

                if (localPath == null) {
                    // The URL is plain concatenation, so newDomain must end with a slash.
                    mSVGAParser.decodeFromURL(URL(newDomain + name), parseCallBack)
                } else {
                    val inputStream = FileInputStream(localPath)
                    mSVGAParser.decodeFromInputStream(
                        inputStream,
                        name,
                        parseCallBack,
                        true
                    )
                }
            } catch (e: Exception) {
            }
        }

        // This listener is registered right away on the calling thread, whether or not the
        // background load has finished.
        this.findViewById<SVGAImageView>(R.id.svg_party_trailer)
            .setCallback(object : AnimationListener {
                override fun onStep(frame: Int, percentage: Double) {
                }

                override fun onRepeat() {
                }

                override fun onPause() {
                }

                // Each finish shows the static image. After 5000 ms, startAnimation() is invoked on the
                // animation view (the same call made after loading) and the image is hidden again.
                override fun onFinished() {
                    findViewById<ImageView>(R.id.iv_party_trailer).setVisibleOrGone(true)
                    postDelayed({
                        findViewById<SVGAImageView>(R.id.svg_party_trailer).startAnimation()
                        findViewById<ImageView>(R.id.iv_party_trailer).setVisibleOrGone(false)
                    }, 5000)
                }
            })

        // Taps only reach these children when onInterceptTouchEvent has not claimed the gesture,
        // so a drag never fires click.
        findViewById<SVGAImageView>(R.id.svg_party_trailer).setClickCallback {
            click?.invoke()
        }
        findViewById<ImageView>(R.id.iv_party_trailer).setClickCallback {
            click?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onRelease()
    }

    /**
     * Returns true only on an ACTION_MOVE beyond the slop, which hands the rest of the gesture to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //是否拦截事件
        var isTrue = false
        when (ev.action) {
            //第一步：手指按下的时候记录位置
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                //第一步：判断是否测量过父控件
                if (!mHasMeasuredParent) {
                    // The parent is assumed to be a ViewGroup.
                    val parent = (this.parent as ViewGroup)
                    mRootMeasuredHeight = parent.measuredHeight
                    mRootMeasuredWidth = parent.measuredWidth
                    parent.top
                    mRootTopY = parent.top
                    mHasMeasuredParent = true
                }
            }
            //手指动起来的时候判断是否达到最小的移动距离
            MotionEvent.ACTION_MOVE -> {
                val xMove = ev.x - mDownX
                val yMove = ev.y - mDownY
                val xMoveDistance = Math.abs(xMove)
                val yMoveDistance = Math.abs(yMove)
                // With a slop of 8, a move of 5 in x and 10 in y intercepts because 10 > 8, while
                // a move of 5 and 6 leaves it to the children.
                if (xMoveDistance > minTouchSlop || yMoveDistance > minTouchSlop) {
                    //达到最小移动距离，拦截子View触发事件
                    isTrue = true;
                }
            }
            MotionEvent.ACTION_UP -> {
            }
        }
        return isTrue
    }

    /**
     * Clearing the callback stops onFinished from firing once the view has left the window.
     */
    fun onRelease() {
        if (findViewById<SVGAImageView>(R.id.svg_party_trailer) != null) {
            findViewById<SVGAImageView>(R.id.svg_party_trailer).stopAnimation()
            findViewById<SVGAImageView>(R.id.svg_party_trailer).clear()
            findViewById<SVGAImageView>(R.id.svg_party_trailer).setCallback(null)
        }
    }

    /**
     * 限制摁住的按钮不能移出父布局之外
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                //摁住的位置在容器中时才移动
                if (mDownX >= 0 && mDownY >= 0
                    && mDownX <= mRootMeasuredWidth && mDownY <= mRootMeasuredHeight
                ) {
                    // The anchor stays fixed because the view moves under the finger. For example,
                    // if the press was at 20 and event.x is now 30, the view shifts by 10 and the
                    // finger sits at 20 again.
                    val moveX = event.x - mDownX//事件偏移量
                    val moveY = event.y - mDownY
                    //当前位置偏移量
                    var newX = x + moveX
                    var newY = y + moveY

                    //可移动最大坐标值
                    val maxX = (mRootMeasuredWidth - width).toFloat()
                    //可移动最大坐标值
                    val maxY = (mRootMeasuredHeight - height).toFloat()
                    // Clamp example: a parent width of 1080 and a view width of 200 give maxX =
                    // 880, so a newX of 900 becomes 880 and a newX of -5 becomes 0.
                    if (newX < 0) {
                        newX = 0f
                    } else if (newX > maxX) {
                        newX = maxX
                    }
                    if (newY < 0) {
                        newY = 0f
                    } else if (newY > maxY) {
                        newY = maxY
                    }
                    // Setting x and y changes the translation, not the layout position.
                    x = newX
                    y = newY
                }
            }
        }
        // Always returning true keeps the ACTION_MOVE stream coming to this view for the whole
        // drag.
        super.onTouchEvent(event)
        return true
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
