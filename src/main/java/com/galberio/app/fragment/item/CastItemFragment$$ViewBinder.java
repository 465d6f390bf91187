/*
 * Finds the expand tab view, list, pull frame and empty-text view in the source by id, stores each
 * in the fragment's fields, and attaches a click listener that calls goDetail; unbind nulls all
 * four fields.
 */
package com.galberio.app.fragment.item;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;
import com.galberio.app.common.view.expandTab.ExpandTabView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;

public class CastItemFragment$$ViewBinder<T extends CastItemFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when an id is missing, so the layout must
    // contain all four views.
    view = finder.findRequiredView(source, R.id.expandtab_view, "field 'expandTabView'");
    target.expandTabView = finder.castView(view, R.id.expandtab_view, "field 'expandTabView'");
    view = finder.findRequiredView(source, R.id.cast_item_lv, "field 'castItemLv' and method 'goDetail'");
    target.castItemLv = finder.castView(view, R.id.cast_item_lv, "field 'castItemLv'");
    ((AdapterView<?>)view).setOnItemClickListener(new CastItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.list_empty_view, "field 'listEmptyTv'");
    target.listEmptyTv = finder.castView(view, R.id.list_empty_view, "field 'listEmptyTv'");
  }

  @Override
  public void unbind(T target) {
    target.expandTabView = null;
    target.castItemLv = null;
    target.ptrFrame = null;
    target.listEmptyTv = null;
  }
}
