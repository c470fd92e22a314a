/*
 * Shows a buy-VIP prompt with its width factor set to 0.75. Cancel only dismisses. Confirm
 * dismisses and then posts the "action_buy_vip" string on ActionBus, so the purchase itself is
 * left to whatever listens for that action.
 */
package velnelio.m55lp.xizjl.common.dialog

import android.content.Context
import android.widget.TextView
import app.bus.ActionBus
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class BuyVipDialog(val mContext: Context) : BaseDialog(mContext) {
    override fun setDialogWith(): Float {
        return 0.75f
    }

    override fun getContentView(): Int {
        return R.layout.dialog_buy_vip
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            ActionBus.getInstance().post("action_buy_vip")
        }
    }
}
