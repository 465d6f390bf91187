/*
 * Load-more handler for the online feed screen: each load-more moves the activity's request to the
 * next page and asks for the list again. Refresh does nothing.
 */
package com.galberio.app.activity.personal;

import com.ObdeRex.base.ptrLoadmore.LoadMoreHandler;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;

class OnlineFeedRefreshListener extends LoadMoreHandler {
  final OnlineFeedActivity activity;
  OnlineFeedRefreshListener(OnlineFeedActivity activity) {
    this.activity = activity;
    
  }
  @Override public void onLoadMore(PtrFrameLayout layout) {
    // The page number goes up before the request, so page 1 becomes 2 and the request asks for
    // page 2.
    activity.request.pageNo++;
    activity.requestFeedbackList();
    // This runs as soon as the request is sent, not when its reply comes back.
    layout.refreshComplete();
  }
  @Override public void onRefresh(PtrFrameLayout layout) {
    
  }
}
