/*
 * Two-button prompt dialog without a separate title. initView fills in the message and both button
 * labels, using fixed Chinese defaults when an argument is null. It wires each button to run its
 * optional callback and then close, and it sizes the container from the screen width.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import androidx.core.view.updateLayoutParams
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogCommonConfirmCancelBinding
import velnelio.m55lp.xizjl.view.getScreenWidth

//双按钮的提示框
class CommonConfirmCancelNoTitleDialog(
    context: Context,
    val title:String? = null,
    val cancel:String? = null,
    val confirm:String? = null,
    val onCancel : (()->Unit)? = null,
    val onConfirm : (()->Unit)? = null
) : BaseDialog(context) {

    /**
     * The first read of binding inflates the layout and sets it as the dialog content, so the view
     * is only installed once initView touches binding.
     */
    private val binding: DialogCommonConfirmCancelBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogCommonConfirmCancelBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            tvInfo.text = title ?: "提示"
            tvCancel.text = cancel ?: "取消"
            tvConfirm.text = confirm ?: "解绑"
            // The callback runs before dismiss, so it still sees the dialog as showing.
            tvCancel.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
            tvConfirm.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
            // Width is 72% of the screen and height is 58.9% of that width, both truncated; a 1080
            // px screen gives 777 by 457.
            val screenWidth = getScreenWidth(context)
            dialogContainer.updateLayoutParams {
                width = (screenWidth * (0.72)).toInt()
                height = (width * (0.589)).toInt()
            }
        }
    }

    override fun getContentView(): Int {
       return R.layout.dialog_common_confirm_cancel_other
    }
}
