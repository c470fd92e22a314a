/*
 * Handles a click on the input bar icon by treating the voice icon's drawable level as a three-way
 * state. Level 0 sets the voice icon to 1, resets the face icon and enables the emoji panel state.
 * Level 1 sets the voice icon back to 0 and disables the panel in favour of the soft keyboard.
 * Level 2 opens an emoji search dialog seeded with the current input text, gated by EmojiManager's
 * level filter.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.view.View
import com.tencent.qcloud.tim.uikit.emoji.EmojiManager
import com.tencent.qcloud.tim.uikit.emoji.EmojiSearchDialog

class EmojiLevelClickListener(
    private val helper: MBInputDialogHelper
) : View.OnClickListener {

    override fun onClick(v: View?) = toggleEmojiLevel(v)

    private fun toggleEmojiLevel(v: View?) {
        // The voice input flag is cleared on every click, even when the drawable is missing or its
        // level matches none of the branches.
        helper.setVoiceInputActive(false)
        when (helper.voiceInputIcon?.drawable?.level) {
            0 -> {
                helper.voiceInputIcon?.setImageLevel(1)
                helper.faceInputIcon?.setImageLevel(0)
                helper.setEmojiPanelState(enable = true, isVoiceInput = true)
            }

            1 -> {
                helper.voiceInputIcon?.setImageLevel(0)
                helper.setEmojiPanelState(enable = false, isSoftKeyboard = true, isVoiceInput = false)
            }

            2 -> {
                EmojiManager.sendEmojiLevelFilter(3) {
                    val act = helper.getHostActivity()
                    if (act is androidx.fragment.app.FragmentActivity) {
                        helper.emojiSearchDialog = EmojiSearchDialog(
                            act,
                            helper.inputEdit?.text.toString(),
                            1,
                        )
                        helper.emojiSearchDialog?.searchEmojiClickEvent = helper.searchEmojiListener
                        helper.setFocusable(false)
                        helper.emojiSearchDialog?.show(act.supportFragmentManager, "dialog")
                    }
                }
            }
        }
    }
}
