/*
 * Debounced click listener that starts playback through BeautySchoolActivity.playVideo, whatever
 * view was clicked; the binder reference is stored but unused here.
 */
package com.galberio.app.activity.train;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeautySchoolPlayClickListener extends DebouncingOnClickListener {
  final BeautySchoolActivity$$ViewBinder binder;

  final BeautySchoolActivity activity;

  BeautySchoolPlayClickListener(BeautySchoolActivity$$ViewBinder binder,
      BeautySchoolActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.playVideo();
  }
}
