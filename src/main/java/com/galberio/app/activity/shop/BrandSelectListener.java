/*
 * Reacts to a pick in the brand grid. It closes the drop-down and relabels the brand tab, then
 * restarts paging at page 1, filters by the picked brand id and reloads with the loading dialog.
 */
package com.galberio.app.activity.shop;

import com.galberio.app.common.view.expandTab.ViewSingleGridView;

class BrandSelectListener implements ViewSingleGridView.OnSelectListener {
    final ShopIndexActivity activity;

    BrandSelectListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getValue(String id, String name) {
        activity.updateTabTitle(activity.brandTab, name);
        activity.goodsRequest.pageNo = 1;
        // The id is the string of an ExpandTabItem that fillBrandTabs or createBrandTab built from
        // an int, so it parses back to that int; "0" is the leading entry.
        activity.goodsRequest.brandId = Integer.parseInt(id);
        activity.requestGoodsList(true);
    }
}
