package com.ObdeRex.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Parses text with the given pattern; null when text is null or does not match.
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // A new format on each call, as SimpleDateFormat is not thread-safe; parsing is
            // lenient and ignores trailing text.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Compares end against start: 1 when end is later, 0 when equal, -1 when earlier.
     */
    public static int compareDate(Date start, Date end) {
        // Any compareTo result is reduced to -1, 0 or 1; a null date throws.
        return Integer.signum(end.compareTo(start));
    }

    /**
     * Re-formats text from one pattern to another; text is returned unchanged when it does not
     * match fromPattern.
     */
    public static String convertFormat(String text, String fromPattern, String toPattern) {
        Date date = parse(text, fromPattern);
        // A null text is returned unchanged, as null.
        if (date == null) {
            return text;
        }
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }
}
