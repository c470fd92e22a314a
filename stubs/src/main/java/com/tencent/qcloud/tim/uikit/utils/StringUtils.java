// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.StringUtils: the chat list's time text.
package com.tencent.qcloud.tim.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StringUtils {
    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd", else "yyyy-MM-dd". */
    public static String getFormatTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Date date = new Date(timeMillis);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && dayDiff == 0) return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (sameYear && dayDiff == 1) return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (sameYear) return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
