/*
 * Reacts to a pick in the category list. It relabels the category tab, restarts paging at page 1,
 * stores the picked category id and reloads the goods list with the loading dialog.
 */
package com.galberio.app.activity.shop;

import com.galberio.app.common.view.expandTab.ViewSingleListView;

class CategorySelectListener implements ViewSingleListView.OnSelectListener {
    final ShopIndexActivity activity;

    CategorySelectListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getValue(String id, String name) {
        activity.updateTabTitle(activity.categoryTab, name);
        // Resetting pageNo before the request means the 9009 reply clears the old rows instead of
        // appending to them.
        activity.goodsRequest.pageNo = 1;
        activity.goodsRequest.category = Integer.parseInt(id);
        activity.requestGoodsList(true);
    }
}
