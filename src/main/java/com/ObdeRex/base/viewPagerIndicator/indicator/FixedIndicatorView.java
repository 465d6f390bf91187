/*
 * Lays out the tabs it is given as equal-width children and remembers the pager's scroll position
 * and offset. Each scroll update recolors the tab texts through the color transition and redraws
 * the bar, which is slid between the tab under the pager and the one after it. Tab taps go out
 * through a package-level listener, which the helper turns into pager moves. Neither the colors
 * nor the bar change until their transition or scroll bar object is set.
 */
package com.ObdeRex.base.viewPagerIndicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ObdeRex.base.viewPagerIndicator.indicator.scrollbar.IndicatorScrollBar;
import com.ObdeRex.base.viewPagerIndicator.indicator.transition.IndicatorColorTransition;

/**
 * A row of tabs sharing the width equally. The selected tab is marked selected, its text colored
 * by the transition, and underlined by the scroll bar. Filled and driven by
 * {@link PagerIndicatorHelper}.
 */
public class FixedIndicatorView extends LinearLayout {

    /** Told when a tab is tapped. */
    interface OnTabClickListener {
        /**
         * position is the tab's index in the order given to setTabs.
         */
        void onTabClick(int position);
    }

    /**
     * Reused on every draw; only its color is reset, from the scroll bar.
     */
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorScrollBar scrollBar;
    private IndicatorColorTransition transition;
    private OnTabClickListener tabClickListener;
    /**
     * Index of the page at the pager's left edge; scrollOffset is the fraction, 0 to 1, moved on
     * toward the next one.
     */
    private int scrollPosition;
    private float scrollOffset;

    public FixedIndicatorView(Context context) {
        super(context);
        init();
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(IndicatorScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(IndicatorColorTransition transition) {
        this.transition = transition;
        // Applies the new colors at once, for the current scroll state.
        updateTabColors();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /** Replaces the tabs. */
    void setTabs(View[] tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            // A final copy, so that each click listener reports its own index.
            final int position = i;
            View tab = tabs[i];
            // A view that still has a parent cannot be added, so a tab is first taken out of any
            // parent it has.
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            // Zero width with weight 1 shares the row equally: three tabs in 300 px get 100 px
            // each.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(position);
                    }
                }
            });
        }
    }

    /** Marks one tab selected. */
    void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The selected state lets state-list drawables and colors in the tab views follow the
            // chosen tab.
            getChildAt(i).setSelected(i == position);
        }
        // A zero offset snaps the colors and the bar fully onto the chosen tab.
        onPageScrolled(position, 0f);
    }

    /** Follows the pager while it scrolls from position toward position + 1. */
    void onPageScrolled(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        updateTabColors();
        invalidate();
    }

    private void updateTabColors() {
        if (transition == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            float fraction = 0f;
            // With position 1 and offset 0.25, tab 1 gets fraction 0.75, tab 2 gets 0.25, and
            // every other tab gets 0.
            if (i == scrollPosition) {
                fraction = 1f - scrollOffset;
            } else if (i == scrollPosition + 1) {
                fraction = scrollOffset;
            }
            // Tabs with no TextView inside keep their own color.
            TextView text = findText(getChildAt(i));
            if (text != null) {
                text.setTextColor(transition.getColor(fraction));
            }
        }
    }

    /**
     * Depth-first search that returns the first TextView found, the view itself included.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn without a scroll bar or while the position lies outside the tabs, for
        // example before any tabs are set.
        if (scrollBar == null || scrollPosition < 0 || scrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(scrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // The bar edges move linearly toward the next tab: with tab 0 at 0 to 100, tab 1 at 100 to
        // 200 and offset 0.5, the bar spans 50 to 150.
        if (scrollOffset > 0 && scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        barPaint.setColor(scrollBar.getColor());
        // The bar sits on the bottom edge of the row, its pixel height taken from the scroll bar.
        canvas.drawRect(left, getHeight() - scrollBar.getHeight(), right, getHeight(), barPaint);
    }
}
