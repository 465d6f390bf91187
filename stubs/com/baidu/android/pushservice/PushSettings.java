// Stand-in for the Baidu Push SDK (vendor jar, not served): push settings.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushSettings {
    static volatile boolean debugMode;

    /** Turns the stand-in's debug logging on or off. */
    public static void enableDebugMode(Context context, boolean debug) {
        debugMode = debug;
    }
}
