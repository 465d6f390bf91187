/*
 * Base class that a grid pager reads its data and grid shape from. Subclasses create one
 * BaseAdapter for each page's slice of the items and receive item clicks tagged with the page they
 * happened on.
 */
package com.galberio.app.common.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GridPagerDataAdapter<T> {
    public int rows;
    public int columns;
    public List items;

    public GridPagerDataAdapter(List<T> items, int rows,
                                int columns) {
        this.items = items;
        this.rows = rows;
        this.columns = columns;
    }

    /**
     * Receives only the items for that page, so positions inside the returned adapter start again
     * at zero on every page.
     */
    public abstract BaseAdapter createAdapter(List<T> items, int page);

    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id, int page);

    public abstract void onItemLongClick(AdapterView<?> parent, View view, int position, long id, int page);
}
