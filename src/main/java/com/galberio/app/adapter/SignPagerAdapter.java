/*
 * Supplies the two tabs of a pager indicator. The titles array sets the tab count and the label of
 * each tab view. getItem creates a new SignTrainFragment for position 0 and a new
 * SignActivityFragment for position 1.
 */
package com.galberio.app.adapter;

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
import com.galberio.app.fragment.personal.SignActivityFragment;
import com.galberio.app.fragment.personal.SignTrainFragment;

public class SignPagerAdapter extends PagerIndicatorHelper.TabAdapter {

    /**
     * The index order must match the switch in getItem: index 0 "培训" goes with the training
     * fragment and index 1 "活动" with the activity fragment.
     */
    private String[] titles = {"培训", "活动"};


    public SignPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getTabView(int position, View convertView, ViewGroup container) {
        TextView view;
        if (convertView == null) {
            // The tab layout is inflated with the application context and not attached to the
            // container. Its root must be a TextView because of the cast.
            view = (TextView)LayoutInflater.from(KJMApplication.getInstance()).inflate(
                    R.layout.tab_top_view, container, false);
        } else {
            // A reused tab view is only relabelled, not inflated again.
            view = (TextView) convertView;
        }
        view.setText(titles[position]);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 would return null. getCount returns titles.length, which is
        // 2, so the pager asks only for those two positions.
        BaseRequestFragment fragment = null;
        switch (position){
            case 0:
                fragment = new SignTrainFragment();
                break;
            case 1:
                fragment = new SignActivityFragment();
                break;
        }
        return fragment;
    }

}
