/*
 * RecyclerView that decides during each gesture whether its parent may intercept touches. On
 * ACTION_DOWN it blocks interception and records the start point. On each move it keeps blocking
 * while the vertical distance exceeds the horizontal one, and lets the parent intercept otherwise.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class MRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX: Float = 0f
    private var downY: Float = 0f

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val abs = Math.abs(ev.x - downX)
                val abs1 = Math.abs(ev.y - downY)
                // For example, a move of dx 30 and dy 10 lets the parent take over. Equal
                // distances also let the parent intercept.
                if (abs1 > abs) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
