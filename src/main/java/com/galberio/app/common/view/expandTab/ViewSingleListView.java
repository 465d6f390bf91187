/*
 * Builds a white panel holding a single ListView whose ExpandTabAdapter shows the given items with
 * row 0 marked as chosen. The adapter's item-click callback looks the tapped position up in the
 * list given to the constructor and passes that item's id and value to the OnSelectListener set
 * last; while none is set, taps report nothing. Later choices reach the adapter through
 * addListData.
 */
package com.galberio.app.common.view.expandTab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galberio.app.R;

import java.util.List;

/**
 * Drop-down page of an {@link ExpandTabView}: a one-column list of choices, the first one chosen
 * at the start. A tap reports the item's id and text to the {@link OnSelectListener}.
 */
public class ViewSingleListView extends LinearLayout implements ViewBaseAction {

    public interface OnSelectListener {
        void getValue(String id, String value);
    }

    private final List<ExpandTabItem> items;
    private final ExpandTabAdapter adapter;
    private OnSelectListener onSelectListener;

    public ViewSingleListView(Context context, List<ExpandTabItem> items) {
        super(context);
        this.items = items;
        setBackgroundColor(Color.WHITE);
        ListView listView = new ListView(context);
        adapter = new ExpandTabAdapter(context, 1, items, R.drawable.choose_item_pressed_bg,
                R.drawable.choose_item_bg_selector);
        // Row 0 is marked before the adapter is attached to the ListView, so the list is first
        // drawn with it already chosen.
        adapter.setSelectedPositionNoNotify(0);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ExpandTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A position at or past the size of the constructor's list reports nothing instead
                // of making get throw.
                if (onSelectListener != null && position < ViewSingleListView.this.items.size()) {
                    ExpandTabItem item = ViewSingleListView.this.items.get(position);
                    onSelectListener.getValue(item.id, item.value);
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** Appends choices. */
    public void addListData(List<ExpandTabItem> data) {
        // The adapter is told its data changed so the ListView redraws with the appended rows.
        adapter.addListItem(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}
