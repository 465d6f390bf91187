/*
 * Binds OrderListActivity's views: it looks up the order list and the pull-to-refresh frame by id,
 * stores them in the activity's fields, and routes list item clicks to onItemClick through
 * OrderListItemClickListener. unbind nulls both fields so the views are not held afterwards.
 */
package com.galberio.app.activity.order;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.order_lv, "field 'orderLv' and method 'onItemClick'");
    target.orderLv = finder.castView(view, R.id.order_lv, "field 'orderLv'");
    ((AdapterView<?>) view).setOnItemClickListener(new OrderListItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.orderLv = null;
    target.ptrFrame = null;
  }
}
