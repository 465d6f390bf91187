/*
 * Pages ShopGoodsChargeActivity's charge list. A load-more gesture bumps pageRequest.pageNo and
 * requests the next page, then ends the gesture at once without waiting for the reply; a refresh
 * gesture does nothing.
 */
package com.galberio.app.activity.shop;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class LoadMoreListener extends PtrHandler {
  final ShopGoodsChargeActivity activity;

  LoadMoreListener(ShopGoodsChargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(PtrFrameLayout ptrFrameLayout) {
    activity.pageRequest.pageNo++;
    activity.requestChargeList();
    ptrFrameLayout.refreshComplete();
  }

  @Override
  public void onRefresh(PtrFrameLayout ptrFrameLayout) {

  }
}
