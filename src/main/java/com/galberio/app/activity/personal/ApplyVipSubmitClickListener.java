/*
 * Starts ApplyVipActivity.checkSubmit on a debounced click; the clicked view is not passed, so the
 * activity works only from its own state.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyVipSubmitClickListener extends DebouncingOnClickListener {
  final ApplyVipActivity$$ViewBinder binder;
  final ApplyVipActivity activity;

  ApplyVipSubmitClickListener(ApplyVipActivity$$ViewBinder binder, ApplyVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.checkSubmit();
  }
}
