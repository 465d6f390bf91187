/*
 * Pull handler for the message list. Load-more advances listRequest.pageNo and refresh sets it to
 * 1. Both then call loadList(false) and end the pull indicator right away, before any response
 * arrives.
 */
package com.galberio.app.fragment.msg;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class MsgPtrHandler extends PtrHandler {
  final MsgFragment fragment;

  MsgPtrHandler(MsgFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMore(PtrFrameLayout frame) {
    fragment.listRequest.pageNo++;
    fragment.loadList(false);
    frame.refreshComplete();
  }

  @Override public void onRefresh(PtrFrameLayout frame) {
    fragment.listRequest.pageNo = 1;
    fragment.loadList(false);
    frame.refreshComplete();
  }

}
