package com.ObdeRex.base.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Number formatting, unit conversion and length / format checks of input text.
 */
public class NumberUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * True when text is not null and its length lies in [min, max].
     */
    public static boolean isLengthInRange(String text, int min, int max) {
        if (text == null) {
            return false;
        }
        int length = text.length();
        return length >= min && length <= max;
    }

    public static boolean isLengthBetween(String text, int min, int max) {
        return isLengthInRange(text, min, max);
    }

    public static boolean checkLength(String text, int min, int max) {
        return isLengthInRange(text, min, max);
    }

    public static boolean isEmail(String text) {
        // Surrounding spaces are trimmed before the match.
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds: 3dp at density 1.5 is 4.5, giving 5px.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * Count for display: below 10000 as is, above in 万 with one decimal (12345 gives "1.2万",
     * 20000 gives "2万"); null gives "0".
     */
    public static String formatCount(Integer count) {
        if (count == null) {
            return "0";
        }
        int value = count;
        if (Math.abs(value) < 10000) {
            return String.valueOf(value);
        }
        // Tenths of 万, truncated: 12345 gives 12 and so "1.2万"; 19999 gives "1.9万".
        int tenths = value / 1000;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "万";
        }
        // The remainder is made positive, so -12345 gives "-1.2万".
        return (tenths / 10) + "." + Math.abs(tenths % 10) + "万";
    }

    public static String format(Integer count) {
        return formatCount(count);
    }

    public static String formatNumber(Integer count) {
        return formatCount(count);
    }
}
