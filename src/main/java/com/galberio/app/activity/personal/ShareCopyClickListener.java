/*
 * Calls ShareActivity.copyBtn on a debounced click; the clicked view is discarded, as the method
 * takes no arguments.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareCopyClickListener extends DebouncingOnClickListener {
  final ShareActivity$$ViewBinder binder;
  final ShareActivity activity;

  ShareCopyClickListener(ShareActivity$$ViewBinder binder, ShareActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.copyBtn();
  }
}
