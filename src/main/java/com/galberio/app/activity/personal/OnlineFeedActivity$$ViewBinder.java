/*
 * Connects five views of the feedback layout to OnlineFeedActivity's fields and sends clicks on
 * the submit view to its onClick method. bind finds each view by id and casts it to the field's
 * type. unbind clears the fields but leaves the click listener on the view.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galberio.app.R;
import com.galberio.app.common.view.ClearEditText;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;

public class OnlineFeedActivity$$ViewBinder<T extends com.galberio.app.activity.personal.OnlineFeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_lv, "field 'listLv'");
    target.listLv = finder.<ListView>castView(view, R.id.list_lv, "field 'listLv'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.<PtrAnimFrameLayout>castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.suggest_view, "field 'suggestView'");
    target.suggestView = finder.<ClearEditText>castView(view, R.id.suggest_view, "field 'suggestView'");
    // The same view instance becomes subView and gets the listener, so its description covers both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.sub_view, "field 'subView' and method 'onClick'");
    target.subView = finder.<TextView>castView(view, R.id.sub_view, "field 'subView'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not post the same feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.<LinearLayout>castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  @Override public void unbind(T target) {
    target.listLv = null;
    target.ptrFrame = null;
    target.suggestView = null;
    target.subView = null;
    target.bottomLayout = null;
  }
}
