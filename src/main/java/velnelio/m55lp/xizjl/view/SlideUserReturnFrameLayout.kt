/*
 * Lets the user drag this return button around the screen and treats a short, nearly still gesture
 * as a click that invokes onUserReturnClick. On each gesture onTouchEvent records the down point
 * and time, shifts the view on every move that stays on screen, and samples velocity. On up it
 * compares that velocity and the elapsed time with fixed limits. After inflation the view is
 * placed near the bottom-right corner.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.FrameLayout
import app.util.LogUtil
import lib.live.core.view.ext.util.DpUtil
import kotlin.math.abs

/**
 *  Description : 可拖动的返回控件，点击时回调 onUserReturnClick
 */
class SlideUserReturnFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val screenWidth by lazy {
        context.resources.displayMetrics.widthPixels
    }

    private val screenHeight by lazy {
        context.resources.displayMetrics.heightPixels
    }

    private var velocityTracker: VelocityTracker? = null

    /**
     * Wall-clock time of ACTION_DOWN; a click needs ACTION_UP within 500 ms of it.
     */
    private var downTime: Long = 0

    private var downX: Int = 0
    private var downY: Int = 0

    /**
     * Velocity from the last accepted move, in pixels per 500 ms. It is zeroed at each gesture's
     * end, so a tap with no moves reads as still.
     */
    private var velocityX: Int = 0
    private var velocityY: Int = 0

    var onUserReturnClick : (()->Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The tracker is obtained on whatever event comes first and released on ACTION_UP,
        // ACTION_CANCEL or detach, so each gesture gets a fresh one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)

        // A null event gives 0 here, matches no branch below, and is still consumed.
        val eventX = event?.x?.toInt() ?: 0
        val eventY = event?.y?.toInt() ?: 0
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downX = eventX
                downY = eventY
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = eventX - downX
                val deltaY = eventY - downY

                val nextTransX = x + deltaX
                val nextTransY = y + deltaY

                // 越界判定
                if (nextTransX <= 0
                    || nextTransX >= (screenWidth - measuredWidth)
                    || nextTransY <= 0
                    || nextTransY >= (screenHeight - measuredHeight)
                ) {
                    return false
                }


                translationX = x + deltaX
                translationY = y + deltaY

                // With 500 ms units, the 50 limit on ACTION_UP equals 100 pixels per second.
                velocityTracker?.computeCurrentVelocity(500)
                velocityX = velocityTracker?.xVelocity?.toInt() ?: 0
                velocityY = velocityTracker?.yVelocity?.toInt() ?: 0
            }

            MotionEvent.ACTION_UP -> {
                LogUtil.d(
                    "SlideUserReturnFrameLayout >> ",
                    "trackerX : $velocityX , trackerY : $velocityY"
                )
                // Example: a 120 ms tap with no accepted move keeps both velocities at 0 and
                // counts as a click. A drag ending at 300 px per 500 ms is logged as a move.
                if (abs(velocityX) < 50 && abs(velocityY) < 50 && System.currentTimeMillis() - downTime < 500) {
                    LogUtil.d("SlideUserReturnFrameLayout >> ", "onclick")
                    onUserReturnClick?.invoke()
                } else {
                    LogUtil.d("SlideUserReturnFrameLayout >> ", "move")
                }
                velocityX = 0
                velocityY = 0

                velocityTracker?.recycle()
                velocityTracker = null
            }

            MotionEvent.ACTION_CANCEL -> {
                velocityX = 0
                velocityY = 0
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }

        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posted so that measured sizes are known. Example: a 1080 px screen, a 200 px view and 85
        // dp = 255 px at density 3 give x = 625.
        post {
            y = screenHeight - measuredHeight - DpUtil.dpToPx(context,160.0)
            x = screenWidth - measuredWidth - DpUtil.dpToPx(context,85.0)
        }
    }

    /**
     * Releases a tracker from a gesture that never got ACTION_UP or ACTION_CANCEL.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        velocityTracker?.recycle()
        velocityTracker = null
    }

}
