/*
 * Fills PayResultActivity's view fields from the layout and clears them again. bind looks up each
 * id with findRequiredView, which fails with the quoted description when the view is absent, then
 * casts it into its field; unbind sets all seven fields back to null but leaves the click listener
 * on the confirm view.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;
import com.galberio.app.common.view.CustomTitleBar;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_img_view, "field 'resultImgView'");
    target.resultImgView = finder.castView(view, R.id.result_img_view, "field 'resultImgView'");
    view = finder.findRequiredView(source, R.id.desc_view, "field 'descView'");
    target.descView = finder.castView(view, R.id.desc_view, "field 'descView'");
    // The description names both the field and onClickView, since a missing confirm view breaks
    // both.
    view = finder.findRequiredView(source, R.id.confim_tv, "field 'confimTtv' and method 'onClickView'");
    target.confimTtv = finder.castView(view, R.id.confim_tv, "field 'confimTtv'");
    // Only the confirm view gets a listener; it calls onClickView, which posts the finish event
    // and closes the page.
    view.setOnClickListener(
      new PayResultClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
  }

  /**
   * After unbind, PayResultCountdownTask sees a null timeView and stops ticking.
   */
  @Override public void unbind(T target) {
    target.resultImgView = null;
    target.descView = null;
    target.confimTtv = null;
    target.titleBar = null;
    target.timeView = null;
    target.progressLayout = null;
    target.contentLayout = null;
  }
}
