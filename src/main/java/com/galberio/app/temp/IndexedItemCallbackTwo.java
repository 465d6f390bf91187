package com.galberio.app.temp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * An easy way to handle item click events that uses the index of the item instead of a View
 */
class IndexedItemCallbackTwo implements MaterialDialog.ListCallback {

    IndexedItemCallbackTwo(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Toast shows the 0-based index then the label, e.g. "0: First" for the top item.
        target.showToast(position + ": " + text);
    }

}
