/*
 * Turns a tap on an AdapterView row into Tab1Fragment.goBeautySchoolDetail with the adapter
 * position i, so the fragment resolves the item, while the view and row id l are ignored.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;
import android.widget.AdapterView;

class Tab1ItemClickListener implements AdapterView.OnItemClickListener {
  final Tab1Fragment$$ViewBinder binder;
  final Tab1Fragment fragment;

  Tab1ItemClickListener(Tab1Fragment$$ViewBinder binder, Tab1Fragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.goBeautySchoolDetail(i);
  }
}
