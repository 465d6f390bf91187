/*
 * Feeds a pager indicator with two tabs. The tab count and tab labels come from the titles array,
 * and each page index maps to a newly created fragment. Tab views are TextViews inflated from
 * tab_top_view using the application instance, and a convertView handed back by the indicator is
 * reused. Index 0 gives CastItemFragment and index 1 gives AppointItemFragment.
 */
package com.galberio.app.item.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorHelper;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.fragment.item.AppointItemFragment;
import com.galberio.app.fragment.item.CastItemFragment;

/**
 * ViewPager 适配器
 * 
 */
public class ItemPagerAdapter extends PagerIndicatorHelper.IndicatorPagerAdapter {
	
	/**
	 * The order here must match the cases in getPageFragment, because getTabCount returns this
	 * array's length.
	 */
	private String[] titles = {"撒单", "约单"};
	
	public ItemPagerAdapter(FragmentManager fragmentManager) {
	    super(fragmentManager);
    }

	@Override
	public int getTabCount() {
		return titles.length;
	}

	@Override
	public View getTabView(int position, View convertView, ViewGroup container) {
		TextView textView = (convertView == null) ? (TextView) LayoutInflater.from(KJMApplication.getInstance()).inflate(R.layout.tab_top_view, container, false) : (TextView) convertView;
		textView.setText(titles[position]);
		return textView;
	}

	@Override
	public Fragment getPageFragment(int position) {
		BaseRequestFragment tabFragment = null;
		// Any position other than 0 or 1 returns null, so a new title needs its own case here.
		switch (position) {
			case 0:
				tabFragment = new CastItemFragment();
				break;
			case 1:
				tabFragment = new AppointItemFragment();
				break;
		}
		return tabFragment;
	}

}
