/*
 * Shows an "onDismiss" toast on the sample activity whenever the attached dialog is dismissed, so
 * that event becomes visible on screen.
 */
package com.galberio.app.temp;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    DismissListener(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onDismiss(DialogInterface dialog) {
        target.showToast("onDismiss");
    }

}
