/*
 * Wraps a GridViewPager and a row of page-indicator dots inflated from a layout resource. Items
 * are shown in a fixed one-row, three-column grid. setLayoutView must run before any dot update,
 * because setDot reads the data adapter's items. Page changes redraw the dots, and clicks go
 * through LayoutPagerAdapter to the callbacks supplied by setCallbacks. While editMode is on, long
 * clicks are also delivered.
 */
package com.galberio.app.common.gridviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galberio.app.R;
import com.galberio.app.adapter.HomepageAdapter;

import java.util.List;

public class ViewPagerLayout extends RelativeLayout implements ViewPager.OnPageChangeListener {
    GridViewPager pager;
    /**
     * The grid shape is taken once, when setLayoutView creates the data adapter.
     */
    int rows = 1;
    int columns = 3;
    GridPagerDataAdapter dataAdapter;
    HomepageAdapter contentAdapter;
    LinearLayout dotLayout;
    private ImageView[] dots;
    LongClickCallback longClickCallback;
    ClickCallback clickCallback;
    public boolean editMode = false;
    Context context;

    public ViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.viewpager_layout, this, true);
        pager = (GridViewPager) findViewById(R.id.my_viewpage);
        dotLayout = (LinearLayout) findViewById(R.id.viewGroup);
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(0);
    }

    public void setIsEdit(boolean isEdit) {
        this.editMode = isEdit;
    }

    public void setCallbacks(ClickCallback clickCallback, LongClickCallback longClickCallback) {
        this.clickCallback = clickCallback;
        this.longClickCallback = longClickCallback;
    }

    /**
     * Each call makes a fresh data adapter, rebuilds the pages and puts the dot highlight back on
     * the first page.
     */
    public void setLayoutView(List list) {
        dataAdapter = new LayoutPagerAdapter(this, list, rows, columns);
        pager.setGridViewPagerDataAdapter(dataAdapter);
        pager.setHorizontalScrollBarEnabled(false);
        setDot(0);
    }

    /**
     * Rebuilds the pages from the current list before jumping, so a changed list is reflected
     * first.
     */
    public void showPage(int pageId) {
        pager.refreshPages();
        pager.setCurrentItem(pageId);
    }

    public interface LongClickCallback {
        void onItemLongClick(int position, int pageId);
    }

    public interface ClickCallback {
        void onItemClick(int position, int pageId);
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        setDot(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setDot(int count) {
        int pageSize = 3;
        // Counts pages in groups of three items, the same count the pager gets from the default
        // 1×3 grid. An empty list yields no dots.
        int pageCount = (dataAdapter.items.size() / pageSize) + (dataAdapter.items.size() % pageSize == 0 ? 0 : 1);
        dots = new ImageView[pageCount];
        // All dots are recreated on each call, so the dot count follows any change in the item
        // count.
        dotLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 0, 5, 0);
            iv.setLayoutParams(lp);
            dots[i] = iv;
            // An index outside the page range leaves every dot unhighlighted.
            if (i == count) {
                dots[i].setBackgroundResource(R.drawable.page_on);
            } else {
                dots[i].setBackgroundResource(R.drawable.ic_page_indicator);
            }
            dotLayout.addView(dots[i]);
        }
    }
}
