/*
 * Both calendar permissions must be granted before the provider is touched. insertEvent takes the
 * first calendar the provider lists, creating a local one when there is none, inserts the event
 * and then one alert reminder for it. Exceptions from the provider, including those thrown while
 * finding or creating the calendar, are caught and turned into -1 by insertEvent and into 0 by
 * removeEvent.
 */
package app.core

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import velnelio.m55lp.xizjl.bean.CalendarEvent
import java.util.TimeZone

/**
 * Writes reminders into the phone's calendar. insertEvent answers the new event id, -2 without
 * the calendar permissions and -1 when no calendar could be found or made or the insert failed.
 */
object CalendarInserter {
    /**
     * Used as the calendar's name, display name, account name and owner alike.
     */
    private const val ACCOUNT_NAME = "live_reminder"

    /**
     * Either permission missing is enough to fail: insertEvent then answers -2 and removeEvent 0.
     */
    private fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** The first calendar on the device, or a new local one when there is none; -1 on failure. */
    private fun calendarId(context: Context): Long {
        // Only _ID is fetched, and the first row is whichever calendar the provider returns first;
        // a null cursor or an empty result falls through to creating one.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { c ->
            if (c.moveToFirst()) return c.getLong(0)
        }
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // Calendars can only be inserted by a sync adapter, so the URI carries the sync-adapter
        // flag together with the local account name and type.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // A null insert result gives -1, which insertEvent passes on unchanged.
        val created = context.contentResolver.insert(uri, values) ?: return -1
        return ContentUris.parseId(created)
    }

    @JvmStatic
    fun insertEvent(context: Context, event: CalendarEvent): Long {
        if (!hasPermission(context)) return -2
        return try {
            val calId = calendarId(context)
            // -1 from calendarId ends the insert with no event written.
            if (calId < 0) return -1
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calId)
                put(CalendarContract.Events.TITLE, event.title)
                put(CalendarContract.Events.DESCRIPTION, event.description)
                put(CalendarContract.Events.EVENT_LOCATION, event.eventLocation)
                put(CalendarContract.Events.DTSTART, event.start)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                // A one-off event stores its end time; a repeating one takes the other branch.
                if (event.rRule.isNullOrEmpty()) {
                    put(CalendarContract.Events.DTEND, event.end)
                } else {
                    // A repeating event has a duration instead of an end time.
                    put(CalendarContract.Events.DURATION, "PT" + (event.end - event.start) / 1000 + "S")
                    // For example start 0 and end 3,600,000 ms give "PT3600S"; rule "FREQ=DAILY"
                    // with count 5 becomes "FREQ=DAILY;COUNT=5", while a count of 0 leaves the
                    // rule as given.
                    put(CalendarContract.Events.RRULE, event.rRule + if (event.count > 0) ";COUNT=" + event.count else "")
                }
                // The alarm flag is set here because a reminder row is added right after the
                // event.
                put(CalendarContract.Events.HAS_ALARM, 1)
            }
            // A null URI from the event insert answers -1 and no reminder is written.
            val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return -1
            val eventId = ContentUris.parseId(uri)
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                // advanceTime is in minutes before the start; 10 gives an alert ten minutes ahead.
                put(CalendarContract.Reminders.MINUTES, event.advanceTime)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            // The reminder insert's result is not checked; the event id is answered either way.
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
            eventId
        } catch (e: Exception) {
            -1
        }
    }

    /** Deletes the event with that id; answers how many rows went (0 when none or not allowed). */
    @JvmStatic
    fun removeEvent(context: Context, eventId: Long): Int {
        // Negative ids and missing permissions answer 0 without touching the provider.
        if (eventId < 0 || !hasPermission(context)) return 0
        return try {
            // Deletes by the id appended to the events URI, so the count is at most one row.
            context.contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null)
        } catch (e: Exception) {
            0
        }
    }
}
