/*
 * Hands the version-code lookup straight to VersionUtil and adds nothing of its own.
 */
package com.ObdeRex.base.util;

import android.content.Context;

/**
 * App-level helpers.
 */
public class AppUtil {

    public static int getVersionCode(Context context) {
        return VersionUtil.getVersionCode(context);
    }
}
