package com.galberio.app.fragment.personal;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

/**
 * Pull-down reloads page 1; pull-up requests the next page without a loading dialog.
 */
class SignActivityPtrHandler extends PtrHandler {
  final SignActivityFragment fragment;

  SignActivityPtrHandler(SignActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadMore(PtrFrameLayout frame) {
    // The page number is advanced before the request; the fragment steps it back when the page
    // is refused.
    fragment.listRequest.pageNo++;
    SignActivityFragment.requestList(fragment, false);
    // Completes the gesture at once, before the response arrives.
    frame.refreshComplete();
  }

  @Override public void onRefresh(PtrFrameLayout frame) {
    fragment.listRequest.pageNo = 1;
    SignActivityFragment.requestList(fragment, false);
    frame.refreshComplete();
  }
}
