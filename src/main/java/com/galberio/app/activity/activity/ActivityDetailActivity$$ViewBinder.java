/*
 * Binds ActivityDetailActivity's view fields to the views in its layout and sends clicks on three
 * of those views to its onclick method. bind looks up each id through the finder, casts the found
 * view to the field's type and stores it on the target. It attaches one debouncing click listener
 * each to the sign-up button, the winners button and the introduction view. unbind nulls the
 * eleven view fields again.
 */
package com.galberio.app.activity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galberio.app.R;

public class ActivityDetailActivity$$ViewBinder<T extends com.galberio.app.activity.activity.ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This single local is reused for every lookup, so each listener is attached to the view
        // found just before it.
        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field in that error.
        view = finder.findRequiredView(source, R.id.activity_detail_img, "field 'activityDetailImg'");
        target.activityDetailImg = finder.castView(view, R.id.activity_detail_img, "field 'activityDetailImg'");
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.activity_date, "field 'activityDate'");
        target.activityDate = finder.castView(view, R.id.activity_date, "field 'activityDate'");
        view = finder.findRequiredView(source, R.id.activity_location, "field 'activityLocation'");
        target.activityLocation = finder.castView(view, R.id.activity_location, "field 'activityLocation'");
        view = finder.findRequiredView(source, R.id.activity_club, "field 'activityClub'");
        target.activityClub = finder.castView(view, R.id.activity_club, "field 'activityClub'");
        // The sign-up view is both a field and a click target, so one lookup serves both the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.sign_up_btn, "field 'signUpBtn' and method 'onclick'");
        target.signUpBtn = finder.castView(view, R.id.sign_up_btn, "field 'signUpBtn'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not call onclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                // All three listeners call the same onclick, which tells them apart by the clicked
                // view's id.
                target.onclick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.kjm_webview, "field 'kjmWebview'");
        target.kjmWebview = finder.castView(view, R.id.kjm_webview, "field 'kjmWebview'");
        view = finder.findRequiredView(source, R.id.activity_over, "field 'activityOver'");
        target.activityOver = finder.castView(view, R.id.activity_over, "field 'activityOver'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        view = finder.findRequiredView(source, R.id.get_wind_btn, "field 'getWindBtn' and method 'onclick'");
        target.getWindBtn = finder.castView(view, R.id.get_wind_btn, "field 'getWindBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onclick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = finder.castView(view, R.id.view, "field 'view'");
        // The introduction view is bound only for clicks and has no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.activity_introduction, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onclick(clickedView);
            }
        });
    }

    /**
     * Only fields are cleared here; the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.activityDetailImg = null;
        target.activityTitle = null;
        target.activityDate = null;
        target.activityLocation = null;
        target.activityClub = null;
        target.signUpBtn = null;
        target.kjmWebview = null;
        target.activityOver = null;
        target.bottomLayout = null;
        target.getWindBtn = null;
        target.view = null;
    }
}
