/*
 * A chaining base for popups in which each setter stores a value and returns the subclass type T.
 * showAsDropDown builds the PopupWindow on first use and keeps it: it asks the subclass for its
 * layout, inflates it with the stored context, sizes the window to its content and passes the view
 * to initViews. onPopupShow follows every show, and setters called after the first build leave the
 * kept window unchanged.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Base of the app's small popups: a subclass names its layout in [setupLayout], wires its views in
 * [initViews], and the window is built on first show.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseCustomPopup<T : BaseCustomPopup<T>> {

    private var context: Context? = null
    private var layoutId = 0
    private var focusAndOutside = false
    private var popupWindow: PopupWindow? = null

    protected abstract fun setupLayout()

    protected abstract fun initViews(view: View?, popup: T?)

    protected open fun onPopupShow() {}

    fun setContext(context: Context): T {
        this.context = context
        return this as T
    }

    fun setContentLayout(layoutId: Int): T {
        this.layoutId = layoutId
        return this as T
    }

    /** Focusable, and a touch outside closes the popup. */
    fun setFocusAndOutsideEnable(enable: Boolean): T {
        focusAndOutside = enable
        return this as T
    }

    private fun build(): PopupWindow {
        // A kept window is returned at once, so setupLayout and initViews run only once per
        // instance.
        popupWindow?.let { return it }
        // This runs before inflation, so a subclass can call setContentLayout here.
        setupLayout()
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isFocusable = focusAndOutside
        window.isOutsideTouchable = focusAndOutside
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initViews(view, this as T)
        popupWindow = window
        return window
    }

    fun showAsDropDown(anchor: View) {
        build().showAsDropDown(anchor)
        onPopupShow()
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
