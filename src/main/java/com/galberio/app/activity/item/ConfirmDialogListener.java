/*
 * Dialog click listener that has the held ItemDetailActivity run requestCancel each time the
 * SweetAlertDialog it is attached to reports a click.
 */
package com.galberio.app.activity.item;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ConfirmDialogListener implements SweetAlertDialog.OnSweetClickListener {
  final ItemDetailActivity activity;

  ConfirmDialogListener(ItemDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(SweetAlertDialog p0) {
    activity.requestCancel();
  }
}
