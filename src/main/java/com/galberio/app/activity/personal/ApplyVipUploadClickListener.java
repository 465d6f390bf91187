/*
 * Forwards a debounced click to ApplyVipActivity.uploadIdcard with the view, which lets one
 * activity method serve more than one upload control.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyVipUploadClickListener extends DebouncingOnClickListener {
  final ApplyVipActivity$$ViewBinder binder;
  final ApplyVipActivity activity;

  ApplyVipUploadClickListener(ApplyVipActivity$$ViewBinder binder, ApplyVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.uploadIdcard(view);
  }
}
