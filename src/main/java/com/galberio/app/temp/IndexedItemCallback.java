package com.galberio.app.temp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * An easy way to handle item click events that uses the index of the item instead of a View
 */
class IndexedItemCallback implements MaterialDialog.ListCallback {

    IndexedItemCallback(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Position comes first and starts at 0, e.g. the second item "Two" shows "1: Two".
        target.showToast(position + ": " + text);
    }

}
