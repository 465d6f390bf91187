/*
 * Lays out CheckBox items that act as a single-choice group across as many rows as the width
 * needs. The items list matches the child order, so a list index is both the child index and the
 * position reported to callers. Each item's click handler clears the others through check() and
 * then notifies the listener. onMeasure and onLayout run the same row-wrapping walk, one to size
 * the group and one to place the children.
 */
package com.galberio.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice group whose items flow over as many lines as they need. Items come from
 * android:entries or {@link #append}; tapping an item checks it alone (tapping it again clears it).
 */
public class MultiLineRadioGroup extends LinearLayout {

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int position, boolean checked);
    }

    private final List<CheckBox> items = new ArrayList<CheckBox>();
    private OnCheckedChangedListener listener;
    /**
     * Gap of 8dp between items on a row and between rows.
     */
    private final int spacing;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(8 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            // Reads android:entries and appends each entry at its own index, unchecked and
            // enabled.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    append(entries[i].toString(), false, i, true);
                }
            }
        }
    }

    /**
     * Adds an item.
     *
     * @param position where it goes among the items
     * @param enabled  false shows it but does not let it be chosen
     */
    public void append(String text, boolean checked, int position, boolean enabled) {
        final CheckBox item = new CheckBox(getContext());
        item.setText(text);
        item.setChecked(checked);
        item.setEnabled(enabled);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time because items inserted earlier via append
                // shift positions.
                int index = items.indexOf(item);
                // A CheckBox toggles itself before onClick runs, so this is the new state; tapping
                // the checked item gives false, and check() then clears every item.
                boolean nowChecked = item.isChecked();
                check(index, nowChecked);
                if (listener != null) {
                    listener.onItemChecked(MultiLineRadioGroup.this, index, nowChecked);
                }
            }
        });
        // Clamps the position into 0..size: -1 becomes 0, and 10 with 3 items becomes 3, appending
        // at the end.
        int index = Math.max(0, Math.min(position, items.size()));
        items.add(index, item);
        addView(item, index, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void check(int index, boolean checked) {
        for (int i = 0; i < items.size(); i++) {
            // Only the item at index stays checked, and only if checked is true; an index outside
            // the list clears all.
            items.get(i).setChecked(i == index && checked);
        }
    }

    /** Checks one item and clears the others. */
    public void setItemChecked(int position) {
        check(position, true);
    }

    /** The checked positions. */
    public Integer[] getCheckedItems() {
        // Usually zero or one position, but append with checked true does not clear the others, so
        // more can come back.
        List<Integer> checked = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                checked.add(i);
            }
        }
        return checked.toArray(new Integer[checked.size()]);
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(enabled);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit, so every item stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps an item wider than the row on a row of its own instead of
            // starting an empty row first.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // widest leaves out the trailing gap. With a 200px row, 8px spacing and widths 90, 90,
            // 50: x goes 98, then 196 (widest 188); 196 + 50 > 200 wraps the third item.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same wrap test as onMeasure, offset by the left padding, so children land on
        // the rows that were measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += lineHeight + spacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
