/*
 * Relays a debounced click from a bound view to AboutUsActivity.onClick with the clicked view, so
 * one activity handler can serve several controls.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListenerB extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity activity;

  AboutUsClickListenerB(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
