/*
 * Keeps at most one spec marked chosen when a radio group item changes. It then rebuilds the
 * activity's spec text and sku id, and refreshes the dialog price unless a property is chosen.
 */
package com.galberio.app.activity.goods;

import com.galberio.app.common.view.MultiLineRadioGroup;
import com.galberio.app.http.bean.SpecListBean;

import java.util.Iterator;

class GoodsSpecCheckedListener implements com.galberio.app.common.view.MultiLineRadioGroup.OnCheckedChangedListener {
    final GoodsDetailActivity activity;

    GoodsSpecCheckedListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void onItemChecked(MultiLineRadioGroup group, int i, boolean isChoose) {
        SpecListBean spec;
        // The update clause runs after each next(), so every spec, index i included, is cleared
        // before i is set.
        for (Iterator iterator = activity.detailResponse.data.specList.iterator(); iterator.hasNext(); spec.isChoose = false) {
            spec = (SpecListBean) iterator.next();
        }

        activity.detailResponse.data.specList.get(i).isChoose = isChoose;
        activity.specNames = "";
        // Reset before collectChosenSpecs runs. For example, a goods id of 42 gives skuId "42".
        activity.skuId = "" + activity.detailResponse.data.id;
        activity.collectChosenSpecs();
        if (!activity.isPropertyChosen) {
            activity.refreshDialogPrice();
        }
    }
}
