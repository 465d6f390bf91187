/*
 * Connects BeautySchoolFragment to its inflated layout: bind looks up each required view by id in
 * the source, casts it into the matching field of the target, and installs listeners that forward
 * taps to the target's onItemClick and onclick methods. unbind clears those fields again. bind can
 * only run once the layout exists, because every lookup is required, and unbind drops the field
 * references while leaving the listeners on the views.
 */
package com.galberio.app.fragment.train;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class BeautySchoolFragment$$ViewBinder<T extends com.galberio.app.fragment.train.BeautySchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source; the quoted text names the field and
    // method so the failure message shows what needed the view.
    view = finder.findRequiredView(source, R.id.beauty_school_lv, "field 'beautySchoolLv' and method 'onItemClick'");
    target.beautySchoolLv = finder.castView(view, R.id.beauty_school_lv, "field 'beautySchoolLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Only the row position is passed on; the parent, row view and row id are dropped, so
        // onItemClick has to look the row up itself through its adapter.
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.floating_action_menu, "field 'floatingActionMenu'");
    target.floatingActionMenu = finder.castView(view, R.id.floating_action_menu, "field 'floatingActionMenu'");
    view = finder.findRequiredView(source, R.id.action_bution_makeup, "field 'actionButionMakeup' and method 'onclick'");
    target.actionButionMakeup = finder.castView(view, R.id.action_bution_makeup, "field 'actionButionMakeup'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on a filter button does not start two list loads.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_bution_hairs, "field 'actionButionHairs' and method 'onclick'");
    target.actionButionHairs = finder.castView(view, R.id.action_bution_hairs, "field 'actionButionHairs'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_bution_modeling, "field 'actionButionModeling' and method 'onclick'");
    target.actionButionModeling = finder.castView(view, R.id.action_bution_modeling, "field 'actionButionModeling'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_butionornaments, "field 'actionButionornaments' and method 'onclick'");
    target.actionButionornaments = finder.castView(view, R.id.action_butionornaments, "field 'actionButionornaments'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    // The empty-list text view gets no listener; it is only stored in its field.
    view = finder.findRequiredView(source, R.id.list_empty_view, "field 'listEmptyTv'");
    target.listEmptyTv = finder.castView(view, R.id.list_empty_view, "field 'listEmptyTv'");
    view = finder.findRequiredView(source, R.id.action_bution_all, "field 'actionButionAll' and method 'onclick'");
    target.actionButionAll = finder.castView(view, R.id.action_bution_all, "field 'actionButionAll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Clearing every bound field keeps old views from being reachable through the fragment; the
   * fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.beautySchoolLv = null;
    target.ptrFrame = null;
    target.floatingActionMenu = null;
    target.actionButionMakeup = null;
    target.actionButionHairs = null;
    target.actionButionModeling = null;
    target.actionButionornaments = null;
    target.listEmptyTv = null;
    target.actionButionAll = null;
  }
}
