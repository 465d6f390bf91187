/*
 * Shows an "onCancel" toast on the sample activity whenever the dialog it is attached to is
 * cancelled, so that event becomes visible on screen.
 */
package com.galberio.app.temp;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    CancelListener(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onCancel(DialogInterface dialog) {
        target.showToast("onCancel");
    }

}
