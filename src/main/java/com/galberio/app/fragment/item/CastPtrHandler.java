/*
 * Turns the frame's pull gestures into page changes on the fragment's shared request and reloads
 * without the progress dialog, clearing isFirst so applyProvinceRange no longer runs.
 */
package com.galberio.app.fragment.item;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class CastPtrHandler extends PtrHandler {
  final CastItemFragment fragment;

  CastPtrHandler(CastItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(PtrFrameLayout frame) {
    fragment.request.pageNo++;
    // isFirst 0 keeps the range already settled by the first response.
    fragment.request.isFirst = 0;
    fragment.loadItems(false);
    frame.refreshComplete();
  }

  @Override
  public void onRefresh(PtrFrameLayout frame) {
    // Page 1 makes onDataReceived clear the old rows before adding the new ones.
    fragment.request.pageNo = 1;
    fragment.request.isFirst = 0;
    fragment.loadItems(false);
    frame.refreshComplete();
  }
}
