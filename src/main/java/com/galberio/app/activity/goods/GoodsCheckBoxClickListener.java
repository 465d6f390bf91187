/*
 * Acts as a two-state checkbox drawn on a TextView. The state lives in the activity's shared
 * isOpenGold field, not in the view, so other activity code reading that field sees each tap.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.TextView;

import com.galberio.app.R;

/**
 * Flips the activity's isOpenGold flag, then shows the checkbox drawable that matches the new
 * value.
 */
class GoodsCheckBoxClickListener implements android.view.View.OnClickListener {
    final GoodsDetailActivity activity;
    final TextView checkBoxView;

    GoodsCheckBoxClickListener(GoodsDetailActivity activity, TextView checkBoxView) {
        this.activity = activity;
        this.checkBoxView = checkBoxView;
    }

    public void onClick(View view) {
        activity.isOpenGold = !activity.isOpenGold;
        if (activity.isOpenGold) {
            // The drawable goes in the right-hand compound slot; the zeros leave the left, top and
            // bottom slots empty.
            checkBoxView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kjm_check_box_selector_selected, 0);
        } else {
            checkBoxView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kjm_check_box_selector_normal, 0);
        }
    }
}
