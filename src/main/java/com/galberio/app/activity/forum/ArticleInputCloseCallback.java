/*
 * Dialog button callback for ArticleInputActivity: pressing the button it is attached to finishes
 * the activity, whichever dialog or action fired it.
 */
package com.galberio.app.activity.forum;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ArticleInputCloseCallback implements MaterialDialog.SingleButtonCallback
{
  final ArticleInputActivity activity;

  ArticleInputCloseCallback(ArticleInputActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    activity.finish();
  }
}
