/*
 * Connects the address list screen's views to its fields. The list view gets both an item-click
 * and an item-long-click listener, the add row gets a click listener, and the bottom layout is
 * only stored. unbind clears all three fields.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One list view carries both listeners, so a tap and a long press on the same row reach
    // different handlers.
    view = finder.findRequiredView(source, R.id.listview_lv, "field 'listviewLv', method 'onItemClick', and method 'onItemLongClick'");
    target.listviewLv = finder.castView(view, R.id.listview_lv, "field 'listviewLv'");
    ((AdapterView<?>) view).setOnItemClickListener(new ChooseAddressItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new ChooseAddressItemLongClickListener(this, target));
    view = finder.findRequiredView(source, R.id.address_add_layout, "field 'addBtn' and method 'onClick'");
    target.addBtn = finder.castView(view, R.id.address_add_layout, "field 'addBtn'");
    view.setOnClickListener(new ChooseAddressBindClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  @Override public void unbind(T target) {
    target.listviewLv = null;
    target.addBtn = null;
    target.bottomLayout = null;
  }
}
