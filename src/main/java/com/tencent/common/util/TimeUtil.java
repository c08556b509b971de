package com.tencent.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time texts of feeds and comments.
 */
public class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A feed's "yyyy-MM-dd HH:mm:ss" time as milliseconds since the epoch.
     */
    public static long convertTime(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
    }

    /**
     * A past time in milliseconds as shown beside a comment: "刚刚" under a minute (and for future
     * times), minutes or hours ago within a day, else the date and time, with the year only when it
     * is not this year's.
     */
    public static String formatTime(long millis) {
        long now = System.currentTimeMillis();
        long elapsed = now - millis;
        if (elapsed < MINUTE) {
            return "刚刚";
        }
        if (elapsed < HOUR) {
            return (elapsed / MINUTE) + "分钟前";
        }
        if (elapsed < DAY) {
            return (elapsed / HOUR) + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        String pattern = then.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.US).format(then.getTime());
    }
}
