/*
 * Closes only the dialog whose button fired, leaving the search activity's state untouched.
 */
package com.galberio.app.activity.goods;

import cn.pedant.SweetAlert.SweetAlertDialog;

class GoodsSearchDismissListener implements SweetAlertDialog.OnSweetClickListener {
  private final GoodsSearchActivity activity;

  GoodsSearchDismissListener(GoodsSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(SweetAlertDialog dialog) {
    dialog.dismiss();
  }
}
