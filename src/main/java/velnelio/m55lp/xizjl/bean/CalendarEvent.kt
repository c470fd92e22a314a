package velnelio.m55lp.xizjl.bean

/**
 * One reminder to insert into the phone's calendar.
 *
 * @param title event title
 * @param description event description
 * @param eventLocation event location
 * @param start start time, epoch milliseconds
 * @param end end time, epoch milliseconds
 * @param advanceTime minutes before the start at which the reminder fires
 * @param rRule recurrence rule (RFC 5545, e.g. "FREQ=DAILY")
 * @param count how many times the rule repeats
 */
data class CalendarEvent(
    val title: String?,
    val description: String?,
    val eventLocation: String?,
    val start: Long,
    val end: Long,
    val advanceTime: Int,
    val rRule: String?,
    val count: Int
)
