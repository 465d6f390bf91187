/*
 * Lays out a vertical column packed to the bottom right. After inflation, each direct
 * FloatingActionButton child is moved into a hidden row of its own, with its label on the left,
 * and the menu icon built in init is added last so it sits at the bottom. Tapping the icon goes
 * through toggle. open shows every row and, when iconAnimated is set, turns the icon 45 degrees;
 * close hides the rows and resets the angle. Both report the new state to the
 * OnMenuToggleListener. With closedOnTouchOutside set, a touch that reaches this layout itself
 * while open closes the menu.
 */
package com.galberio.app.common.view.floatingaction;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu button at the bottom right; tapping it opens the {@link FloatingActionButton}s placed in
 * it (each with its label) above it, tapping again closes them.
 */
public class FloatingActionMenu extends LinearLayout {

    public interface OnMenuToggleListener {
        void onMenuToggle(boolean opened);
    }

    /**
     * Holds the rows built by addButtonRow, in layout order; open and close walk this list rather
     * than the children, so the menu icon is never hidden.
     */
    private final List<View> rows = new ArrayList<View>();
    private ImageView menuIcon;
    /**
     * True from open until close; close returns early while it is false, so the listener hears
     * each change only once.
     */
    private boolean opened;
    private boolean iconAnimated = true;
    private boolean closedOnTouchOutside;
    private OnMenuToggleListener toggleListener;

    public FloatingActionMenu(Context context) {
        super(context);
        init();
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        menuIcon = new ImageView(getContext());
        menuIcon.setImageResource(android.R.drawable.ic_input_add);
        // 12 dp converted to pixels, e.g. density 2.0 gives 24 px on each side of the icon.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        menuIcon.setPadding(padding, padding, padding, padding);
        menuIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(true);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons are collected first and moved afterwards, because removing children while
        // walking them by index would shift later children down and skip some of them.
        List<FloatingActionButton> buttons = new ArrayList<FloatingActionButton>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FloatingActionButton) {
                buttons.add((FloatingActionButton) getChildAt(i));
            }
        }
        for (FloatingActionButton button : buttons) {
            removeView(button);
            addButtonRow(button);
        }
        // Added after every row, so the icon comes last in the column and sits below the opened
        // rows; children that are not buttons stay above the rows.
        addView(menuIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void addButtonRow(FloatingActionButton button) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        TextView label = new TextView(getContext());
        label.setText(button.getLabelText());
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xCC333333);
        // 6 dp at the sides and half that at top and bottom; with density 1.5 that gives 9 px
        // sides and 4 px top and bottom, since the integer division truncates.
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding / 2, padding, padding / 2);
        row.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        button.setLabelView(label);
        // The label still shows only while its row does, and stays GONE when the button has no
        // label text.
        button.setLabelVisibility(VISIBLE);
        // Rows start hidden, so the menu opens closed and opened starts false to match.
        row.setVisibility(GONE);
        rows.add(row);
        // The full width combined with the row's right gravity keeps every label and button
        // against the right edge.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void toggle(boolean animate) {
        if (opened) {
            close(animate);
        } else {
            open();
        }
    }

    private void open() {
        opened = true;
        for (View row : rows) {
            row.setVisibility(VISIBLE);
        }
        if (iconAnimated) {
            menuIcon.setRotation(45);
        }
        if (toggleListener != null) {
            toggleListener.onMenuToggle(true);
        }
    }

    public void close(boolean animate) {
        if (!opened) {
            return;
        }
        opened = false;
        for (View row : rows) {
            row.setVisibility(GONE);
        }
        // The angle is reset even when iconAnimated is off, so turning animation off while the
        // menu is open still leaves the icon upright after closing.
        menuIcon.setRotation(0);
        if (toggleListener != null) {
            toggleListener.onMenuToggle(false);
        }
    }

    public ImageView getMenuIconView() {
        return menuIcon;
    }

    public void setIconAnimated(boolean animated) {
        this.iconAnimated = animated;
    }

    public void setClosedOnTouchOutside(boolean close) {
        this.closedOnTouchOutside = close;
    }

    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (opened && closedOnTouchOutside) {
            // Returning true for every event while open claims the gesture from ACTION_DOWN
            // onward; otherwise this layout would not receive the ACTION_UP that closes it.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                close(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
