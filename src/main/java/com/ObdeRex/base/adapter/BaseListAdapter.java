/*
 * Abstract list adapter that keeps its rows in an ItemListHolder built from the given context and
 * list. It answers the count, item and id queries from that holder, returning 0, null and 0 when
 * the holder is missing. Subclasses supply getView. getDataHolder and its three aliases all return
 * the same holder, so edits made through it appear once notifyDataSetChanged is called, and that
 * call empties the view cache first.
 */
package com.ObdeRex.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.ObdeRex.base.cache.ViewCache;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private ItemListHolder<T> dataHolder;
    private ViewCache<View> viewCache = new ViewCache<>();
    public Context context;

    public BaseListAdapter(Context context, List<T> list) {
        init(context, list);
    }

    private void init(Context context, List<T> list) {
        this.context = context;
        this.dataHolder = new ItemListHolder<>(context, list);
    }

    public ItemListHolder<T> getDataHolder() {
        return this.dataHolder;
    }

    public ItemListHolder<T> getData() {
        return this.getDataHolder();
    }

    public ItemListHolder<T> getListHelper() {
        return this.getDataHolder();
    }

    public ItemListHolder<T> getDataList() {
        return this.getDataHolder();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        if (this.dataHolder != null) {
            return this.dataHolder.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public T getItem(int position) {
        if (this.dataHolder != null) {
            return this.dataHolder.getItem(position);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        if (this.dataHolder != null) {
            // Ids are the positions themselves, so the id of an item changes whenever items before
            // it are inserted or removed.
            return this.dataHolder.getItemId(position);
        }
        return 0L;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        clearViewCache();
        super.notifyDataSetChanged();
    }
}
