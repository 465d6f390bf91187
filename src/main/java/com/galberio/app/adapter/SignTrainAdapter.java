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
import com.galberio.app.http.response.SignUpListResponse;

import java.util.List;

/**
 * 课程适配器
 * 
 */
public class SignTrainAdapter extends BaseListAdapter<SignUpListResponse.SignUp> {

	public SignTrainAdapter(Context context, List<SignUpListResponse.SignUp> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_sign_train, position,
				convertView, parent);

		SignUpListResponse.SignUp train = getItem(position);
		// Clearing the image when the icon path is empty stops a recycled row from showing the
		// previous item's picture.
		if (!StringUtil.isEmpty(train.iconPath)) {
			((SimpleDraweeView) holder.getView(R.id.beauty_school_img)).setImageURI(Uri.parse(train.iconPath));
		} else {
			((SimpleDraweeView) holder.getView(R.id.beauty_school_img)).setImageURI(null);
		}

		((TextView) holder.getView(R.id.beauty_school_title)).setText(train.targetName);
		((TextView) holder.getView(R.id.beauty_school_info)).setText(train.targetValue);
		((TextView) holder.getView(R.id.beauty_school_date)).setText(train.startDate);

		return holder.getConvertView();
	}

}
