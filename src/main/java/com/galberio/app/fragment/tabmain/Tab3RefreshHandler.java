/*
 * Begins a Tab3Fragment pull-to-refresh by posting a Tab3RefreshRunnable on mPtrFrame after a
 * fixed 2000 ms delay, so nothing is fetched here, and load-more does nothing.
 */
package com.galberio.app.fragment.tabmain;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class Tab3RefreshHandler extends PtrHandler {
  final Tab3Fragment fragment;

  Tab3RefreshHandler(Tab3Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    fragment.mPtrFrame.postDelayed(new Tab3RefreshRunnable(this), 2000);
  }

  @Override
  public void onLoadMore(PtrFrameLayout frame) {
  }
}
