/*
 * Routes a debounced button click to showList on the dialogs sample activity. That method builds
 * the dialog; this class only forwards the tap.
 */
package com.galberio.app.temp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowListListener extends DebouncingOnClickListener {
  private final Sample_Material_Dialogs_Activity target;

  ShowListListener(
    Sample_Material_Dialogs_Activity$$ViewBinder binder, Sample_Material_Dialogs_Activity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.showList();
  }
}
