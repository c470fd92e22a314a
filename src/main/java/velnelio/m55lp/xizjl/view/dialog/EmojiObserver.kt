/*
 * Observes Emojis changes and, through EmojiManager's level filter, sends each one with a fixed
 * text to the live fragment's talk util, but only when the host activity is a FragmentActivity.
 */
package velnelio.m55lp.xizjl.view.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.tencent.qcloud.tim.uikit.emoji.EmojiManager
import velnelio.m55lp.xizjl.bean.Emojis

class EmojiObserver(private val helper: MBInputDialogHelper) : Observer<Emojis> {
    override fun onChanged(emojis: Emojis) {
        EmojiManager.sendEmojiLevelFilter(3){
            if (helper.getHostActivity() is FragmentActivity) {
                helper.liveFragment?.getTalkUtil()?.sendEmoji("\u5F53\u524D\u7248\u672C\u8FC7\u4F4E\u8868\u60C5\u65E0\u6CD5\u67E5\u770B",emojis)
            }
        }
    }
}
