/*
 * Hides GoodsDetailActivity's bottom sheet on a tap.
 */
package com.galberio.app.activity.goods;

import android.view.View;

class GoodsSheetCloseClickListener implements android.view.View.OnClickListener {
    final GoodsDetailActivity activity;

    GoodsSheetCloseClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The isSheetShowing guard makes a tap while the sheet is already hidden do nothing
        // instead of dismissing twice.
        if (activity.bottomSheet.isSheetShowing()) {
            activity.bottomSheet.dismissSheet();
        }
    }
}
