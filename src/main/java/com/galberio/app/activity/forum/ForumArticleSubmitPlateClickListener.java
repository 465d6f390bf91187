package com.galberio.app.activity.forum;

import android.view.View;

class ForumArticleSubmitPlateClickListener implements View.OnClickListener {
  final ForumArticleSubmitActivity activity;

  ForumArticleSubmitPlateClickListener(ForumArticleSubmitActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // Set on the plate field: a tap opens the plate list.
    activity.showPlateDialog();
  }
}
