/*
 * Shows a sign-in notice that counts down and then dismisses itself. showAndCountDown sets the
 * count and posts a tick on a main-thread Handler. Each tick lowers the count, then either posts
 * itself again a second later or dismisses the dialog. dismiss removes any pending tick, so
 * closing the dialog by hand stops the count.
 */
package com.galberio.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Sign-in success notice that closes itself after a short count-down.
 */
public class CountDownDialog extends Dialog {
    private static final int SECONDS = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView textView;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace with SECONDS = 3: the text shows 3, then 2 after one second and 1 after two.
            // The third tick reaches 0 and dismisses.
            remaining--;
            if (remaining <= 0) {
                // Skips dismissing a dialog that is already closed.
                if (isShowing()) {
                    dismiss();
                }
            } else {
                updateText();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownDialog(Context context, int theme) {
        super(context, theme);
        float density = context.getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.DKGRAY);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = Math.round(24 * density);
        textView.setPadding(padding, padding, padding, padding);
        setContentView(textView);
        setCanceledOnTouchOutside(true);
    }

    /** Shows the dialog and closes it after the count-down. */
    public void showAndCountDown() {
        remaining = SECONDS;
        updateText();
        show();
        // Removing a pending tick first keeps a second call from running two counts at once.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void updateText() {
        textView.setText("签到成功\n" + remaining + "秒后关闭");
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(tick);
        super.dismiss();
    }
}
