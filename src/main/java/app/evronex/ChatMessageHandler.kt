/*
 * Runs on the main looper and routes messages to a ConfigItem: what 80000 carries a JSON string
 * that is parsed into a ChatMessage and passed to a handler chosen by msgId, and the refresh code
 * triggers onRefresh. Unknown msgIds are ignored. The helper is held through a SoftReference, so
 * once it is cleared every message is dropped.
 */
package app.evronex

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.ChatMessage
import java.lang.ref.SoftReference

/**
 * 消息处理器 - 按消息类型分发聊天消息，并处理刷新消息
 */
class ChatMessageHandler(helper: ConfigItem?) : Handler(Looper.getMainLooper()) {

    private val helperRef: SoftReference<ConfigItem?> = SoftReference(helper)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val helper = helperRef.get() ?: return

        when (msg.what) {
            80000 -> {
                val chatMessage = ChatMessage()

                // obj must be a String here; any other type throws a ClassCastException. Empty
                // text is ignored.
                val data = msg.obj as String
                if ("" == data) {
                    return
                }

                chatMessage.parseJson(data)

                LogUtil.e("chatMsg.msgId-->${chatMessage.msgId}")

                // 处理不同类型的消息
                when (chatMessage.msgId) {
                    2 -> {
                        helper.onMicMessage(chatMessage)
                    }
                    94 -> {
                        helper.onChannelMessage(chatMessage)
                    }
                    132 -> {
                        helper.onRoomMessage(chatMessage)
                    }
                    212 -> {
                        helper.handleLianMaiMessage(chatMessage)
                    }
                }
            }

            ConfigItem.refreshCode() -> {
                helper.onRefresh()
            }
        }
    }
}
