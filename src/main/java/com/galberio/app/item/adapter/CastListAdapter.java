/*
 * Binds each ItemBean to a recycled adapter_cast_item row. getView gets the row through
 * ViewHolder.get, then chooses a left icon for the title from the item's category. It then fills
 * in the title, price, address and preset time.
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
 * 撒单事项
 * 
 */
public class CastListAdapter extends BaseListAdapter<ItemBean> {

	public CastListAdapter(Context context, List<ItemBean> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(),R.layout.adapter_cast_item, position, convertView, parent);
		ItemBean itemBean = (ItemBean) getItem(position);
		// Categories 1, 2 and 3 each have their own icon. Category 99 and every other value,
		// including 0, share the "other" icon.
		switch (itemBean.category) {
		case 1:
			holder.setTextLeftDrawable(R.id.cast_item_title, R.drawable.item_type_activity_icon);
			break;
		case 2:
			holder.setTextLeftDrawable(R.id.cast_item_title, R.drawable.item_type_movie_icon);
			break;
		case 3:
			holder.setTextLeftDrawable(R.id.cast_item_title, R.drawable.item_type_wedding_icon);
			break;
		case 99:
			holder.setTextLeftDrawable(R.id.cast_item_title, R.drawable.item_type_other_icon);
			break;
		default:
			holder.setTextLeftDrawable(R.id.cast_item_title, R.drawable.item_type_other_icon);
			break;
		}
		holder.setText(R.id.cast_item_title, itemBean.title);
		// 价格
		String price = "面议";
		// Only the exact string "0" becomes the 面议 label. A price such as "0.00" or "15" is shown
		// with 元 appended, for example "15元".
		if (!"0".equals(itemBean.price)) {
			price = itemBean.price+"元";
		}
		holder.setText(R.id.cast_item_price, price);
		holder.setText(R.id.cast_item_address, itemBean.address);
		holder.setText(R.id.cast_item_date, itemBean.presetTime);
		
		return holder.getConvertView();
	}

}
