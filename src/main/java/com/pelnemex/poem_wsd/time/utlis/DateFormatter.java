/*
 * Holds date pattern strings and two helpers. One checks whether a timestamp in seconds has
 * passed, and the other renders a timestamp in milliseconds as year-month-day hour:minute text.
 */
package com.pelnemex.poem_wsd.time.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateFormatter {
    /**
     * A single shared SimpleDateFormat instance; SimpleDateFormat is not thread-safe, so
     * concurrent use must be synchronized.
     */
    private static final SimpleDateFormat MONTH_DAY_TIME_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    /**
     * time is in seconds: the millisecond clock is divided by 1000 before comparing. A time equal
     * to the current second counts as not expired.
     */
    public static boolean isTimeExpired(long time) {
        long nowSeconds = System.currentTimeMillis() / 1000;
        return (nowSeconds > time);
    }

    /**
     * Unlike isTimeExpired, time here is in milliseconds. A new formatter is built on each call
     * and uses the default locale and time zone.
     */
    public static String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    public static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String DATE_FORMAT = "yyyy-MM-dd";

    public static String COMPACT_DATE_FORMAT = "yyyyMMdd";

    public static String MONTH_FORMAT = "yyyy-MM";

    public static String YEAR_FORMAT = "yyyy";

    public static String HOUR_FORMAT = "yyyy-MM-dd HH";

    /**
     * Appending either suffix to a DATE_FORMAT string gives DATE_TIME_FORMAT text for that day's
     * first or last second.
     */
    public static String DAY_START_SUFFIX = " 00:00:00";

    public static String DAY_END_SUFFIX = " 23:59:59";

    public static String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    public static String COMPACT_MINUTE_FORMAT = "yyyyMMddHHmm";

    public static String TIME_FORMAT = "HH:mm";

    public static String CHINESE_DATE_FORMAT = "yyyy年MM月dd号";

    public static String FULL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
}
