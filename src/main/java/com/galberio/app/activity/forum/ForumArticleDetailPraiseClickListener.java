/*
 * View-binder click handler for the detail screen's praise view: each click that survives
 * ButterKnife's debouncing calls ForumArticleDetailActivity.setPraiseNum.
 */
package com.galberio.app.activity.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumArticleDetailPraiseClickListener extends DebouncingOnClickListener
{
  /**
   * Kept from the binder's constructor call; doClick reads only the activity.
   */
  final ForumArticleDetailActivity$$ViewBinder binder;
  final ForumArticleDetailActivity activity;

  ForumArticleDetailPraiseClickListener(ForumArticleDetailActivity$$ViewBinder binder, ForumArticleDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setPraiseNum();
  }
}
