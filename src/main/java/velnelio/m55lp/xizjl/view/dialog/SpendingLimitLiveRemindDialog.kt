/*
 * Shows a reminder dialog with text supplied by the caller. The text link and the arrow icon post
 * a floatType 17 event and then close the dialog. There is also a close icon, and a checkbox that
 * stores either today's date or an empty string in SettingsStore. show and dismiss only run while
 * the context is an Activity that is not finishing.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.core.SettingsStore
import app.util.ClickGuard
import app.event.EventDispatcher
import velnelio.m55lp.xizjl.R
import java.net.MalformedURLException

class SpendingLimitLiveRemindDialog(val mContext:Context,val content:String?) : BaseDialog(mContext){

    override fun getContentView() = R.layout.dialog_spending_limit_remind

    override fun show() {
        if(mContext is Activity&&!mContext.isFinishing){
            super.show()
        }
    }

    override fun dismiss() {
        if(mContext is Activity&&!mContext.isFinishing){
            super.dismiss()
        }
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // A null content leaves the TextView empty.
        findViewById<TextView>(R.id.contentTv).text = content
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<TextView>(R.id.setRemind).setOnClickListener {
            goSetPage()
        }

        findViewById<ImageView>(R.id.goRemindIv).setOnClickListener {
            goSetPage()
        }

        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        findViewById<CheckBox>(R.id.noRemindCx).setOnClickListener {
            // Checking the box stores today's date from ClickGuard.getToday. Unchecking stores an
            // empty string, which clears the saved day.
            if(findViewById<CheckBox>(R.id.noRemindCx).isChecked){
                SettingsStore.getInstance().setUserTodaySpendingLimitRemind(ClickGuard.getToday())
            }else{
                SettingsStore.getInstance().setUserTodaySpendingLimitRemind("")
            }
        }

        findViewById<TextView>(R.id.noRemindTv).setOnClickListener {
            // performClick toggles the checkbox and runs its listener, so tapping the label saves
            // the same value as tapping the box.
            findViewById<CheckBox>(R.id.noRemindCx).performClick()
        }
    }

    private fun goSetPage(){
        val bundle2 = Bundle()
        bundle2.putInt("floatType", 17)
        // The event is posted before dismiss. If the Activity is finishing, dismiss is skipped and
        // the dialog stays open.
        EventDispatcher.getDefault().postEvent("action_live_folat_fragment", bundle2)
        dismiss()
    }
}
