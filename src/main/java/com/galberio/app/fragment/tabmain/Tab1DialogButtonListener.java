/*
 * Acts as a MaterialDialog button callback: pressing the wired button calls
 * Tab1Fragment.requestHomeDataForCity, whichever DialogAction arrives, since neither dialog nor
 * action is inspected.
 */
package com.galberio.app.fragment.tabmain;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class Tab1DialogButtonListener implements MaterialDialog.SingleButtonCallback {
  final Tab1Fragment fragment;

  Tab1DialogButtonListener(Tab1Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
    fragment.requestHomeDataForCity();
  }
}
