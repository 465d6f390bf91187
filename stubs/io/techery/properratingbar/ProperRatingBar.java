// Stand-in for ProperRatingBar (JitPack only, not served): shows the rating as a row of ticks, the first
// `rating` filled (★) and the rest empty (☆), out of a fixed total of 5.
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProperRatingBar extends TextView {
    private static final int TOTAL_TICKS = 5;
    private int rating;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRating(0);
    }

    /** Clamped to 0..5. */
    public void setRating(int value) {
        rating = Math.max(0, Math.min(TOTAL_TICKS, value));
        StringBuilder ticks = new StringBuilder();
        for (int i = 0; i < TOTAL_TICKS; i++) {
            ticks.append(i < rating ? '\u2605' : '\u2606');
        }
        setText(ticks);
    }

    public int getRating() {
        return rating;
    }
}
