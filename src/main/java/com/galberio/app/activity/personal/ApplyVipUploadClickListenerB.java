/*
 * A second debounced route into ApplyVipActivity.uploadIdcard, the same method
 * ApplyVipUploadClickListener calls, so the view argument is what tells the two apart.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyVipUploadClickListenerB extends DebouncingOnClickListener {
  final ApplyVipActivity$$ViewBinder binder;
  final ApplyVipActivity activity;

  ApplyVipUploadClickListenerB(ApplyVipActivity$$ViewBinder binder, ApplyVipActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.uploadIdcard(view);
  }
}
