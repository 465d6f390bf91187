/*
 * Forwards a debounced click on a bound view to AboutUsActivity.onClick, passing the view so the
 * activity can tell which control fired.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener2 extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;
  final AboutUsActivity activity;

  AboutUsClickListener2(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
