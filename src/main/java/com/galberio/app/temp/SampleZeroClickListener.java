/*
 * Forwards a debounced click on the first index button to SampleIndexActivity.sample_0, which
 * opens the factory settings screen.
 */
package com.galberio.app.temp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SampleZeroClickListener extends DebouncingOnClickListener {
  private final SampleIndexActivity target;

  SampleZeroClickListener(SampleIndexActivity$$ViewBinder binder, SampleIndexActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.sample_0();
  }
}
