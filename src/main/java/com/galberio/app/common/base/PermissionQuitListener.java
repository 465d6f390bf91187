/*
 * Quit button of the permission help dialog: it sets result code 1 on PermissionsActivity and
 * closes it, which the caller can tell apart from result 0.
 */
package com.galberio.app.common.base;

import android.content.DialogInterface;

class PermissionQuitListener implements DialogInterface.OnClickListener {

    final PermissionsActivity activity;

    PermissionQuitListener(PermissionsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.setResult(1);
        activity.finish();
    }

}
