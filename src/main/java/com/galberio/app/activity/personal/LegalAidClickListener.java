/*
 * Forwards a debounced click with its view to LegalAidActivity.onclick; five such listeners share
 * that method, so the passed view is all that distinguishes them.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LegalAidClickListener extends DebouncingOnClickListener {
  final LegalAidActivity$$ViewBinder binder;
  final LegalAidActivity activity;

  LegalAidClickListener(LegalAidActivity$$ViewBinder binder, LegalAidActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onclick(view);
  }
}
