/*
 * List dialog callback for BasePicSelectActivity: item 0 calls goCamera, and item 1 starts Crop's
 * image picker with the activity receiving the result. Any other index does nothing.
 */
package com.galberio.app.common.base;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soundcloud.android.crop.Crop;

class PicSelectDialogCallback implements MaterialDialog.ListCallback{

    final BasePicSelectActivity activity;

    PicSelectDialogCallback(BasePicSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        if (which == 0) {
            activity.goCamera();
        } else if (which == 1) {
            Crop.pickImage(activity);
        }
    }

}
