/*
 * Opens the emoji search dialog through EmojiManager's level filter when the host is a
 * FragmentActivity. It seeds the dialog with the input text and wires up the helper's search
 * listener. Before show, focusable is turned off and update() is called so the change applies.
 */
package velnelio.m55lp.xizjl.view.dialog

import androidx.fragment.app.FragmentActivity
import com.tencent.qcloud.tim.uikit.emoji.EmojiManager
import com.tencent.qcloud.tim.uikit.emoji.EmojiSearchDialog

class ShowEmojiAction(private val helper: MBInputDialogHelper) : () -> Unit {
    override fun invoke() {
        EmojiManager.sendEmojiLevelFilter(3){
            val act = helper.getHostActivity()
            if (act is FragmentActivity) {
                helper.emojiSearchDialog = EmojiSearchDialog(act, helper.inputEdit?.text.toString(), 1)
                helper.emojiSearchDialog?.searchEmojiClickEvent = helper.searchEmojiListener
                helper.setFocusable(false)
                helper.update()
                helper.emojiSearchDialog?.show(act.supportFragmentManager, "search")
            }
        }
    }
}
