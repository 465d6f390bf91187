package com.galberio.app.activity.shop;

import com.galberio.app.common.view.expandTab.ViewSingleListView;

/**
 * Reacts to a pick in the sort list: it relabels the sort tab, restarts at page 1, stores the
 * picked id as sellSort and reloads with the loading dialog.
 */
class SortSelectListener implements ViewSingleListView.OnSelectListener {
    final ShopIndexActivity activity;

    SortSelectListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getValue(String id, String name) {
        activity.updateTabTitle(activity.sortTab, name);
        activity.goodsRequest.pageNo = 1;
        // The id is one of the fixed strings from createSortTab, so it always parses to 0, 1 or 2.
        activity.goodsRequest.sellSort = Integer.parseInt(id);
        activity.requestGoodsList(true);
    }
}
