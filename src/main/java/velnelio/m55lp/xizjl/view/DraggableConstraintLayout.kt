/*
 * A ConstraintLayout the user can drag around inside its parent, which snaps horizontally on
 * release. onInterceptTouchEvent records the press point and, on the first press only, the
 * parent's size. It takes the gesture away from children once the finger passes the touch slop.
 * onTouchEvent then moves the view by each move's offset, clamped to the recorded parent size. On
 * release it either performs a click for a short, small gesture or animates translationX to one of
 * two positions.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.util.LogUtil

class DraggableConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val TAG = "DraggableConstraintLayout"
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Parent size and top are captured once, on the first intercepted down, and are not refreshed
     * if the parent later resizes.
     */
    private var mRootMeasuredWidth = 0
    private var mRootMeasuredHeight = 0
    private var mRootTopY = 0
    private var mHasMeasuredParent = false//仅测量一次
    private var lastX = 0f
    private var minTouchSlop = 0
    private var downX = 0f
    private var downY = 0f

    /**
     * Animates translationX from its current value to the target over 200 ms; x stays layout left
     * plus translationX, so the clamped x set while dragging is kept until this runs.
     */
    private fun startTranslationAnimator(startX: Float) {
        val animator = ObjectAnimator.ofFloat(this, "translationX", translationX, startX)
        animator.duration = 200
        animator.repeatCount = 0
        animator.start()
    }



    /**
     * 解决滚动冲突
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var isInterceptConsume = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtil.log(TAG, "onInterceptTouchEvent ACTION_DOWN")
                //down事件不拦截
                isInterceptConsume = false
                //获取x，y距离
                mDownX = event.x
                mDownY = event.y
                if (!mHasMeasuredParent) {
                    //获取父控件宽度，高度
                    val parent: ViewGroup = parent as ViewGroup
                    mRootMeasuredWidth = parent.measuredWidth
                    mRootMeasuredHeight = parent.measuredHeight
                    //获取父控件的top
                    mRootTopY = parent.top
                    mHasMeasuredParent = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtil.log(TAG, "onInterceptTouchEvent ACTION_MOVE")
                //在move里面决定是否拦截
                val x = event.x
                val y = event.y
                val deltaX = x - mDownX
                val deltaY = y - mDownY
                // 滑动距离小于系统认定的最小距离,不拦截
                isInterceptConsume =
                        Math.abs(deltaX) > minTouchSlop || Math.abs(deltaY) > minTouchSlop
            }
            MotionEvent.ACTION_UP -> LogUtil.log(TAG, "onInterceptTouchEvent ACTION_UP")
        }
        return isInterceptConsume
    }

    init {
        val myWidthPixels = dpToPx(context, 8f)
        // This dp value is replaced by the system touch slop a few lines later, so the system
        // value is the one used.
        minTouchSlop = myWidthPixels
        lastX = left.toFloat()
        val vc = ViewConfiguration.get(context)
        // 获取TouchSlop值
        minTouchSlop = vc.scaledTouchSlop
    }

    /**
     * 悬浮框拖动事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var newX = 0f
        var newY = 0f
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtil.log(TAG, "onTouchEvent ACTION_DOWN")
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtil.log(TAG, "onTouchEvent ACTION_MOVE")
                //如果坐标超出父view的范围则不再move
                if (mDownX >= 0 && mDownY >= 0 && mDownX <= mRootMeasuredWidth && mDownY <= mRootMeasuredHeight) {
                    val x = event.x
                    val y = event.y
                    //计算偏移量
                    val offsetX = x - mDownX
                    val offsetY = y - mDownY
                    //计算控件应该到达的坐标
                    val toX = this.x + offsetX
                    val toY = this.y + offsetY
                    //限制在父控件范围内
                    if (toX < 0) {
                        newX = 0f
                    } else if (toX > mRootMeasuredWidth - width) {
                        newX = (mRootMeasuredWidth - width).toFloat()
                    } else {
                        newX = toX
                    }
                    if (toY < 0) {
                        newY = 0f
                    } else if (toY > mRootMeasuredHeight - height) {
                        newY = (mRootMeasuredHeight - height).toFloat()
                    } else {
                        newY = toY
                    }
                    this.x = newX
                    this.y = newY
                }
            }
            MotionEvent.ACTION_UP -> {
                LogUtil.log(TAG, "onTouchEvent ACTION_UP")
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // 移动距离和按下时长都很小时视为点击
                if (Math.abs(event.rawX - downX) < touchSlop && Math.abs(event.rawY - downY) < touchSlop
                        && event.eventTime - event.downTime <= ViewConfiguration.getTapTimeout()) {
                    LogUtil.log(TAG, "onTouchEvent performClick")
                    performClick()
                    return true
                }
                // Snaps by comparing the finger's raw x with half the screen's current width.
                // translationX 0 returns the view to its layout position. -left moves it to x = 0;
                // for example, left 880 gives translation -880.
                if(event.rawX > context.resources.displayMetrics.widthPixels / 2) {
                    startTranslationAnimator(0f)
                } else {
                    startTranslationAnimator(-left.toFloat())
                }
            }
        }
        // Every action except a click's ACTION_UP still reaches the base class, and returning true
        // keeps this view receiving the gesture.
        super.onTouchEvent(event)
        return true
    }


}
