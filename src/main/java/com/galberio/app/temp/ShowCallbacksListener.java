/*
 * Routes a debounced button click to showCallbacks on the dialogs sample activity. That method
 * holds the dialog logic; this class only forwards.
 */
package com.galberio.app.temp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowCallbacksListener extends DebouncingOnClickListener {
  private final Sample_Material_Dialogs_Activity target;

  ShowCallbacksListener(
    Sample_Material_Dialogs_Activity$$ViewBinder binder, Sample_Material_Dialogs_Activity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.showCallbacks();
  }
}
