/*
 * Positive-button callback for the delete dialog that MyArticleListActivity.delArticle builds: it
 * sends the delete request for the article id captured when the dialog opened.
 */
package com.galberio.app.activity.forum;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MyArticleListDeleteConfirmCallback implements MaterialDialog.SingleButtonCallback
{
  final MyArticleListActivity activity;
  /**
   * Fixed when the dialog is built, matching the row saved in selectedPosition at the same time.
   */
  final int articleId;

  MyArticleListDeleteConfirmCallback(MyArticleListActivity activity, int articleId) {
    this.activity = activity;
    this.articleId = articleId;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    activity.deleteArticleById(articleId);
  }
}
