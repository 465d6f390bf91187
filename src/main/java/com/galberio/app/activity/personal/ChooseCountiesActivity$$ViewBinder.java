/*
 * Finds the required list view for ChooseCountiesActivity, stores it in the activity's
 * provinceList field and forwards each item click to onOnItemClick; unbind clears the field so the
 * activity no longer holds the view.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ChooseCountiesActivity$$ViewBinder<T extends ChooseCountiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.provinceList, "field 'provinceList' and method 'onOnItemClick'");
    target.provinceList = finder.castView(view, R.id.provinceList, "field 'provinceList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          // Only the position is forwarded; the parent, row view and id are dropped.
          target.onOnItemClick(position);
        }
      });
  }

  @Override public void unbind(T target) {
    target.provinceList = null;
  }
}
