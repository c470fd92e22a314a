package lib.base.app.module.chat.message

import app.core.BroadcastReminderHelper

/**
 * The anchors whose go-live reminders the user receives in chat (the uid list BroadcastReminderHelper
 * keeps): switching a reminder off takes the anchor out of it.
 */
object ChatMessageHelper {
    fun removeUid(uid: String?) {
        val uids = BroadcastReminderHelper.loadUidList() ?: return
        val kept = uids.filterNotNull().filter { it != uid }
        if (kept.size != uids.size) BroadcastReminderHelper.saveUidList(kept)
    }
}
