package com.veldavo.activity.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the news rows.
 */
public class AppDateMgr {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A timestamp in seconds, as the server gives it, to "yyyy-MM-dd HH:mm:ss".
     */
    public static String timeStampToDateTime(long timeStamp) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(timeStamp * 1000));
    }

    /**
     * "刚刚", "n分钟前", "n小时前", "n天前", or the day for a week and older.
     */
    public static String formatFriendly(String dateTime) {
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            return dateTime;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 7 * 24 * 60) return minutes / (24 * 60) + "天前";
        return dateTime.substring(0, 10);
    }
}
