/*
 * Shows a dialog with a rule text passed in at construction and a close button. A null rule is
 * shown as empty text.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogNewUserEggRuleBinding

internal class NewUserEggRuleDialog(mContext: Context, private val rule: String?) : BaseDialog(mContext) {
    /**
     * The first access inflates the layout and sets it as the dialog content, and initView
     * triggers that access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogNewUserEggRuleBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_new_user_egg_rule
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        super.initView()
        binding.tvRule.text = rule ?: ""
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
    }
}
