/*
 * Caps a multi-choice list at two checked items. The callback receives the would-be selection and
 * rejects it with a toast once it goes past two.
 */
package com.galberio.app.temp;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.R;

/**
 * An easy way to limit selections in a list
 */
class SelectionLimitCallback implements MaterialDialog.ListCallbackMultiChoice {

    SelectionLimitCallback(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // E.g. checking a third item gives which.length 3, so a toast is shown and false is
        // returned to refuse that check. With two or fewer, true is returned.
        final boolean allowSelection = which.length <= 2;
        if (!allowSelection) {
            target.showToast(R.string.selection_limit_reached);
        }
        return allowSelection; // allow selection
    }

}
