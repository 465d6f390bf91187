package com.ObdeRex.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.ObdeRex.base.application.ZApplication;

/**
 * A longer toast in the middle of the screen, white text on a dark rounded box, for messages the
 * user should read (such as a reply).
 */
public class RemindToast {

    public static void show(String text) {
        // Uses the application context, so no activity is needed to call this.
        Context context = ZApplication.getAppContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 12dp in pixels, for example 24 px at density 2.
        int padding = (int) (12 * density);

        GradientDrawable background = new GradientDrawable();
        // ARGB black with alpha 0xCC, so the box is slightly see-through.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundDrawable(background);

        Toast toast = new Toast(context);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_LONG);
        // Centred with no offset, unlike the default bottom toast.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
