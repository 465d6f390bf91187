/*
 * Binds each GoodsInfoBean to an adapter_goods_list_item cell. The cell has a square image sized
 * to half the usable screen width and the goods' small icon loaded from its URL. A sold-out
 * overlay is shown when stock is zero. The cell also shows the name, the price after ￥ and the
 * formatted sold count.
 */
package com.galberio.app.shop.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.DisplayUtil;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.bean.GoodsInfoBean;

import java.util.List;

public class GoodsListAdapter extends BaseListAdapter<GoodsInfoBean> {

	public GoodsListAdapter(Context context, List<GoodsInfoBean> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(),R.layout.adapter_goods_list_item, position, convertView, parent);
		GoodsInfoBean goodsInfoBean = (GoodsInfoBean) getItem(position);
		SimpleDraweeView draweeView = (SimpleDraweeView) holder.getView(R.id.draweeView);
		// The image side is half of the screen width minus 30dp. For example, a 1080px screen at
		// density 3 gives 1080 - 90 = 990, so each image is 495 by 495.
		int screenWidth = DisplayUtil.getScreenWidth(context) - NumberUtil.dip2px(context, 30.0F);
		draweeView.setLayoutParams(new LinearLayout.LayoutParams((screenWidth / 2), screenWidth / 2));
		
		if (!StringUtil.isEmpty(goodsInfoBean.smallIcon)) {
			draweeView.setImageURI(Uri.parse(goodsInfoBean.smallIcon));
		} else {
			// Passing a null URI clears the image left by the previous item on a recycled cell.
			draweeView.setImageURI(null);
		}
		// Both branches set the overlay, so a recycled cell drops a sold-out mark that belonged to
		// the previous goods.
		if (goodsInfoBean.goodsCount != 0) {
			draweeView.getHierarchy().setControllerOverlay(null);
		} else {
			draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.sale_out_icon));
		}
		((TextView) holder.getView(R.id.goods_name_view)).setText(goodsInfoBean.goodsName); 
		((TextView) holder.getView(R.id.money_view)).setText("￥" + goodsInfoBean.price); 
		((TextView) holder.getView(R.id.sold_count_view)).setText(NumberUtil.formatCount(goodsInfoBean.displayCount.intValue()) + "件已售"); 
		return holder.getConvertView();
	}

}
