/*
 * ButterKnife binder for ChangePwdActivity: bind fetches the three password inputs into the
 * activity's fields and hooks the submit view to checkFindPwdSubmit, while unbind nulls those
 * three fields.
 */
package com.galberio.app.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galberio.app.R;

public class ChangePwdActivity$$ViewBinder<T extends com.galberio.app.activity.login.ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_pwd_edt, "field 'oldPwdEdt'");
    target.oldPwdEdt = finder.castView(view, R.id.old_pwd_edt, "field 'oldPwdEdt'");
    view = finder.findRequiredView(source, R.id.new_pwd_edt, "field 'newPwdEdt'");
    target.newPwdEdt = finder.castView(view, R.id.new_pwd_edt, "field 'newPwdEdt'");
    view = finder.findRequiredView(source, R.id.confim_pwd_edt, "field 'confimPwdEdt'");
    target.confimPwdEdt = finder.castView(view, R.id.confim_pwd_edt, "field 'confimPwdEdt'");
    // The submit view is required but kept in no field, so unbind has nothing to clear for it; its
    // anonymous debounced listener ignores rapid repeat taps.
    view = finder.findRequiredView(source, R.id.change_pwd_submit_tv, "method 'checkFindPwdSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkFindPwdSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.oldPwdEdt = null;
    target.newPwdEdt = null;
    target.confimPwdEdt = null;
  }
}
