package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import velnelio.m55lp.xizjl.databinding.LayoutNewUserEggRulePopBinding

/**
 * The small menu under the egg dialog's "more" button: "rule" reports 1, "record" reports 2, and
 * either closes the menu. A tap outside closes it without a report.
 */
class NewUserGiftEggRulePop(context: Context, private val onItemClick: (Int) -> Unit) : PopupWindow(
    LayoutNewUserEggRulePopBinding.inflate(LayoutInflater.from(context)).root,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    init {
        val binding = LayoutNewUserEggRulePopBinding.bind(contentView)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        binding.tvRule.setOnClickListener {
            dismiss()
            onItemClick(1)
        }
        binding.tvRecord.setOnClickListener {
            dismiss()
            onItemClick(2)
        }
    }
}
