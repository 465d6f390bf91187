/*
 * Click handler from the comment screen's view binding: each click that passes ButterKnife's
 * debouncing calls ArticleCommentActivity.onSend.
 */
package com.galberio.app.activity.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleCommentSendClickListener extends DebouncingOnClickListener
{
  final ArticleCommentActivity$$ViewBinder binder;
  final ArticleCommentActivity activity;

  ArticleCommentSendClickListener(ArticleCommentActivity$$ViewBinder binder, ArticleCommentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
   * double tap sends once.
   */
  @Override
  public void doClick(View view) {
    activity.onSend();
  }
}
