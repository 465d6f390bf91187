/*
 * Binds each ItemBean to a recycled adapter_my_item row. The row shows a category icon beside the
 * title, plus price, address and preset time. It also shows a status image picked from the item's
 * status code. The category and price rules match the cast list rows.
 */
package com.galberio.app.item.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.galberio.app.R;
import com.galberio.app.http.bean.ItemBean;

import java.util.List;

/**
 * 我的事项
 * 
 */
public class MyItemListAdapter extends BaseListAdapter<ItemBean> {

	public MyItemListAdapter(Context context, List<ItemBean> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(),R.layout.adapter_my_item, position, convertView, parent);
		ItemBean itemBean = (ItemBean) getItem(position);
		// 类型
		switch (itemBean.category) {
		// Categories 1, 2 and 3 have their own icons. Category 99 and any unknown value get the
		// "other" icon.
		case 1:
			holder.setTextLeftDrawable(R.id.item_title, R.drawable.item_type_activity_icon);
			break;
		case 2:
			holder.setTextLeftDrawable(R.id.item_title, R.drawable.item_type_movie_icon);
			break;
		case 3:
			holder.setTextLeftDrawable(R.id.item_title, R.drawable.item_type_wedding_icon);
			break;
		case 99:
			holder.setTextLeftDrawable(R.id.item_title, R.drawable.item_type_other_icon);
			break;
		default:
			holder.setTextLeftDrawable(R.id.item_title, R.drawable.item_type_other_icon);
			break;
		}
		holder.setText(R.id.item_title, itemBean.title);
		// 价格
		String price = "面议";
		// Only the exact string "0" gives the 面议 label. Anything else, such as "0.00", is shown
		// with 元 appended.
		if (!"0".equals(itemBean.price)) {
			price = itemBean.price+"元";
		}
		holder.setText(R.id.item_price, price);
		holder.setText(R.id.item_address, itemBean.address);
		// Status codes 1 to 6 each set their own image. Because every branch sets item_state, a
		// recycled row never keeps the previous item's status icon.
		holder.setText(R.id.item_date, itemBean.presetTime);
		// 状态
		switch (itemBean.status) {
		case 1: // 等待
			holder.setImageResource(R.id.item_state, R.drawable.item_state_wait_icon);
			break;
		case 2: // 已确认
			holder.setImageResource(R.id.item_state, R.drawable.item_state_confim_icon);
			break;
		case 3: // 已完成
			holder.setImageResource(R.id.item_state, R.drawable.item_state_finish_icon);
			break;
		case 4: // 已撤销
			holder.setImageResource(R.id.item_state, R.drawable.item_state_revoke_icon);
			break;
		case 5: // 已退回
			holder.setImageResource(R.id.item_state, R.drawable.item_state_return_icon);
			break;
		case 6: // 已取消
			holder.setImageResource(R.id.item_state, R.drawable.item_state_cancle_icon);
			break;
		// Status 1 and any unknown code, such as 0 or 7, both show the wait icon.
		default:
			holder.setImageResource(R.id.item_state, R.drawable.item_state_wait_icon);
			break;
		}
		return holder.getConvertView();
	}

}
