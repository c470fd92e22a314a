/*
 * Builds a confirmation dialog asking whether to delete the selected conversations, and hands the
 * user's choice to DeleteConfirmCallback with this listener attached.
 */
package velnelio.m55lp.xizjl.activity

import android.view.View
import velnelio.m55lp.xizjl.view.dialog.CommonRemindDialog

class DeleteClickListener (val activity: NsTConversationManagerActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        CommonRemindDialog.create(activity)
            .setTitleText("是否将所选消息删除")
            .setText("否", "是")
            .setOnClickCallback(DeleteConfirmCallback(this))
    }
}
