/*
 * Connects the search screen's seven views to the activity's fields by resource id. Taps on the
 * back, search and clear-history views all go to onClickView with the tapped view, which branches
 * on its id. A history row tap passes only the row position. unbind nulls the same seven fields.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galberio.app.R;

public class GoodsSearchActivity$$ViewBinder<T extends com.galberio.app.activity.goods.GoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both users of this id.
    view = finder.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onClickView'");
    target.backView = finder.castView(view, R.id.back_view, "field 'backView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // The tapped view is passed on, so a single handler can tell the three buttons apart by
          // id.
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.search_edit_view, "field 'searchEditView'");
    target.searchEditView = finder.castView(view, R.id.search_edit_view, "field 'searchEditView'");
    view = finder.findRequiredView(source, R.id.search_text_view, "field 'searchTextView' and method 'onClickView'");
    target.searchTextView = finder.castView(view, R.id.search_text_view, "field 'searchTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.search_history_list, "field 'searchHistoryList' and method 'onItemClick'");
    target.searchHistoryList = finder.castView(view, R.id.search_history_list, "field 'searchHistoryList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the position reaches the activity, which reads the text back from its history
          // adapter.
          target.onItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.clear_his_search_view, "field 'clearHisSearchView' and method 'onClickView'");
    target.clearHisSearchView = finder.castView(view, R.id.clear_his_search_view, "field 'clearHisSearchView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickView(v);
        }
      });
    // The balloon and history-container views are bound without listeners; the activity sets the
    // balloon listener itself.
    view = finder.findRequiredView(source, R.id.ballon_layout, "field 'ballonLayout'");
    target.ballonLayout = finder.castView(view, R.id.ballon_layout, "field 'ballonLayout'");
    view = finder.findRequiredView(source, R.id.search_history_llayout, "field 'searchHistoryLlayout'");
    target.searchHistoryLlayout = finder.castView(view, R.id.search_history_llayout, "field 'searchHistoryLlayout'");
  }

  /**
   * Clears only the field references; the click and item listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.backView = null;
    target.searchEditView = null;
    target.searchTextView = null;
    target.searchHistoryList = null;
    target.clearHisSearchView = null;
    target.ballonLayout = null;
    target.searchHistoryLlayout = null;
  }
}
