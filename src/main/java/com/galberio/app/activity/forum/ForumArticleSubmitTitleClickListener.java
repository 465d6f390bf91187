package com.galberio.app.activity.forum;

import android.view.View;

/**
 * Delegates a tap on the title field to the activity's showTitleInput.
 */
class ForumArticleSubmitTitleClickListener implements View.OnClickListener {
  final ForumArticleSubmitActivity activity;

  ForumArticleSubmitTitleClickListener(ForumArticleSubmitActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // Set on the title field: a tap opens the title input.
    activity.showTitleInput();
  }
}
