/*
 * Data adapter for ViewPagerLayout that builds a HomepageAdapter for each page. It passes taps and
 * long taps to the layout's callbacks as item position and page.
 */
package com.galberio.app.common.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.galberio.app.adapter.HomepageAdapter;

import java.util.List;

class LayoutPagerAdapter extends GridPagerDataAdapter<Object> {
    final ViewPagerLayout layout;

    LayoutPagerAdapter(ViewPagerLayout viewPagerLayout, List list, int i, int i1) {
        super(list, i, i1);
        layout = viewPagerLayout;
    }

    @Override
    public void onItemLongClick(AdapterView<?> parent, View view, int position, long id, int page) {
        // Long clicks are forwarded only while the layout is in edit mode and are dropped
        // otherwise.
        if (layout.editMode) {
            layout.longClickCallback.onItemLongClick(position, page);
        }
    }

    @Override
    public BaseAdapter createAdapter(List items, int page) {
        // Overwrites the layout's contentAdapter for each page built, so after a refresh it holds
        // the last page's adapter.
        layout.contentAdapter = new HomepageAdapter(layout.context, items);
        return layout.contentAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id, int page) {
        layout.clickCallback.onItemClick(position, page);
    }
}
