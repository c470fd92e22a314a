package lib.core.base.room.chat

import app.util.GsonUtil
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.ChatMessage

/**
 * Turns the "welcome back" messages the server keeps for a returning user (JSON chat messages) into
 * ChatMessages for the room's chat list. Messages that arrive before a listener is set are dropped.
 */
object OldUserChatManager {
    private var listener: ((ChatMessage) -> Unit)? = null

    fun setOnMessageListener(listener: ((ChatMessage) -> Unit)?) {
        this.listener = listener
    }

    fun addMessage(json: String?) {
        if (json.isNullOrEmpty()) return
        val message = try {
            GsonUtil.fromJson(json, ChatMessage::class.java)
        } catch (e: Exception) {
            LogUtil.logDebug("OldUserChatManager: not a chat message: ${e.message}")
            null
        } ?: return
        listener?.invoke(message)
    }
}
