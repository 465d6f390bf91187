/*
 * Binds shop goods into adapter_shop_goods rows: image, name, price, commission, gold cost, sales
 * count, and a status icon with a matching toggle label. Four action buttons each get a new
 * GoodsClickListener holding the row position, which forwards the clicked view and position to the
 * OnGoodsActionListener. The listener tells the actions apart by the view. Fresh listeners are
 * attached on every bind, so a recycled row always reports its current position.
 */
package com.galberio.app.shop;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.bean.ShopGoodsBean;

import java.util.List;

public class ShopGoodsAdapter extends BaseListAdapter<ShopGoodsBean> {
    /**
     * Set once in the constructor; every action click calls it, so it must be non-null before any
     * button is tapped.
     */
    OnGoodsActionListener listener;

    public ShopGoodsAdapter(Context context, List<ShopGoodsBean> list, OnGoodsActionListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_shop_goods, position, convertView, parent);
        ShopGoodsBean bean = (ShopGoodsBean) getItem(position);

        if (!StringUtil.isEmpty(bean.smallIcon)) {
            ((SimpleDraweeView) viewHolder.getView(R.id.shop_goods_img)).setImageURI(Uri.parse(bean.smallIcon));
        } else {
            ((SimpleDraweeView) viewHolder.getView(R.id.shop_goods_img)).setImageURI(null);
        }
        viewHolder.setText2(R.id.shop_goods_name, bean.goodsName);
        // Labels are built by string concatenation, so price 12.5 shows as the currency sign then
        // 12.5, and a null field prints as "null".
        viewHolder.setText2(R.id.shop_goods_price, "￥" + bean.price);
        viewHolder.setText2(R.id.shop_goods_commission, "佣金:" + bean.commission);
        viewHolder.setText2(R.id.shop_goods_gold_Num, "每笔消耗:" + bean.goldMoney + "美币");
        viewHolder.setText2(R.id.shop_goods_proxy_count, "销量:" + bean.proxyCount);

        // Status 0 marks the name as off-line and offers the put-on-shelf label with the up icon,
        // and status 1 shows the on-line icon with the take-down label; other values set neither.
        switch (bean.status) {

            case 0: // 此商品已下架
                viewHolder.setTextLeftDrawable(R.id.shop_goods_name, R.drawable.shop_goods_out_line_icon);
                viewHolder.setText2(R.id.shop_goods_opt_down_up, "上架")
                        .setTextTopDrawable(R.id.shop_goods_opt_down_up, R.drawable.shop_goods_up_icon);
                break;
            case 1:// 此商品正在售卖
                viewHolder.setTextLeftDrawable(R.id.shop_goods_name, R.drawable.shop_goods_on_line_icon);
                viewHolder.setText2(R.id.shop_goods_opt_down_up, "下架")
                        .setTextTopDrawable(R.id.shop_goods_opt_down_up, R.drawable.shop_goods_down_icon);
                break;
        }

        ((TextView) viewHolder.getView(R.id.shop_goods_opt_qcode)).setOnClickListener(new GoodsClickListener(position));
        ((TextView) viewHolder.getView(R.id.shop_goods_opt_share)).setOnClickListener(new GoodsClickListener(position));
        ((TextView) viewHolder.getView(R.id.shop_goods_opt_down_up)).setOnClickListener(new GoodsClickListener(position));
        ((TextView) viewHolder.getView(R.id.shop_goods_opt_del)).setOnClickListener(new GoodsClickListener(position));

        return viewHolder.getConvertView();
    }

    /**
     * 商品相关点击事件监听
     */
    public interface OnGoodsActionListener {
        /**
         * Receives the tapped button, so callers can switch on its id, and the adapter position of
         * its row.
         */
        void onItemAction(View view, int position);
    }

    /**
     * Holds the position captured at bind time, and each of the four buttons gets its own
     * instance.
     */
    class GoodsClickListener implements View.OnClickListener {
        int position;

        public GoodsClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            listener.onItemAction(v, position);
        }
    }
}
