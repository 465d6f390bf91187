/*
 * Shows charge order rows from adapter_shop_goods_charge: order code, order time, goods name,
 * quantity and commission. Text goes through the holder's setText2, and rows are reused through
 * ViewHolder.get.
 */
package com.galberio.app.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.galberio.app.R;
import com.galberio.app.http.response.ShopGoodsChargeResponse;

import java.util.List;

public class ShopOrderAdapter extends BaseListAdapter<ShopGoodsChargeResponse.ShopOrder> {

    public ShopOrderAdapter(Context context, List<ShopGoodsChargeResponse.ShopOrder> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_shop_goods_charge, position, convertView, parent);
        ShopGoodsChargeResponse.ShopOrder bean = (ShopGoodsChargeResponse.ShopOrder) getItem(position);

        holder.setText2(R.id.order_code, bean.orderCode);
        holder.setText2(R.id.order_time, bean.orderTime);

        holder.setText2(R.id.goods_name, bean.goodsName);
        // Quantity gets an "x" prefix, so buyCount 3 shows "x3"; commission is wrapped in a fixed
        // label and unit suffix by concatenation, so a null value prints "null".
        holder.setText2(R.id.buy_count, "x" + bean.buyCount);
        holder.setText2(R.id.commission, "佣金:" + bean.commission + "元");


        return holder.getConvertView();
    }
}
