/*
 * Pages Tab4Fragment's activities: a refresh resets pageRequest.pageNo to 1 and load-more raises
 * it by one, then each calls loadActivities(false) and ends the indicator at once. Example: one
 * refresh followed by two load-mores leaves pageNo at 3.
 */
package com.galberio.app.fragment.tabmain;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class Tab4RefreshHandler extends PtrHandler {
  final Tab4Fragment fragment;

  Tab4RefreshHandler(Tab4Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    fragment.pageRequest.pageNo = 1;
    fragment.loadActivities(false);
    ptrFrameLayout.refreshComplete();
  }

  @Override
  public void onLoadMore(PtrFrameLayout frame) {
    fragment.pageRequest.pageNo++;
    fragment.loadActivities(false);

    frame.refreshComplete();
  }
}
