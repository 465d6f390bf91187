/*
 * Feeds a ViewPager one prebuilt GridView per page from the given list. Pages are added to and
 * removed from the container but never rebuilt.
 */
package com.galberio.app.common.gridviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * Pages of a {@link GridViewPager}: one GridView per page.
 */
public class GridPageAdapter extends PagerAdapter {
    private final List<GridView> gridViews;

    public GridPageAdapter(Context context, List<GridView> gridViews) {
        this.gridViews = gridViews;
    }

    @Override
    public int getCount() {
        return gridViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView page = gridViews.get(position);
        // A view can have only one parent. Detaching the page first keeps addView from throwing if
        // the page is still attached elsewhere.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
