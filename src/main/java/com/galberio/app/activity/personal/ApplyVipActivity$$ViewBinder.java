/*
 * Binds the VIP application form's views into an ApplyVipActivity. The submit button and the
 * agreement text get click listeners, the two identity card images get both a click and a
 * long-click listener, and the name, years, card number, remark and certificate pager are only
 * stored in fields. unbind resets each of the nine fields to null.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class ApplyVipActivity$$ViewBinder<T extends ApplyVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its description if the id is missing, so the layout set
    // before binding must contain all nine ids.
    view = finder.findRequiredView(source, R.id.apply_vip_submit, "field 'applyVipSubmit' and method 'checkSubmit'");
    target.applyVipSubmit = finder.castView(view, R.id.apply_vip_submit, "field 'applyVipSubmit'");
    view.setOnClickListener(new ApplyVipSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'jumbWebview'");
    target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'");
    view.setOnClickListener(new ApplyVipWebClickListener(this, target));
    // These views get no listeners here; the activity reads them directly when it validates and
    // submits the form.
    target.applyVipName = finder.castView(finder.findRequiredView(source, R.id.apply_vip_name, "field 'applyVipName'"), R.id.apply_vip_name, "field 'applyVipName'");
    target.applyVipYears = finder.castView(finder.findRequiredView(source, R.id.apply_vip_years, "field 'applyVipYears'"), R.id.apply_vip_years, "field 'applyVipYears'");
    target.applyVipIdcard = finder.castView(finder.findRequiredView(source, R.id.apply_vip_idcard, "field 'applyVipIdcard'"), R.id.apply_vip_idcard, "field 'applyVipIdcard'");
    // The front and back images each carry two listener objects on the same view, so taps and long
    // presses on one image are handled separately.
    view = finder.findRequiredView(source, R.id.apply_vip_idcard_front, "field 'applyVipIdcardFront', method 'uploadIdcard', and method 'delIdcard'");
    target.applyVipIdcardFront = finder.castView(view, R.id.apply_vip_idcard_front, "field 'applyVipIdcardFront'");
    view.setOnClickListener(new ApplyVipUploadClickListener(this, target));
    view.setOnLongClickListener(new ApplyVipDeleteLongClickListener(this, target));
    view = finder.findRequiredView(source, R.id.apply_vip_idcard_back, "field 'applyVipIdcardBack', method 'uploadIdcard', and method 'delIdcard'");
    target.applyVipIdcardBack = finder.castView(view, R.id.apply_vip_idcard_back, "field 'applyVipIdcardBack'");
    view.setOnClickListener(new ApplyVipUploadClickListenerB(this, target));
    view.setOnLongClickListener(new ApplyVipDeleteLongClickListenerB(this, target));
    target.applyVipRemark = finder.castView(finder.findRequiredView(source, R.id.apply_vip_remark, "field 'applyVipRemark'"), R.id.apply_vip_remark, "field 'applyVipRemark'");
    target.myViewpage = finder.castView(finder.findRequiredView(source, R.id.pager_layout, "field 'myViewpage'"), R.id.pager_layout, "field 'myViewpage'");
  }

  @Override public void unbind(T target) {
    // Listeners set in bind are left on the views; only the activity's references are dropped.
    target.applyVipSubmit = null;
    target.agreement = null;
    target.applyVipName = null;
    target.applyVipYears = null;
    target.applyVipIdcard = null;
    target.applyVipIdcardFront = null;
    target.applyVipIdcardBack = null;
    target.applyVipRemark = null;
    target.myViewpage = null;
  }
}
