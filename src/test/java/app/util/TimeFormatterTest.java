/*
 * Checks the time texts in TimeFormatter: ages that truncate to their unit, chat-list ages that
 * round up to coarse steps, clock durations that drop the larger unit, date parsing, and whether
 * the current hour lies in a clock window that may wrap past midnight.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The time texts the lists and rooms show (relative ages, durations) and the clock window teen mode asks about. */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

    private static long secondsAgo(long s) {
        // Returns epoch seconds, the unit the age formatters take; formatDateMinute takes
        // milliseconds, hence old * 1000 below.
        return System.currentTimeMillis() / 1000 - s;
    }

    @Test
    public void agesTruncateToTheirUnitAndTheChatListUsesCoarseSteps() {
        assertEquals("刚刚", TimeFormatter.formatTimeAgo(secondsAgo(59)));
        assertEquals("1分钟前", TimeFormatter.formatTimeAgo(secondsAgo(90)));
        assertEquals("2小时前", TimeFormatter.formatTimeAgo(secondsAgo(2 * 3600 + 5)));
        assertEquals("1个月前", TimeFormatter.formatTimeAgo(secondsAgo(40L * 86400)));
        // A negative age of 300 s is five minutes in the future and still shows as the most recent
        // text.
        assertEquals("刚刚", TimeFormatter.formatTimeAgo(secondsAgo(-300)));

        // formatSmartTime rounds up: 90 s shows as 5 minutes, 400 s as 10, 25 minutes as half an
        // hour and 45 minutes as an hour.
        assertEquals("5分钟前", TimeFormatter.formatSmartTime(secondsAgo(90)));
        assertEquals("10分钟前", TimeFormatter.formatSmartTime(secondsAgo(400)));
        assertEquals("半小时前", TimeFormatter.formatSmartTime(secondsAgo(25 * 60)));
        assertEquals("1小时前", TimeFormatter.formatSmartTime(secondsAgo(45 * 60)));
        long old = secondsAgo(400L * 86400);
        assertEquals(TimeFormatter.formatDateMinute(old * 1000), TimeFormatter.formatSmartTime(old));
    }

    @Test
    public void durationsDropWholeDaysAndPadToTwoDigits() {
        // 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, and the day is dropped.
        assertEquals("01:01:01", TimeFormatter.formatDuration(90_061_000L));
        assertEquals("01:01", TimeFormatter.formatMinuteSecond(3_661_000L));
        assertEquals("02:05", TimeFormatter.formatMinutesSeconds(125));
        assertEquals("100:00", TimeFormatter.formatMinutesSeconds(6000));
        assertEquals("2小时", TimeFormatter.formatHoursOrMinutes(7200));
        // Exactly one hour still reads in minutes, and zero seconds shows as one minute.
        assertEquals("60分钟", TimeFormatter.formatHoursOrMinutes(3600));
        assertEquals("1分钟", TimeFormatter.formatHoursOrMinutes(0));
        assertEquals(0L, TimeFormatter.parseDateTime("not a date"));
        long t = TimeFormatter.parseDateTime("2026-03-04 05:06:07");
        assertEquals("2026-03-04 05:06", TimeFormatter.formatDateMinute(t));
    }

    @Test
    public void clockWindowsMayCrossMidnight() {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Wraps 23 to 0 so that the window after the day's last hour starts at midnight.
        int next = (h + 1) % 24;
        assertTrue(TimeFormatter.isInTimeRange(h, 0, h, 59));
        assertFalse(TimeFormatter.isInTimeRange(next, 0, next, 59));
        // from the next hour round the clock to now: 23 hours that hold now
        assertTrue(TimeFormatter.isInTimeRange(next, 0, h, 59));
        // from the next hour round the clock to the end of the last one: now is left out
        assertFalse(TimeFormatter.isInTimeRange(next, 0, (h + 23) % 24, 59));
    }
}
