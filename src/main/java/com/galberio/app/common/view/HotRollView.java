/*
 * Cycles through a list of child views, showing one at a time. setAdapter installs the views and
 * shows the first. start() posts the roll runnable, which advances current and posts itself again,
 * so the rotation runs until stop(), a new setAdapter or detachment removes it. The views list,
 * current and delayed are shared between the public calls and the runnable on the view's handler.
 */
package com.galberio.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of its views at a time and, once started, turns to the next one every few seconds.
 */
public class HotRollView extends LinearLayout {
    private final List<View> views = new ArrayList<View>();
    /**
     * Milliseconds between turns; 3000 unless setDelayed changes it.
     */
    private int delayed = 3000;
    private int current;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            // Wraps around with modulo: with 3 views and current 2, (2 + 1) % 3 = 0 shows the
            // first again. With no views it only reschedules itself.
            if (!views.isEmpty()) {
                show((current + 1) % views.size());
            }
            // Reposting from inside run keeps the loop going; delayed is read each time, so a
            // setDelayed call applies from the next turn.
            postDelayed(this, delayed);
        }
    };

    public HotRollView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public HotRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Replaces the views; the first one shows. */
    public void setAdapter(List<View> list) {
        // Stops the roll and does not restart it, so start() must be called again after new views
        // are set.
        stop();
        removeAllViews();
        views.clear();
        views.addAll(list);
        for (View v : views) {
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        show(0);
    }

    /** @param delayed milliseconds each view stays */
    public HotRollView setDelayed(int delayed) {
        this.delayed = delayed;
        return this;
    }

    public void start() {
        // Removing any pending roll first keeps a single callback queued, so repeated start()
        // calls do not speed the rotation up.
        stop();
        postDelayed(roll, delayed);
    }

    public void stop() {
        removeCallbacks(roll);
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
