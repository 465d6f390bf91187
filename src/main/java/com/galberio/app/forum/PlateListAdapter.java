/*
 * Fills each adapter_plate_list row with only the PlateBean's name. ViewHolder.get reuses recycled
 * rows, so setting the one text view is enough to rebind a row fully.
 */
package com.galberio.app.forum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.galberio.app.R;
import com.galberio.app.http.bean.PlateBean;

import java.util.List;

public class PlateListAdapter extends BaseListAdapter<PlateBean> {

	public PlateListAdapter(Context context, List<PlateBean> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_plate_list, position, convertView, parent);
		PlateBean plate = getItem(position);
		holder.setText2(R.id.plate_name, plate.name);
		return holder.getConvertView();
	}

}
