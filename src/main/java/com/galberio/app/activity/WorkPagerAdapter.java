/*
 * Supplies IndicatorPager with one page per WorkBean, each page showing that work's image. Tab
 * views are one tab_guide layout, inflated once and then reused, with no data per position. Views
 * are inflated from the application instance; the Context passed to the constructor is not kept.
 */
package com.galberio.app.activity;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.viewPagerIndicator.indicator.IndicatorPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
import com.galberio.app.http.bean.WorkBean;

import java.util.List;

public class WorkPagerAdapter extends IndicatorPager.IndicatorAdapter {

	
	/**
	 * Held by reference, so changes the caller makes to the list change getCount.
	 */
	List<WorkBean> works;
	
	public WorkPagerAdapter(Context context, List<WorkBean> works) {
		super();
		this.works = works;
	}

	@Override
	public int getCount() {
		return works.size();
	}

	@Override
	public View getTabView(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			convertView = LayoutInflater.from(KJMApplication.getInstance()).inflate(R.layout.tab_guide, container, false);
		}
		return convertView;
	}

	@Override
	public View getPageView(int position, View convertView, ViewGroup container) {
		// A new page stores its ImageHolder in the view tag and a recycled one reads it back, so
		// findViewById runs only once per view.
		ImageHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(KJMApplication.getInstance()).inflate(R.layout.fragment_image, null);
			holder = new ImageHolder();
			holder.image = (SimpleDraweeView) convertView.findViewById(R.id.activity_detail_img);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		// With an empty imgPath the image is not set, so a recycled page keeps whatever it showed
		// last.
		if (!StringUtil.isEmpty(works.get(position).imgPath)) {
			holder.image.setImageURI(Uri.parse(works.get(position).imgPath));
		}
		
		return convertView;
	}
	
	class ImageHolder {
		SimpleDraweeView image;
	}
	
}
