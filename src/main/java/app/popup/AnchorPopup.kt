/*
 * A PopupWindow that places itself relative to an anchor view and delegates its content to a
 * PopupController created in its constructor. Builder collects settings in a
 * PopupController.Config. build then creates the popup, attaches the config to its controller, may
 * call the ShowCallback, and prepares the content view. Width and height come from the content
 * view's measured size. dismiss sets the background alpha back to 1.0.
 */
package app.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import core.util.DpUtils

class AnchorPopup(val context: Context) : PopupWindow(context) {
    var controller: PopupController? = null

    init {
        controller = PopupController(context, this)

    }

    override fun getHeight(): Int {
        // Reports 0 until the content view has been measured, which changes the y placement in
        // showAboveWithOffset.
        return controller?.getContentView()?.measuredHeight ?: 0
    }

    override fun getWidth(): Int {
        return controller?.getContentView()?.measuredWidth ?: 0
    }

    fun showAboveWithOffset(v: View, offset: Int) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // Only the x offset is converted from dp. y puts the popup's bottom edge at the anchor's
        // top: an anchor top of 800 and a height of 120 give y = 680.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + DpUtils.dpToPx(context,offset),location[1] - height)
    }


    fun showAboveWithDefaultOffset(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // Fixed shift of 7dp left and 35dp up, regardless of the popup's measured size.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] - DpUtils.dpToPx(context,7f)
        , location[1] - DpUtils.dpToPx(context,35f))
    }

    override fun dismiss() {
        super.dismiss()
        controller?.setBackgroundAlpha(1.0f)
    }

    class Builder(context: Context) {
        private val config: PopupController.Config = PopupController.Config(context)
        private var listener: ShowCallback? = null

        fun setAnimationStyle(res: Int): Builder {
            config.enableAnimation(true)
            config.setAnimationStyle(res)
            return this
        }

        fun setDimAmount(amount: Float): Builder {
            config.enableDim(true)
            config.setDimAmount(amount)
            return this
        }

        fun setOutsideTouchable(outsideTouchable: Boolean): Builder {
            config.setOutsideTouchable(outsideTouchable)
            return this
        }

        fun setFocusable(focusable: Boolean): Builder {
            config.setFocusable(focusable)
            return this
        }

        fun setLayoutRes(res: Int): Builder {
            // The layout resource and the anchor view exclude each other, so each setter resets
            // the other.
            config.setAnchorView(null)
            config.setLayoutRes(res)
            return this
        }

        fun setAnchorView(anchorView: View): Builder {
            config.setAnchorView(anchorView)
            config.setLayoutRes(0)
            return this
        }

        fun setShowListener(b: ShowCallback?): Builder {
            this.listener = b
            return this
        }

        fun setSize(width: Int, height: Int): Builder {
            config.setWidth(width)
            config.setHeight(height)
            return this
        }

        fun build(): AnchorPopup {
            val popup = AnchorPopup(config.context)
            popup.controller?.let { config.attachController(it) }
            // The callback fires only when config.offset is non-zero, and it runs inside build
            // before the popup is shown.
            listener?.let { if(config.offset!=0)  it.onShow(popup.controller?.getContentView(), config.offset) }
            popup.controller?.getContentView()?.let { PopupUtils.prepareView(it) }
            return popup
        }


    }
    interface ShowCallback {
        /**
         * Called from [Builder.build] when a non-zero offset is configured.
         */
        fun onShow(view: View?, offset: Int)
    }
}
