package com.galberio.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic in decimal, rounded half up to 2 places, so 0.1 + 0.2 gives 0.3.
 */
public class DecimalUtil {

    /**
     * HALF_UP on the exact decimal value, e.g. 2.345 gives 2.35 and 2.344 gives 2.34; only the
     * rounded result goes back to double.
     */
    private static double round2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double add2(double a, double b) {
        // BigDecimal.valueOf goes through the double's shortest text, so 0.1 counts as exactly 0.1
        // and not as its longer binary value.
        return round2(BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)));
    }

    public static double subtract2(double a, double b) {
        return round2(BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)));
    }

    public static double multiply2(double a, double b) {
        return round2(BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)));
    }

    /**
     * Parses a decimal text, e.g. "12.345" gives 12.35; throws NumberFormatException or
     * NullPointerException on text that is not a number.
     */
    public static double parseTwoDecimals(String text) {
        return round2(new BigDecimal(text.trim()));
    }
}
