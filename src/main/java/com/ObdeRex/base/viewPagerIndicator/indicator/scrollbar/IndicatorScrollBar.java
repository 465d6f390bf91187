package com.ObdeRex.base.viewPagerIndicator.indicator.scrollbar;

import android.content.Context;

/**
 * A colored bar drawn under the selected tab of an indicator view; it follows the pager's scroll.
 */
public class IndicatorScrollBar {
    private final int color;
    private final int height;

    /**
     * @param color  bar color
     * @param height bar height in dp
     */
    public IndicatorScrollBar(Context context, int color, int height) {
        this.color = color;
        // dp to pixels, rounded: 3 dp at density 2.75 gives 8.25, so 8 pixels.
        this.height = Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    public int getColor() {
        return color;
    }

    /** Bar height in pixels. */
    public int getHeight() {
        return height;
    }
}
