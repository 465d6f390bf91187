package com.galberio.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Checks runtime permissions of the app.
 */
public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        // Holding the application context means the checker never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * True when at least one of the permissions is not granted.
     */
    public boolean hasDeniedPermission(String... permissions) {
        // An empty list gives false, since there is nothing to find denied.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
