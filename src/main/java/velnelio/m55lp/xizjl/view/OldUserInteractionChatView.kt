/*
 * Inflates a chat card for a returning user; tapping its send image opens a room URL taken from
 * the chat message. It works only when a RoomInfo is given.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AppUtils
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.RoomInfo

class OldUserInteractionChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_old_user_interaction_chat, this)
    }

    fun initView(chatMsg: ChatMessage, roomInfo: RoomInfo?) {
        findViewById<ImageView>(R.id.bgView).setBackgroundResource(R.drawable.ic_old_user_public_chat_bg)

        findViewById<ImageView>(R.id.send).setOnClickListener {
            // ClickGuard.isFastClick() drops rapid repeat taps. A null roomInfo makes the tap do
            // nothing; otherwise chatMsg.url is passed to openRoomUrl with a fixed label string
            // and 1.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            roomInfo?.let {
                AppUtils.openRoomUrl(context,
                    it,
                    chatMsg.url,"老用户回归",1)
            }
        }
    }

}
