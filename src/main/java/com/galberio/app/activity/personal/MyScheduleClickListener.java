/*
 * Calls MyScheduleActivity.optScheduleInfo on a debounced click, ignoring the view, so every view
 * using this listener triggers the same schedule action.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyScheduleClickListener extends DebouncingOnClickListener {
  final MyScheduleActivity$$ViewBinder binder;
  final MyScheduleActivity activity;

  MyScheduleClickListener(MyScheduleActivity$$ViewBinder binder, MyScheduleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.optScheduleInfo();
  }
}
