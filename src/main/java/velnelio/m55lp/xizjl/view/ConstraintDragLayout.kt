/*
 * Makes a ConstraintLayout that can be dragged around the screen by changing its translationX and
 * translationY. On release it snaps horizontally to one of two positions, and a short, still touch
 * counts as a click. onInterceptTouchEvent takes the gesture away from the children once the
 * finger moves past the touch slop, and onTouchEvent then moves the view. lastX and lastY hold the
 * translation left by the previous drag, so the next drag continues from there.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import kotlin.math.abs

open class ConstraintDragLayout@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    var lastX = 0f
    var lastY = 0f

    var screenHeight = 0

    var rawY = 0

    /** * ACTION_DOWN触发时的X值  */
    var downX = 0f

    /** * ACTION_DOWN触发时的Y值  */
    var downY = 0f

    /** * 活动距离： 判断是否是拖动的根据  */
    var minTouchSlop = 0

    /** * Down事件时的X值  */
    var mDownX = 0f

    /** * Down事件时的Y值  */
    var mDownY = 0f
    init {
        // The view is not laid out yet, so left is 0 here and lastX starts at 0.
        lastX = left.toFloat();

        //拖动事件的移动距离
        minTouchSlop = dpToPx(context, 8F)
        // Replaces the dp-based value set just above, so onInterceptTouchEvent uses the system
        // touch slop.
        val configuration = ViewConfiguration.get(context)
        // 最小的一个滑动距离
        minTouchSlop = configuration.scaledTouchSlop
    }

    /**
     * Animates once, over 200 ms, from the current translationX to the target.
     */
    private fun startTranslationAnimator(positionX: Float) {
        val animator:ObjectAnimator = ObjectAnimator.ofFloat(this, "translationX",getTranslationX() , positionX)
        animator.setDuration(200).setRepeatCount(0)
        animator.start()
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs for every event, so a scrolling parent can never take the gesture away from this
        // view.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var isIntercept = false
        when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
            }
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                // 拦截后onTouchEvent收不到DOWN，这里同时记录屏幕坐标
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val distanceX = event.x - mDownX
                val distanceY = event.y - mDownY
                // For example, with a slop of 16 px, a 20 px horizontal move is intercepted. The
                // children then get CANCEL, and the later MOVE events go to onTouchEvent.
                if (Math.abs(distanceX) > minTouchSlop
                    || Math.abs(distanceY) > minTouchSlop
                ) {
                    //表示是滑动行为，进行拦截
                    isIntercept = true
                }
            }
        }
        return isIntercept
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时记录手指的屏幕坐标
                downX = event!!.rawX
                downY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // The finger's horizontal travel since the down event, added to the translation
                // kept from the last drag. For example, lastX -100 plus a 30 px move to the right
                // gives -70.
                var dx = if (event != null) event.rawX - downX + lastX else 0f


                // The move is applied only while dx stays within the screen's short side minus the
                // view width. It is also blocked when moving further left with x already negative,
                // or moving right with translationX already at 0 or more.
                if (dx <= AppGlobals.getScreenShortSide(context) - width  && !(x<0 && event!!.rawX-downX<0) && !(translationX>=0&&event!!.rawX-downX>0 ) ) {
                 translationX = dx
                }
                var dy = if (event != null) event.rawY  - downY+ lastY else 0f
                // The upper limit for dy: the touch's offset inside the view, minus its raw screen
                // y, plus the current translationY, plus 240 px.
                val leftTopY = if (event != null) event.y - event.rawY + translationY + 240 else 0f
                // The lower limit is the screen's long side minus the view height, so the view
                // cannot be dragged off the bottom.
                if (dy >= leftTopY && dy <= (AppGlobals.getScreenLongSide(context) - measuredHeight)
                    && !(y<0 && event!!.rawY-downY<0) && !(translationY>=0&&event!!.rawY-downY>0 )) {
                    translationY = dy
                }
            }

            MotionEvent.ACTION_UP -> {
                val distanceX: Float = event!!.rawX - downX
                val distanceY: Float = event.rawY - downY

                val vc = ViewConfiguration.get(context)
                val mTouchSlop: Int = vc.scaledTouchSlop
                // How long the gesture lasted, from down to up, in milliseconds.
                val eventTime = event.eventTime - event.downTime

                val end: Boolean
                // A tap needs both moves under the slop and a duration within the tap timeout. It
                // clicks and returns without any snap.
                if (abs(distanceX) < mTouchSlop && abs(distanceY) < mTouchSlop && eventTime <= ViewConfiguration.getTapTimeout()) {
                    //点击事件
                    performClick()
                    end = true
                    return end}
                // Releasing in the right half snaps back to translation 0. Otherwise the view
                // moves to -left, which puts its left edge at the parent's x = 0. The target is
                // stored in lastX for the next drag.
                if ((event.rawX) > (context.resources.displayMetrics.widthPixels / 2)) {
                    startTranslationAnimator(0f);
                    lastX = 0f
                } else {
                    startTranslationAnimator(-left.toFloat())
                    lastX = -left.toFloat()
                }
                lastY = translationY
            }
        }
        // Every event is consumed, so no parent handles this gesture.
        return true
    }}
