/*
 * Supplies the five main tabs to a PagerIndicatorHelper pager, where each position picks a title,
 * an icon selector and a fragment. getCount is taken from titles, so titles, tabIcons and the
 * getItem switch must keep the same length and order. Position 2, for example, shows the third
 * title, the third selector and a Tab3Fragment.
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
import com.galberio.app.fragment.tabmain.Tab1Fragment;
import com.galberio.app.fragment.tabmain.Tab2Fragment;
import com.galberio.app.fragment.tabmain.Tab3Fragment;
import com.galberio.app.fragment.tabmain.Tab4Fragment;
import com.galberio.app.fragment.tabmain.Tab5Fragment;

public class HomePagerAdapter extends PagerIndicatorHelper.IndicatorPagerAdapter {
    private String[] titles = {"首页", "培训", "品牌专区", "活动", "我的"};
    private int[] tabIcons = {R.drawable.tabmain_1_selector, R.drawable.tabmain_2_selector, R.drawable.tabmain_3_selector, R.drawable.tabmain_4_selector, R.drawable.tabmain_5_selector};
    /**
     * Built once per adapter from the application context and reused for every tab view.
     */
    private LayoutInflater inflater = LayoutInflater.from(KJMApplication.getAppContext());

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getTabView(int position, View convertView, ViewGroup container) {
        TextView view = (TextView) convertView;
        // A recycled convertView is reused and inflation happens only when it is null; the root of
        // tab_main_view must be a TextView for the cast to hold.
        if (view == null) {
            view = (TextView) inflater.inflate(R.layout.tab_main_view, container, false);
        }
        view.setText(titles[position]);
        // Only the top slot gets a drawable, so the icon sits above the title at its intrinsic
        // size.
        view.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem creates a new fragment on each call; positions outside 0 to 4 fall through the
        // default case and return null.
        BaseRequestFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new Tab1Fragment();
                break;
            case 1:
                fragment = new Tab2Fragment();
                break;
            case 2:
                fragment = new Tab3Fragment();
                break;
            case 3:
                fragment = new Tab4Fragment();
                break;
            case 4:
                fragment = new Tab5Fragment();
                break;
            default:
                break;
        }
        return fragment;
    }
}
