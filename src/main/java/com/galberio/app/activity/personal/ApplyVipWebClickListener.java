/*
 * Calls ApplyVipActivity.jumbWebview on a debounced click; the view is dropped because the target
 * method takes no arguments.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyVipWebClickListener extends DebouncingOnClickListener {
  final ApplyVipActivity$$ViewBinder binder;
  final ApplyVipActivity activity;

  ApplyVipWebClickListener(ApplyVipActivity$$ViewBinder binder, ApplyVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.jumbWebview();
  }
}
