/*
 * Debounced click handler for the submit screen's first content control; it and
 * ForumArticleSubmitSecondContentClickListener both call addContent with the clicked view, so
 * addContent learns which one was tapped.
 */
package com.galberio.app.activity.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumArticleSubmitFirstContentClickListener extends DebouncingOnClickListener
{
  final ForumArticleSubmitActivity$$ViewBinder binder;
  final ForumArticleSubmitActivity activity;

  ForumArticleSubmitFirstContentClickListener(ForumArticleSubmitActivity$$ViewBinder binder, ForumArticleSubmitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.addContent(view);
  }
}
