package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls OnlineFeedActivity.onClick without the view.
 */
class OnlineFeedClickListener extends DebouncingOnClickListener {
  final OnlineFeedActivity$$ViewBinder binder;
  final OnlineFeedActivity activity;

  OnlineFeedClickListener(OnlineFeedActivity$$ViewBinder binder, OnlineFeedActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}
