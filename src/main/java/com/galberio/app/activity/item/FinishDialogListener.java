/*
 * Dialog click listener that closes the held ItemDetailActivity by calling finish when its
 * SweetAlertDialog reports a click, ignoring the dialog argument.
 */
package com.galberio.app.activity.item;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FinishDialogListener implements SweetAlertDialog.OnSweetClickListener {
  final ItemDetailActivity activity;

  FinishDialogListener(ItemDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(SweetAlertDialog p0) {
    activity.finish();
  }
}
