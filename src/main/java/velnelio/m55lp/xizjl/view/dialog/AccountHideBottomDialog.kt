/*
 * A bottom dialog that lets the user switch between a hidden state and an online state. The chosen
 * option gets the accent text color and the selected background, and the other option is reset.
 * Every switch goes through hide, which also reports the choice to isHide: true means hidden,
 * false means online. initView sizes both options and applies the starting state, and initEvents
 * wires the taps; choosing hidden first asks for confirmation.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogAccountHideBinding
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.getScreenWidth

class AccountHideBottomDialog(context: Context, val showOnLine: Int = 0, val isHide: ((Boolean) -> Unit)? = null) : BaseDialog(context) {
    /**
     * Inflating the binding also sets it as the content view, so the layout is installed the first
     * time binding is read.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogAccountHideBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun getContentView(): Int = R.layout.dialog_account_hide

    override fun isBottom(): Boolean = true

    /**
     * Each call fires the callback, including the call made from initView, so listeners also
     * receive the starting state.
     */
    private fun hide(hide: Boolean) {
        if (hide) {
            binding.tvHide.setTextColor(context.resources.getColor(R.color.color_ff567b))
            binding.tvOnLine.setTextColor(context.resources.getColor(R.color.color_333333))
            binding.llHide.setBackgroundResource(R.drawable.shape_account_hide)
            binding.llOnLine.background = null
            isHide?.invoke(true)

        } else {
            binding.tvOnLine.setTextColor(context.resources.getColor(R.color.color_ff567b))
            binding.tvHide.setTextColor(context.resources.getColor(R.color.color_333333))
            binding.llOnLine.setBackgroundResource(R.drawable.shape_account_hide)
            binding.llHide.background = null
            isHide?.invoke(false)

        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.llHide.setOnClickListener {
            CommonConfirmCancelDialog.showWithConfirm(context, "要进入隐身状态吗?", "隐身后，他人将无法看到你的在线状态,你也看不到他人是否在线.", "取消", "确定") {
                hide(true)
            }
        }
        binding.llOnLine.setOnClickListener {
            hide(false)
        }
    }

    override fun initView() {
        super.initView()
        // Posting waits until the views are laid out. Each option gets half of the screen width
        // minus 48dp; on a 1080 px screen where dpToPx(48) gives 144, each option is 468 px wide.
        binding.llHide.post {
            val screenWidth = context.getScreenWidth() - context.dpToPx(48)
            val llHide = binding.llHide
            val layoutParams = llHide.layoutParams
            layoutParams.width = screenWidth / 2
            llHide.layoutParams = layoutParams

            val llOnLine = binding.llOnLine
            val layoutParams2 = llOnLine.layoutParams
            layoutParams2.width = screenWidth / 2
            llOnLine.layoutParams = layoutParams2
        }

        // Only 1 starts in the online state; any other value, including the default 0, starts
        // hidden.
        if (showOnLine == 1) {
            hide(false)
        } else {
            hide(true)
        }
    }
}
