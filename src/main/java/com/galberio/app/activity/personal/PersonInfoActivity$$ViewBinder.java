/*
 * Connects the personal-info screen's views to the fields of a PersonInfoActivity, and hooks its
 * clickable rows to listener objects. bind looks up each view by resource id inside source, casts
 * it to the field's type and stores it on the target. For clickable rows it then attaches a
 * listener built from this binder and the target. unbind must run after bind, because it clears
 * the same 24 fields again.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

/**
 * The bound type is T extends PersonInfoActivity, so one binder serves that class and its
 * subclasses; it writes the fields directly, so they must stay non-private and in this package.
 */
public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * ButterKnife's findRequiredView throws when an id is missing from source, and its message
	 * includes the description text, so a layout lacking any of these ids fails here instead of
	 * leaving a null field; castView likewise fails with the description when the view is not of
	 * the field's type.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.person_head, "field 'personHead'");
		target.personHead = finder.castView(view, R.id.person_head, "field 'personHead'");
		// The single local view is reused for every lookup, so each listener must be attached
		// before the next findRequiredView replaces it; the description names both the field and
		// the handler method so one error message covers both.
		view = finder.findRequiredView(source, R.id.head_icon_layout, "field 'headIconLayout' and method 'headClick'");
		target.headIconLayout = finder.castView(view, R.id.head_icon_layout, "field 'headIconLayout'");
		// Each clickable row gets its own listener instance; adding a clickable id here means
		// adding the lookup, the cast and the listener line together.
		view.setOnClickListener(
			new PersonInfoHeadClickListener(this, target));
		view = finder.findRequiredView(source, R.id.nick_name_view, "field 'nickNameView'");
		target.nickNameView = finder.castView(view, R.id.nick_name_view, "field 'nickNameView'");
		view = finder.findRequiredView(source, R.id.nick_name_layout, "field 'nickNameLayout' and method 'onClick'");
		target.nickNameLayout = finder.castView(view, R.id.nick_name_layout, "field 'nickNameLayout'");
		view.setOnClickListener(
			new PersonInfoClickListener6(this, target));
		view = finder.findRequiredView(source, R.id.mobile_view, "field 'mobileView'");
		target.mobileView = finder.castView(view, R.id.mobile_view, "field 'mobileView'");
		view = finder.findRequiredView(source, R.id.mobile_layout, "field 'mobileLayout' and method 'onClick'");
		target.mobileLayout = finder.castView(view, R.id.mobile_layout, "field 'mobileLayout'");
		view.setOnClickListener(
			new PersonInfoClickListener7(this, target));
		view = finder.findRequiredView(source, R.id.sex_view, "field 'sexView'");
		target.sexView = finder.castView(view, R.id.sex_view, "field 'sexView'");
		view = finder.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'sexClick'");
		target.sexLayout = finder.castView(view, R.id.sex_layout, "field 'sexLayout'");
		view.setOnClickListener(
			new PersonInfoSexClickListener(this, target));
		view = finder.findRequiredView(source, R.id.birth_view, "field 'birthView'");
		target.birthView = finder.castView(view, R.id.birth_view, "field 'birthView'");
		view = finder.findRequiredView(source, R.id.birth_layout, "field 'birthLayout' and method 'onClick'");
		target.birthLayout = finder.castView(view, R.id.birth_layout, "field 'birthLayout'");
		view.setOnClickListener(
			new PersonInfoClickListener8(this, target));
		view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
		target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
		view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onClick'");
		target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
		view.setOnClickListener(
			new PersonInfoClickListener9(this, target));
		view = finder.findRequiredView(source, R.id.alipay_view, "field 'alipayView'");
		target.alipayView = finder.castView(view, R.id.alipay_view, "field 'alipayView'");
		view = finder.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onClick'");
		target.alipayLayout = finder.castView(view, R.id.alipay_layout, "field 'alipayLayout'");
		view.setOnClickListener(
			new PersonInfoClickListener10(this, target));
		view = finder.findRequiredView(source, R.id.qq_view, "field 'qqView'");
		target.qqView = finder.castView(view, R.id.qq_view, "field 'qqView'");
		view = finder.findRequiredView(source, R.id.qq_layout, "field 'qqLayout' and method 'onClick'");
		target.qqLayout = finder.castView(view, R.id.qq_layout, "field 'qqLayout'");
		view.setOnClickListener(
			new PersonInfoClickListener11(this, target));
		view = finder.findRequiredView(source, R.id.webchat_view, "field 'webchatView'");
		target.webchatView = finder.castView(view, R.id.webchat_view, "field 'webchatView'");
		view = finder.findRequiredView(source, R.id.webchat_layout, "field 'webchatLayout' and method 'onClick'");
		target.webchatLayout = finder.castView(view, R.id.webchat_layout, "field 'webchatLayout'");
		view.setOnClickListener(
			new PersonInfoClickListener12(this, target));
		view = finder.findRequiredView(source, R.id.email_view, "field 'emailView'");
		target.emailView = finder.castView(view, R.id.email_view, "field 'emailView'");
		view = finder.findRequiredView(source, R.id.email_layout, "field 'emailLayout' and method 'onClick'");
		target.emailLayout = finder.castView(view, R.id.email_layout, "field 'emailLayout'");
		view.setOnClickListener(
			new PersonInfoClickListener2(this, target));
		// update_password, experience_view and nick_degree_view are bound and made clickable on
		// their own, without the separate text view that each layout row above is paired with.
		view = finder.findRequiredView(source, R.id.update_password, "field 'updatePassword' and method 'onClick'");
		target.updatePassword = finder.castView(view, R.id.update_password, "field 'updatePassword'");
		view.setOnClickListener(
			new PersonInfoClickListener3(this, target));
		// personLayout is bound but gets no listener, so touching it does nothing through this
		// binder.
		view = finder.findRequiredView(source, R.id.person_layout, "field 'personLayout'");
		target.personLayout = finder.castView(view, R.id.person_layout, "field 'personLayout'");
		view = finder.findRequiredView(source, R.id.experience_view, "field 'experienceView' and method 'onClick'");
		target.experienceView = finder.castView(view, R.id.experience_view, "field 'experienceView'");
		view.setOnClickListener(
			new PersonInfoClickListener4(this, target));
		view = finder.findRequiredView(source, R.id.nick_degree_view, "field 'nick_degree_view' and method 'onClick'");
		target.nick_degree_view = finder.castView(view, R.id.nick_degree_view, "field 'nick_degree_view'");
		view.setOnClickListener(
			new PersonInfoClickListener5(this, target));
	}

	/**
	 * unbind sets to null exactly the 24 fields that bind assigns, so the activity no longer
	 * references views. It does not remove the listeners. Any field added to bind needs a matching
	 * line here.
	 */
	@Override public void unbind(T target) {
		target.personHead = null;
		target.headIconLayout = null;
		target.nickNameView = null;
		target.nickNameLayout = null;
		target.mobileView = null;
		target.mobileLayout = null;
		target.sexView = null;
		target.sexLayout = null;
		target.birthView = null;
		target.birthLayout = null;
		target.addressView = null;
		target.addressLayout = null;
		target.alipayView = null;
		target.alipayLayout = null;
		target.qqView = null;
		target.qqLayout = null;
		target.webchatView = null;
		target.webchatLayout = null;
		target.emailView = null;
		target.emailLayout = null;
		target.updatePassword = null;
		target.personLayout = null;
		target.experienceView = null;
		target.nick_degree_view = null;
	}
}
