/*
 * Formats a message time relative to the current day. The date is compared with today and then
 * with yesterday by year and day-of-year, and the result picks one of four patterns. The patterns
 * are formatted with a new SimpleDateFormat for the China locale on each call.
 */
package com.pritefen.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息列表的时间显示
 */
public class TimeUtil {

    /**
     * 今天的显示 "HH:mm"，昨天 "昨天 HH:mm"，今年更早 "M月d日 HH:mm"，往年 "yyyy年M月d日 HH:mm"。
     */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // A time later today also takes the plain "HH:mm" form. A future date on another day falls
        // through to the year check like any other date.
        if (sameDay(now, then)) {
            pattern = "HH:mm";
        } else {
            // The year is read before stepping back a day. On the first day of a year, the step
            // lands in the previous year, and thisYear must still mean the current year.
            int thisYear = now.get(Calendar.YEAR);
            // This moves now itself, so from here on now stands for yesterday.
            now.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(now, then)) {
                pattern = "昨天 HH:mm";
            } else if (thisYear == then.get(Calendar.YEAR)) {
                pattern = "M月d日 HH:mm";
            } else {
                pattern = "yyyy年M月d日 HH:mm";
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Both the year and the day-of-year must match, because the day-of-year alone repeats every
     * year.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
