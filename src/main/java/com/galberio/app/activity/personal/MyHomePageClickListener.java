/*
 * Relays a debounced click and its view to MyHomePageActivity.onClick; the ButterKnife base class
 * drops a repeat click arriving before the first is dispatched.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyHomePageClickListener extends DebouncingOnClickListener {
  final MyHomePageActivity$$ViewBinder binder;
  final MyHomePageActivity activity;

  MyHomePageClickListener(MyHomePageActivity$$ViewBinder binder, MyHomePageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
