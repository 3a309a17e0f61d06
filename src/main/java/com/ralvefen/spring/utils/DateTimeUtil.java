package com.ralvefen.spring.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's timestamps, which are in seconds.
 */
public class DateTimeUtil {

    /**
     * A date such as "2018.06.03"; empty for null. Coupons join two of them with "-".
     */
    public static String timeStampToStr(Long timeStamp) {
        if (timeStamp == null) {
            return "";
        }
        return format("yyyy.MM.dd", timeStamp);
    }

    /**
     * Date and minutes, "2018-06-03 12:26", for lists and detail pages.
     */
    public static String timeStampToStr2(long timeStamp) {
        return format("yyyy-MM-dd HH:mm", timeStamp);
    }

    /**
     * Date and seconds, "2018-06-03 12:26:40", for order times.
     */
    public static String timeStampToStr4(long timeStamp) {
        return format("yyyy-MM-dd HH:mm:ss", timeStamp);
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
