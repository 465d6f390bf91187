package com.ObdeRex.base.util;

import android.content.Context;

import java.io.File;

/**
 * Root directory of the app's files: its own folder on external storage (no permission needed),
 * or internal storage when that is not available. No trailing separator.
 */
public class StorageUtil {

    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // Null when external storage is not available; fall back to internal files so callers
        // always get a path.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getRootDir(Context context) {
        return getRootPath(context);
    }
}
