/*
 * Pull handler for MyArticleListActivity: load-more advances pageRequest.pageNo by one and refresh
 * resets it to 1, then both call requestArticleList and end the frame's loading state.
 */
package com.galberio.app.activity.forum;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class MyArticleListRefreshHandler extends PtrHandler {
  final MyArticleListActivity activity;

  MyArticleListRefreshHandler(MyArticleListActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onLoadMore(PtrFrameLayout frame) {
    // Example: after page 2 loaded, load-more asks for page 3; if that fails, the activity puts
    // pageNo back to 2.
    activity.pageRequest.pageNo++;

    activity.requestArticleList();

    frame.refreshComplete();
  }
  @Override
  public void onRefresh(PtrFrameLayout frame) {
    activity.pageRequest.pageNo = 1;

    activity.requestArticleList();

    frame.refreshComplete();
  }
}
