/*
 * Renders MyOrderListResponse.OrderVO rows: image, order number, goods, price, count, total,
 * freight and spec. It then uses status and isSend to choose the status text and which logistics
 * and operation areas are visible. On every bind it attaches new CancelOrderClickListener and
 * LogisticsClickListener objects that hold the current order. Cancel clicks go back through the
 * OrderActionListener given to the constructor. Logistics clicks open a tracking page.
 */
package com.galberio.app.order;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.response.MyOrderListResponse;

import java.util.List;

public class OrderListAdapter extends BaseListAdapter<MyOrderListResponse.OrderVO> {

    /**
     * Package-visible so that CancelOrderClickListener can call it through the adapter reference
     * it holds.
     */
    OrderActionListener listener;

    /**
     * The listener is stored as given. Cancel clicks reach the caller only through this object.
     */
    public OrderListAdapter(Context context, List<MyOrderListResponse.OrderVO> list, OrderActionListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_order_list_item, position,
                convertView, parent);

        MyOrderListResponse.OrderVO order = getItem(position);

        SimpleDraweeView draweeView = (SimpleDraweeView) holder.getView(R.id.draweeView);

        // An empty smallIcon clears the image with null, so a recycled row does not show another
        // order's picture.
        if (!StringUtil.isEmpty(order.smallIcon)) {
            draweeView.setImageURI(Uri.parse(order.smallIcon));
        } else {
            draweeView.setImageURI(null);
        }

        ((TextView) holder.getView(R.id.order_no_view)).setText("订单号：" + order.orderCode);
        ((TextView) holder.getView(R.id.goods_name_view)).setText(order.goodsName);
        ((TextView) holder.getView(R.id.money_view)).setText("￥" + order.goodsPrice);
        ((TextView) holder.getView(R.id.count_view)).setText("x " + order.buyCount);
        // The gold amount is added to the total only when it is non-zero. For example, price
        // 120.00 with goldNum 50 shows "合计：￥120.00+50美币", and goldNum 0 shows only "合计：￥120.00".
        if (order.goldNum != 0)
            ((TextView) holder.getView(R.id.total_view)).setText("合计：￥" + order.price + "+" + order.goldNum + "美币");
        else
            ((TextView) holder.getView(R.id.total_view)).setText("合计：￥" + order.price);

        TextView logisticsView = (TextView) holder.getView(R.id.logistics_view);
        TextView statusView = (TextView) holder.getView(R.id.status_view);
        LinearLayout operLayout = (LinearLayout) holder.getView(R.id.oper_layout);
        // The text is always set, even when the status logic below hides the view.
        logisticsView.setText("物流单号：" + order.wuliuCode);

        LinearLayout bottomLayout = (LinearLayout) holder.getView(R.id.bottom_layout);
        TextView bottomLineView = (TextView) holder.getView(R.id.botton_line_view);

        TextView feightView = (TextView) holder.getView(R.id.freight_view);

        ((TextView) holder.getView(R.id.property_view)).setText(order.specName);
        // Freight is hidden when it is empty or exactly the string "0.00". Any other text, for
        // example "8.00", is shown as "运费：￥8.00". The check compares strings, not numbers.
        if (StringUtil.isEmpty(order.freight) || "0.00".equals(order.freight)) {
            feightView.setVisibility(View.GONE);
        } else {
            feightView.setVisibility(View.VISIBLE);
            feightView.setText("运费：￥" + order.freight);
        }

        // Each branch sets the visibility of the views it handles because the row may be recycled.
        // A status other than 0, 1 or 99 changes none of the four views, so they keep whatever
        // state the row had before.
        switch (order.status) {
            // Status 0 (unpaid) shows the operation area and the bottom bar with its line, and
            // hides the logistics number.
            case 0:// 订单状态
                statusView.setText("未支付");
                logisticsView.setVisibility(View.GONE);
                operLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLineView.setVisibility(View.VISIBLE);
                break;
            case 1:
                // For a paid order, isSend 0 means awaiting shipment and hides the logistics line
                // and the bottom bar. isSend 1 means shipped and shows them. Any other isSend
                // value keeps the previous status text and visibilities, and only operLayout is
                // hidden.
                if (order.isSend == 0) {
                    statusView.setText("待发货");
                    logisticsView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    bottomLineView.setVisibility(View.GONE);
                } else if (order.isSend == 1) {
                    statusView.setText("已发货");
                    logisticsView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    bottomLineView.setVisibility(View.VISIBLE);
                }

                // Paid orders never show the operation area, whatever isSend is.
                operLayout.setVisibility(View.GONE);

                break;
            // Status 99 (failed) hides the logistics line, the operation area and the bottom bar
            // with its line.
            case 99:
                statusView.setText("交易失败");
                logisticsView.setVisibility(View.GONE);
                operLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                bottomLineView.setVisibility(View.GONE);
                break;
        }

        // New listeners are made on every bind. A recycled row's clicks then always act on the
        // order and position bound last.
        holder.getView(R.id.cancle_order_view).setOnClickListener(new CancelOrderClickListener(this, order, position));
        logisticsView.setOnClickListener(new LogisticsClickListener(this, order));

        return holder.getConvertView();
    }

    /**
     * Callback the host supplies so that cancel clicks can be handled outside the adapter. It
     * receives the order code and the row position.
     */
    public interface OrderActionListener {
        void onCancelOrder(String code, int position);
    }

}
