/*
 * Builds a row of equal-width tabs, each paired by index with a drop-down page. One PopupWindow is
 * created on the first open and reused. Its content frame holds at most one page and is capped at
 * half the screen height. Opening a tab moves its page into that frame, and closing goes through
 * the popup's dismiss listener. openIndex is the one piece of state the tabs, the popup and the
 * colour update share: -1 means nothing is open.
 */
package com.galberio.app.common.view.expandTab;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galberio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs; tapping a tab drops its page (a list or grid of choices) down below the
 * row, tapping it again or {@link #onPressBack()} closes it.
 */
public class ExpandTabView extends LinearLayout {
    private final List<TextView> tabs = new ArrayList<TextView>();
    private final List<View> pages = new ArrayList<View>();
    private PopupWindow popup;
    private FrameLayout popupContent;
    /**
     * Index of the tab whose page is showing, or -1; tab colours and the toggle in each tab's
     * click handler follow it.
     */
    private int openIndex = -1;

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Sets the tab titles and, in the same order, their drop-down pages. */
    public void setValue(ArrayList<String> titles, ArrayList<View> views) {
        // Closes any open page first, so the page in the popup is taken out before the pages list
        // is replaced.
        onPressBack();
        removeAllViews();
        tabs.clear();
        pages.clear();
        pages.addAll(views);
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(getResources().getColor(R.color.kjm_c6));
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open tab closes it; tapping another tab switches pages without
                    // closing the popup.
                    if (openIndex == index) {
                        onPressBack();
                    } else {
                        open(index);
                    }
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public String getTitle(int position) {
        if (position < 0 || position >= tabs.size()) {
            return "";
        }
        return tabs.get(position).getText().toString();
    }

    public void setTitle(String title, int position) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(title);
        }
    }

    /** Closes an open drop-down; returns whether one was open. */
    public boolean onPressBack() {
        // When nothing is showing, the index and colours are still reset. When the popup is
        // showing, dismiss() fires the dismiss listener, which does the reset.
        if (popup == null || !popup.isShowing()) {
            openIndex = -1;
            updateTabColors();
            return false;
        }
        popup.dismiss();
        return true;
    }

    private void open(int index) {
        // Titles can outnumber pages; a tab without a page does nothing.
        if (index >= pages.size()) {
            return;
        }
        if (popup == null) {
            final int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
            popupContent = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Caps the popup's height at half the screen so a long page scrolls inside it
                    // rather than filling the display.
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
                }
            };
            popup = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // PopupWindow needs a background for outside touches to close it. A colour of 0 is
            // fully transparent.
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.setOutsideTouchable(true);
            // Focusable lets the back key dismiss the popup.
            popup.setFocusable(true);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    hidePage();
                    openIndex = -1;
                    updateTabColors();
                }
            });
        }
        hidePage();
        View page = pages.get(index);
        // A view can have only one parent, and addView would throw if the page were still attached
        // elsewhere.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        popupContent.addView(page, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        openIndex = index;
        updateTabColors();
        if (page instanceof ViewBaseAction) {
            ((ViewBaseAction) page).show();
        }
        // showAsDropDown only runs when the popup is closed; while switching tabs it is already
        // anchored below this row.
        if (!popup.isShowing()) {
            popup.showAsDropDown(this);
        }
    }

    private void hidePage() {
        // The frame holds at most one page, so child 0 is the one being closed; ViewBaseAction
        // pages are told through hide().
        if (popupContent != null && popupContent.getChildCount() > 0) {
            View page = popupContent.getChildAt(0);
            popupContent.removeAllViews();
            if (page instanceof ViewBaseAction) {
                ((ViewBaseAction) page).hide();
            }
        }
    }

    private void updateTabColors() {
        for (int i = 0; i < tabs.size(); i++) {
            // The open tab gets kjm_c7 and is marked selected; all others get kjm_c6.
            tabs.get(i).setTextColor(getResources().getColor(i == openIndex ? R.color.kjm_c7 : R.color.kjm_c6));
            tabs.get(i).setSelected(i == openIndex);
        }
    }
}
