/*
 * Stores the confirming dialog in clearDialog before calling clearHistory, so the activity can
 * later dismiss that same dialog.
 */
package com.galberio.app.activity.goods;

import cn.pedant.SweetAlert.SweetAlertDialog;

class GoodsSearchConfirmListener implements SweetAlertDialog.OnSweetClickListener {
  private final GoodsSearchActivity activity;

  GoodsSearchConfirmListener(GoodsSearchActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(SweetAlertDialog dialog) {
    activity.clearDialog = dialog;
    activity.clearHistory();
  }
}
