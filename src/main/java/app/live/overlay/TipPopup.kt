/*
 * A PopupWindow whose content and settings come from a PopupController created with it. Builder
 * collects options into a PopupController.Config, attaches them to the new popup's controller and
 * then measures the content view. Width and height are reported from that measured content, so the
 * show methods can place the popup relative to a target's screen position. Dismissing also resets
 * the controller's background alpha to 1.
 */
package app.live.overlay

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import velnelio.m55lp.xizjl.view.dpToPx
import app.util.measureView
import app.popup.PopupController

class TipPopup(val context: Context) : PopupWindow(context) {
    /**
     * Nullable by type but created in the constructor; every use goes through safe calls.
     */
    var popupContent: PopupController? = PopupController(context, this)

    /**
     * build calls this with the content view and the layout id so callers can fill in its child
     * views.
     */
    interface OnLayoutInflatedListener {
        fun onLayoutInflated(view: View?, layoutResId: Int)
    }


    /**
     * Places the popup's top-left corner at the target's right edge, a quarter of its height down:
     * a 100x40 view at (20, 300) gives (120, 310).
     */
    fun showAtTopOf(targetView: View) {
        // 获取目标控件的位置
        val targetLocation = IntArray(2)
        val targetWidth = targetView.width
        targetView.getLocationOnScreen(targetLocation)
        showAtLocation(
            targetView,
            Gravity.NO_GRAVITY,
            targetLocation[0] + targetWidth ,
            targetLocation[1] + targetView.height / 4
        )

    }

    override fun dismiss() {
        super.dismiss()
        // Runs after every dismiss, whatever triggered it, and is skipped only when the controller
        // is null.
        popupContent?.setBackgroundAlpha(1F)
    }

    /**
     * 显示在目标 View 的上方，并横向偏移
     *
     * @param v 目标 View
     */
    fun showAtStartOf(v: View, marginStart: Int) {
        val loc = IntArray(2)
        v.getLocationOnScreen(loc)

        // getHeight returns the measured content height, so y equals the target's top minus that
        // height, which puts the popup's bottom on the target's top; marginStart goes through
        // dpToPx before it is added to x.
        showAtLocation(
            v,
            Gravity.NO_GRAVITY,
            loc[0] + dpToPx(context, marginStart),
            loc[1] - getHeight()
        )
    }


    /**
     * 显示在指定 View的上方
     * @param v 目标 View
     */
    fun showAbove(v: View) {
        val loc = IntArray(2)
        v.getLocationOnScreen(loc)

        // Uses fixed offsets, 7 dp left and 35 dp up after dpToPx, instead of the measured popup
        // size.
        showAtLocation(
            v,
            Gravity.NO_GRAVITY,
            loc[0] - dpToPx(context, 7),
            loc[1] - dpToPx(context, 35)
        )
    }

    override fun getHeight(): Int {
        // This is only as current as the last measure of the content view, and build measures it
        // as its last step.
        return popupContent?.getContentView()?.measuredHeight ?: 0
    }

    override fun getWidth(): Int {
        return popupContent?.getContentView()?.measuredWidth ?: 0
    }

    /**
     * TipPopup Builder
     */
    class Builder(context: Context) {
        private val config: PopupController.Config = PopupController.Config(context)
        private var listener: OnLayoutInflatedListener? = null

        /**
         * 设置 PopupWindow 动画
         *
         * @param animationStyle 动画资源 id
         * @return Builder
         */
        fun setAnimationStyle(animationStyle: Int): Builder {
            // Calling either this setter or setDimAmount also enables the feature, and Builder has
            // no setter to turn it off again.
            config.enableAnimation(true)
            config.setAnimationStyle(animationStyle)
            return this
        }

        /**
         * 是否显示遮罩，及透明度
         *
         * @param level 透明度
         * @return Builder
         */
        fun setDimAmount(level: Float): Builder {
            config.enableDim(true)
            config.setDimAmount(level)
            return this
        }

        /**
         * 设置 PopupWindow 是否可获得焦点
         *
         * @param focusable true 可获得焦点；false 不可获得焦点
         * @return Builder
         */
        fun setFocusable(focusable: Boolean): Builder {
            config.setFocusable(focusable)
            return this
        }

        /**
         * 设置 PopupWindow 是否会响应触摸
         *
         * @param touchable true 可响应触摸；false 不可响应触摸
         * @return Builder
         */
        fun setTouchable(touchable: Boolean): Builder {
            config.setTouchable(touchable)
            return this
        }

        /**
         * 设置 PopupWindow 布局
         *
         * @param layoutResId 布局 Id
         * @return Builder
         */
        fun setLayoutResId(layoutResId: Int): Builder {
            // setLayoutResId and setContentView each clear the other's value, so the later call
            // decides the content.
            config.setAnchorView(null)
            config.setLayoutRes(layoutResId)
            return this
        }

        /**
         * 设置 PopupWindow 布局
         *
         * @param view view
         * @return Builder
         */
        fun setContentView(view: View): Builder {
            config.setAnchorView(view)
            config.setLayoutRes(0)
            return this
        }

        /**
         * 布局被填充时会被回调，以便对节点进行一些自定义
         *
         * @param listener 监听器
         * @return Builder
         */
        fun setOnLayoutInflatedListener(listener: OnLayoutInflatedListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 设置 PopupWindow 的尺寸
         *
         * @param width  宽度
         * @param height 高度
         * @return Builder
         */
        fun setSize(width: Int, height: Int): Builder {
            config.setWidth(width)
            config.setHeight(height)
            return this
        }

        /**
         * 构建 TipPopup
         *
         * @return TipPopup
         */
        fun build(): TipPopup {
            val tipPopup = TipPopup(config.context)
            // attachController applies the collected config to the popup's own controller before
            // the content view is read below.
            tipPopup.popupContent?.let { config.attachController(it) }
            // The listener fires only for content from a layout resource, not for a view passed to
            // setContentView.
            if (listener != null && config.getLayoutResId() != 0) {
                listener?.onLayoutInflated(tipPopup.popupContent?.getContentView(), config.getLayoutResId())
            }

            // Measuring here gives getWidth and getHeight their values; showAtStartOf depends on
            // the height for its y offset.
            tipPopup.popupContent?.getContentView()?.measureView()

            return tipPopup
        }
    }
}
