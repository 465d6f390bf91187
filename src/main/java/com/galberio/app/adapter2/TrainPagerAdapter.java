/*
 * Provides the two top tabs of the training screen. The titles array sets both the tab count and
 * each tab's text, and getItem builds a new fragment per position, so title order must match the
 * switch cases: position 0 pairs the first title with BeautySchoolFragment.
 */
package com.galberio.app.adapter2;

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
import com.galberio.app.fragment.train.BeautySchoolFragment;
import com.galberio.app.fragment.train.OrgStyleFragment;

public class TrainPagerAdapter extends PagerIndicatorHelper.IndicatorPagerAdapter {
    private String[] titles = {"美妆学院", "机构风采"};

    public TrainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getTabView(final int position, View convertView, ViewGroup container) {
        TextView view = (TextView) convertView;
        // Inflation happens only when no recycled view is passed in; the root of tab_top_view must
        // be a TextView for the cast.
        if (view == null) {
            view = (TextView) LayoutInflater.from(KJMApplication.getInstance()).inflate(R.layout.tab_top_view, container, false);
        }
        view.setText(titles[position]);

        return view;
    }

    @Override
    public Fragment getItem(int position) {
        BaseRequestFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new BeautySchoolFragment();
                break;
            case 1:
                fragment = new OrgStyleFragment();
                break;
            // Any position other than 0 or 1 returns null.
            default:
                break;
        }
        return fragment;
    }
}
