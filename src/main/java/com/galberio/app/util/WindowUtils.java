/*
 * Adds a small label, showing the app's name, to the top right corner of the given activity's
 * window; a tap on the label removes it. show overwrites the fields of the LayoutParams object
 * obtained from KJMApplication before adding the view, so the last call's settings are what that
 * object holds afterwards.
 */
package com.galberio.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galberio.app.KJMApplication;

/**
 * A small window floating over the given activity, labelled with the app name; tapping it closes
 * it. Its layout parameters are the application's shared ones.
 */
public class WindowUtils {

    public static void show(Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams params = KJMApplication.getInstance().getLayoutParams();
        params.token = null;
        // TYPE_APPLICATION makes an ordinary window of the activity, so the context has to be one;
        // the token is cleared and left for that activity's window manager to supply.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input stays with the activity underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 10 dp in pixels: at xhdpi the density is 2, giving 20 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC333333);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final windowManager captured above removes the tapped view itself.
                windowManager.removeView(v);
            }
        });
        windowManager.addView(view, params);
    }
}
