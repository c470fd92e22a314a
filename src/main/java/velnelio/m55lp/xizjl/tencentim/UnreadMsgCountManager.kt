package velnelio.m55lp.xizjl.tencentim

import android.content.Context
import app.AppGlobals
import app.event.EventBus
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.bean.SysAndAnchorBean

/**
 * The unread counts of the message tab: private chats (from the IM conversations), greetings,
 * dynamic and interaction notices, and the last system notice (kept on the device until read).
 * Every change is announced on the in-app bus as "action_mine_message_num".
 */
class UnreadMsgCountManager private constructor() {

    private val conversationUnread = HashMap<String, Int>()
    private var greetUnread = 0
    private var dynamicUnread = 0
    private var interactiveUnread = 0
    private var systemUnread = 0
    private var lastSystemMsg: SysAndAnchorBean? = null
    private var listening = false

    private val listener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = record(conversationList)
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = record(conversationList)
    }

    private fun record(list: List<V2TIMConversation>?) {
        list?.forEach { c -> c.conversationID?.let { conversationUnread[it] = c.unreadCount } }
        updateUnreadCount()
    }

    /** Follows the IM conversations' unread counts (once) and loads the current ones. */
    fun initUnreadListener() {
        val manager = V2TIMManager.getConversationManager()
        if (!listening) {
            manager.addConversationListener(listener)
            listening = true
        }
        manager.getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult?) = record(t?.conversationList)
            override fun onError(code: Int, desc: String?) {}
        })
    }

    fun getConversationUnreadCount(conversation: V2TIMConversation?): Int = conversation?.unreadCount ?: 0

    /** All unread messages and notices of the message tab. */
    fun getUnreadCount(): Int =
        conversationUnread.values.sum() + greetUnread + dynamicUnread + interactiveUnread + systemUnread

    fun setGreetUnreadCount(count: Int) {
        greetUnread = maxOf(0, count)
        updateUnreadCount()
    }

    fun setDynamicUnreadCount(count: Int) {
        dynamicUnread = maxOf(0, count)
        updateUnreadCount()
    }

    fun setInteractiveUnreadCount(count: Int) {
        interactiveUnread = maxOf(0, count)
        updateUnreadCount()
    }

    fun clearDynamicUnread() = setDynamicUnreadCount(0)
    fun clearInteractiveUnread() = setInteractiveUnreadCount(0)

    /** The private chats were read. */
    fun clearUnread() {
        conversationUnread.clear()
        updateUnreadCount()
    }

    // ---- system notices ----

    private fun prefs() = AppGlobals.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** A new system notice (unread until markSystemMessageRead). */
    fun setLastSystemMsg(message: SysAndAnchorBean?) {
        lastSystemMsg = message
        prefs().edit().putString(KEY_LAST_SYSTEM, message?.let { Gson().toJson(it) }).apply()
        systemUnread = if (message == null) 0 else 1
        updateUnreadCount()
    }

    fun getLastSystemMsg(): SysAndAnchorBean? = lastSystemMsg

    /** Loads the last system notice kept on the device (unread when it was not marked read). */
    fun loadSystemPushMessage() {
        val json = prefs().getString(KEY_LAST_SYSTEM, null)
        lastSystemMsg = try {
            if (json.isNullOrEmpty()) null else Gson().fromJson(json, SysAndAnchorBean::class.java)
        } catch (e: RuntimeException) {
            null
        }
        val readId = prefs().getString(KEY_READ_SYSTEM, "")
        systemUnread = if (lastSystemMsg != null && readId != lastSystemMsg!!.tm_id.toString()) 1 else 0
        updateUnreadCount()
    }

    fun markSystemMessageRead(tmId: String?) {
        prefs().edit().putString(KEY_READ_SYSTEM, tmId ?: "").apply()
        systemUnread = 0
        updateUnreadCount()
    }

    /** The party and dynamic notices are shown again: the tab re-reads its counts. */
    fun loadLastPartyMessage() = updateUnreadCount()
    fun refreshPartyDynamicMessages() = updateUnreadCount()

    /** Announces the current counts on the in-app bus. */
    fun updateUnreadCount() {
        EventBus.getInstance()?.post(ACTION_COUNT_CHANGED)
    }

    fun resetUnreadCount() {
        conversationUnread.clear()
        greetUnread = 0
        dynamicUnread = 0
        interactiveUnread = 0
        systemUnread = 0
    }

    /** Signing out: every count and the kept notice go. */
    fun reset() {
        resetUnreadCount()
        lastSystemMsg = null
        updateUnreadCount()
    }

    companion object {
        const val ACTION_COUNT_CHANGED = "action_mine_message_num"
        private const val PREFS = "unread_msg"
        private const val KEY_LAST_SYSTEM = "last_system_msg"
        private const val KEY_READ_SYSTEM = "read_system_msg"

        private val INSTANCE by lazy { UnreadMsgCountManager() }

        @JvmStatic fun getInstance(): UnreadMsgCountManager = INSTANCE
        @JvmStatic fun getInstanceLazy(): UnreadMsgCountManager = INSTANCE

        @get:JvmName("instanceProperty")
        val instance: UnreadMsgCountManager get() = INSTANCE
    }
}
