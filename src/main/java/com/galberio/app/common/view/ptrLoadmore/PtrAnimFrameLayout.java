/*
 * Subclass of PtrFrameLayout that adds no behaviour. Its three constructors only forward their
 * arguments, so layouts can inflate the pull-to-refresh container by this name.
 */
package com.galberio.app.common.view.ptrLoadmore;

import android.content.Context;
import android.util.AttributeSet;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;

/**
 * The app's pull-to-refresh container, as placed in its layouts (id ptr_frame).
 */
public class PtrAnimFrameLayout extends PtrFrameLayout {

    public PtrAnimFrameLayout(Context context) {
        super(context);
    }

    public PtrAnimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrAnimFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
