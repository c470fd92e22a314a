/*
 * An image view the user can drag around the screen. On release it snaps to the left or right
 * edge, and a short touch counts as a click. downX/downY hold the raw screen point where the
 * gesture began, and lastX/lastY hold the translation it started from. Each move sets the
 * translation to the finger's offset plus that base.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import app.AppGlobals
import app.util.LogUtil
import kotlin.math.abs

class NewUser100YiMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    //按下的位置
    var downX = 0.toFloat()
    var downY = 0.toFloat()

    //松手时记录View的位置
    var lastX = left.toFloat()
    var lastY = top.toFloat()

    private fun startTranslationAnimator(x: Float) {
        ObjectAnimator.ofFloat(this, "translationX", translationX, x).apply {
            duration = 200
            repeatCount = 0
            start()
        }
    }

    /**
     * Asks the parent not to intercept on every event, so a scrolling container cannot take the
     * drag away.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtil.i("DraggableView", "ACTION_DOWN rawX=${it.rawX} rawY=${it.rawY}")
                    downX = it.rawX
                    downY = it.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    LogUtil.i("DraggableView", "ACTION_MOVE rawX=${it.rawX} rawY=${it.rawY}")
                    // Example: lastX 0, downX 500 and rawX 450 give moveX -50, a shift 50 px to
                    // the left.
                    val moveX = it.rawX - downX + lastX
                    if (moveX <= (AppGlobals.getScreenShortSide(context) - width)) {
                        // The move is skipped when the view already sits left of its parent's edge
                        // and the finger goes left, or when translationX is zero or more and the
                        // finger goes right.
                        if (!((x < 0) && (it.rawX - downX < 0) || ((translationX >= 0) && (it.rawX - downX > 0)))) {
                            translationX = moveX
                        }
                    }

                    val moveY = it.rawY - downY + lastY
                    // The top bound combines the event's local and raw y with the current
                    // translation plus a fixed 240. The bottom bound is the screen's long side
                    // minus the view's height. A vertical move outside that range is dropped.
                    val top = it.y - it.rawY + translationY + 240
                    val bottom =
                        (AppGlobals.getScreenLongSide(context)).toFloat() - measuredHeight
                    if (moveY in top..bottom) {
                        if (!((y < 0) && (it.rawY - downY < 0) || ((translationY >= 0) && (it.rawY - downY > 0)))) {
                            translationY = moveY
                        }
                    }
                    LogUtil.i("DraggableView", "ACTION_MOVE downX=$downX downY=$downY")
                }
                MotionEvent.ACTION_UP -> {
                    val configuration = ViewConfiguration.get(context)
                    val touchSlop = configuration.scaledTouchSlop //系统能识别的最小滑动距离
                    // Movement under the system touch slop on both axes counts as a tap.
                    if (abs(it.rawX - downX) < touchSlop && abs(it.rawY - downY) < touchSlop) {
                        performClick()
                    }
                    LogUtil.i("DraggableView", "ACTION_UP rawX=${it.rawX} rawY=${it.rawY}")
                    // Releasing on the right half animates translation to 0. Releasing on the left
                    // half animates to -left, which puts the view's left edge at its parent's left
                    // edge. lastX records the target for the next drag.
                    if (it.rawX > context.resources.displayMetrics.widthPixels / 2) {
                        startTranslationAnimator(0f)
                        lastX = 0f
                    } else {
                        startTranslationAnimator(-left.toFloat())
                        lastX = -left.toFloat()
                    }
                    lastY = translationY
                }
            }
        }

        // Consumes every event, so the whole gesture stays with this view.
        return true
    }
}
