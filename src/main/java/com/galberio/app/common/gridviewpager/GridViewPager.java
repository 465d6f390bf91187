/*
 * Splits a list of items into pages of rows × columns grid views and shows them as ViewPager
 * pages. The pages are built from the fields copied out of the data adapter. Each grid gets its
 * page adapter from that adapter, and clicks are routed back to it through listeners that carry
 * the page index. Grid views are kept between refreshes and reused, so a later refresh only
 * rebuilds their adapters. The pager's height is set to the tallest page so that it wraps its
 * content.
 */
package com.galberio.app.common.gridviewpager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewPager {
    private GridPageAdapter pageAdapter;
    private List items;
    private int rows;
    private int columns;
    GridPagerDataAdapter dataAdapter;
    /**
     * Grid views in page order. Entries are reused across calls to refreshPages and trimmed when
     * fewer pages are needed.
     */
    private List<GridView> gridViews = new ArrayList<GridView>();

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridPagerDataAdapter getGridViewPagerDataAdapter() {
        return dataAdapter;
    }

    /**
     * An empty or null item list stores the adapter and drops the pages but keeps the old rows,
     * columns and items.
     */
    public void setGridViewPagerDataAdapter(GridPagerDataAdapter adapter) {
        dataAdapter = adapter;
        if (adapter.items == null || adapter.items.size() == 0) {
            gridViews.clear();
            pageAdapter = new GridPageAdapter(getContext(), gridViews);
            setAdapter(pageAdapter);
            return;
        }
        this.items = dataAdapter.items;
        this.rows = dataAdapter.rows;
        this.columns = dataAdapter.columns;
        refreshPages();
    }

    /**
     * Rows and columns must both be positive, because pageSize is used as a divisor. The item
     * count is rounded up to whole pages: 7 items with 1×3 gives 7/3 = 2, plus 1 for the
     * remainder, so there are 3 pages.
     */
    public void refreshPages() {
        int pageSize = rows * columns;
        int pageCount = (items.size() / pageSize) + (items.size() % pageSize == 0 ? 0 : 1);

        // Removes surplus pages from the end backwards, so the indices still to be removed do not
        // shift.
        if (gridViews.size() > pageCount) {
            for (int i = gridViews.size() - 1; i >= pageCount; i--) {
                gridViews.remove(i);
            }
        }
        for (int page = 0; page < pageCount; page++) {
            WrapContentGridView gridView;
            // Existing grid views are reused as they are. Gravity, selector and column count are
            // set only when a page's view is first created.
            if (page < gridViews.size()) {
                gridView = (WrapContentGridView) gridViews.get(page);
            } else {
                gridView = new WrapContentGridView(getContext());
                gridView.setGravity(Gravity.CENTER);
                gridView.setClickable(true);
                gridView.setFocusable(false);
                gridView.setSelector(new ColorDrawable(0));
                gridView.setNumColumns(columns);
                gridViews.add(gridView);
            }
            // The last page is cut short at the list end. With 7 items and pageSize 3, page 2
            // spans indices 6 up to 7, which is one item.
            int lastIndex = Math.min((page + 1) * pageSize, items.size());
            BaseAdapter adapter = dataAdapter.createAdapter(items.subList(page * pageSize, lastIndex), page);
            gridView.setAdapter(adapter);
            // The page index goes into each listener, because the grid only reports the position
            // within its own page.
            gridView.setOnItemClickListener(new ItemClickListener(this, page));
            gridView.setOnItemLongClickListener(new ItemLongClickListener(this, page));
        }
        // A new page adapter is set every time, so that ViewPager rebuilds its pages from the
        // current list.
        pageAdapter = new GridPageAdapter(getContext(), gridViews);
        setAdapter(pageAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; gridViews != null && i < gridViews.size(); i++) {
            View child = gridViews.get(i);
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        int spec=View.MeasureSpec.makeMeasureSpec(getPaddingBottom() + height + getPaddingTop(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, spec);
    }
}
