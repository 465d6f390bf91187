/*
 * Connects the goods list screen's views to the activity's fields by resource id, and routes grid
 * item taps and circle-layout taps to the activity's handlers. bind finds each required view,
 * casts it to the field's type, and adds listeners for the grid and the circle layout. unbind
 * nulls the same six fields, so the activity no longer holds those views.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galberio.app.R;

public class GoodsListActivity$$ViewBinder<T extends com.galberio.app.activity.goods.GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.expandtab_view, "field 'expandtabView'");
    target.expandtabView = finder.castView(view, R.id.expandtab_view, "field 'expandtabView'");
    // The description names both the field and the method, so an error for a missing view reports
    // both users of this id.
    view = finder.findRequiredView(source, R.id.goods_gridview, "field 'goodsGridview' and method 'onItemClick'");
    target.goodsGridview = finder.castView(view, R.id.goods_gridview, "field 'goodsGridview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The parent, item view and row id are dropped, so the activity gets only the position
          // and must look up the item itself.
          target.onItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.circle_view, "field 'circleView'");
    target.circleView = finder.castView(view, R.id.circle_view, "field 'circleView'");
    view = finder.findRequiredView(source, R.id.cart_count_view, "field 'cartCountView'");
    target.cartCountView = finder.castView(view, R.id.cart_count_view, "field 'cartCountView'");
    view = finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout' and method 'circle_layout'");
    target.circleLayout = finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
    // Uses ButterKnife's debouncing listener, so rapid repeated taps on the cart circle are
    // filtered before they reach circle_layout.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.circle_layout();
        }
      });
  }

  /**
   * Clears only the field references; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ptrFrame = null;
    target.expandtabView = null;
    target.goodsGridview = null;
    target.circleView = null;
    target.cartCountView = null;
    target.circleLayout = null;
  }
}
