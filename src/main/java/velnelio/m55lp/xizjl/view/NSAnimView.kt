/*
 * An AnimView that, for every dispatched touch event, asks its parent not to intercept and then
 * dispatches normally.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.tencent.qgame.animplayer.AnimView

class NSAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AnimView(context, attrs, defStyle) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
