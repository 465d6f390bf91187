package com.ObdeRex.base.viewPagerIndicator.indicator.slidebar;

import android.content.Context;

/**
 * The same scroll bar as {@link com.ObdeRex.base.viewPagerIndicator.indicator.scrollbar.IndicatorScrollBar},
 * under the package name some callers import.
 */
public class IndicatorScrollBar extends com.ObdeRex.base.viewPagerIndicator.indicator.scrollbar.IndicatorScrollBar {

    public IndicatorScrollBar(Context context, int color, int height) {
        // Same color and dp height, turned into pixels once, here in the constructor.
        super(context, color, height);
    }
}
