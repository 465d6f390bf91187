package com.galberio.app.common.view.floatingaction;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * A button of a {@link FloatingActionMenu}. Its label (android:text) is shown beside it by the
 * menu while the menu is open.
 */
public class FloatingActionButton extends ImageButton {
    private CharSequence labelText;
    private TextView labelView;

    public FloatingActionButton(Context context) {
        super(context);
        init();
    }

    /**
     * The label comes from android:text in the layout; a button made in code has none.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            labelText = a.getText(0);
            a.recycle();
        }
        init();
    }

    private void init() {
        // A button without its own image shows the platform "more" icon.
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_menu_more);
        }
    }

    CharSequence getLabelText() {
        return labelText;
    }

    void setLabelView(TextView labelView) {
        this.labelView = labelView;
    }

    /** Shows or hides the label beside the button. */
    public void setLabelVisibility(int visibility) {
        if (labelView != null) {
            // An empty or missing label stays gone whatever visibility is asked for; before the
            // menu has given the button a label view, nothing happens.
            labelView.setVisibility(labelText == null || labelText.length() == 0 ? View.GONE : visibility);
        }
    }
}
