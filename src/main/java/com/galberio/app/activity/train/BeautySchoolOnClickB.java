/*
 * Debounced click listener that forwards the clicked view to BeautySchoolActivity.onclick, which
 * branches on the view id; the binder reference is stored but unused here.
 */
package com.galberio.app.activity.train;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeautySchoolOnClickB extends DebouncingOnClickListener {
  final BeautySchoolActivity$$ViewBinder binder;

  final BeautySchoolActivity activity;

  BeautySchoolOnClickB(BeautySchoolActivity$$ViewBinder binder, BeautySchoolActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onclick(view);
  }
}
