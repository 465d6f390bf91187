package com.galberio.app.temp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * An easy way to setup a listener to get item click events
 */
class ItemClickCallback implements MaterialDialog.ListCallback {

    ItemClickCallback(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Reports only the position. The clicked view and its text are ignored.
        target.showToast("Clicked item " + position);
    }
}
