package com.ObdeRex.base.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Text rows of a {@link com.ObdeRex.base.wheel.WheelView}: one row for each number from minValue
 * to maxValue. Subclasses may change the row text or the row TextView.
 */
public abstract class AbstractWheelTextAdapter {
    /**
     * Rows are built from these fields when getItem runs, so the setters only affect rows built
     * afterwards.
     */
    protected final Context context;
    private final int minValue;
    private final int maxValue;
    private int textColor = Color.BLACK;
    private int textSize = 18;

    protected AbstractWheelTextAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        // Counts both ends, so 1..12 gives 12 rows. A maxValue below minValue gives 0 rows, not a
        // negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Row text is the number itself: with minValue 1, index 0 reads "1".
        return String.valueOf(minValue + index);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** @param textSize in sp */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Builds the row view of an item. */
    public TextView getItem(int index, ViewGroup parent) {
        TextView view = new TextView(context);
        configureTextView(view);
        CharSequence text = getItemText(index);
        // An out-of-range index gets an empty row rather than null text.
        view.setText(text == null ? "" : text);
        return view;
    }

    /**
     * Runs before the text is set. Subclasses override this to restyle every row.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
    }
}
