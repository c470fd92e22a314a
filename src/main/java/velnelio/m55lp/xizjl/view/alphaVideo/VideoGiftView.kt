/*
 * Hosts an animation player that plays a gift video file and sizes the video area and its buttons
 * to the screen. Sizes come from a 750×1334 design frame, scaled by screen width. `bindCallback`
 * creates the player and stores the `PlaybackListener`; `playFile` lays out the view and starts
 * playback; `release` detaches and stops the player. Player events and the three button clicks are
 * forwarded to that listener, which all handlers read through `?.`, so they do nothing until a
 * listener is bound.
 */
package velnelio.m55lp.xizjl.view.alphaVideo

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ALog

import java.io.File

import app.player.PlaybackListener
import app.util.LogUtil
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.getScreenWidth

class VideoGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IAnimListener {
    companion object {
        const val TAG="VideoGiftView >> "
        /**
         * Passed to `applyMargin`: TOP sets only the top margin, SIDE sets both left and right.
         */
        const val ORIENTATION_TOP=0
        const val ORIENTATION_SIDE=1
        /**
         * Each button's width as a fraction of the scaled gift-frame width; `BUTTON_RATIO` then
         * gives height as a fraction of that width.
         */
        const val HUG_RATIO=0.42f
        const val BUTTON_RATIO=0.314f
    }
    private var listener: PlaybackListener?=null
    private var animView: com.tencent.qgame.animplayer.AnimView? = null
    val density by lazy { context.resources.displayMetrics.density }
    val screenHeight by lazy { context.resources.displayMetrics.heightPixels }
    // Design frame size (width, height) the layout is scaled from
    val allFrame= arrayOf(750,1334).toIntArray()
    // Gift frame bounds inside the design frame (left, top, right, bottom)
    val arrFrame= arrayOf(112,223,630+12,1013+12).toIntArray()
    private val videoView: RelativeLayout

    private fun getResourceLayout() = R.layout.view_video_gift

    /**
     * Inflation must come first, because `findViewById` here and in `bindClicks` needs the
     * inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        videoView=findViewById<RelativeLayout>(R.id.video_view)
        bindClicks()
    }


    /**
     * `removeAllViews` keeps a single player in the container, since each call builds a new
     * `AnimView`. If setup throws, the exception is only printed and `animView` may still hold a
     * partly configured player.
     */
    private fun setupAnimView() {
        try {
            animView = com.tencent.qgame.animplayer.AnimView(context)
            videoView.removeAllViews()
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            animView!!.layoutParams = params
            animView!!.setLoop(Integer.MAX_VALUE)
            animView!!.supportMask(true, true)
            animView!!.enableAutoTxtColorFill(true)
            animView!!.setVideoMode(1)
            animView!!.enableVersion1(true)
            videoView.addView(animView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With SIDE, `setmargin` is invoked twice, once per margin.
     */
    private fun <T : View> applyMargin(view: T, orientation: Int, setmargin: (view: T) -> Int) {
        val marginParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        when (orientation) {
            ORIENTATION_TOP -> {
                marginParams?.topMargin = setmargin(view)
            }
            ORIENTATION_SIDE -> {
                marginParams?.leftMargin = setmargin(view)
                marginParams?.rightMargin = setmargin(view)
            }
        }
        view.layoutParams = marginParams

    }

    /**
     * The height lambda receives the width already set, so height is derived from width.
     */
    private fun <T : View> applySize(
        view: T,
        fitterWidth: () -> Int,
        fitterHeight: ((Int) -> Int)? = null
    ) {
        val params = view.layoutParams
        params.width = fitterWidth.invoke()
        fitterHeight?.invoke(params.width)?.let {
            params.height = it
        }
        view.layoutParams = params
    }

    private fun setupLogger() {
        ALog.setDebug(false)
        ALog.setLog(LogPrinter())
    }

    /**
     * Calling this again replaces the player with a new one and reattaches this view as its
     * listener.
     */
    fun bindCallback(callBack: PlaybackListener?=null) {
        listener=callBack
        setupAnimView()
        setupLogger()
        animView?.setAnimListener(this)
    }
    fun bindClicks(){
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            listener?.onClose()
        }
        findViewById<ImageView>(R.id.ivHug).setOnClickListener {
            listener?.onStop()
        }
        findViewById<ImageView>(R.id.ivNoNotification).setOnClickListener {
            listener?.onStart()
        }
    }

    /**
     * Example at screenWidth 1080: video area height = 1334·1080/750 = 1920; ratio = 1.44;
     * frameRealWidth = 530·1.44 = 763.2.
     */
    fun layoutForWidth(screenWidth:Int) {
        findViewById<RelativeLayout>(R.id.video_view).apply {
            val layoutChild: (Int) -> Int = { width ->
                (allFrame[1].toFloat().times(width) / allFrame[0]).toInt()
            }
            applySize(this, fitterWidth = { screenWidth },
                fitterHeight = {
                    layoutChild(it)
                })
        }

        val ratio=screenWidth.toFloat()/allFrame[0]
        val frameRealWidth =(arrFrame[2]-arrFrame[0]) * ratio
        LogUtil.d(TAG,"ratio : $ratio , frameRealWidth : $frameRealWidth")

        // At 1080 px wide, width = 763.2·0.42 → 320 and height = 320·0.314 → 100.
        findViewById<ImageView>(R.id.ivHug).apply {
            val layoutChild: (Int) -> Int = { width -> (width * BUTTON_RATIO).toInt() }
            applySize(this, fitterWidth = { (frameRealWidth* HUG_RATIO).toInt() },
                fitterHeight = {
                    layoutChild(it)
                })
        }
        findViewById<ImageView>(R.id.ivNoNotification).apply {
            val layoutChild: (Int) -> Int = { width -> (width * BUTTON_RATIO).toInt() }
            applySize(this, fitterWidth = { (frameRealWidth* HUG_RATIO).toInt() },
                fitterHeight = {
                    layoutChild(it)
                })
        }
        // Places the button row 20 dp below the scaled frame bottom. At ratio 1.44 and density 3:
        // 1025·1.44 + 60 → 1536.
        findViewById<LinearLayout>(R.id.llBt).apply {
            applyMargin(this, ORIENTATION_TOP, setmargin = {
                (arrFrame[3]*ratio+density*20).toInt()
            })
        }
        // The close button sits at the frame's top and 24 dp left of its right edge. At ratio 1.44
        // and density 3: top 223·1.44 → 321, left 642·1.44 − 72 → 852.
        val closeTop = (arrFrame[1]*ratio).toInt()
        val closeLeft = (arrFrame[2]*ratio-density*24).toInt()
        val closeParams = findViewById<ImageView>(R.id.ivClose).layoutParams as? ViewGroup.MarginLayoutParams
        closeParams?.topMargin = closeTop
        closeParams?.leftMargin = closeLeft
        closeParams?.let {
            findViewById<ImageView>(R.id.ivClose).layoutParams = it
        }
    }
    /**
     * In a voice room the layout uses half the screen width, so every size in `layoutForWidth` is
     * halved too.
     */
    fun layoutFullScreen() {
        val screenWidth = when (context) {
            is Activity -> {
                if (RoomNavigator.isVoiceRoom(context as Activity)) {
                    context.getScreenWidth() / 2
                } else context.getScreenWidth()
            }
            else -> context.getScreenWidth()
        }
        layoutForWidth(screenWidth)
    }

    /** Re-lays out and redraws the view after its visibility changed. */
    fun refresh() {
        requestLayout()
        invalidate()
    }

    fun release() {
        videoView.removeCallbacks(null)
        videoView.removeAllViews()
        animView?.stopPlay()
    }

    /**
     * Failures are only logged; the listener is not told.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        LogUtil.d(TAG,"errorType  = $errorType" + "     errorMsg = $errorMsg")
    }

    /**
     * Player completion is reported as `onPause`, and player destruction as `onError`.
     */
    override fun onVideoComplete() {
        listener?.onPause()
        LogUtil.d(TAG,"onVideoComplete")

    }

    /**
     * Reports `onPrepared` and always returns true.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        listener?.onPrepared()
        return true
    }

    override fun onVideoDestroy() {
        listener?.onError()
        LogUtil.d(TAG,"onVideoDestroy")

    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        LogUtil.d(TAG,"frameIndex  = $frameIndex     config = $config")
    }

    override fun onVideoStart() {
        LogUtil.d(TAG,"onVideoStart")
    }

    /**
     * The path is joined before the emptiness check, but it is only used after both parts pass. If
     * no player exists yet, one is created here without attaching this view as its listener.
     */
    fun playFile(filePath:String, fileName:String,isShowMore:Boolean){
        val playPath = "$filePath/$fileName"
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) return
        if (animView == null && context != null) {
            setupAnimView()
        }
        // Layout runs before `startPlay`, so the video area has its scaled size when playback
        // begins.
        layoutFullScreen()
        val f = File(playPath)
        animView?.startPlay(f)
        var moreDialog=findViewById<ImageView>(R.id.moreDialog)
        moreDialog.visibility = View.GONE
    }
}
