/*
 * Binds SignUp records to rows of adapter_sign_activity. Each row has an icon from iconPath and
 * three text lines: targetName, targetValue and startDate.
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
import com.galberio.app.http.response.SignUpListResponse;

import java.util.List;

/**
 * 活动适配器
 * 
 */
public class SignActivityAdapter extends BaseListAdapter<SignUpListResponse.SignUp> {

	public SignActivityAdapter(Context context, List<SignUpListResponse.SignUp> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout differs from the training list, but the view ids and the SignUp fields are
		// the same ones SignTrainAdapter uses.
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_sign_activity, position,
				convertView, parent);

		SignUpListResponse.SignUp signUp = getItem(position);
		// An empty iconPath clears the image with null. A row passed back as convertView then
		// never shows the icon of the sign-up it held before.
		if (!StringUtil.isEmpty(signUp.iconPath)) {
			((SimpleDraweeView) holder.getView(R.id.beauty_school_img)).setImageURI(Uri.parse(signUp.iconPath));
		} else {
			((SimpleDraweeView) holder.getView(R.id.beauty_school_img)).setImageURI(null);
		}

		((TextView) holder.getView(R.id.beauty_school_title)).setText(signUp.targetName);
		((TextView) holder.getView(R.id.beauty_school_info)).setText(signUp.targetValue);
		((TextView) holder.getView(R.id.beauty_school_date)).setText(signUp.startDate);

		return holder.getConvertView();
	}

}
