/*
 * Turns a tap on an AdapterView row into Tab3Fragment.itemClick with the adapter position i, so
 * the fragment looks up the item itself, while the view and row id l are ignored.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;
import android.widget.AdapterView;

class Tab3ItemClickListener implements AdapterView.OnItemClickListener {
  final Tab3Fragment$$ViewBinder binder;
  final Tab3Fragment fragment;

  Tab3ItemClickListener(Tab3Fragment$$ViewBinder binder, Tab3Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.itemClick(i);
  }
}
