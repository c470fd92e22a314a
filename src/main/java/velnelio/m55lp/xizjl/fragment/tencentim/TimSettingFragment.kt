/*
 * Connects three rows of the settings layout to actions. Two of them open other pages through
 * SubPageActivity with no arguments. The third asks for confirmation in a CommonRemindDialog and,
 * on the confirm button, deletes each conversation that ConversationManagerKit lists at that
 * moment.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.fragment.BaseManagerFragment
import velnelio.m55lp.xizjl.fragment.NotifyPermissionFragment
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CommonRemindDialog

/**
 * Message settings reached from the message centre: greeting settings, message notification
 * settings, and clearing every chat record (all conversations) after a confirmation.
 */
class TimSettingFragment : BaseManagerFragment() {

    /**
     * BaseManagerFragment inflates this layout; the rows looked up in onViewCreated must exist in
     * it.
     */
    override fun setLayoutId(): Int = R.layout.tim_setting_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title)?.text = "消息设置"
        view.findViewById<View>(R.id.left_btn)?.setOnClickListener { activity?.finish() }
        view.findViewById<View>(R.id.tim_setting_rv_greetset).setOnClickListener {
            SubPageActivity.start(activity, null, TimGreetSettingFragment::class.java)
        }
        view.findViewById<View>(R.id.tim_setting_rv_greet_push_set).setOnClickListener {
            SubPageActivity.start(activity, null, NotifyPermissionFragment::class.java)
        }
        view.findViewById<View>(R.id.tim_setting_tv_clearrecord).setOnClickListener { confirmClear() }
    }

    private fun confirmClear() {
        // With no context (the fragment is detached) the dialog is not shown and nothing is
        // cleared.
        val ctx = context ?: return
        CommonRemindDialog.create(ctx)
            .setTitleText("确定清空所有聊天记录吗？").setTitleSize(16)
            .setText("取消", "清空")
            .setOnClickCallback(object : BaseDialog.OnClickCallback {
                override fun onClickType(type: Int) {
                    // Only type 2, the callback for the second button ("清空"), clears records; any
                    // other type just closes the dialog.
                    if (type == 2) {
                        val kit = ConversationManagerKit.getInstance()
                        // The loop runs over a copy of the list, so removals from the kit's own
                        // list during the loop do not disturb the iteration. Each delete passes
                        // the conversation's id and whether it is a group.
                        ArrayList(kit.conversationInfoList).forEach { kit.deleteConversation(it.id, it.isGroup) }
                        // The toast appears as soon as the deletes are issued and does not wait
                        // for them to finish.
                        ToastUtil3.showShort("聊天记录已清空")
                    }
                }
            })
    }
}
