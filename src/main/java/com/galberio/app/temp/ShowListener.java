/*
 * Shows an "onShow" toast on the sample activity when the attached dialog becomes visible, so that
 * event becomes visible on screen.
 */
package com.galberio.app.temp;

import android.content.DialogInterface;

class ShowListener implements DialogInterface.OnShowListener {

    ShowListener(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onShow(DialogInterface dialog) {
        target.showToast("onShow");
    }

}
