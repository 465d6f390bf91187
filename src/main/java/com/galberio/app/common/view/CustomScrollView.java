package com.galberio.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that takes over a touch only when the gesture is more vertical than horizontal,
 * leaving sideways swipes to its children.
 */
public class CustomScrollView extends ScrollView {
    View.OnTouchListener mGestureListener;
    /**
     * Uses the GestureDetector constructor without a Context.
     */
    private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when ScrollView wants to and the detector sees a mainly vertical scroll;
        // the detector is fed every event so its positions stay current.
        return super.onInterceptTouchEvent(ev) & mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
