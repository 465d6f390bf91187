/*
 * Handles the list's pull gestures: refresh resets the fragment's shared listRequest page to 1,
 * and load-more advances it by one. Each then asks the fragment to request the list and at once
 * ends the layout's refresh state.
 */
package com.galberio.app.fragment.personal;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class SignTrainRefreshHandler extends PtrHandler {
    final SignTrainFragment fragment;

    SignTrainRefreshHandler(SignTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout layout) {
        this.fragment.listRequest.pageNo++;
        SignTrainFragment.requestList(this.fragment, false);
        layout.refreshComplete();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout layout) {
        this.fragment.listRequest.pageNo = 1;
        SignTrainFragment.requestList(this.fragment, false);
        layout.refreshComplete();
    }
}
