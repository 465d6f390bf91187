/*
 * Click handler for an order's logistics line. It either shows a toast or opens a web tracking
 * page for the order's carrier and waybill number with an ACTION_VIEW intent.
 */
package com.galberio.app.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.galberio.app.http.response.MyOrderListResponse;

class LogisticsClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final MyOrderListResponse.OrderVO order;

    LogisticsClickListener(OrderListAdapter adapter, MyOrderListResponse.OrderVO order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Both the carrier (wuliuComp) and the waybill number (wuliuCode) must be non-empty. If
        // either is missing, the toast "暂无该物流信息" is shown and nothing is launched.
        if (StringUtil.isEmpty(order.wuliuCode) || StringUtil.isEmpty(order.wuliuComp)) {
            ToastUtil.show("暂无该物流信息");
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The carrier becomes the type query parameter and the waybill number becomes postid,
            // joined into the URL by plain string concatenation.
            Uri content_url = Uri.parse("http://m.kuaidi100.com/index_all.html?type=" + order.wuliuComp + "&postid="
                    + order.wuliuCode);
            intent.setData(content_url);
            // The adapter's context starts the activity, so this handler needs no context of its
            // own.
            adapter.context.startActivity(intent);
        }
    }

}
