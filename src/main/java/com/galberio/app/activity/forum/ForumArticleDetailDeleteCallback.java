package com.galberio.app.activity.forum;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Keeps the id given at creation, so the dialog deletes that item even if the list changes.
 */
class ForumArticleDetailDeleteCallback implements MaterialDialog.SingleButtonCallback
{
  final ForumArticleDetailActivity activity;
  final int articleId;

  ForumArticleDetailDeleteCallback(ForumArticleDetailActivity activity, int articleId) {
    this.activity = activity;
    this.articleId = articleId;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    activity.deleteComment(articleId);
  }
}
