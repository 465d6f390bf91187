package com.galberio.app.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder page for an empty list or an error: an icon, a tip and an optional button. It is
 * shown in place of a page's content ({@link #showAsActivity()}, {@link #showAsFragment}); the
 * title bar stays. {@link #refresh(ViewGroup)} takes it away and shows the content again.
 */
public class DefaultLayout {
    /**
     * showAsActivity only shows anything when this is an Activity; showAsFragment shows in any
     * ViewGroup.
     */
    private final Context context;
    private int iconRes;
    private View.OnClickListener iconListener;
    private String tips;
    private String btnText;
    private View.OnClickListener btnListener;

    public DefaultLayout(Context context) {
        this.context = context;
    }

    public DefaultLayout setIcon(int resId) {
        this.iconRes = resId;
        return this;
    }

    /** @param listener runs when the icon is tapped, e.g. to retry */
    public DefaultLayout setIcon(int resId, View.OnClickListener listener) {
        this.iconRes = resId;
        this.iconListener = listener;
        return this;
    }

    public DefaultLayout setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public DefaultLayout setBtn(String text, View.OnClickListener listener) {
        this.btnText = text;
        this.btnListener = listener;
        return this;
    }

    /** Shows the placeholder over the content of the activity given to the constructor. */
    public void showAsActivity() {
        if (context instanceof Activity) {
            ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            // The first child of android.R.id.content is the root set by setContentView. If that
            // root is not a ViewGroup, or there is none, nothing is shown.
            if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup) {
                showIn((ViewGroup) content.getChildAt(0));
            }
        }
    }

    /** Shows the placeholder in a fragment's content view. */
    public void showAsFragment(Object contentView) {
        if (contentView instanceof ViewGroup) {
            showIn((ViewGroup) contentView);
        }
    }

    /** Removes a placeholder shown in this container and shows its content again. */
    public void refresh(ViewGroup container) {
        if (container == null) {
            return;
        }
        container = target(container);
        // Counts down because removeViewAt shifts later children left. Counting up would skip the
        // child after a removed placeholder.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child.getTag() instanceof Placeholder) {
                container.removeViewAt(i);
                // Only the views this placeholder hid are made visible again. Views that were
                // already GONE or INVISIBLE when it was shown stay as they were.
                for (View hidden : ((Placeholder) child.getTag()).hidden) {
                    hidden.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Goes down through single wrappers of the title bar, so the placeholder sits beside the
     * title bar instead of over it.
     */
    private static ViewGroup target(ViewGroup container) {
        // Descends while a container has exactly one visible child that holds the title bar
        // somewhere below it. The title bar view itself is never descended into.
        while (true) {
            View only = null;
            int visible = 0;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child.getTag() instanceof Placeholder) {
                    // A container holding a placeholder is the one showIn used, so refresh from an
                    // outer container stops at the same place.
                    return container;
                }
                if (child.getVisibility() == View.VISIBLE) {
                    visible++;
                    only = child;
                }
            }
            if (visible == 1 && only instanceof ViewGroup && only.getId() != R.id.title_bar
                    && only.findViewById(R.id.title_bar) != null) {
                container = (ViewGroup) only;
            } else {
                return container;
            }
        }
    }

    private void showIn(ViewGroup container) {
        // Clears an earlier placeholder first, so a second show replaces it. Otherwise the old
        // placeholder would be hidden as content and stacked under the new one.
        refresh(container);
        container = target(container);
        Placeholder placeholder = new Placeholder();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Children holding the title bar stay visible. Only visible children are hidden and
            // recorded, so refresh restores exactly these.
            if (child.getVisibility() == View.VISIBLE && child.findViewById(R.id.title_bar) == null) {
                child.setVisibility(View.GONE);
                placeholder.hidden.add(child);
            }
        }
        View view = build();
        // The tag is how refresh and target recognise the placeholder among the container's
        // children.
        view.setTag(placeholder);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View build() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on its empty area are consumed by the placeholder and not passed to
        // its parent.
        layout.setClickable(true);
        // Resource id 0 means no icon was set.
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            if (iconListener != null) {
                icon.setOnClickListener(iconListener);
            }
            layout.addView(icon);
        }
        if (tips != null) {
            TextView tipView = new TextView(context);
            tipView.setText(tips);
            tipView.setGravity(Gravity.CENTER);
            tipView.setTextColor(context.getResources().getColor(R.color.kjm_c5));
            tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 12dp gap above the tip, e.g. 24px at density 2.
            tipView.setPadding(0, Math.round(12 * density), 0, 0);
            layout.addView(tipView);
        }
        if (btnText != null) {
            Button button = new Button(context);
            button.setText(btnText);
            button.setOnClickListener(btnListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 16dp gap above the button, e.g. 32px at density 2.
            params.topMargin = Math.round(16 * density);
            layout.addView(button, params);
        }
        return layout;
    }

    /** Tag of a shown placeholder: the content views it hid. */
    private static class Placeholder {
        final List<View> hidden = new ArrayList<View>();
    }
}
