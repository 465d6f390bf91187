/*
 * Finds the list, pull frame and empty-text view in the source by id, casts each into the
 * fragment's fields, and attaches a click listener that calls goDetail; unbind sets the same three
 * fields back to null.
 */
package com.galberio.app.fragment.item;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;

public class AppointItemFragment$$ViewBinder<T extends AppointItemFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is missing, so the layout must
    // provide every view bound here.
    view = finder.findRequiredView(source, R.id.appoint_item_lv, "field 'appointItemLv' and method 'goDetail'");
    target.appointItemLv = finder.castView(view, R.id.appoint_item_lv, "field 'appointItemLv'");
    ((AdapterView<?>)view).setOnItemClickListener(new AppointItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.list_empty_view, "field 'listEmptyTv'");
    target.listEmptyTv = finder.castView(view, R.id.list_empty_view, "field 'listEmptyTv'");
  }

  @Override
  public void unbind(T target) {
    target.appointItemLv = null;
    target.ptrFrame = null;
    target.listEmptyTv = null;
  }
}
