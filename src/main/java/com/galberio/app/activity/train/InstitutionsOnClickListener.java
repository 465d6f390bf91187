/*
 * Debounced click listener that forwards the sign button's view to InstitutionsActivity.onclick;
 * the binder reference is stored but unused here.
 */
package com.galberio.app.activity.train;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstitutionsOnClickListener extends DebouncingOnClickListener {
  final InstitutionsActivity$$ViewBinder binder;

  final InstitutionsActivity activity;

  InstitutionsOnClickListener(InstitutionsActivity$$ViewBinder binder, InstitutionsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onclick(view);
  }
}
