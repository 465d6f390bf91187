/*
 * Pull handler for the order list: load-more advances pageNo and refresh resets it to 1, then each
 * reloads through requestOrderList, whose reply decides whether rows are replaced or appended.
 */
package com.galberio.app.activity.order;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;

class OrderListPtrHandler extends PtrHandler {
    final OrderListActivity activity;

    OrderListPtrHandler(OrderListActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        activity.request.pageNo++;
        activity.requestOrderList();
        // Called right after sending, so the pull indicator stops before the reply arrives.
        frame.refreshComplete();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.request.pageNo = 1;
        activity.requestOrderList();
        frame.refreshComplete();
    }
}
