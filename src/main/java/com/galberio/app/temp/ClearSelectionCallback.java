package com.galberio.app.temp;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * An easy way to clear all selections when pressing a button
 */
class ClearSelectionCallback implements MaterialDialog.SingleButtonCallback {

    ClearSelectionCallback(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Unchecks every item in the list. Which button was pressed makes no difference.
        dialog.clearSelectedIndices();
    }
}
