/*
 * Login screen: it checks the phone number and password, then posts a login request through
 * VolleyUtil with request code 2001. On a successful reply it keeps the response in the inherited
 * userRegResponse field and calls onLoginSuccess; otherwise it shows the server's message. It also
 * registers in initLayout so that a RegisterStateEvent arriving on the main thread closes it.
 */
package com.galberio.app.activity.login;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.util.ValidateUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.cache.BaiduCache;
import com.galberio.app.common.view.PhoneEditText;
import com.galberio.app.event.RegisterStateEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.UserLoginRequest;
import com.galberio.app.http.response.UserRegResponse;

public class LoginActivity extends BaseLoginRegActivity {
    @Bind(R.id.login_phone_edt)
    PhoneEditText loginPhoneEdt;
    @Bind(R.id.login_pwd_edt)
    EditText loginPwdEdt;

    @Override
    protected void onRequestSuccess(Object object, int i) {
        // Closes the dialog from submitLogin before the reply is handled.
        dismissLoadingDialog();
        switch (i) {
            case 2001://登录返回
                userRegResponse = (UserRegResponse) object;
                if (userRegResponse.isOK()) {
                    onLoginSuccess();
                } else {
                    ToastUtil.show(userRegResponse.respDesc);
                }
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // onEventMainThread follows the greenrobot EventBus naming, so it receives the
        // RegisterStateEvent only once this screen is registered.
        registerEventBus();
    }

    @Override
    protected void initData() {

    }


    /**
     * 校验手机号码
     */
    public boolean saveUserInfo() {
        // Only validates the phone and stores nothing: empty shows one toast, while fewer than 11
        // characters or a failed ValidateUtil.isMobile shows another.
        boolean isRight = false;
        if (StringUtil.isEmpty(loginPhoneEdt.getPhone())) {
            ToastUtil.show("请输入手机号码");
        } else if (loginPhoneEdt.getPhone().length() < 11) {
            ToastUtil.show("请输入正确的手机号码");
        } else if (!ValidateUtil.isMobile(loginPhoneEdt.getPhone())) {
            ToastUtil.show("请输入正确的手机号码");
        } else {
            isRight = true;
        }
        return isRight;
    }

    @OnClick(R.id.login_submit_tv)
    public void checkLoginSubmit() {
        if (saveUserInfo()) {
            // The password is only checked for being non-empty after trimming, with no 6-character
            // minimum as on the register and reset screens.
            if (StringUtil.isEmpty(loginPwdEdt.getText().toString().trim())) {
                ToastUtil.show("请输入密码");
            } else {
                submitLogin();
            }
        }
    }

    /**
     * 提交登录
     */
    public void submitLogin() {
        showLoadingDialog(getString(R.string.loading_tips));
        UserLoginRequest request = new UserLoginRequest();
        request.loginName = loginPhoneEdt.getPhone();
        request.password = loginPwdEdt.getText().toString().trim();
        // The channel id from BaiduCache is sent along with the credentials.
        request.channelId = BaiduCache.init(this).getChannleId();
        VolleyUtil.getInstance(this).startRequest(2001, request.toJson(), UserRegResponse.class, this, this);
    }

    /**
     * 跳转注册界面
     */
    @OnClick(R.id.reg_tv)
    public void goRegister() {
        startAction("activity.kjm.registeractivity");
    }

    /**
     * 跳转忘记密码
     */
    @OnClick(R.id.forgot_pwd_tv)
    public void goForgotPwd() {
        startAction("activity.kjm.findpwdactivity");
    }

    public void onEventMainThread(RegisterStateEvent registerStateEvent) {
        LogUtil.log("RegisterStateEvent");
        // RegisterActivity posts this event right after its onLoginSuccess, so the login screen
        // closes once registration has signed the user in.
        finish();
    }

    @Override
    public String getClassName() {
        return LoginActivity.class.getSimpleName();
    }
}
