/*
 * Debounced click handler for the submit screen's second content control; like the first one, it
 * passes the clicked view to addContent.
 */
package com.galberio.app.activity.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForumArticleSubmitSecondContentClickListener extends DebouncingOnClickListener
{
  final ForumArticleSubmitActivity$$ViewBinder binder;
  final ForumArticleSubmitActivity activity;

  ForumArticleSubmitSecondContentClickListener(ForumArticleSubmitActivity$$ViewBinder binder, ForumArticleSubmitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passing the view lets addContent tell this control from the first.
    activity.addContent(view);
  }
}
