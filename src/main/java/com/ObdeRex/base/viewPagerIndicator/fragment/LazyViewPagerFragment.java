/*
 * Drives a pager page through two flags: created marks that onLazyCreate has run for the current
 * view, and shown marks that the show hooks last fired. Visibility changes from the pager hint,
 * hide/show, resume and pause all end in setShown, which fires the show or hide hook set only when
 * the state really flips. onDestroyView hides the page, runs onLazyDestroy and drops the root, so
 * a re-created view goes through onLazyCreate again. The page also has a reused loading dialog and
 * helpers that start activities by action or class, several of them other names for the same call.
 */
package com.ObdeRex.base.viewPagerIndicator.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ObdeRex.base.dialog.LoadingDialog;

/**
 * Fragment for ViewPager pages that builds itself only when first shown to the user:
 * {@link #onLazyCreate} runs once the page is visible, and the show/hide hooks run each time the
 * page comes into or leaves view (pager swipe, hide/show, or activity resume/pause).
 * The page's layout is set with {@link #setContentView(int)} inside a FrameLayout root.
 */
public abstract class LazyViewPagerFragment extends Fragment {
    /**
     * Set in onAttach and null before it, so setContentView, getAppContext and openActivity(Class,
     * Bundle) need the fragment attached.
     */
    protected Context context;
    private FrameLayout rootView;
    /**
     * Kept so that onLazyCreate gets the saved state even when it runs later, from
     * setUserVisibleHint.
     */
    private Bundle savedState;
    /**
     * Reset in onDestroyView, so onLazyCreate runs once per created view, not once per fragment.
     */
    private boolean created;
    /**
     * setShown compares against this, so each hook set fires once per real change and never twice
     * in a row.
     */
    private boolean shown;
    /**
     * Built on the first showLoadingDialog and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before the lazyCreate below, because lazyCreate does nothing while
        // rootView is null.
        rootView = new FrameLayout(inflater.getContext());
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The flags are reset because onCreateView can run again for the same fragment after
        // onDestroyView.
        savedState = savedInstanceState;
        created = false;
        shown = false;
        // A hint that arrived while there was no view skipped lazyCreate, so it runs here; the
        // show hooks still wait for onResume's updateShown.
        if (getUserVisibleHint()) {
            lazyCreate();
        }
        return rootView;
    }

    private void lazyCreate() {
        if (!created && rootView != null) {
            created = true;
            onLazyCreate(savedState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyCreate runs before updateShown so that created is already true when shown is worked
        // out; a false hint only hides the page.
        if (isVisibleToUser) {
            lazyCreate();
        }
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page is forced hidden here whatever the hint says, and an open loading dialog is
        // closed with it.
        dismissLoadingDialog();
        setShown(false);
    }

    @Override
    public void onDestroyView() {
        // The hide hooks run before onLazyDestroy while the views still exist; clearing rootView
        // then makes findViewById return null until a new view is made.
        setShown(false);
        if (created) {
            created = false;
            onLazyDestroy();
        }
        rootView = null;
        super.onDestroyView();
    }

    private void updateShown() {
        // All four must hold; for example a resumed page with a true hint that was hidden with
        // hide() counts as not shown.
        setShown(created && isResumed() && getUserVisibleHint() && !isHidden());
    }

    private void setShown(boolean show) {
        if (show == shown) {
            return;
        }
        shown = show;
        // Each flip calls all five hooks of its set in this order, so a subclass that overrides
        // more than one of them gets each call.
        if (show) {
            onLazyResume();
            onLazyVisible();
            onFragmentShow();
            onResumeFragment();
            refreshLoginState();
        } else {
            onLazyPause();
            onLazyInvisible();
            onFragmentHide();
            onPauseFragment();
            onLeave();
        }
    }

    /* ---------------- lazy hooks ---------------- */

    /** The page is first shown: build views and load data here. */
    protected void onLazyCreate(Bundle savedInstanceState) {
    }

    protected void onLazyDestroy() {
    }

    protected void onLazyResume() {
    }

    protected void onLazyPause() {
    }

    protected void onLazyVisible() {
    }

    protected void onLazyInvisible() {
    }

    protected void onFragmentShow() {
    }

    protected void onFragmentHide() {
    }

    protected void onResumeFragment() {
    }

    protected void onPauseFragment() {
    }

    /** The page leaves the user's view. */
    protected void onLeave() {
    }

    /** Called each time the page is shown, to redraw what depends on the login state. */
    protected void refreshLoginState() {
    }

    /* ---------------- content ---------------- */

    public void setContentView(int layoutResId) {
        // Clearing first lets a second call replace the layout; rootView exists only between
        // onCreateView and onDestroyView, for example inside onLazyCreate.
        rootView.removeAllViews();
        LayoutInflater.from(context).inflate(layoutResId, rootView, true);
    }

    public void setContentLayout(int layoutResId) {
        setContentView(layoutResId);
    }

    public void setLayout(int layoutResId) {
        setContentView(layoutResId);
    }

    /** The FrameLayout root that holds the page's layout. */
    public View getContentView() {
        // This is the FrameLayout itself, not the root of the inflated layout.
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public Context getAppContext() {
        // Throws while context is still null, before onAttach.
        return context.getApplicationContext();
    }

    /* ---------------- loading dialog ---------------- */

    public void showLoadingDialog(String msg) {
        // With no activity the dialog cannot be built, so the call is skipped without any message.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show(msg);
    }

    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    public void dismissLoadingDialog() {
        // A dialog that was never built or is already closed is left alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    /* ---------------- starting activities ---------------- */

    /** Starts the activity registered for an intent action, with optional extras. */
    public void openActivity(String action, Bundle extras) {
        // Implicit intent by action; startActivity throws when no activity handles it.
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivity(String action) {
        openActivity(action, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        // Explicit intent built on the attached context.
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * This and the methods below are other names that all lead to openActivity(String, Bundle).
     */
    public void openAction(String action) {
        openActivity(action, null);
    }

    public void openAction(String action, Bundle extras) {
        openActivity(action, extras);
    }

    public void openPage(String action, Bundle extras) {
        openActivity(action, extras);
    }

    public void launchActivity(String action, Bundle extras) {
        openActivity(action, extras);
    }

    public void startActivityByAction(String action) {
        openActivity(action, null);
    }
}
