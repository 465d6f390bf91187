package com.galberio.app.activity.forum;

import android.view.View;

class ForumArticleSubmitSendClickListener implements View.OnClickListener {
  final ForumArticleSubmitActivity activity;

  ForumArticleSubmitSendClickListener(ForumArticleSubmitActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // Set on the plate field: a tap opens the plate list.
    activity.showPlateDialog();
  }
}
