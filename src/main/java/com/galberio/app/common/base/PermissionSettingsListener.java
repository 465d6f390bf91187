/*
 * Settings button of the permission help dialog: it asks PermissionsActivity to open this app's
 * page in the system settings.
 */
package com.galberio.app.common.base;

import android.content.DialogInterface;

class PermissionSettingsListener implements DialogInterface.OnClickListener {

    final PermissionsActivity activity;

    PermissionSettingsListener(PermissionsActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
