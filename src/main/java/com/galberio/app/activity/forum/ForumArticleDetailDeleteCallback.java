/*
 * Delete-confirmation callback for the article detail screen: the comment id is fixed when the
 * dialog is built, and the button press passes it to ForumArticleDetailActivity.deleteComment.
 */
package com.galberio.app.activity.forum;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ForumArticleDetailDeleteCallback implements MaterialDialog.SingleButtonCallback
{
  final ForumArticleDetailActivity activity;
  /**
   * Captured at construction, so the press deletes the comment chosen when the dialog opened, not
   * a later one.
   */
  final int commentId;

  ForumArticleDetailDeleteCallback(ForumArticleDetailActivity activity, int commentId) {
    this.activity = activity;
    this.commentId = commentId;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    activity.deleteComment(commentId);
  }
}
