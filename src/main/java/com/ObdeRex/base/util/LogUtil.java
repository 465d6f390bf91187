package com.ObdeRex.base.util;

import android.text.TextUtils;
import android.util.Log;

import com.ObdeRex.base.application.ZApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logcat output under the app name as default tag. Debug and info lines are written only in the
 * application's debug mode; errors always.
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "LogUtil";

    private static String defaultTag() {
        ZApplication app = ZApplication.getInstance();
        // Falls back when there is no application yet or its name is empty.
        if (app == null || TextUtils.isEmpty(app.getAppName())) {
            return DEFAULT_TAG;
        }
        return app.getAppName();
    }

    private static boolean isDebug() {
        ZApplication app = ZApplication.getInstance();
        // Before the application exists, debug and info lines are written anyway.
        return app == null || app.isDebugMode();
    }

    /**
     * Writes msg at the given priority; debug and info are dropped outside debug mode.
     */
    private static void log(int priority, String tag, String msg) {
        // Verbose, debug and info are below WARN, so only warnings and errors pass outside debug
        // mode.
        if (priority < Log.WARN && !isDebug()) {
            return;
        }
        // A null msg is written as the text "null".
        Log.println(priority, tag == null ? defaultTag() : tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        log(Log.DEBUG, null, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void log(String msg) {
        log(Log.DEBUG, null, msg);
    }

    public static void print(String msg) {
        log(Log.DEBUG, null, msg);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        log(Log.INFO, null, msg);
    }

    public static void error(String msg) {
        log(Log.ERROR, null, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, null, msg);
    }

    /**
     * Debug output of a JSON text, indented when it parses as an object or array.
     */
    public static void logJson(String json) {
        // A null json is logged as "null".
        String text = json;
        if (json != null) {
            try {
                // Trimmed so leading whitespace does not hide an opening brace or bracket.
                String trimmed = json.trim();
                if (trimmed.startsWith("{")) {
                    // Indented by two spaces per level.
                    text = new JSONObject(trimmed).toString(2);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(2);
                }
            } catch (JSONException ignored) {
                // not JSON: logged as it is
            }
        }
        log(Log.DEBUG, null, text);
    }
}
