package com.ObdeRex.base.viewPagerIndicator.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab row placed with a ViewPager in the app's layouts; the same tabs as {@link FixedIndicatorView}.
 */
public class PagerIndicatorView extends FixedIndicatorView {

    public PagerIndicatorView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from a layout.
     */
    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
