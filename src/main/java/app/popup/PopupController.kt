/*
 * Config holds the options and their defaults; attachController picks the content view and hands
 * it to the controller, which sets it on the window. It then copies size, focus and touch flags, a
 * transparent background, the optional animation and the optional dim onto that same window.
 * Dimming walks the context's wrapper chain to its activity and lowers that window's alpha; with
 * no activity in the chain nothing dims. PopupUtils measures a view without limits, so its size is
 * known before it is shown.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Puts the content (a layout resource or a ready view) into a popup window and dims the
 * activity behind it while it shows.
 */
class PopupController(private val context: Context, private val popupWindow: PopupWindow) {
    /**
     * Kept alongside the window's own content view so callers can read back what was set.
     */
    private var contentView: View? = null

    fun getContentView(): View? = contentView

    fun setContentView(view: View?) {
        contentView = view
        popupWindow.contentView = view
    }

    /** 1.0 is the normal activity window; less darkens it. */
    fun setBackgroundAlpha(alpha: Float) {
        // A context that doesn't lead to an activity, such as the application context, leaves the
        // screen undimmed.
        val activity = findActivity(context) ?: return
        // The attributes are read, changed and assigned back, because only the assignment makes
        // the window apply the new alpha.
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper, one baseContext at a time until an
     * Activity turns up or the chain ends.
     */
    private fun findActivity(c: Context?): Activity? = when (c) {
        is Activity -> c
        is ContextWrapper -> findActivity(c.baseContext)
        else -> null
    }

    /** What AnchorPopup.Builder collects before build. */
    class Config(val context: Context) {
        private var animation = false
        private var animationStyle = 0
        private var dim = false
        /**
         * With the default of 1, enabling dim leaves the activity at full brightness until a lower
         * amount is set.
         */
        private var dimAmount = 1f
        private var outsideTouchable = true
        private var focusable = true
        private var touchable = true
        private var anchorView: View? = null
        private var layoutRes = 0
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT

        /** Horizontal shift reported to the show listener (0: none). */
        var offset = 0

        fun enableAnimation(enable: Boolean) { animation = enable }
        fun setAnimationStyle(res: Int) { animationStyle = res }
        fun enableDim(enable: Boolean) { dim = enable }
        fun setDimAmount(amount: Float) { dimAmount = amount }
        fun setOutsideTouchable(touchable: Boolean) { outsideTouchable = touchable }
        fun setFocusable(focusable: Boolean) { this.focusable = focusable }
        fun setTouchable(touchable: Boolean) { this.touchable = touchable }
        fun getLayoutResId(): Int = layoutRes
        fun setAnchorView(view: View?) { anchorView = view }
        fun setLayoutRes(res: Int) { layoutRes = res }
        fun setWidth(width: Int) { this.width = width }
        fun setHeight(height: Int) { this.height = height }

        fun attachController(controller: PopupController) {
            // A set anchor view becomes the content and wins over the layout; with neither, the
            // content is null. Inflating with a null root drops the layout's root layout params,
            // so width and height below decide the size.
            val view = anchorView ?: if (layoutRes != 0) LayoutInflater.from(context).inflate(layoutRes, null) else null
            controller.setContentView(view)
            val window = controller.popupWindow
            window.width = width
            window.height = height
            window.isFocusable = focusable
            window.isTouchable = touchable
            window.isOutsideTouchable = outsideTouchable
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The style is applied only when animation is enabled, so a style set while it is off
            // is ignored.
            if (animation) window.animationStyle = animationStyle
            if (dim) controller.setBackgroundAlpha(dimAmount)
        }
    }
}

object PopupUtils {
    /** Measures view at its wanted size, so the popup knows its width and height before showing. */
    @JvmStatic
    fun prepareView(view: View) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
    }
}
