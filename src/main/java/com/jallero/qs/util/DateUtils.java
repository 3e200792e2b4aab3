/*
 * Converts between epoch seconds and formatted text; each call builds its own SimpleDateFormat in
 * the default time zone, so no formatter is shared between threads.
 */
package com.jallero.qs.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getCurrentDateTime() {
        return formatTimestamp(getCurrentTimestamp(), "yyyy-MM-dd HH:mm:ss");
    }

    public static long getCurrentTimestamp() {
        // Whole seconds only: the milliseconds are dropped, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000L;
    }

    public static String formatDate(long timestamp) {
        // Input is in seconds and is scaled to the milliseconds that Date expects.
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public static String formatMonthDay(long timestamp) {
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
        return dateFormat.format(date);
    }

    public static String formatTimestamp(long timestamp, String format) {
        Date date = new Date(timestamp * 1000L);
        return new SimpleDateFormat(format).format(date);
    }

    public static long parseDateTime(String str) throws ParseException {
        // Throws ParseException for text that does not match the pattern; the result is in
        // seconds, the same unit as getCurrentTimestamp.
        return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(str).getTime() / 1000L;
    }
}
