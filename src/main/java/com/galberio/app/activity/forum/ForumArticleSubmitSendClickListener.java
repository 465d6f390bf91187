package com.galberio.app.activity.forum;

import android.view.View;

class ForumArticleSubmitSendClickListener implements View.OnClickListener {
  final ForumArticleSubmitActivity activity;

  ForumArticleSubmitSendClickListener(ForumArticleSubmitActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // A tap starts the send through checkLoginAndVip.
    activity.checkLoginAndVip();
  }
}
