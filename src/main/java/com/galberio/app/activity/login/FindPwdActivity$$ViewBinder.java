/*
 * Connects the FindPwdActivity fields and click handlers to views in its inflated layout. bind
 * looks up each required view by id and casts it into the matching field on the target. It then
 * attaches debounced listeners to the code button and the submit button, and unbind clears the
 * four view fields. Each description string names the field or method, so a missing view fails
 * with a message that says which one.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class FindPwdActivity$$ViewBinder<T extends com.galberio.app.activity.login.FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_pwd_phone_edt, "field 'findPwdPhoneEdt'");
    target.findPwdPhoneEdt = finder.castView(view, R.id.find_pwd_phone_edt, "field 'findPwdPhoneEdt'");
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'checkVCode'");
    target.getCodeTv = finder.castView(view, R.id.get_code_tv, "field 'getCodeTv'");
    view.setOnClickListener(new FindPwdCheckVCodeListener(this, target));
    view = finder.findRequiredView(source, R.id.find_pwd_code_edt, "field 'findPwdCodeEdt'");
    target.findPwdCodeEdt = finder.castView(view, R.id.find_pwd_code_edt, "field 'findPwdCodeEdt'");
    view = finder.findRequiredView(source, R.id.find_pwd_edt, "field 'findPwdEdt'");
    target.findPwdEdt = finder.castView(view, R.id.find_pwd_edt, "field 'findPwdEdt'");
    // The submit view is not stored in a field; it is looked up only so its listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.find_pwd_submit_tv, "method 'checkFindPwdSubmit'");
    view.setOnClickListener(new FindPwdSubmitListener(this, target));
  }

  @Override public void unbind(T target) {
    target.findPwdPhoneEdt = null;
    target.getCodeTv = null;
    target.findPwdCodeEdt = null;
    target.findPwdEdt = null;
  }
}
