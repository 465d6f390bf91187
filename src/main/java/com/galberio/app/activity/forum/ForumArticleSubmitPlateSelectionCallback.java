/*
 * List-dialog callback for choosing a plate on the submit screen: the chosen row index looks up
 * activity.plates, storing that plate's id in the request and showing its name.
 */
package com.galberio.app.activity.forum;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ForumArticleSubmitPlateSelectionCallback implements MaterialDialog.ListCallback
{
  final ForumArticleSubmitActivity activity;

  ForumArticleSubmitPlateSelectionCallback(ForumArticleSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
    // which indexes activity.plates, so the dialog's rows must be in the same order as that list.
    activity.request.plateId = activity.plates.get(which).id;

    activity.plateTv.setText(activity.plates.get(which).name);

    dialog.dismiss();
  }
}
