/*
 * Connects InstitutionsActivity's annotated fields to views in the given source. bind looks up
 * each required view by resource id, casts it to the field's type and stores it; a missing view
 * makes findRequiredView fail with the quoted field description. unbind clears the same fields.
 * Only the sign button gets a listener, which sends its clicks to the activity's onclick. bind
 * must run before the activity reads any of these fields.
 */
package com.galberio.app.activity.train;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class InstitutionsActivity$$ViewBinder<T extends InstitutionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.train_title, "field 'trainTitle'");
    target.trainTitle = finder.castView(view, R.id.train_title, "field 'trainTitle'");
    view = finder.findRequiredView(source, R.id.train_school_date, "field 'trainSchoolDate'");
    target.trainSchoolDate = finder.castView(view, R.id.train_school_date, "field 'trainSchoolDate'");
    view = finder.findRequiredView(source, R.id.taain_read_num, "field 'taainReadNum'");
    target.taainReadNum = finder.castView(view, R.id.taain_read_num, "field 'taainReadNum'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.train_sign, "field 'trainSign' and method 'onclick'");
    target.trainSign = finder.castView(view, R.id.train_sign, "field 'trainSign'");
    // The listener is set on the view found for the sign id, so debounced clicks reach onclick
    // with that view and its id.
    view.setOnClickListener(
      new InstitutionsOnClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.instiutions_sc, "field 'instiutionsSc'");
    target.instiutionsSc = finder.castView(view, R.id.instiutions_sc, "field 'instiutionsSc'");
  }

  /**
   * Nulls each field that bind set so the activity drops its view references; any use of them
   * afterwards, before binding again, would fail.
   */
  @Override public void unbind(T target) {
    target.trainTitle = null;
    target.trainSchoolDate = null;
    target.taainReadNum = null;
    target.contentView = null;
    target.trainSign = null;
    target.bottomLayout = null;
    target.instiutionsSc = null;
  }
}
