/*
 * Row holder for list adapters. get inflates the layout when no recycled view is passed and stores
 * the holder as the view's tag; otherwise it reads the holder back from the tag and updates its
 * position. getView looks up child views by id and caches them in a SparseArray. The setters fetch
 * a child through getView, change its text, compound drawable or image, and return the holder so
 * calls can be chained. setText and setImageResource forward to their counterparts ending in 2.
 */
package com.ObdeRex.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> views = null;
    private View convertView = null;
    private int position = 0;

    private ViewHolder(Context context, int layoutId, int position, ViewGroup parent) {
        this.views = new SparseArray<>();
        this.position = position;
        // attachToRoot is false, so the parent supplies layout params but the view is not added to
        // it here; the adapter returns it instead.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the row view back to this holder, so a later get with the recycled view
        // can recover it.
        this.convertView.setTag(this);
    }

    public static ViewHolder get(Context context, int layoutId, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            return new ViewHolder(context, layoutId, position, parent);
        }
        // A non-null convertView must have been created by this method, so that its tag is a
        // ViewHolder. context, layoutId and parent are ignored on this path.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.position = position;
        return viewHolder;
    }

    public View getConvertView() {
        return this.convertView;
    }

    public <T extends View> T getView(int viewId) {
        T t = (T) this.views.get(viewId);
        if (t == null) {
            t = (T) this.convertView.findViewById(viewId);
            // Found views are cached, so later calls for the same id skip findViewById.
            this.views.put(viewId, t);
        }
        return t;
    }

    public ViewHolder setText2(int viewId, String text) {
        TextView tv = (TextView) getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        return this.setText2(viewId, text);
    }

    public ViewHolder setTextLeftDrawable(int viewId, int imgResId) {
        TextView tv = (TextView) getView(viewId);
        // In this int overload 0 means no drawable, so setting the left drawable clears the top,
        // right and bottom ones.
        tv.setCompoundDrawablesWithIntrinsicBounds(imgResId, 0, 0, 0);
        return this;
    }

    public ViewHolder setTextTopDrawable(int viewId, int imgResId) {
        TextView tv = (TextView) getView(viewId);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, imgResId, 0, 0);
        return this;
    }

    public ViewHolder setImageResource2(int viewId, int imgResId) {
        ImageView iv = (ImageView) getView(viewId);
        iv.setImageResource(imgResId);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int imgResId) {
        return this.setImageResource2(viewId, imgResId);
    }
}
