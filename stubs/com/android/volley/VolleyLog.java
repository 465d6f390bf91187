// Stand-in for VolleyPlus (com.android.volley), which Maven Central does not serve: logging helper.
package com.android.volley;

import android.util.Log;

import java.util.Locale;

public class VolleyLog {
    public static final String TAG = "Volley";

    /**
     * This always logs, while Volley's d logs only when its DEBUG flag is set.
     */
    public static void d(String format, Object... args) {
        Log.d(TAG, buildMessage(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, buildMessage(format, args));
    }

    public static void wtf(String format, Object... args) {
        Log.wtf(TAG, buildMessage(format, args));
    }

    private static String buildMessage(String format, Object... args) {
        // A null message (e.g. an error without text) is logged as "null" instead of failing.
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        return String.format(Locale.US, format, args);
    }
}
