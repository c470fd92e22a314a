/*
 * Text field that can be switched between focusable and not. While focus is allowed, it tells a
 * listener each time a touch on it is released. Touches always pass to the normal handling, so the
 * callback only adds to the default behaviour.
 */
package velnelio.m55lp.xizjl.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText

class MBInputEditText : TextInputEditText {

    private var canHaveFocus: Boolean = true

    private var getFocus: (() -> Unit)? = null

    /** Called on each tap (release) while focus is allowed. */
    fun setGetFocus(listener: (() -> Unit)?) {
        getFocus = listener
    }

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    /**
     * setFocusable(false) also clears focusable-in-touch-mode, but setFocusable(true) does not
     * restore it, hence the explicit call when enabling.
     */
    fun canHaveFocus(canHaveFocus: Boolean) {
        this.canHaveFocus = canHaveFocus
        this.setFocusable(canHaveFocus)
        if (canHaveFocus) {
            this.setFocusableInTouchMode(true)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // For example, after canHaveFocus(false) a tap still reaches super.onTouchEvent, but the
        // listener is not called.
        if (canHaveFocus) {
            if (event?.action == MotionEvent.ACTION_UP) {
                getFocus?.invoke()
            }
        }
        return super.onTouchEvent(event)
    }

}
