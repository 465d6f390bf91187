/*
 * Tells whether text is a mobile number by the MOBILE pattern; null always gives false.
 */
package com.ObdeRex.base.util;

import java.util.regex.Pattern;

public class ValidateUtil {

    /** 11 digits beginning with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(CharSequence text) {
        // matches() needs the whole text to fit, so spaces, dashes or a leading + fail.
        return text != null && MOBILE.matcher(text).matches();
    }
}
