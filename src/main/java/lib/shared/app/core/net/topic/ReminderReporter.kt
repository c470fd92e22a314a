package lib.shared.app.core.net.topic

import app.tracking.StatisticsUtil

/** Reports to the statistics that the user turned off an anchor's live reminder. */
object ReminderReporter {
    const val EVENT_REMINDER_CLOSED = "live_remind_close"

    @JvmStatic
    fun report(anchorUid: String?) {
        StatisticsUtil.onEventObject(EVENT_REMINDER_CLOSED, mapOf("uid" to (anchorUid ?: "")))
    }
}
