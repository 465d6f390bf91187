package com.ObdeRex.base.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    /**
     * The device's Android ID, which needs no permission.
     */
    public static String getDeviceId(Context context) {
        // Read from system settings on every call; nothing is cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
