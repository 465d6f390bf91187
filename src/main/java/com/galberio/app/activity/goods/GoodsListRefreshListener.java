/*
 * Pages the goods list: refresh resets request.pageNo to 1, load more adds one, and both then call
 * requestGoodsList with that shared request.
 */
package com.galberio.app.activity.goods;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class GoodsListRefreshListener extends PtrHandler {
  private final GoodsListActivity activity;

  GoodsListRefreshListener(GoodsListActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadMore(PtrFrameLayout frame) {
    activity.request.pageNo++;
    activity.requestGoodsList();
    // The frame is told the refresh has ended as soon as requestGoodsList returns.
    frame.refreshComplete();
  }

  @Override public void onRefresh(PtrFrameLayout frame) {
    activity.request.pageNo = 1;
    activity.requestGoodsList();
    frame.refreshComplete();
  }
}
