/*
 * Dismisses the dialog stored in GoodsSearchActivity.clearDialog rather than the one passed in, so
 * that field must be set before this runs.
 */
package com.galberio.app.activity.goods;

import cn.pedant.SweetAlert.SweetAlertDialog;

class GoodsSearchCancelListener implements SweetAlertDialog.OnSweetClickListener {
  private final GoodsSearchActivity activity;

  GoodsSearchCancelListener(GoodsSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(SweetAlertDialog dialog) {
    activity.clearDialog.dismiss();
  }
}
