/*
 * Switches the activity's inputEditText between masked and plain text as a checkbox changes.
 */
package com.galberio.app.temp;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    PasswordVisibilityListener(Sample_Material_Dialogs_Activity target) {
        this.target = target;
    }

    private final Sample_Material_Dialogs_Activity target;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means visible. Unchecked restores the password input variation and the dot
        // transformation. Both are set on each change, so the field switches fully in either
        // direction.
        target.inputEditText.setInputType(!isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        target.inputEditText.setTransformationMethod(!isChecked ? PasswordTransformationMethod.getInstance() : null);
    }
}
