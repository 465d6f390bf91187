/*
 * Binds PictureShowActivity's pager, indicator, caption and page-number views by id in bind,
 * throwing when one is missing from the layout. unbind nulls all four fields.
 */
package com.galberio.app.activity.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class PictureShowActivity$$ViewBinder<T extends com.galberio.app.activity.activity.PictureShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_viewPager, "field 'activityViewPager'");
        target.activityViewPager = finder.castView(view, R.id.activity_viewPager, "field 'activityViewPager'");
        view = finder.findRequiredView(source, R.id.show_indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.show_indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.image_introduces, "field 'imageIntroduces'");
        target.imageIntroduces = finder.castView(view, R.id.image_introduces, "field 'imageIntroduces'");
        view = finder.findRequiredView(source, R.id.image_pageno, "field 'imagePageno'");
        target.imagePageno = finder.castView(view, R.id.image_pageno, "field 'imagePageno'");
    }

    /**
     * Only the fields are cleared; no listeners were set in bind.
     */
    @Override
    public void unbind(T target) {
        target.activityViewPager = null;
        target.indicator = null;
        target.imageIntroduces = null;
        target.imagePageno = null;
    }
}
