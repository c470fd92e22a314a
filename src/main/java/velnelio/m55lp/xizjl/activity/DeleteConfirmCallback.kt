/*
 * Runs after the delete dialog is answered and reaches the activity through the listener. On
 * confirmation it removes every checked conversation from the chat service and from the adapter
 * list. It then closes the screen if nothing is left, and clears all check marks whatever the
 * choice.
 */
package velnelio.m55lp.xizjl.activity

import app.tracking.StatisticsUtil
import app.util.ToastUtil3
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class DeleteConfirmCallback(private val clickListener: DeleteClickListener): BaseDialog.OnClickCallback {
    override fun onClickType(type: Int) {
        // 2 is the confirming choice of the dialog
        if (type == 2) {
            StatisticsUtil.onEventDefault("999113")
            // The list is walked with an explicit iterator so that iterator.remove() can drop
            // items while looping, which a for-each loop over the same list would not allow.
            val iterator = clickListener.activity.managerAdapter.conversationList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.isChecked) {
                    ConversationManagerKit.getInstance().deleteConversation(next.id, next.isGroup)
                    iterator.remove()
                }
            }
            ToastUtil3.showShort("删除成功");
            if (clickListener.activity.managerAdapter.conversationList.isEmpty()) clickListener.activity.finish()
        }
        // Runs for every choice, including cancel, so a dismissed dialog still clears the
        // selection.
        clickListener.activity.managerAdapter.setAllChecked(false)
    }
}
