/*
 * Callback that sends a non-null Emojis with a fixed text to the live fragment's talk util through
 * EmojiManager's level filter; null is ignored.
 */
package velnelio.m55lp.xizjl.view.dialog

import com.tencent.qcloud.tim.uikit.emoji.EmojiManager
import velnelio.m55lp.xizjl.bean.Emojis

class LiveEmojiListener(private val helper: MBInputDialogHelper) : (Emojis?) -> Unit {
    override fun invoke(emojis: Emojis?) {
        emojis?.let { emoji ->
            EmojiManager.sendEmojiLevelFilter(3){
                helper.liveFragment?.getTalkUtil()?.sendEmoji("\u5F53\u524D\u7248\u672C\u8FC7\u4F4E\u8868\u60C5\u65E0\u6CD5\u67E5\u770B",emoji)
            }
        }
    }
}
