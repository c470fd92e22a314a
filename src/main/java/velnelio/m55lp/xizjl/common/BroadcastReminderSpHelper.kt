/*
 * Keeps a per-user broadcast reminder string and a shared uid list string in a named key-value
 * store that is created lazily from the app context.
 */
package velnelio.m55lp.xizjl.common

import app.AppGlobals
import app.util.KeyValueStore

object BroadcastReminderSpHelper {
    private val mSpUtil by lazy { KeyValueStore(AppGlobals.appContext, "broadcast_reminder_sp") }

    /**
     * The key embeds the current uid; with no user it reads the "null"-suffixed key, and a missing
     * value reads as empty.
     */
    val broadcastReminder: String
        get() {
            val uid = AppGlobals.mUserBase?.uid
            return mSpUtil.getString("broadcast_reminder_$uid", "")!!
        }

    val uidList: String
        get() = mSpUtil.getString("uid_list", "")!!

    fun clear() {
        mSpUtil.clear()
    }

    fun setUidList(list: String?) {
         mSpUtil.putString2("uid_list", list)
    }

    fun setBroadcastReminder(notice: String?) {
        // With no logged-in user, nothing is written.
        val uid = AppGlobals.mUserBase?.uid ?: return
        mSpUtil.putString2("broadcast_reminder_$uid", notice)
    }
}
