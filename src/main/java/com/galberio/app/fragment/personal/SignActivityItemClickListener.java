/*
 * Item-click listener that passes only the tapped position to SignActivityFragment.goDetail. The
 * parent view, row view and row id are not used.
 */
package com.galberio.app.fragment.personal;

import android.view.View;
import android.widget.AdapterView;

class SignActivityItemClickListener implements AdapterView.OnItemClickListener {
  private final SignActivityFragment$$ViewBinder binder; private final SignActivityFragment fragment;

  SignActivityItemClickListener(SignActivityFragment$$ViewBinder binder, SignActivityFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
    fragment.goDetail(p2);
  }
}
