/*
 * Starts ShareActivity.goShareApp on a debounced click, dropping the view because the method takes
 * no arguments.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareAppClickListener extends DebouncingOnClickListener {
  final ShareActivity$$ViewBinder binder;
  final ShareActivity activity;

  ShareAppClickListener(ShareActivity$$ViewBinder binder, ShareActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goShareApp();
  }
}
