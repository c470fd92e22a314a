/*
 * A NestedScrollView that calls onScrollViewClick for every press, before children or scrolling
 * see the event, then dispatches the event normally.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class DynamicNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    // 按下时的回调
    var onScrollViewClick: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Fires on every down, including presses that turn into scrolls; a null callback is
        // skipped.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            onScrollViewClick?.invoke()
        }
        // 事件照常继续分发
        return super.dispatchTouchEvent(ev)
    }
}
