// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.TimeUtils: date parsing and formatting for the chat.
package com.tencent.qcloud.tim.uikit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** Milliseconds since the epoch of text in the pattern, or 0 when it does not parse. */
    public static long stringToLong(String text, String pattern) {
        if (text == null) return 0;
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String longToString(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getTime(long timeMillis) {
        return longToString(timeMillis, "yyyy-MM-dd HH:mm");
    }

    /** Seconds as "HH:mm:ss", or "mm:ss" when there are no hours and withHour is false. */
    public static String getHms(long seconds, boolean withHour) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (withHour || h > 0) return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** The chat's time: today "HH:mm", yesterday "昨天 HH:mm", this year "MM月dd日 HH:mm", else with the year. */
    public static String getChatTime(boolean hasYear, long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && dayDiff == 0) return longToString(timeMillis, "HH:mm");
        if (sameYear && dayDiff == 1) return "昨天 " + longToString(timeMillis, "HH:mm");
        if (sameYear && !hasYear) return longToString(timeMillis, "MM月dd日 HH:mm");
        return longToString(timeMillis, "yyyy年MM月dd日 HH:mm");
    }
}
