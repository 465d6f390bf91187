/*
 * Binds CollectionListActivity's list view and its pull-to-refresh frame, both of which are
 * required. Taps and long presses on list rows are forwarded by position to onItemClick and
 * onItemLongClick; unbind nulls both fields.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class CollectionListActivity$$ViewBinder<T extends CollectionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.winning_lv, "field 'winningLv', method 'onItemClick', and method 'onItemLongClick'");
    target.winningLv = finder.castView(view, R.id.winning_lv, "field 'winningLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          target.onItemClick(position);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
          // The long-press result is returned unchanged. The activity returns true, which marks
          // the press as handled, so no normal item click follows it.
          return target.onItemLongClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.winningLv = null;
    target.ptrFrame = null;
  }
}
