/*
 * Connects the RegisterActivity fields and click handlers to its layout. bind looks up each
 * required view by id and casts the six field views into the target. It attaches listeners to the
 * agreement text, the code button and the submit button, and unbind nulls the six fields.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class RegisterActivity$$ViewBinder<T extends com.galberio.app.activity.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The agreement view is both a field and a click target: it is first cast into the field, then
    // given its listener.
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'jumbWebview'");
    target.agreement = finder.castView(view, R.id.agreement, "field 'agreement'");
    view.setOnClickListener(new JumpWebviewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.reg_phone_edt, "field 'regPhoneEdt'");
    target.regPhoneEdt = finder.castView(view, R.id.reg_phone_edt, "field 'regPhoneEdt'");
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'checkVCode'");
    target.getCodeTv = finder.castView(view, R.id.get_code_tv, "field 'getCodeTv'");
    // The listener goes on the same view just stored as getCodeTv.
    view.setOnClickListener(new CheckVCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.reg_code_edt, "field 'regCodeEdt'");
    target.regCodeEdt = finder.castView(view, R.id.reg_code_edt, "field 'regCodeEdt'");
    view = finder.findRequiredView(source, R.id.reg_pwd_edt, "field 'regPwdEdt'");
    target.regPwdEdt = finder.castView(view, R.id.reg_pwd_edt, "field 'regPwdEdt'");
    view = finder.findRequiredView(source, R.id.reg_invite_edt, "field 'regInviteEdt'");
    target.regInviteEdt = finder.castView(view, R.id.reg_invite_edt, "field 'regInviteEdt'");
    // The submit view only receives a listener and is not kept on the target.
    view = finder.findRequiredView(source, R.id.reg_submit_tv, "method 'checkRegSubmit'");
    view.setOnClickListener(new CheckRegSubmitClickListener(this, target));
  }

  /**
   * Nulls each of the six stored views; views bound only for clicks have no field to clear.
   */
  @Override public void unbind(T target) {
    target.agreement = null;
    target.regPhoneEdt = null;
    target.getCodeTv = null;
    target.regCodeEdt = null;
    target.regPwdEdt = null;
    target.regInviteEdt = null;
  }
}
