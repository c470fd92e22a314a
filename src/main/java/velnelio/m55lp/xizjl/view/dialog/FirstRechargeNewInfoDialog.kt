/*
 * Shows a rule text in a closable dialog, doubling each line break so lines are split by a blank
 * line. For example, "a\nb" becomes "a\n\nb".
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogFirstRechargeNewInfoBinding

/**
 * desc  : 新手首充
 */
class FirstRechargeNewInfoDialog(val mContext:Context,
                                 val content: String) :BaseDialog(mContext){

    private val binding:DialogFirstRechargeNewInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogFirstRechargeNewInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initView() {
        super.initView()
        binding.ruleTv.text = content.replace("\n","\n\n")
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    override fun setDialogWith(): Float {
        return 1.0f
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.66f
    }

    override fun getContentView(): Int {
        return R.layout.dialog_first_recharge_new_info
    }

    override fun show() {
        // Both show and dismiss do nothing unless the context is an Activity that is not
        // finishing.
        if (mContext !is Activity || mContext.isFinishing) return
        super.show()
    }

    override fun dismiss() {
        if (mContext !is Activity || mContext.isFinishing) return

        super.dismiss()
    }

}
