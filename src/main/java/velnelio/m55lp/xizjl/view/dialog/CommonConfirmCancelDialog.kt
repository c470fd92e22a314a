/*
 * Builds a confirm/cancel dialog whose title, message, button labels and button callbacks are all
 * optional. Companion helpers build and show it in one call. initView fills in the texts, wires
 * each button to run its callback and then dismiss, and sizes the container from the screen width.
 * The public setters restyle the message and the buttons.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import app.display.kit.util.TextSizeUtils
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogCommonConfirmCancelBinding
import velnelio.m55lp.xizjl.view.getScreenWidth

class CommonConfirmCancelDialog(
    context: Context,
    val title: String? = null,
    val info: String? = null,
    val cancel: String? = null,
    val confirm: String? = null,
    val onCancel: (() -> Unit)? = null,
    val onConfirm: (() -> Unit)? = null,
) : BaseDialog(context) {

    /**
     * showInfo and showConfirmOnly pass no labels, so both buttons keep the default texts from
     * initView. showInfo also passes no callbacks, so either button only dismisses.
     */
    companion object {
        // 显示标题和内容
        fun showInfo(
            context: Context,
            title: String? = null,
            info: String? = null,
        ) = CommonConfirmCancelDialog(
            context = context,
            title = title,
            info = info
        ).show()

        // 显示取消和确定两个按钮 可监听确定 事件
        fun showWithConfirm(
            context: Context,
            title: String? = null,
            info: String? = null,
            cancel: String? = null,
            confirm: String? = null,
            onConfirm: (() -> Unit)? = null,
        ) = CommonConfirmCancelDialog(
            context = context,
            title = title,
            info = info,
            cancel = cancel,
            confirm = confirm,
            onConfirm = onConfirm
        ).show()

        // 显示标题和内容 可监听确定事件
        fun showConfirmOnly(
            context: Context,
            title: String? = null,
            info: String? = null,
            onConfirm: (() -> Unit)? = null,
        ) = CommonConfirmCancelDialog(
            context = context,
            title = title,
            info = info,
            onConfirm = onConfirm
        ).show()
    }

    // 通过反射调用生成的 inflate 方法，并把根布局设为对话框内容
    private val binding: DialogCommonConfirmCancelBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Same lazy scheme as elsewhere: the first access to binding inflates it and sets it as
        // the content.
        val inflated = DialogCommonConfirmCancelBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogCommonConfirmCancelBinding
        setContentView(inflated.root)
        inflated
    }

    override fun getContentView(): Int = R.layout.dialog_common_confirm_cancel

    override fun initView() {
        super.initView()
        // Null arguments fall back to fixed defaults here. info has no default, so a null message
        // leaves tvInfo empty.
        binding.tvTitle.text = title ?: "提示"
        binding.tvInfo.text = info
        binding.tvCancel.text = cancel ?: "取消"
        binding.tvConfirm.text = confirm ?: "解绑"
        binding.tvCancel.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            onCancel?.invoke()
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        val screenWidth = context.getScreenWidth()
        val dialogContainer = binding.dialogContainer
        val layoutParams = dialogContainer.layoutParams
        // Width is 72% of the screen and height is 0.589 of that width, each truncated: a 1080 px
        // screen gives 777 px wide and 457 px high.
        layoutParams.width = (screenWidth * 0.72).toInt()
        layoutParams.height = (layoutParams.width * 0.589).toInt()
        dialogContainer.layoutParams = layoutParams
    }

    fun contentTextSize(sp: Float) {
        // sp goes through TextSizeUtils before it is set. The size and color setters leave the
        // texts from initView untouched, so they can be called before or after show.
        binding.tvInfo.textSize = TextSizeUtils.toTextSize(context, sp)
    }

    fun contentTextColor(color: String) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot parse.
        binding.tvInfo.setTextColor(Color.parseColor(color))
    }

    fun cancelTextSize(sp: Float) {
        binding.tvCancel.textSize = TextSizeUtils.toTextSize(context, sp)
    }

    fun cancelTextColor(color: String) {
        binding.tvCancel.setTextColor(Color.parseColor(color))
    }

    fun commitTextSize(sp: Float) {
        binding.tvConfirm.textSize = TextSizeUtils.toTextSize(context, sp)
    }

    fun commitTextColor(color: String) {
        binding.tvConfirm.setTextColor(Color.parseColor(color))
    }

    override fun dismiss() {
        super.dismiss()
    }
}
