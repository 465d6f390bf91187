/*
 * Pull-to-refresh handler for the item list: both callbacks set the page number on the activity's
 * pageRequest, call loadData, then tell the layout the refresh is complete.
 */
package com.galberio.app.activity.item;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrDefaultHandler;

class PtrRefreshListener extends PtrDefaultHandler {
  final MyItemListActivity activity;

  PtrRefreshListener(MyItemListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(PtrFrameLayout ptrFrameLayout) {
    // The page advances before loadData so the request reads the new value, e.g. page 3 becomes 4.
    activity.pageRequest.pageNo++;
    activity.loadData(false);
    ptrFrameLayout.refreshComplete();
  }

  @Override
  public void onRefresh(PtrFrameLayout ptrFrameLayout) {
    activity.pageRequest.pageNo = 1;
    activity.loadData(false);
    ptrFrameLayout.refreshComplete();
  }
}
