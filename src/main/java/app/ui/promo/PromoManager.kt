/*
 * Holds promo state shared app-wide and turns URL strings into ChatMessage callbacks through a
 * Handler, so chatListener runs on the handler's looper thread.
 */
package app.ui.promo

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import velnelio.m55lp.xizjl.bean.ChatMessage

object PromoManager {

    const val oldVersionToken = "2023old5"

    const val OLD_USER_TAG = "OldUser"

    /** URL 消息的 what */
    const val MSG_WHAT_URL = 1001

    var chatListener: ((ChatMessage) -> Unit)? = null

    var dismissCallback: (() -> Unit)? = null

    var handled: Boolean = false
    var retryCount: Int = 0
    var sdkReady: Boolean = false
    var enabledFlag: Boolean = true

    /**
     * Handler() binds to the Looper of the thread that first touches PromoManager, so that thread
     * needs a Looper.
     */
    private val handler = PromoHandler()

    // MSG_WHAT_URL 处理分发器：构造消息体并回调 chatListener
    @SuppressLint("HandlerLeak")
    private class PromoHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_WHAT_URL) {
                val chatMessage = ChatMessage()
                chatMessage.msgId = -536
                chatMessage.url = msg.obj as String?
                chatListener?.invoke(chatMessage)
            }
        }
    }

    // 发送 URL 消息，由 handler 回调 chatListener
    fun sendUrlMessage(url: String) {
        val msg = Message()
        msg.what = MSG_WHAT_URL
        msg.obj = url
        handler.sendMessage(msg)
    }

    fun runPromoAction(name: String, action: () -> Unit) {
        // Only these six names run the action; any other name is ignored.
        when (name) {
            "7天观看活动", "红包雨", "周卡月卡", "夏日活动", "惊喜礼包", "自定义礼包弹窗" -> action()
        }
    }

    fun dispatchDismiss() {
        // When disabled, the callback does not run and handled is not reset.
        if (!enabledFlag) return
        dismissCallback?.invoke()
        handled = false
    }

    fun cancelPending() {
        // Drops URL messages still queued; ones already delivered are unaffected.
        handler.removeMessages(MSG_WHAT_URL)
    }
}
