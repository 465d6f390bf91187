/*
 * Wraps a list and a context supplied by the caller. It gives size and lookup that tolerate a null
 * list, plus add, remove and replace operations that change that same list in place, so anyone
 * else holding the list sees the changes. remove, addData, addItems, setData and getList are plain
 * aliases for removeItem, addAll, setItems and getItems.
 */
package com.ObdeRex.base.adapter;

import android.content.Context;

import com.ObdeRex.base.util.CollectionUtil;

import java.util.List;

public final class ItemListHolder<T> {
    private Context context;
    private List<T> items;

    public ItemListHolder(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return this.context;
    }

    public List<T> getItems() {
        return this.items;
    }

    public void setItems(List<T> items) {
        // Swaps the reference only; the previous list keeps its contents.
        this.items = items;
    }

    public int size() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    public T getItem(int position) {
        // A position at or past the end gives null instead of an exception. For example, with 3
        // items, getItem(3) returns null.
        if (this.items == null || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // The id is the position: the item at position 2 has id 2, whatever it holds.
        return position;
    }

    public void clear() {
        if (this.items != null) {
            this.items.clear();
        }
    }

    public void addItem(int index, T item) {
        // Adds nothing when the list is null or the index lies past its end.
        if (item != null && this.items != null && index <= this.items.size()) {
            // A null item is also skipped. An index equal to the size appends, so addItem(3, x) on
            // a list of 3 items puts x last.
            this.items.add(index, item);
        }
    }

    public void addAll(List<T> list) {
        if (list != null) {
            for (T item : list) {
                this.items.add(item);
            }
        }
    }

    public void removeItem(int position) {
        this.items.remove(position);
    }

    public void remove(int position) {
        this.removeItem(position);
    }

    public void addData(List<T> list) {
        this.addAll(list);
    }

    public void addItems(List<T> list) {
        this.addAll(list);
    }

    public void setData(List<T> items) {
        this.setItems(items);
    }

    public List<T> getList() {
        return this.getItems();
    }
}
