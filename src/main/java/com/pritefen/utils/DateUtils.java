/*
 * Formats timestamps and countdowns for display. Input times go through toMillis, which accepts
 * seconds, milliseconds or date text. format returns "" for empty input and the original text when
 * it cannot be parsed. The countdown helpers split a number of seconds into zero-padded fields,
 * and billDate compares the year and month found in a text against the device clock.
 */
package com.pritefen.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间格式化与倒计时
 */
public class DateUtils {

    /**
     * 接口里的时间有秒（10 位，如 dateline）、毫秒（13 位）和 "yyyy-MM-dd HH:mm[:ss]" 文字几种，统一换成毫秒。
     * 都认不出时抛 NumberFormatException。
     */
    private static long toMillis(String time) {
        String t = time.trim();
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            // Values below 100000000000 are taken as seconds, so "1500000000" becomes
            // 1500000000000; longer values are already milliseconds.
            return value < 100000000000L ? value * 1000 : value;
        }
        // Patterns run from longest to shortest because parse reads only a leading prefix. Trying
        // "yyyy-MM-dd" first would accept text that has a time and drop the time.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                // A new SimpleDateFormat is created on each call, so no formatter instance is
                // shared between threads.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new NumberFormatException(time);
    }

    private static String format(String pattern, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Digit strings and recognised date text are written out again in the target pattern.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
        } catch (NumberFormatException e) {
            // 已经是格式化好的日期文字时原样显示
            return time;
        }
    }

    private static String twoDigits(long value) {
        // Pads single digits, e.g. 5 becomes "05"; values of 100 or more keep all their digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** 时间戳 → "2018.03.15" */
    public static String longFormatDate(String time) {
        return format("yyyy.MM.dd", time);
    }

    /** 时间戳 → "2018-03-15 12:30"，订单日期和按时段统计的请求参数用这个格式 */
    public static String longFormatDates(String time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** 时间戳 → "2018-03-15 12:30" */
    public static String time(String time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** 会员到期时间 → "2018-03-15" */
    public static String timessOne(String time) {
        return format("yyyy-MM-dd", time);
    }

    /** 当前时间（毫秒）的字符串 */
    public static String getCurrentTimes() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static long getCurrentTimesLong() {
        return System.currentTimeMillis();
    }

    /**
     * 从 current 到 end 的剩余时间 "mm:ss"（待付款订单用，分钟可超过 59）；已过期为 "00:00"。
     */
    public static String remainTime(String current, String end) {
        // Unrecognised input throws from toMillis here. Remaining time is truncated to whole
        // seconds and clamped at 0; for example, 3725 s left gives "62:05".
        long seconds = Math.max(0, (toMillis(end) - toMillis(current)) / 1000);
        return twoDigits(seconds / 60) + ":" + twoDigits(seconds % 60);
    }

    /**
     * 从 current 到 end 的剩余时间 "HH:mm:ss"（小时可超过 23）；已过期为 "00:00:00"。
     */
    public static String remainTimes(String current, String end) {
        long seconds = Math.max(0, (toMillis(end) - toMillis(current)) / 1000);
        // Example: 3725 s left gives "01:02:05".
        return twoDigits(seconds / 3600) + ":" + twoDigits(seconds % 3600 / 60) + ":" + twoDigits(seconds % 60);
    }

    /**
     * 剩余秒数 → "mm:ss"，例如 "90" 为 "01:30"，0 或负数为 "00:00"。
     */
    public static String countdownTime(String seconds) {
        // A non-numeric string throws NumberFormatException; null fails on trim before parsing.
        long value = Math.max(0, Long.parseLong(seconds.trim()));
        return twoDigits(value / 60) + ":" + twoDigits(value % 60);
    }

    /**
     * 剩余毫秒 → "1天 02:03:04"，不足一天时为 "02:03:04"。
     */
    public static String formatDataDay(long millis) {
        // Example: 90061000 ms is 90061 s, which is 1 day plus 3661 s, giving "1天 01:01:01".
        long seconds = Math.max(0, millis / 1000);
        long day = seconds / 86400;
        String hms = twoDigits(seconds % 86400 / 3600) + ":" + twoDigits(seconds % 3600 / 60) + ":" + twoDigits(seconds % 60);
        return day > 0 ? day + "天 " + hms : hms;
    }

    /**
     * 剩余秒数拆成 {天, 时, 分, 秒}。
     */
    public static long[] getDisTime(long seconds) {
        seconds = Math.max(0, seconds);
        // Example: 90061 gives {1, 1, 1, 1}.
        return new long[]{seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
    }

    /**
     * 账单月份，例如 "2015年03月"：本月返回只有一项的列表，其他月份返回 {年, 月}，如 {"2015", "3"}。
     * 认不出年月时返回 null。
     */
    public static List<String> billDate(String month) {
        if (TextUtils.isEmpty(month)) {
            return null;
        }
        // The year is the first four-digit run; the month is the one or two digits that follow
        // after any non-digits. The month is parsed as a number, so a leading zero is dropped.
        Matcher m = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(month);
        if (!m.find()) {
            return null;
        }
        int year = Integer.parseInt(m.group(1));
        int mon = Integer.parseInt(m.group(2));
        Calendar now = Calendar.getInstance();
        List<String> result = new ArrayList<>();
        // Calendar.MONTH counts from 0, hence the + 1. For the current month, the original text is
        // kept as the only item.
        if (year == now.get(Calendar.YEAR) && mon == now.get(Calendar.MONTH) + 1) {
            result.add(month);
        } else {
            result.add(String.valueOf(year));
            result.add(String.valueOf(mon));
        }
        return result;
    }
}
