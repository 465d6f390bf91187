/*
 * ButterKnife view binder for MyItemListActivity: bind looks up three required views in the
 * source, stores them in the activity's fields and wires the button and list listeners, while
 * unbind clears those fields again.
 */
package com.galberio.app.activity.item;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class MyItemListActivity$$ViewBinder<T extends com.galberio.app.activity.item.MyItemListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of the three views stops binding.
    view = finder.findRequiredView(source, R.id.opt_item_btn, "field 'getItemBtn' and method 'goItemIdex'");
    target.getItemBtn = finder.castView(view, R.id.opt_item_btn, "field 'getItemBtn'");
    view.setOnClickListener(new GoItemIndexClickListener(this, target));
    view = finder.findRequiredView(source, R.id.my_item_lv, "field 'myItemLv' and method 'goDetail'");
    target.myItemLv = finder.castView(view, R.id.my_item_lv, "field 'myItemLv'");
    ((AdapterView<?>) view).setOnItemClickListener(new ItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  /**
   * Only the fields are cleared; listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.getItemBtn = null;
    target.myItemLv = null;
    target.ptrFrame = null;
  }
}
