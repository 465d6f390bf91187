/*
 * Dialog button callback that hands control back to ArticleInputActivity through returnContent;
 * neither the dialog nor the action argument is read.
 */
package com.galberio.app.activity.forum;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Runs the activity's returnContent when the dialog's button is pressed.
 */
class ArticleInputConfirmCallback implements MaterialDialog.SingleButtonCallback
{
  /**
   * Receiver of returnContent, fixed at construction.
   */
  final ArticleInputActivity activity;

  ArticleInputConfirmCallback(ArticleInputActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    activity.returnContent();
  }
}
