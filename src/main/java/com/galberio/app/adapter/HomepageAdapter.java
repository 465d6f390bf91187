package com.galberio.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.bean.WorkBean;

import java.util.List;

/**
 * 首页Adapter
 * 
 */
public class HomepageAdapter extends BaseListAdapter<Object> {

	public HomepageAdapter(Context context, List<Object> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_homepage, position,
				convertView, parent);

		String imgPath = null;
		if (getItem(position) instanceof WorkBean) {
			imgPath = ((WorkBean)getItem(position)).imgPath;
		} else if (getItem(position) instanceof String) {
			imgPath = (String)getItem(position);
		}
		// A fresh ProgressBarDrawable is set on the hierarchy before each remote load, so a
		// progress bar is drawn while that image loads.
		if (!StringUtil.isEmpty(imgPath)) {
			((SimpleDraweeView)holder.getView(R.id.imageView)).getHierarchy().setProgressBarImage(new ProgressBarDrawable());
            ((SimpleDraweeView)holder.getView(R.id.imageView)).setImageURI(
                    Uri.parse(imgPath));
		} else {
			// default placeholder image resource
			((SimpleDraweeView) holder.getView(R.id.imageView)).setImageURI(
                    Uri.parse("res://drawable-xxhdpi/2130837588"));
		}

		return holder.getConvertView();
	}

}
