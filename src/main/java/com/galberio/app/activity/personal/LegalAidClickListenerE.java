/*
 * Passes a debounced click and its view into LegalAidActivity.onclick; repeat clicks are filtered
 * by the ButterKnife base class first.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LegalAidClickListenerE extends DebouncingOnClickListener {
  final LegalAidActivity$$ViewBinder binder;
  final LegalAidActivity activity;

  LegalAidClickListenerE(LegalAidActivity$$ViewBinder binder, LegalAidActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onclick(view);
  }
}
