/*
 * Drives a SweetAlert progress dialog from a CountDownTimer: every tick moves a color counter kept
 * on the activity and repaints the progress bar, and when the countdown ends the dialog is
 * retitled and switched to a success alert. Because the counter lives on the activity rather than
 * on the timer, each new timer continues from whatever value the last one left there.
 */
package com.galberio.app.temp;

import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galberio.app.R;

class ProgressColorTimer extends CountDownTimer {
    final Sample_Sweet_Alert_Activity activity;
    final SweetAlertDialog progressDialog;

    ProgressColorTimer(Sample_Sweet_Alert_Activity activity, long millisInFuture, long countDownInterval, SweetAlertDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.progressDialog = dialog;
    }

    /**
     * The counter is incremented before the switch, so starting from -1 the first seven ticks
     * reach indexes 0 through 6, with indexes 2 and 6 both using success_stroke_color; any later
     * tick falls to default and leaves the last color in place.
     */
    public void onTick(long millisUntilFinished) {
        this.activity.colorIndex++;
        switch (this.activity.colorIndex) {
            case 0:
                this.progressDialog.getProgressHelper().setBarColor(this.activity.getResources().getColor(R.color.blue_btn_bg_color));
                return;
            case 1:
                this.progressDialog.getProgressHelper().setBarColor(this.activity.getResources().getColor(R.color.material_deep_teal_50));
                return;
            case 2:
                this.progressDialog.getProgressHelper().setBarColor(this.activity.getResources().getColor(R.color.success_stroke_color));
                return;
            case 3:
                this.progressDialog.getProgressHelper().setBarColor(this.activity.getResources().getColor(R.color.material_deep_teal_20));
                return;
            case 4:
                this.progressDialog.getProgressHelper().setBarColor(this.activity.getResources().getColor(R.color.material_blue_grey_80));
                return;
            case 5:
                this.progressDialog.getProgressHelper().setBarColor(this.activity.getResources().getColor(R.color.warning_stroke_color));
                return;
            case 6:
                this.progressDialog.getProgressHelper().setBarColor(this.activity.getResources().getColor(R.color.success_stroke_color));
                return;
            default:
                return;
        }
    }

    /**
     * Setting the counter to -1 means the next countdown's first increment lands on case 0 and
     * starts the color sequence over.
     */
    public void onFinish() {
        this.activity.colorIndex = -1;
        // 2 is the success alert type
        this.progressDialog.setTitleText("Success!").setConfirmText("OK").changeAlertType(2);
    }
}
