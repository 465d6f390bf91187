/*
 * Builds the title bar in code inside a RelativeLayout at least 48dp high. It holds a fixed "返回"
 * label on the left, a single-line centered title and a right image button. The title and right
 * image come from the android:text and android:src XML attributes. The right button stays hidden
 * unless src is given or setRightImageVisible(true) is called. Both clicks go to one listener, and
 * nothing happens until a listener is set.
 */
package com.galberio.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.app.R;

/**
 * The app's title bar (id title_bar): a back button on the left, the title in the middle
 * (android:text) and an optional image button on the right (android:src). Clicks go to a
 * {@link TitleBarClickListener}.
 */
public class CustomTitleBar extends RelativeLayout {

    public interface TitleBarClickListener {
        void onLeftClickListener();

        void onRightClickListener();
    }

    /**
     * obtainStyledAttributes expects attribute ids in ascending order, and the indices 0 (src) and
     * 1 (text) read below depend on this order.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final TextView leftView;
    private final TextView titleView;
    private final ImageView rightImage;
    private TitleBarClickListener listener;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence title = null;
        Drawable rightDrawable = null;
        if (attrs != null) {
            // Recycled right after reading, because TypedArray instances are pooled.
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            title = a.getText(1);
            rightDrawable = a.getDrawable(0);
            a.recycle();
        }
        float density = getResources().getDisplayMetrics().density;
        // The dp values are scaled by density: at density 2, the height is 96px and the padding
        // 24px.
        int height = Math.round(48 * density);
        int padding = Math.round(12 * density);
        setMinimumHeight(height);
        setBackgroundColor(getResources().getColor(R.color.kjm_c7));

        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setTextColor(Color.WHITE);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        // The side views match the bar height, so the whole height is the tap target.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightImage = new ImageView(context);
        // Without src the share icon is used, so setRightImageVisible(true) still shows an image.
        rightImage.setImageDrawable(rightDrawable != null ? rightDrawable
                : getResources().getDrawable(android.R.drawable.ic_menu_share));
        rightImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImage.setPadding(padding, padding / 2, padding, padding / 2);
        rightImage.setVisibility(rightDrawable != null ? VISIBLE : GONE);
        // The width is the height plus the padding, e.g. 96 + 24 = 120px at density 2.
        LayoutParams rightParams = new LayoutParams(height + padding, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightImage, rightParams);

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored; BaseActivity sets itself as the
                // listener.
                if (listener != null) {
                    listener.onLeftClickListener();
                }
            }
        });
        rightImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClickListener();
                }
            }
        });
    }

    public void setOnTitleBarClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String text) {
        // Replaces the title taken from android:text.
        titleView.setText(text);
    }

    public void setRightImageVisible(boolean visible) {
        rightImage.setVisibility(visible ? VISIBLE : GONE);
    }
}
