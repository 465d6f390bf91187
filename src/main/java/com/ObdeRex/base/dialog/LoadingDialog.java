/*
 * Builds its whole view in code rather than from XML: a horizontal row holding a progress spinner
 * and a message label, with the same padding on every side. show(String) can be called again while
 * the dialog is open, which changes the text without showing it a second time. Because the dialog
 * is its own OnCancelListener, the listener must be set before a cancel for it to be told.
 */
package com.ObdeRex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner with an optional message. Cancelling it (back key) tells the listener; dismissing it
 * from code does not.
 */
public class LoadingDialog extends Dialog implements DialogInterface.OnCancelListener {

    public interface LoadingDialogListener {
        void onLoadingDialogClosed();
    }

    private final TextView messageView;
    private LoadingDialogListener listener;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels for the screen density, for example 32px at density 2.0. The
        // same value pads all four sides and gives the gap left of the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
        // Touches outside do nothing, so the back key is the user's only way out, and that path
        // notifies the listener.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(this);
    }

    public void setListener(LoadingDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog with msg, or the spinner alone when msg is empty.
     */
    public void show(String msg) {
        messageView.setText(msg);
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // Skips show() on a dialog that is already visible, because updating the text is enough
        // then.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onLoadingDialogClosed();
        }
    }
}
