package com.galberio.app.temp;

import android.content.DialogInterface;

/**
 * Allows you to interrupt a thread running in background while the progress is displayed.
 */
class ThreadCancelListener implements DialogInterface.OnCancelListener {

    ThreadCancelListener(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onCancel(DialogInterface dialog) {
        // Null once the progress loop has finished, so a later cancel does nothing.
        if (target.progressThread != null) target.progressThread.interrupt();
    }
}
