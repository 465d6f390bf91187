/*
 * Connects a FixedIndicatorView and a ViewPager in both directions at construction: tab taps
 * smooth-scroll the pager, and the pager's scroll and selection callbacks move the tab colors, the
 * bar and the selected tab. setAdapter builds all the tab views once from the adapter, hands the
 * pages to the pager, and then shows the pager's current item without telling the listener.
 * currentItem holds the last selected page, so the listener gets both the page before and the page
 * after each change. Pages come from fragments through IndicatorPagerAdapter, or from plain views
 * through IndicatorPager.IndicatorAdapter, which is wrapped in a PagerAdapter here.
 */
package com.ObdeRex.base.viewPagerIndicator.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Joins a tab row to a ViewPager: the adapter gives both the tabs and the pages, a tab tap turns
 * the pager, and a page change selects its tab.
 */
public class PagerIndicatorHelper {

    /** Told when the pager settles on a page. */
    public interface OnPageChangeListener {
        /** @param preItem the page selected before, @param currentItem the page selected now */
        void onPageSelected(int preItem, int currentItem);
    }

    /**
     * Fragment pages with a tab view each. Subclasses give either getCount/getItem or
     * getTabCount/getPageFragment.
     */
    public abstract static class IndicatorPagerAdapter extends FragmentPagerAdapter {

        public IndicatorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * getCount and getItem forward to getTabCount and getPageFragment, so a subclass may
         * override either pair; overriding neither gives zero pages.
         */
        @Override
        public int getCount() {
            return getTabCount();
        }

        @Override
        public Fragment getItem(int position) {
            return getPageFragment(position);
        }

        public int getTabCount() {
            return 0;
        }

        public Fragment getPageFragment(int position) {
            return null;
        }

        /**
         * setAdapter calls this once for each position, with a null convertView and the tab row as
         * container.
         */
        public abstract View getTabView(int position, View convertView, ViewGroup container);
    }

    /** The same fragment adapter under the name some callers use. */
    public abstract static class TabAdapter extends IndicatorPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    private final FixedIndicatorView indicator;
    private final ViewPager viewPager;
    private OnPageChangeListener onPageChangeListener;
    /**
     * The page last selected; select hands it to the listener as preItem before replacing it.
     */
    private int currentItem;

    public PagerIndicatorHelper(FixedIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        // A tap only moves the pager; the tab itself is selected later, through the pager's
        // onPageSelected callback.
        indicator.setOnTabClickListener(new FixedIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                PagerIndicatorHelper.this.viewPager.setCurrentItem(position, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                PagerIndicatorHelper.this.indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        // Tabs are built once here; a later change to the adapter's count does not rebuild them
        // until setAdapter runs again.
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = adapter.getTabView(i, null, indicator);
        }
        indicator.setTabs(tabs);
        viewPager.setAdapter(adapter);
        // Syncs the tabs and currentItem without calling the listener.
        showCurrent();
    }

    public void setAdapter(final IndicatorPager.IndicatorAdapter adapter) {
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = adapter.getTabView(i, null, indicator);
        }
        indicator.setTabs(tabs);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is its own key object, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // convertView is always null, so every instantiation asks for a fresh page view.
                View page = adapter.getPageView(position, null, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the page view returned by instantiateItem.
                container.removeView((View) object);
            }
        });
        showCurrent();
    }

    public void setOnPageSelectedListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
        // ViewPager reports no change when the item is already current.
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    private void showCurrent() {
        // Records the pager's page without notifying the listener, so later changes report the
        // right previous page.
        currentItem = viewPager.getCurrentItem();
        indicator.setCurrentItem(currentItem);
    }

    private void select(int position) {
        // Tapping tab 2 while on page 0 reports (0, 2) to the listener.
        int previous = currentItem;
        currentItem = position;
        indicator.setCurrentItem(position);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(previous, position);
        }
    }
}
