/*
 * In bind, looks up the required winning_lv view in the source and casts it into the activity's
 * winningLv field; unbind sets that field back to null.
 */
package com.galberio.app.activity.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class WinningListActivity$$ViewBinder<T extends WinningListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.winning_lv, "field 'winningLv'");
    target.winningLv = finder.castView(view, R.id.winning_lv, "field 'winningLv'");
  }

  @Override public void unbind(T target) {
    target.winningLv = null;
  }
}
