/*
 * Shows each stored search string as the title text of a search_history_list_item row. The row
 * view is reused through ViewHolder.get.
 */
package com.galberio.app.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.galberio.app.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseListAdapter<String> {

	public SearchHistoryAdapter(Context context, List<String> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(),R.layout.search_history_list_item, position, convertView, parent);
		// getItem returns Object, so it is cast back to the String element type.
		holder.setText(R.id.history_item_title, (String) getItem(position));
		return holder.getConvertView();
	}

}
