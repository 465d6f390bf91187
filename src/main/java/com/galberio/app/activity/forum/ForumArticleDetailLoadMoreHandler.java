/*
 * Pull handler for the article detail screen: only load-more does work, advancing the detail
 * request's page and requesting the detail again.
 */
package com.galberio.app.activity.forum;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class ForumArticleDetailLoadMoreHandler extends PtrHandler {
  final ForumArticleDetailActivity activity;

  ForumArticleDetailLoadMoreHandler(ForumArticleDetailActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onLoadMore(PtrFrameLayout frame) {
    // Advanced before the request is made, so requestArticleDetail sends the next page.
    activity.articleDetailRequest.pageNo++;

    activity.requestArticleDetail(false);

    // Ends the frame's loading state right after the request call returns, not from the reply
    // handler.
    frame.refreshComplete();
  }
  /**
   * A pull-to-refresh is accepted but changes nothing.
   */
  @Override
  public void onRefresh(PtrFrameLayout frame) {
    // nothing to do
  }
}
