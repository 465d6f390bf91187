/*
 * Links the goods list's pull gestures to paging. Load-more asks for the next page and refresh
 * starts again at page 1, both without the loading dialog. Each gesture is marked finished as soon
 * as the request is sent, and with pageNo back at 1, the 9009 reply clears the old rows before
 * adding new ones.
 */
package com.galberio.app.activity.shop;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class ShopPtrHandler extends PtrHandler {
    final ShopIndexActivity activity;

    ShopPtrHandler(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PtrFrameLayout ptrFrameLayout) {
        activity.goodsRequest.pageNo++;
        activity.requestGoodsList(false);
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        activity.goodsRequest.pageNo = 1;
        activity.requestGoodsList(false);
        ptrFrameLayout.refreshComplete();
    }
}
