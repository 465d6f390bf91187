// Stand-in for the Baidu Push SDK (vendor jar, not served): there is no push server, so startWork only
// answers with a bind result broadcast to the app itself.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    /**
     * Binds this device: sends ACTION_RECEIVE / METHOD_BIND to the app's package with error code 0
     * and a user id and channel id derived from the device id, the app and the api key.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = device + "/" + context.getPackageName() + "/" + apiKey;
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, id("app/" + apiKey));
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, id("user/" + seed));
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, id("channel/" + seed));
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        // loginType is only logged here; the real SDK uses it to tell an api key from a token.
        if (PushSettings.debugMode) {
            Log.d("PushManager", "startWork loginType=" + loginType);
        }
        context.sendBroadcast(intent);
    }

    private static String id(String seed) {
        return Long.toString(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits()
                & Long.MAX_VALUE);
    }
}
