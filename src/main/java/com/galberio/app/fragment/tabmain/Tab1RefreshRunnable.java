package com.galberio.app.fragment.tabmain;

class Tab1RefreshRunnable implements Runnable {
  final Tab1RefreshHandler handler;

  Tab1RefreshRunnable(Tab1RefreshHandler handler) {
    this.handler = handler;
  }

  /**
   * The refresh indicator is stopped before the home data is requested again.
   */
  @Override
  public void run() {
    handler.fragment.mPtrFrame.refreshComplete();
    handler.fragment.requestHomeData();
  }
}
