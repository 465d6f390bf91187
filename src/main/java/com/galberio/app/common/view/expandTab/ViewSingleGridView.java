/*
 * Builds a drop-down page of choices in a three-column grid with 8dp spacing and padding. An
 * ExpandTabAdapter shows the items, with position 0 preselected without a refresh. The adapter's
 * item clicks are looked up in the list given to the constructor and passed on as id and value.
 * The show and hide calls from ExpandTabView need nothing here.
 */
package com.galberio.app.common.view.expandTab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galberio.app.R;

import java.util.List;

/**
 * Drop-down page of an {@link ExpandTabView}: a grid of choices, the first one chosen at the
 * start. A tap reports the item's id and text to the {@link OnSelectListener}.
 */
public class ViewSingleGridView extends LinearLayout implements ViewBaseAction {

    public interface OnSelectListener {
        void getValue(String id, String value);
    }

    /**
     * Clicks are resolved against this list, so a position past its end is not reported.
     */
    private final List<ExpandTabItem> items;
    private final ExpandTabAdapter adapter;
    private OnSelectListener onSelectListener;

    public ViewSingleGridView(Context context, List<ExpandTabItem> items) {
        super(context);
        this.items = items;
        setBackgroundColor(Color.WHITE);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(3);
        int spacing = Math.round(8 * getResources().getDisplayMetrics().density);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
        gridView.setPadding(spacing, spacing, spacing, spacing);
        adapter = new ExpandTabAdapter(context, 2, items, R.drawable.choose_item_pressed_bg,
                R.drawable.choose_item_bg_selector);
        adapter.setSelectedPositionNoNotify(0);
        gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ExpandTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Without a listener, or for a position beyond the items list, a tap is dropped.
                if (onSelectListener != null && position < ViewSingleGridView.this.items.size()) {
                    ExpandTabItem item = ViewSingleGridView.this.items.get(position);
                    onSelectListener.getValue(item.id, item.value);
                }
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** Appends choices. */
    public void addListData(List<ExpandTabItem> data) {
        // Refreshes the grid after the adapter takes the new items.
        adapter.addListItem(data);
        adapter.notifyDataSetChanged();
    }

    /** Removes all choices. */
    public void clearData() {
        adapter.clearListItem();
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by ExpandTabView when this page opens; nothing needs preparing.
     */
    @Override
    public void show() {
    }

    /**
     * Called by ExpandTabView when this page is removed from the popup; nothing to release.
     */
    @Override
    public void hide() {
    }
}
