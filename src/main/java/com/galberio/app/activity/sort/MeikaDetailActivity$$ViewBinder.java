/*
 * Binds MeikaDetailActivity's six views by id: bind finds each required view in the source, casts
 * it to the field's type and assigns it, and unbind sets the same six fields back to null.
 */
package com.galberio.app.activity.sort;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class MeikaDetailActivity$$ViewBinder<T extends com.galberio.app.activity.sort.MeikaDetailActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field and is what ButterKnife reports if the id is absent from
    // the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.draweeView, "field 'draweeView'");
    target.draweeView = finder.castView(view, R.id.draweeView, "field 'draweeView'");
    view = finder.findRequiredView(source, R.id.meika_icon, "field 'meikaIcon'");
    target.meikaIcon = finder.castView(view, R.id.meika_icon, "field 'meikaIcon'");
    view = finder.findRequiredView(source, R.id.meika_name, "field 'meikaName'");
    target.meikaName = finder.castView(view, R.id.meika_name, "field 'meikaName'");
    view = finder.findRequiredView(source, R.id.meika_job, "field 'meikaJob'");
    target.meikaJob = finder.castView(view, R.id.meika_job, "field 'meikaJob'");
    view = finder.findRequiredView(source, R.id.meika_desc, "field 'meikaDesc'");
    target.meikaDesc = finder.castView(view, R.id.meika_desc, "field 'meikaDesc'");
    view = finder.findRequiredView(source, R.id.kjm_webview, "field 'kjmWebview'");
    target.kjmWebview = finder.castView(view, R.id.kjm_webview, "field 'kjmWebview'");
  }

  /**
   * Runs when the binding is released, so the activity keeps no references to its views.
   */
  @Override public void unbind(T target) {
    target.draweeView = null;
    target.meikaIcon = null;
    target.meikaName = null;
    target.meikaJob = null;
    target.meikaDesc = null;
    target.kjmWebview = null;
  }
}
