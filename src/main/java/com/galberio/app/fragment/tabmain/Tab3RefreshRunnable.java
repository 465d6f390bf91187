/*
 * Once the delay ends, stops the refresh indicator first and then asks Tab3Fragment to request its
 * goods home data again.
 */
package com.galberio.app.fragment.tabmain;

class Tab3RefreshRunnable implements Runnable {
  final Tab3RefreshHandler handler;

  Tab3RefreshRunnable(Tab3RefreshHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    handler.fragment.mPtrFrame.refreshComplete();
    handler.fragment.requestGoodsHome();
  }
}
