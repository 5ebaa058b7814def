// Stand-in for the outside NorveRa utils library (not available): API date text, e.g. 2026-12-01T00:00:00+0000.
package com.norvera.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String PATTERN_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private DateUtils() {
    }

    /**
     * The API's date text in UTC. The flag tells whether milliseconds are written:
     * format(d, false) = "2026-12-01T00:00:00+0000", format(d, true) = "2026-12-01T00:00:00.000+0000".
     */
    public static String format(Date date, boolean withMillis) {
        return formatter(withMillis ? PATTERN_MILLIS : PATTERN).format(date);
    }

    /** Reads the API's date text, with or without milliseconds; null when it is not one. */
    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return formatter(text.indexOf('.') > 0 ? PATTERN_MILLIS : PATTERN).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether the time of day is exactly 00:00:00.000 (local time). */
    public static boolean isMidnight(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0
                && c.get(Calendar.SECOND) == 0 && c.get(Calendar.MILLISECOND) == 0;
    }

    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }
}
