package com.galberio.app.temp;

import android.os.Bundle;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;

/**
 * Sample screen for SweetAlert: its button shows a progress dialog whose bar changes colour on each
 * ProgressColorTimer tick and which turns into a success alert when the timer ends.
 */
public class Sample_Sweet_Alert_Activity extends BaseActivity implements View.OnClickListener {

    /** The timer's colour step; -1 so that its first tick lands on the first colour. */
    int colorIndex = -1;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sample_sweet_alert);
        // Each tap on the button opens a new dialog with its own timer, so taps in quick
        // succession give several dialogs at once.
        findViewById(R.id.sweet_progress_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onRequestSuccess(Object data, int requestId) {
    }

    @Override
    protected void onRequestError(VolleyError error) {
    }

    @Override
    public void onClick(View view) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("Loading");
        dialog.show();
        // Not cancelable, so the back key cannot dismiss the dialog while the timer still changes
        // its colour and later turns it into a success alert.
        dialog.setCancelable(false);
        // Seven ticks of 800 ms: one per colour step of the timer.
        new ProgressColorTimer(this, 800 * 7, 800, dialog).start();
    }
}
