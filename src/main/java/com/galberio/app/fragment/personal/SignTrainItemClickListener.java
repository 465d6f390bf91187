/*
 * Item-click listener that forwards all four click arguments unchanged to
 * SignTrainFragment.onItemClick.
 */
package com.galberio.app.fragment.personal;

import android.view.View;
import android.widget.AdapterView;

class SignTrainItemClickListener implements AdapterView.OnItemClickListener {
  private final SignTrainFragment$$ViewBinder binder; private final SignTrainFragment fragment;

  SignTrainItemClickListener(SignTrainFragment$$ViewBinder binder, SignTrainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    fragment.onItemClick(p0, p1, p2, p3);
  }
}
