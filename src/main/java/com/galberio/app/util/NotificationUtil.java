/*
 * Posts a status bar notification whose tap sends the caller's intent back to this app as a
 * broadcast. showNotification pins the intent to the app's package, wraps it in a broadcast
 * PendingIntent and posts it under one time-derived id, creating the notification channel first on
 * API 26 and later.
 */
package com.galberio.app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Status bar notifications whose tap sends the given intent as a broadcast to this app.
 */
public class NotificationUtil {

    /**
     * One channel id shared by every notification; on API 26+ it is created on each call with the
     * app's label as its name.
     */
    private static final String CHANNEL_ID = "message";

    /**
     * Each call posts a new notification; its tap broadcasts intent (limited to this package, so
     * the app's own receiver gets it).
     */
    public static void showNotification(Context context, String title, String content, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The truncated millisecond clock is both the PendingIntent request code and the
        // notification id, so posts made in different milliseconds neither replace each other nor
        // share a PendingIntent; two calls in the same millisecond share an id, and the later one
        // replaces the earlier.
        int id = (int) System.currentTimeMillis();

        intent.setPackage(context.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            // FLAG_IMMUTABLE only exists from API 23, so it is added only there.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, flags);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        // An app that declares no icon reports 0, which is not a usable small icon, so a platform
        // chat icon is used instead.
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
