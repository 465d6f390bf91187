/*
 * Turns the frame's pull gestures into paging on CustomerReviewsActivity: load-more increments
 * request.pageNo and refresh resets it to 1. Each then fetches without a loading dialog and calls
 * refreshComplete right after the request is started.
 */
package com.galberio.app.activity.sort;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class CustomerReviewsRefreshHandler extends PtrHandler {
    final CustomerReviewsActivity activity;

  CustomerReviewsRefreshHandler(
      CustomerReviewsActivity activity) {
      this.activity = activity;
  }

  @Override public void onLoadMoreBegin(PtrFrameLayout frame) {
      activity.request.pageNo++;
      activity.fetchReviews(false);
      frame.refreshComplete();
  }

  @Override public void onRefreshBegin(PtrFrameLayout frame) {
      activity.request.pageNo = 1;
      activity.fetchReviews(false);
      frame.refreshComplete();
  }
}
