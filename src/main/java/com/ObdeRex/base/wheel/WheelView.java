/*
 * Draws the adapter's rows itself on one canvas, with no child views: each frame asks for fresh
 * row views, lays them out at the height of item 0 and paints them shifted by the current drag
 * offset. Touch handling only tracks dragOffset during a drag; on release the offset is rounded to
 * whole rows, or a tap is turned into a row count, and setCurrentItem wraps or clamps the index
 * and tells the listeners. Measuring sizes the wheel to visibleItems rows, and two lines frame the
 * middle row.
 */
package com.ObdeRex.base.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.ObdeRex.base.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows visibleItems rows of its adapter with the current item in the
 * middle. Dragging turns it by whole rows, tapping a row above or below the middle selects it.
 */
public class WheelView extends View {
    /**
     * Iterated over a copy, so a listener may add listeners during its own callback.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint linePaint = new Paint();
    /**
     * Distance a finger must move before a press becomes a drag.
     */
    private final int touchSlop;
    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    /** Pixels the rows are dragged down (negative: up) from the current item. */
    private float dragOffset;
    private float downY;
    /**
     * True once the finger has passed touchSlop; it decides whether release means a drag or a tap.
     */
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.LTGRAY);
        // One dp wide, and never under 1 px.
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.viewAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Selects an item; wraps around when cyclic, else stays within the adapter's rows. */
    public void setCurrentItem(int index, boolean animated) {
        // With cyclic and 10 items, -1 becomes 9; without cyclic, 12 becomes 9; with no items the
        // index is kept as given.
        int count = getItemsCount();
        if (count > 0) {
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(count - 1, index));
            }
        }
        // An unchanged index redraws nothing and tells no listener.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Measures item 0 with no limits on each call; every row is then drawn at this height.
     */
    private int getRowHeight() {
        if (viewAdapter == null) {
            return 0;
        }
        TextView sample = viewAdapter.getItem(0, null);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        sample.measure(unspecified, unspecified);
        return sample.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // With 40 px rows, 5 visible rows and 10 px padding top and bottom this asks for 220 px;
        // an exact size from the parent still wins.
        int height = resolveSize(getRowHeight() * visibleItems + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int rowHeight = getRowHeight();
        if (count == 0 || rowHeight == 0) {
            return;
        }
        int width = getWidth();
        // Top of the middle row; for a 200 px view with 40 px rows it is 80.
        int centerTop = (getHeight() - rowHeight) / 2;
        // A 100 px drag with 40 px rows gives shift 2 and rest 20, so items two earlier are
        // centered and drawn 20 px lower; the cast cuts toward zero, so -100 gives -2 and -20.
        int shift = (int) (dragOffset / rowHeight);
        float rest = dragOffset - shift * rowHeight;
        // One extra row on each side lets rows sliding in be drawn: with 5 visible rows k runs
        // from -3 to 3.
        int half = visibleItems / 2 + 1;
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);
        for (int k = -half; k <= half; k++) {
            int index = currentItem - shift + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // A fresh row view is measured and laid out to full width and row height before it is
            // painted into the shifted canvas.
            TextView row = viewAdapter.getItem(index, null);
            row.measure(widthSpec, heightSpec);
            row.layout(0, 0, width, rowHeight);
            canvas.save();
            canvas.translate(0, centerTop + k * rowHeight + rest);
            row.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + rowHeight, width, centerTop + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touches of a disabled or empty wheel to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        // At least 1, so the divisions below never divide by zero.
        int rowHeight = Math.max(1, getRowHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                dragOffset = 0;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the wheel is
                    // touched.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Measured from the down point, not added up step by step.
                    dragOffset = event.getY() - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // A 50 px drag down with 40 px rows rounds 1.25 to 1 and moves to the item
                    // before; setCurrentItem then wraps or clamps.
                    int steps = Math.round(dragOffset / rowHeight);
                    dragOffset = 0;
                    dragging = false;
                    setCurrentItem(currentItem - steps);
                } else {
                    int centerTop = (getHeight() - rowHeight) / 2;
                    // floor makes taps above the middle negative: with centerTop 80 and 40 px
                    // rows, a tap at y 30 gives -2, a tap at y 100 gives 0 and changes nothing.
                    int rows = (int) Math.floor((event.getY() - centerTop) / rowHeight);
                    if (rows != 0) {
                        setCurrentItem(currentItem + rows);
                    }
                }
                // Redraws at zero offset even when the item did not change.
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the drag and keeps the current item.
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
