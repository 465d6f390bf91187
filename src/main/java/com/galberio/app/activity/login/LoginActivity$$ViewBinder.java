/*
 * Connects the LoginActivity fields and click handlers to its layout. bind looks up each required
 * view by id and casts the phone and password views into their fields. It attaches listeners to
 * the submit, register and forgot-password views, and unbind nulls the two fields.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class LoginActivity$$ViewBinder<T extends com.galberio.app.activity.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone_edt, "field 'loginPhoneEdt'");
    target.loginPhoneEdt = finder.castView(view, R.id.login_phone_edt, "field 'loginPhoneEdt'");
    view = finder.findRequiredView(source, R.id.login_pwd_edt, "field 'loginPwdEdt'");
    target.loginPwdEdt = finder.castView(view, R.id.login_pwd_edt, "field 'loginPwdEdt'");
    // Views that only take a click are looked up for their listener and not stored on the target.
    view = finder.findRequiredView(source, R.id.login_submit_tv, "method 'checkLoginSubmit'");
    view.setOnClickListener(new LoginSubmitListener(this, target));
    view = finder.findRequiredView(source, R.id.reg_tv, "method 'goRegister'");
    view.setOnClickListener(new LoginRegisterListener(this, target));
    view = finder.findRequiredView(source, R.id.forgot_pwd_tv, "method 'goForgotPwd'");
    view.setOnClickListener(new ForgotPwdClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.loginPhoneEdt = null;
    target.loginPwdEdt = null;
  }
}
