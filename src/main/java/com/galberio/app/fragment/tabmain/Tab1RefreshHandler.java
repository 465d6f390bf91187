package com.galberio.app.fragment.tabmain;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class Tab1RefreshHandler extends PtrHandler {
  final Tab1Fragment fragment;

  Tab1RefreshHandler(Tab1Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Nothing is fetched here; after a fixed 2000 ms delay the runnable ends the refresh and requests
   * the home data again.
   */
  @Override
  public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
    fragment.mPtrFrame.postDelayed(new Tab1RefreshRunnable(this), 2000);

  }

  /**
   * Load-more is a no-op, so this list never pages.
   */
  @Override
  public void onLoadMore(PtrFrameLayout frame) {
  }
}
