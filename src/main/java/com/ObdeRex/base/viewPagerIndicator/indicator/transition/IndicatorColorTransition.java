package com.ObdeRex.base.viewPagerIndicator.indicator.transition;

import android.graphics.Color;

/**
 * Tab text colors of an indicator view: the selected color fades into the normal one as the
 * pager scrolls away from a tab.
 */
public class IndicatorColorTransition {
    private int selectColor = Color.BLACK;
    private int normalColor = Color.GRAY;

    /** @param selectColor color of the selected tab, @param normalColor color of the others */
    public IndicatorColorTransition setColor(int selectColor, int normalColor) {
        this.selectColor = selectColor;
        this.normalColor = normalColor;
        return this;
    }

    public IndicatorColorTransition setColors(int selectColor, int normalColor) {
        return setColor(selectColor, normalColor);
    }

    /** @param selectedFraction 1 for the selected tab, 0 for the others, between while scrolling */
    public int getColor(float selectedFraction) {
        // Clamped so a stray value outside 0..1 still gives a color between the two.
        float f = Math.max(0f, Math.min(1f, selectedFraction));
        // Every channel, alpha included, is mixed on its own: gray (0x88 per channel) to black at
        // 0.5 gives 0x44.
        return Color.argb(
                mix(Color.alpha(normalColor), Color.alpha(selectColor), f),
                mix(Color.red(normalColor), Color.red(selectColor), f),
                mix(Color.green(normalColor), Color.green(selectColor), f),
                mix(Color.blue(normalColor), Color.blue(selectColor), f));
    }

    private static int mix(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }
}
