/*
 * Reports a single-choice pick as a toast of the zero-based index and the item text, and returns
 * true so the pick is accepted. E.g. choosing the second item shows "1: " followed by its text.
 */
package com.galberio.app.temp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Make sure the callback method returns true
 */
class SingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {

    SingleChoiceCallback(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        target.showToast(which + ": " + text);
        return true; // allow selection
    }

}
