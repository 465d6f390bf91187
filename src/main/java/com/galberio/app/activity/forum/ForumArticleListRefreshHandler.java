/*
 * Pull handler for the forum article list: load-more advances activity.request.pageNo by one and
 * refresh resets it to 1, then both request the list again and end the frame's loading state.
 */
package com.galberio.app.activity.forum;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class ForumArticleListRefreshHandler extends PtrHandler {
  final ForumArticleListActivity activity;

  ForumArticleListRefreshHandler(ForumArticleListActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onLoadMore(PtrFrameLayout frame) {
    // Example: with page 2 shown, a load-more asks for page 3.
    activity.request.pageNo++;

    activity.requestArticleList();

    frame.refreshComplete();
  }
  @Override
  public void onRefresh(PtrFrameLayout frame) {
    activity.request.pageNo = 1;

    activity.requestArticleList();

    frame.refreshComplete();
  }
}
