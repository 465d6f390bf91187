/*
 * Turns the frame's pull gestures into page changes on the fragment's shared request, then reloads
 * without the progress dialog.
 */
package com.galberio.app.fragment.item;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class AppointPtrHandler extends PtrHandler {
  final AppointItemFragment fragment;

  AppointPtrHandler(AppointItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(PtrFrameLayout frame) {
    // Next page; a failed load steps pageNo back, so the same page is asked for again.
    fragment.request.pageNo++;
    fragment.loadItems(false);
    frame.refreshComplete();
  }

  @Override
  public void onRefresh(PtrFrameLayout frame) {
    // A refresh restarts at page 1, which makes onDataReceived clear the old rows.
    fragment.request.pageNo = 1;
    fragment.loadItems(false);
    frame.refreshComplete();
  }
}
