package com.ObdeRex.base.viewPagerIndicator.indicator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of {@link IndicatorAdapter}, the view-based page source of {@link PagerIndicatorHelper}.
 */
public class IndicatorPager {

    /** Gives a tab view and a page view for each position. */
    public abstract static class IndicatorAdapter {

        public abstract int getCount();

        /**
         * PagerIndicatorHelper passes a null convertView and the tab row as container, so return a
         * new view each time.
         */
        public abstract View getTabView(int position, View convertView, ViewGroup container);

        public abstract View getPageView(int position, View convertView, ViewGroup container);
    }
}
