/*
 * Shows the current anchor's head image in a small overlay that the user can drag inside its
 * parent and tap to open a PK info dialog. onInterceptTouchEvent records where the touch started
 * and caches the parent's size. Once movement passes the touch slop, it takes over the gesture.
 * onTouchEvent then moves the view, clamped to the parent, or turns a short touch into
 * performClick. setDataInfo must run before the first tap for a dialog to be built.
 */
package velnelio.m55lp.xizjl.view.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.TeamListBean
import velnelio.m55lp.xizjl.view.CircleImageFrameView
import kotlin.math.abs

class RankAnchorInfoView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(mContext, attrs, defStyleAttr) {
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * The parent's top and size are read once, on the first ACTION_DOWN; parentMeasured then stays
     * true, so later parent resizes are not seen.
     */
    private var parentTop = 0
    private var parentWidth = 0
    private var parentHeight = 0
    private var parentMeasured: Boolean = false
    private val touchSlop = ViewConfiguration.get(mContext).scaledTouchSlop
    private var anchorInfo: TeamListBean? = null
    private var pkDialog: RankAnchorPkInfoDialog? = null

    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_rank_s2_anchor_info, this)
        setOnClickListener {
            showPkDialog()
        }
    }

    private fun showPkDialog() {
        // Built once: while anchorInfo is null no dialog is made and the tap does nothing. Once
        // built, the dialog keeps its bean even if setDataInfo later supplies another.
        if (null == pkDialog) {
            pkDialog = anchorInfo?.let { RankAnchorPkInfoDialog(mContext, it) }
        }
        pkDialog?.show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Requested on every event, so an enclosing parent never takes the drag away from this
        // view.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (pkDialog?.isShowing == true) {
            pkDialog?.dismiss()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }

            MotionEvent.ACTION_UP -> {
                val deltaX: Float = event.rawX - downX
                val deltaY: Float = event.rawY - downY
                if (abs(deltaX) < touchSlop && abs(deltaY) < touchSlop) {
                    //视为点击
                    if ((event.eventTime - event.downTime) <= ViewConfiguration.getTapTimeout()) {
                        // Only a release within the tap timeout counts as a click; a longer press
                        // is consumed without one.
                        performClick()
                        return true
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchStartX < 0
                    || touchStartY < 0
                    || touchStartX > parentWidth
                    || touchStartY > parentHeight
                ) {
                    return true
                }
                // The offset is measured from the start point in view-local coordinates, not from
                // the previous event. Because the view shifts by that offset, the finger stays
                // near the same local point.
                val deltaX: Float = event.x - touchStartX
                val deltaY: Float = event.y - touchStartY
                val moveX: Float = x + deltaX
                val moveY: Float = y + deltaY
                val maxMoveX: Float = (parentWidth - width).toFloat()
                val maxMoveY: Float = (parentHeight - height).toFloat()
                // Clamped to 0..parent size minus own size, e.g. parentWidth 1080, width 200,
                // moveX 950 gives putX 880.
                val putX = if (moveX < 0) 0f else if (moveX > maxMoveX) maxMoveX else moveX
                val putY = if (moveY < 0) 0f else if (moveY > maxMoveY) maxMoveY else moveY
                x = putX
                y = putY
            }
        }
        // Every event is consumed, so views beneath never receive the touch.
        return true
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val deltaX: Float = event.x - touchStartX
        val deltaY: Float = event.y - touchStartY
        return when(action) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN is never intercepted, so children still see it; the start point feeds the
                // slop check and the move math.
                touchStartX = event.x
                touchStartY = event.y
                if (!parentMeasured) {
                    val parent = parent as ViewGroup
                    parentHeight = parent.measuredHeight
                    parentWidth = parent.measuredWidth
                    parent.top
                    parentTop = parent.top
                    parentMeasured = true
                }
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // Takes the gesture once either axis moves past touchSlop, e.g. slop 24 and deltaX
                // 30.
                abs(deltaX) > touchSlop || abs(deltaY) > touchSlop
            }

            else -> {
                false
            }
        }
    }

    fun setDataInfo(currentAnchorHead: ArrayList<TeamListBean>?) {
        // A null or empty list leaves the previous anchor and image in place; only the first entry
        // is used.
        if (null != currentAnchorHead && currentAnchorHead.size > 0) {
            anchorInfo = currentAnchorHead[0]
            ImageLoader.loadWithPlaceholderBitmap(mContext, currentAnchorHead[0]?.headimage, findViewById<CircleImageFrameView>(R.id.currentAnchorHeadIv))
        }
    }
}
