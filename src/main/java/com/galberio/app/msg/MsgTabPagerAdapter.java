/*
 * Supplies the two message tabs of a pager indicator. Both pages are MsgFragment instances, told
 * apart only by an int argument under the "msgType" key. Tab views show the matching entry of
 * titles, and getCount returns that array's length.
 */
package com.galberio.app.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorHelper;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
import com.galberio.app.fragment.msg.MsgFragment;

public class MsgTabPagerAdapter extends PagerIndicatorHelper.TabAdapter{

    /**
     * The order pairs with getItem: "我的消息" at index 0 gets msgType 1, and "系统消息" at index 1 gets
     * msgType 2.
     */
    private String[] titles = {"我的消息", "系统消息"};


    public MsgTabPagerAdapter(FragmentManager fm) {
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
            // The tab layout is inflated from the application context with attachToRoot false. The
            // cast requires its root to be a TextView.
            view = (TextView)LayoutInflater.from(KJMApplication.getInstance()).inflate(
                    R.layout.tab_top_view, container, false);
        } else {
            view = (TextView) convertView;
        }
        view.setText(titles[position]);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call makes a new Bundle and a new fragment, so the two pages never share an
        // arguments object.
        Bundle bundle = new Bundle();
        MsgFragment fragment = null;
        switch (position){
            case 0:
                fragment = new MsgFragment();
                // Position 0 maps to msgType 1, one more than the position. Position 1 maps to 2
                // in the same way.
                bundle.putInt("msgType", 1);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new MsgFragment();
                bundle.putInt("msgType", 2);
                fragment.setArguments(bundle);
                break;
        }
        // Positions other than 0 and 1 would return null, but getCount limits the pager to 2
        // pages.
        return fragment;
    }
}
