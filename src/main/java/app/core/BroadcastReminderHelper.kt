/*
 * Keeps a locally stored JSON list of anchor go-live reminders, read and written through
 * BroadcastReminderSpHelper, next to a separately stored list of anchor uids. Every read goes back
 * to storage through loadNotifications, and every change is a load, modify and save round trip, so
 * edits to a returned list persist only if they are saved again. mergeNotifications replaces the
 * stored list with the server's list while carrying over read flags, and flags entries whose uid
 * appears in the saved uid list; the unread counters then split reminders by that flag.
 */
package app.core

import android.text.TextUtils
import app.AppGlobals
import app.net.request.BaseCallback
import l.z.a.m.emoji.HttpClient
import app.util.JsonListUtils
import app.util.LogUtil
import app.util.ToastUtil2
import app.event.EventBus
import velnelio.m55lp.xizjl.bean.AnchorNotification
import velnelio.m55lp.xizjl.bean.BroadcastReminderMessage
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.BroadcastReminderSpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.common.observer.UnPeekLiveData

/**
 * 广播提醒辅助类，管理广播提醒消息及相关操作
 */
object BroadcastReminderHelper {

    // 常量定义
    const val TAG = "BCHelper"

    /** 广播提醒消息的liveData */
    val messageLiveData = UnPeekLiveData<BroadcastReminderMessage>()
    var pendingCount = 0
    /** 延迟 */
    var delayMs = 800L

    /**
     * Any parse exception becomes null, which every caller here treats as nothing stored.
     */
    fun loadNotifications(): MutableList<AnchorNotification>? {
        return try {
            JsonListUtils.parseList(BroadcastReminderSpHelper.broadcastReminder, AnchorNotification::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the uid list written by saveUidList; a parse exception gives null.
     */
    fun loadUidList(): List<String?>? {
        return try {
            JsonListUtils.parseList(BroadcastReminderSpHelper.uidList, String::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun saveNotifications(list: List<AnchorNotification?>?) {
        BroadcastReminderSpHelper.setBroadcastReminder(JsonListUtils.toJson(list))
    }

    /**
     * Only the reminder list is overwritten; the stored uid list is left as it is.
     */
    fun clear() {
        BroadcastReminderSpHelper.setBroadcastReminder("")
        LogUtil.log(TAG, "clear")
    }

    /**
     * Counts unread entries (read flag 0) among those not flagged as in the message list; a null
     * lookup gives 0.
     */
    fun getUnreadCount(): Int {
        var count = 0
        val notifications = this.getNotificationsNotInList
        if (notifications != null) {
            for (item in notifications) {
                if (item.getIsReadReminder() == 0) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * 合并服务端下发的通知并保存，返回不在消息列表中的通知
     */
    fun mergeNotifications(anchorNotificationList: List<AnchorNotification>): List<AnchorNotification>? {
        var localList = this.loadNotifications()
        // An empty server list leaves storage untouched and goes straight to filtering the stored
        // list.
        if (anchorNotificationList.isNotEmpty()) {
            if (localList.isNullOrEmpty()) {
                localList = ArrayList()
            }
            if (localList.isEmpty()) {
                localList.addAll(anchorNotificationList)
            } else {
                // Each incoming item takes the read flag of the stored item with the same uid,
                // then the stored list is replaced wholesale, dropping stored entries the server
                // no longer sends. Example: stored [A read=1, B read=0] and server [A, C] save [A
                // read=1, C with its server flag].
                for (navList in anchorNotificationList) {
                    val targetUid: AnchorNotification? =
                        localList.firstOrNull { TextUtils.equals(it.getUid(), navList.getUid()) }
                    if (targetUid != null) {
                        navList.setIsReadReminder(targetUid.getIsReadReminder())
                    }
                }
                localList.clear()
                localList.addAll(anchorNotificationList)
            }
            // uid列表中主播的消息标记为已在消息列表中
            val uidList: List<String?>? = this.loadUidList()
            // Only matching entries are set to 1; nothing here resets the flag to 0.
            if (uidList != null) {
                for (uid in uidList) {
                    val targetUid: AnchorNotification? =
                        localList.firstOrNull { TextUtils.equals(it.getUid(), uid) }
                    if (targetUid != null) {
                        targetUid.setIsInMessageList(1)
                    }
                }
            }
            this.saveNotifications(localList)
        }
        // Null only when the server list is empty and nothing is stored; otherwise a new list of
        // entries whose in-message-list flag is 0.
        var result: ArrayList<AnchorNotification>? = null
        val newList = localList
        if (newList != null) {
            result = ArrayList()
            for (item in newList) {
                if (item.getIsInMessageList() == 0) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * close=true sends is_open_live 0, and false sends 1.
     */
    fun setLiveRemind(close: Boolean, uid: String?, onSuccess: () -> Unit) {
        val client = HttpClient.getInstance()
        val params: NSRequestParams = NSRequestParams()
        params.put("uid", uid)
        params.put("is_open_live", if (close) 0 else 1)
        client.post(
            "https://api.live-show.example/api/hotRemindMessage/setLiveRemind",
            params,
            SetLiveRemindCallback(onSuccess)
        )
    }

    /**
     * Counts unread entries over the whole stored list, whatever their in-message-list flag, and
     * returns 0 at once for a user whose is_anchor is 1.
     */
    fun getUnreadAnchorCount(): Int {
        val currentUser = AppGlobals.currentUser
        if (currentUser != null && currentUser.getIs_anchor() == 1) {
            return 0
        }
        var count = 0
        val notifications = this.loadNotifications()
        if (notifications != null) {
            for (item in notifications) {
                if (item.getIsReadReminder() == 0) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Unread entries that are flagged as in the message list, floored at 0. Example: 5 unread in
     * total with 3 of them not in the list gives 5 - 3 = 2.
     */
    fun getRemainingUnread(): Int {
        val diff: Int = this.getUnreadAnchorCount() - this.getUnreadCount()
        if (diff > 0) {
            return diff
        }
        return 0
    }

    /**
     * Recomputed from storage on each access; null when nothing is stored or reading throws.
     */
    private val getNotificationsNotInList: MutableList<AnchorNotification>?
        get() {
            try {
                val notifications = this.loadNotifications()
                val result: MutableList<AnchorNotification> = mutableListOf()
                if (notifications == null) {
                    return notifications
                }
                for (item in notifications) {
                    if (item.getIsInMessageList() == 0) {
                        result.add(item)
                    }
                }
                return result
            } catch (e: Exception) {
                return null
            }
        }

    /**
     * Uses the first stored entry with this uid, calls onSuccess only if it is unread, and changes
     * no stored state.
     */
    fun notifyIfUnread(uid: String, onSuccess: (AnchorNotification) -> Unit) {
        val list = this.loadNotifications()
        if (list != null) {
            val anchorNotification: AnchorNotification? =
                list.firstOrNull { TextUtils.equals(uid, it.getUid()) }
            if (anchorNotification != null && anchorNotification.getIsReadReminder() == 0) {
                onSuccess.invoke(anchorNotification)
                LogUtil.log(TAG, "更新1111  uid:" + anchorNotification.getUid() + "   isRead:" + anchorNotification.getIsReadReminder())
            }
        }
    }

    /**
     * Every entry with the uid gets readState, duplicates included; nothing is written when
     * nothing is stored.
     */
    fun markReadByUid(uid: String, readState: Int) {
        val list = this.loadNotifications()
        if (list != null) {
            for (item in list) {
                if (TextUtils.equals(item.getUid(), uid)) {
                    item.setIsReadReminder(readState)
                }
            }
            this.saveNotifications(list)
        }
    }

    /**
     * The event is posted even when nothing is stored and no flag changed.
     */
    fun markAllReadAndNotify() {
        val list = this.loadNotifications()
        markAllRead(list)
        EventBus.getInstance().post("action_broadcast_reminder")
    }

    private fun markAllRead(list: MutableList<AnchorNotification>?) {
        if (list != null) {
            for (item in list) {
                item.setIsReadReminder(1)
            }
            this.saveNotifications(list)
        }
    }

    /**
     * 保存主播uid列表
     * @param uidList List<String>ids
     */
    fun saveUidList(uidList: List<String>) {
        // The whole stored uid list is replaced; the next mergeNotifications uses it to set
        // in-message-list flags.
        val sb = JsonListUtils.toJson(uidList)
        BroadcastReminderSpHelper.setUidList(sb)
    }

    /**
     * 设置开播提醒的回调
     */
    class SetLiveRemindCallback(private val callback: () -> Unit) :
        BaseCallback<BaseResultInfo?>() {
        override fun onSuccess(
            code: Int,
            responseString: String,
            message: String,
            item: BaseResultInfo?
        ) {
            // Any code other than 200 shows the server message instead, and the callback is not
            // run.
            if (code == 200) {
                ToastUtil2.showToast("开播提醒已关闭")
                this.callback.invoke()
            } else {
                ToastUtil2.showMessage(AppGlobals.appContext, message)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String) {
        }
    }
}
