/*
 * Binds SponsorDescActivity's one web view by id, throwing when it is missing from the layout, and
 * nulls it on unbind.
 */
package com.galberio.app.activity.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class SponsorDescActivity$$ViewBinder<T extends com.galberio.app.activity.activity.SponsorDescActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.kjm_webview, "field 'kjmWebview'");
        target.kjmWebview = finder.castView(view, R.id.kjm_webview, "field 'kjmWebview'");
    }

    @Override
    public void unbind(T target) {
        target.kjmWebview = null;
    }
}
