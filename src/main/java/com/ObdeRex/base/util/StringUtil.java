package com.ObdeRex.base.util;

public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when text equals one of the comma-separated values, e.g. isOneOf("上海", "北京,上海").
     */
    public static boolean isOneOf(String text, String values) {
        if (text == null || values == null) {
            return false;
        }
        // Pieces are compared exactly and not trimmed: isOneOf("b", "a, b") is false because the
        // second piece is " b".
        for (String value : values.split(",")) {
            if (text.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
