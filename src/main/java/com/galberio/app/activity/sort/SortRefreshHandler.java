/*
 * Maps pull gestures on SortListActivity's frame to paging: load-more adds one to request.pageNo
 * and refresh resets it to 1. Both call fetchSorts without a dialog, then call refreshComplete as
 * soon as the request is started.
 */
package com.galberio.app.activity.sort;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class SortRefreshHandler extends PtrHandler {
    final SortListActivity activity;

  SortRefreshHandler(
      SortListActivity activity) {
      this.activity = activity;
  }

  @Override public void onLoadMoreBegin(PtrFrameLayout frame) {
      activity.request.pageNo++;
      activity.fetchSorts(false);
      frame.refreshComplete();
  }

  @Override public void onRefreshBegin(PtrFrameLayout frame) {
      activity.request.pageNo = 1;
      activity.fetchSorts(false);
      frame.refreshComplete();
  }
}
