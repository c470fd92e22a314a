/*
 * Shows a rule title and rule text passed in by the caller, with a close icon that dismisses it.
 * initDatas fills the two text views from the constructor values. Both show and dismiss do nothing
 * unless the context is an Activity that is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.dialog

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class BlackRuleDialog(var mContext: Context, var ruleTitle: String, var rules: String) :
    BaseDialog(mContext) {

    override fun getContentView(): Int {
        return R.layout.dialog_new_pk_black_list_rule
    }

    override fun initDatas() {
        super.initDatas()
        findViewById<TextView>(R.id.ruleTitleTv)?.text = ruleTitle
        findViewById<TextView>(R.id.tipsContent)?.text = rules
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            // Taps that ClickGuard flags as too fast are dropped, so a burst of taps does not call
            // dismiss again.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            dismiss()
        }
    }

    override fun dismiss() {
        val mContext = this.mContext
        if (mContext !is Activity
            || mContext.isFinishing
            || mContext.isDestroyed
        ) {
            return
        }
        super.dismiss()
    }

    override fun show() {
        val mContext = this.mContext
        if (mContext !is Activity
            || mContext.isFinishing
            || mContext.isDestroyed
        ) {
            return
        }
        super.show()
    }

}
