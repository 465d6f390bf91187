/*
 * Wires the four entries of the about screen into an AboutUsActivity: bind looks up each view by
 * id, stores it in the matching field and gives it its own click listener object, and unbind sets
 * those fields back to null. bind has to run after the activity's layout is set, because every
 * lookup is required.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so all four ids must be
    // in the layout set before binding.
    view = finder.findRequiredView(source, R.id.about_corporate_culture, "field 'aboutCorporateCulture' and method 'onClick'");
    target.aboutCorporateCulture = finder.castView(view, R.id.about_corporate_culture, "field 'aboutCorporateCulture'");
    view.setOnClickListener(new AboutUsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_user_agreement, "field 'aboutUserAgreement' and method 'onClick'");
    target.aboutUserAgreement = finder.castView(view, R.id.about_user_agreement, "field 'aboutUserAgreement'");
    view.setOnClickListener(new AboutUsClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.about_reg_agreement, "field 'aboutRegAgreement' and method 'onClick'");
    target.aboutRegAgreement = finder.castView(view, R.id.about_reg_agreement, "field 'aboutRegAgreement'");
    view.setOnClickListener(new AboutUsClickListenerB(this, target));
    view = finder.findRequiredView(source, R.id.about_privacy_agreement, "field 'aboutPrivacyAgreement' and method 'onClick'");
    target.aboutPrivacyAgreement = finder.castView(view, R.id.about_privacy_agreement, "field 'aboutPrivacyAgreement'");
    view.setOnClickListener(new AboutUsClickListenerC(this, target));
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.aboutCorporateCulture = null;
    target.aboutUserAgreement = null;
    target.aboutRegAgreement = null;
    target.aboutPrivacyAgreement = null;
  }
}
