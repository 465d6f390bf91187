package com.galberio.app.temp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * An easy way to handle item click events that uses the index of the item instead of a View
 */
class IndexedItemCallbackThree implements MaterialDialog.ListCallback {

    IndexedItemCallbackThree(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Same output as IndexedItemCallback: index from 0, a colon, then the item's label.
        target.showToast(position + ": " + text);
    }

}
