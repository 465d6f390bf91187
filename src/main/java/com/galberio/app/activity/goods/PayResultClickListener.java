/*
 * Calls PayResultActivity.onClickView for each debounced click on the confirm view it is attached
 * to; the clicked view is dropped because that method takes none.
 */
package com.galberio.app.activity.goods;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayResultClickListener extends DebouncingOnClickListener {
  private final PayResultActivity$$ViewBinder binder;
  private final PayResultActivity activity;

  PayResultClickListener(PayResultActivity$$ViewBinder binder, PayResultActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickView();
  }
}
