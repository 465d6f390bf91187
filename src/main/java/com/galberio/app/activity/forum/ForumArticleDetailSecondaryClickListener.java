/*
 * One of two debounced click handlers on the detail screen that forward the clicked view to
 * ForumArticleDetailActivity.onclick, the same method ForumArticleDetailPrimaryClickListener
 * calls.
 */
package com.galberio.app.activity.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumArticleDetailSecondaryClickListener extends DebouncingOnClickListener
{
  final ForumArticleDetailActivity$$ViewBinder binder;
  final ForumArticleDetailActivity activity;

  ForumArticleDetailSecondaryClickListener(ForumArticleDetailActivity$$ViewBinder binder, ForumArticleDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on unchanged, so onclick learns which bound view was tapped.
    activity.onclick(view);
  }
}
