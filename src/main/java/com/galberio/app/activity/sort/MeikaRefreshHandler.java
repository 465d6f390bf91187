/*
 * Drives MeikaListActivity's paging from pull gestures: load-more advances request.pageNo by one
 * and refresh sets it to 1. Each is followed by fetchMeikas without a dialog and an immediate
 * refreshComplete on the frame.
 */
package com.galberio.app.activity.sort;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class MeikaRefreshHandler extends PtrHandler {

  final MeikaListActivity activity;

  MeikaRefreshHandler(
      MeikaListActivity activity) {
      this.activity = activity;
  }

  @Override public void onLoadMoreBegin(PtrFrameLayout frame) {
    activity.request.pageNo++;
    activity.fetchMeikas(false);
    frame.refreshComplete();
  }

  @Override public void onRefreshBegin(PtrFrameLayout frame) {
    activity.request.pageNo = 1;
    activity.fetchMeikas(false);
    frame.refreshComplete();
  }
}
