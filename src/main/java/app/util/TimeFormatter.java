/*
 * Turns timestamps and durations into display strings, mostly in Chinese, and answers a few
 * questions about the current clock time. The relative formatters compare a time in seconds with
 * System.currentTimeMillis()/1000 using the second-based constants. The SimpleDateFormat helpers
 * take milliseconds and format in the device's default time zone. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between threads.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class TimeFormatter {
    public static final int ONE_DAY_SECONDS = 86400;
    public static final String CHINESE_DATE_TIME_PATTERN = "yyyy年MM月dd日  HH:mm";



    /**
     * The private constants are all in seconds; a month is fixed at 30 days and a year at 365.
     */
    private static final int SECONDS_PER_MINUTE = 60 ;
    private static final int FIVE_MINUTES_SECONDS =5 * SECONDS_PER_MINUTE ;
    private static final int TEN_MINUTES_SECONDS = 2 * FIVE_MINUTES_SECONDS ;
    private static final int TWENTY_MINUTES_SECONDS = 2* TEN_MINUTES_SECONDS;
    private static final int HALF_HOUR_SECONDS = 30 * SECONDS_PER_MINUTE ;
    private static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    private static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR ;
    private static final int SECONDS_PER_TWO_DAYS = 2 * SECONDS_PER_DAY ;
    private static final int SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY ;
    private static final int SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY ;


    /**
     * Takes milliseconds and discards whole days, so hours stay below 24: 90061000 ms (1 day, 1 h,
     * 1 min, 1 s) gives "01:01:01".
     */
    public static String formatDuration(long totalTime) {
        //先算出天
        int dispatch_p = 24 * 60 * 60 * 1000;
        long time = totalTime - (totalTime / dispatch_p) * dispatch_p;

        int dispatch = 60 * 60 * 1000;
        //算出小时数
        long h = time / dispatch;

        time = time - h * dispatch;
        dispatch = 60 * 1000;
        long m = time / dispatch;

        time -= m * dispatch;
        dispatch = 1000;
        long s = time / dispatch;

        return (h < 10 ? "0" : "") + h + ":" + (m < 10 ? "0" : "") + m + ":" + (s < 10 ? "0" : "") + s;
    }

    /**
     * Uses the same split as formatDuration but drops the hours as well, so 3661000 ms gives
     * "01:01" and anything of an hour or more wraps around.
     */
    public static String formatMinuteSecond(long totalTime) {
        //先算出天
        int dispatch_p = 24 * 60 * 60 * 1000;
        long time = totalTime - (totalTime / dispatch_p) * dispatch_p;

        int dispatch = 60 * 60 * 1000;
        //算出小时数
        long h = time / dispatch;

        time = time - h * dispatch;
        dispatch = 60 * 1000;
        long m = time / dispatch;

        time -= m * dispatch;
        dispatch = 1000;
        long s = time / dispatch;
        return (m < 10 ? "0" : "") + m + ":" + (s < 10 ? "0" : "") + s;
    }


    /**
     * Input is in seconds, the divisions truncate and the comparisons are strict: 7200 gives
     * "2小时", 3600 gives "60分钟", and 60 or less, including zero and negative values, gives "1分钟".
     */
    public static String formatHoursOrMinutes(long time) {
        String res;
        if (time > 60 * 60L) {
            res = time / (60 * 60) + "小时";
        } else if (time > 60L) {
            res = time / 60 + "分钟";
        } else {
            res = "1" + "分钟";
        }
        return res;
    }

    /**
     * Date.getHours reports the hour in the device's default time zone.
     */
    public static int getHourOfDay(long milliSeconds) {
        Date date = new Date(milliSeconds);
        return date.getHours();
    }


    /**
     * time is in seconds and each unit truncates: 90 s ago gives "1分钟前", 40 days ago gives "1个月前",
     * and exactly 60 s ago or any future time gives "刚刚".
     */
    public static String formatTimeAgo(long time) {
        long curtime = System.currentTimeMillis() / 1000;
        long chatTime = time;
        long difference = curtime - chatTime;
        String res;
        if (difference > SECONDS_PER_YEAR) {
            res = difference / SECONDS_PER_YEAR + "年前";
        } else if (difference > SECONDS_PER_MONTH) {
            res = difference / SECONDS_PER_MONTH + "个月前";
        } else if (difference > SECONDS_PER_DAY) {
            res = difference / SECONDS_PER_DAY + "天前";
        } else if (difference > SECONDS_PER_HOUR) {
            res = difference / SECONDS_PER_HOUR + "小时前";
        } else if (difference > SECONDS_PER_MINUTE) {
            res = difference / SECONDS_PER_MINUTE + "分钟前";
        } else {
            res = "刚刚";
        }
        return res;
    }

    /**
     * Input is in seconds and the checks run from the largest span down: over a year gives the
     * full date, over two days gives month, day and time.
     */
    public static String formatSmartTime(long chatTime) {
        long curtime = System.currentTimeMillis() / 1000;
        long difference = curtime - chatTime;
        String res;
        if (difference > SECONDS_PER_YEAR) {
            res = formatDateMinute(chatTime * 1000);
        } else if (difference> SECONDS_PER_TWO_DAYS) {
            res = formatMonthDayTime(chatTime * 1000);
        } else if (difference > SECONDS_PER_DAY) { //小于2天大于1天
            long hours = difference / SECONDS_PER_HOUR;
            int currentHour = getHourOfDay(curtime * 1000);
            // Between one and two days, the hours elapsed are compared with the current hour plus
            // 24: at 10:00, a message from 30 h ago (04:00 yesterday) gives "昨天 04:00", while one
            // from 36 h ago gives 30 > 34 false... no, 36 > 34 is true, so it gets month, day and
            // time.
            if (hours >  currentHour +  SECONDS_PER_DAY / SECONDS_PER_HOUR) {
                res = formatMonthDayTime(chatTime * 1000);
            } else {
                res = "昨天 " + formatTimeOfDay(chatTime * 1000);
            }
        } else if (difference > SECONDS_PER_HOUR) {
            // Under a day, the calendar date decides the label: at 00:30, a message from 2 h ago
            // gives "昨天 22:30".
            if (DateUtils.isToday(chatTime * 1000)) {
                res = "今天 "+formatTimeOfDay(chatTime * 1000);
            } else {
                res = "昨天 "+formatTimeOfDay(chatTime * 1000);
            } 
        } else if (difference > HALF_HOUR_SECONDS) {
            res = "1小时前";
        } else if (difference > TWENTY_MINUTES_SECONDS) {
            res = "半小时前";
        } else if (difference > TEN_MINUTES_SECONDS) {
            res = "20分钟前";
        } else if (difference > FIVE_MINUTES_SECONDS) {
            res = "10" + "分钟前";
        } else if (difference >SECONDS_PER_MINUTE) {
            res = "5分钟前";
        } else {
            res = "刚刚";
        }
        return res;
    }

    /**
     * Input is in seconds. Under an hour gives whole minutes, so 59 s gives "0分钟前", and under a
     * day gives whole hours, and under a month gives whole days. Past that, one of two fixed
     * strings is returned, chosen by whether chatTime is later than beginTime.
     */
    public static String formatRelativeDate(long chatTime, long beginTime) {
        long curTime = System.currentTimeMillis() / 1000;
        long difference = curTime - chatTime;
        String res;
        if (difference < SECONDS_PER_HOUR) {
            res = difference / SECONDS_PER_MINUTE + "分钟前";
        } else if (difference < SECONDS_PER_DAY) {
            res = difference / SECONDS_PER_HOUR + "小时前";
        } else if (difference < SECONDS_PER_MONTH) {
            res = difference / SECONDS_PER_DAY + "天前";
        } else if (chatTime > beginTime) {
            res = "1月1日";
        } else {
            res = "1年1月1日";
        }
        return res;
    }

    public static String nowDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) ;
    }

    public static String formatDateMinute(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timeStamp)) ;
    }

    public static String formatTimeOfDay(long timeStamp) {
        return new SimpleDateFormat("HH:mm").format(new Date(timeStamp)) ;
    }

    /**
     * Returns 0 when dateStr does not match yyyy-MM-dd HH:mm:ss, so a caller cannot tell a failed
     * parse from the epoch.
     */
    public static long parseDateTime(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long dateLong = 0 ;
        try {
            dateLong = formatter.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLong;
    }

    public static String formatMonthDayTime(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(new Date(timeStamp));
    }

    /**
     * Builds the start of the next hour from today's fields. GregorianCalendar is lenient by
     * default, so hour 24 rolls over to 00:00 the next day. At 14:59:30.000 it returns 30; the int
     * cast applies before the division, and the gap never exceeds 3600000 ms.
     */
    public static int secondsUntilNextHour() {
        Calendar c1 = Calendar.getInstance();
        int year = c1.get(Calendar.YEAR);
        int month = c1.get(Calendar.MONTH);
        int day = c1.get(Calendar.DAY_OF_MONTH);
        int hour = c1.get(Calendar.HOUR_OF_DAY);
        GregorianCalendar gc2 = new GregorianCalendar(year, month, day, hour + 1, 0, 0);
        return (int) (gc2.getTimeInMillis() - c1.getTimeInMillis()) / 1000;
    }

    public static String formatChineseDateTime(long time) {
        // Differs from CHINESE_DATE_TIME_PATTERN by having one space instead of two before the
        // time.
        String formatStr = "yyyy年MM月dd日 HH:mm" ;
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(new Date(time));
    }

    /**
     * 返回当天22:00的时间戳 和 当天06:00的时间戳
     * 不同时区可能计算不同；
     */
    public static Long [] getTodayTimeRange() {
        long time = System.currentTimeMillis();
        // Floors to UTC midnight, then subtracts the raw offset. In UTC+8 at 10:00 local time,
        // this gives local 00:00; before 08:00 local, the UTC day is still the previous one, so it
        // gives the previous local midnight.
        long todayStart =  (time /  86400000) * 86400000 - TimeZone.getDefault().getRawOffset();
        // 79200000 ms is 22 h and 21600000 ms is 6 h after todayStart, so the first element is the
        // later instant.
        return new Long [] {todayStart + 79200000L, todayStart + 21600000L};
    }

    public static String formatDate(long time) {
       return  new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)) ;
    }


    /**
     * Produces exactly the same output as formatDate.
     */
    public static String formatDayDate(long time) {
        return  new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)) ;
    }


    /**
     * The next 22:00 and the 06:00 after it (epoch ms): the start and end of the teen-mode night.
     */
    public static long[] getTwentyAndSixTime() {
        java.util.Calendar night = java.util.Calendar.getInstance();
        night.set(java.util.Calendar.HOUR_OF_DAY, 22);
        night.set(java.util.Calendar.MINUTE, 0);
        night.set(java.util.Calendar.SECOND, 0);
        night.set(java.util.Calendar.MILLISECOND, 0);
        if (night.getTimeInMillis() <= System.currentTimeMillis()) {
            night.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        long start = night.getTimeInMillis();
        return new long[]{start, start + 8 * 60 * 60 * 1000L};
    }

    public static boolean isInTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        long currentTimeMillis = System.currentTimeMillis();
        Time time = new Time();
        time.set(currentTimeMillis);
        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = startHour;
        startTime.minute = startMinute;
        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMinute;
        // When start is not before end, the window crosses midnight and start moves back a day.
        // For 22:00 to 06:00, 23:00 falls after today's 06:00 but not before today's 22:00, so it
        // returns true, while 12:00 returns false. A window that does not cross midnight includes
        // both of its ends.
        if (!startTime.before(endTime)) {
            startTime.set(startTime.toMillis(true) - 86400000);
            if (time.before(startTime) || time.after(endTime)) {
                Time startTime2 = new Time();
                startTime2.set(startTime.toMillis(true) + 86400000);
                return !time.before(startTime2);
            }
            return true;
        } else if (time.before(startTime) || time.after(endTime)) {
            return false;
        } else {
            return true;
        }
    }


    public static String formatMonthDay(long timeStamp) {

        // Uses the device's default time zone.
        return new SimpleDateFormat("MM月dd日").format(new Date(timeStamp));
    }


    /**
     * @param time        秒
     */
    public static String formatMinutesSeconds(long time) {
        // 125 gives "02:05"; minutes are not capped, so 6000 gives "100:00".
        long min = time/60;
        long sec = time % 60;
        String sMin = min<10?"0"+min:min+"";
        String sSec = sec<10?"0"+sec:sec+"";
        return sMin+":"+sSec;
    }

    /**
     * @return curTime 与 lastTime 之差小于3时为 true
     */

    public static boolean isWithinThreeSeconds(long lastTime, long curTime) {
        // Units follow the caller; a curTime earlier than lastTime also counts as within the
        // range.
        if (curTime - lastTime < 3) {
            return true;
        } else  {
            return  false;
        }
    }
}
