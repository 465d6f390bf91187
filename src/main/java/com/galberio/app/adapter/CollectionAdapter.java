/*
 * Shows each MyCollect record as one row of adapter_collection. The row has an icon, a title, a
 * description and a creation date, each taken straight from the record's fields.
 */
package com.galberio.app.adapter;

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
import com.galberio.app.http.response.MyCollectListResponse;

import java.util.List;

/**
 * 我的收藏适配器
 * 
 */
public class CollectionAdapter extends BaseListAdapter<MyCollectListResponse.MyCollect> {

	public CollectionAdapter(Context context, List<MyCollectListResponse.MyCollect> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ListView can pass back a row used for an earlier position as convertView. So every
		// view below is set on each call and nothing is left from a previous item.
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_collection, position,
				convertView, parent);

		MyCollectListResponse.MyCollect myCollect = getItem(position);

		// An empty targetIcon still calls setImageURI(null) instead of skipping the call.
		// Otherwise a reused row would keep the previous entry's picture.
		if (!StringUtil.isEmpty(myCollect.targetIcon)) {
			((SimpleDraweeView) holder.getView(R.id.draweeView)).setImageURI(Uri.parse(myCollect.targetIcon));
		} else {
			((SimpleDraweeView) holder.getView(R.id.draweeView)).setImageURI(null);
		}
		((TextView) holder.getView(R.id.collction_title)).setText(myCollect.targetName);
		((TextView) holder.getView(R.id.collction_content)).setText(myCollect.targetDesc);
		((TextView) holder.getView(R.id.collction_date)).setText(myCollect.createTime);

		return holder.getConvertView();
	}

}
