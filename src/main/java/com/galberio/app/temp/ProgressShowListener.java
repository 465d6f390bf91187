package com.galberio.app.temp;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

class ProgressShowListener implements DialogInterface.OnShowListener {

    ProgressShowListener(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    final Sample_Material_Dialogs_Activity target;

    @Override
    public void onShow(DialogInterface dialog) {
        // The show callback receives the MaterialDialog itself, which the background loop needs
        // for progress updates.
        final MaterialDialog materialDialog = (MaterialDialog) dialog;
        // Runs the progress loop on a background thread owned by the activity
        target.startThread(new ProgressRunnable(this, materialDialog));

    }

}
