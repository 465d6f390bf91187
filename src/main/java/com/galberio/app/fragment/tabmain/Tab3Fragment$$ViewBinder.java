/*
 * Connects each annotated view field of Tab3Fragment to its view in the inflated layout and routes
 * clicks back to the fragment. bind looks up every id in the given source, casts the view to the
 * field's type and stores it on the target. Five views forward clicks to onClickView, and the
 * hot-goods list forwards item clicks to itemClick as a position. unbind sets the same nine fields
 * to null, so the target must not touch them after unbinding until bind runs again.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class Tab3Fragment$$ViewBinder<T extends com.galberio.app.fragment.tabmain.Tab3Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in the message, so a layout missing any of these ids fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.shop_index_search, "field 'shopIndexSearch' and method 'onClickView'");
    target.shopIndexSearch = finder.castView(view, R.id.shop_index_search, "field 'shopIndexSearch'");
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap is handled as one click.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenient_banner, "field 'convenientBanner'");
    // The four category labels share one handler, and onClickView tells them apart by view id.
    view = finder.findRequiredView(source, R.id.shop_index_cosmetics_tv, "field 'shopIndexCosmeticsTv' and method 'onClickView'");
    target.shopIndexCosmeticsTv = finder.castView(view, R.id.shop_index_cosmetics_tv, "field 'shopIndexCosmeticsTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_index_index_cream_tv, "field 'shopIndexIndexCreamTv' and method 'onClickView'");
    target.shopIndexIndexCreamTv = finder.castView(view, R.id.shop_index_index_cream_tv, "field 'shopIndexIndexCreamTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_index_tools_tv, "field 'shopIndexToolsTv' and method 'onClickView'");
    target.shopIndexToolsTv = finder.castView(view, R.id.shop_index_tools_tv, "field 'shopIndexToolsTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_index_global_tv, "field 'shopIndexGlobalTv' and method 'onClickView'");
    target.shopIndexGlobalTv = finder.castView(view, R.id.shop_index_global_tv, "field 'shopIndexGlobalTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_index_hot_lv, "field 'shopIndexHotLv' and method 'itemClick'");
    target.shopIndexHotLv = finder.castView(view, R.id.shop_index_hot_lv, "field 'shopIndexHotLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Only the position is forwarded; the parent, item view and row id are dropped, so
        // itemClick must map the position to data on its own.
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.itemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.shop_index_scroll, "field 'shopIndexScroll'");
    target.shopIndexScroll = finder.castView(view, R.id.shop_index_scroll, "field 'shopIndexScroll'");
  }

  /**
   * Clears the fields so the fragment no longer holds the views; the listeners set on the views in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mPtrFrame = null;
    target.shopIndexSearch = null;
    target.convenientBanner = null;
    target.shopIndexCosmeticsTv = null;
    target.shopIndexIndexCreamTv = null;
    target.shopIndexToolsTv = null;
    target.shopIndexGlobalTv = null;
    target.shopIndexHotLv = null;
    target.shopIndexScroll = null;
  }
}
