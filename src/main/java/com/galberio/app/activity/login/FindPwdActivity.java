/*
 * Password reset screen: the user enters a phone number, asks for an SMS code, then sends the code
 * with a new password. Both requests go through VolleyUtil with request codes 1001 and 2004. The
 * replies arrive in onRequestSuccess, which switches on that code. A successful code reply is kept
 * in vCodeResponse, sets codeSending and starts a 30-second countdown that blocks new code
 * requests until onFinish clears the flag. The submit later reads sendId from the kept reply.
 */
package com.galberio.app.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.util.ValidateUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.PhoneEditText;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.UserFindPwdRequest;
import com.galberio.app.http.request.VCodeRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.VCodeResponse;

public class FindPwdActivity extends BaseActivity {
    @Bind(R.id.find_pwd_phone_edt)
    PhoneEditText findPwdPhoneEdt;
    @Bind(R.id.get_code_tv)
    TextView getCodeTv;
    @Bind(R.id.find_pwd_code_edt)
    EditText findPwdCodeEdt;
    @Bind(R.id.find_pwd_edt)
    EditText findPwdEdt;
    /**
     * Built in initLayout, so it exists before any code reply can call start on it.
     */
    private FindPwdCountDownTimer countDownTimer;
    /**
     * Set by a successful 1001 reply and cleared in onFinish; while it is true, checkVCode sends
     * nothing.
     */
    private boolean codeSending = false;//验证码是否已经发送

    @Override
    protected void onRequestSuccess(Object object, int i) {
        // Runs before the switch, so the loading dialog from sendVCode or submitFindPwd closes
        // whatever the reply holds.
        dismissLoadingDialog();
        switch (i) {
            case 1001://点击获取验证码返回
                vCodeResponse = (VCodeResponse) object;
                if (vCodeResponse.isOK()) {
                    codeSending = true;
                    countDownTimer.start();
                    // When the reply carries the SMS code itself, it is filled in for the user; an
                    // empty code leaves the field untouched.
                    if (!StringUtil.isEmpty(vCodeResponse.data.smsCode))
                        findPwdCodeEdt.setText(vCodeResponse.data.smsCode);
                } else {
                    ToastUtil.show(vCodeResponse.respDesc);
                }

                break;
            case 2004://点击修改密码返回
                BaseResponse baseResponse = (BaseResponse) object;
                if (baseResponse.isOK()) {
                    ToastUtil.show("请重新登录");
                    // Shows a prompt to log in again with the new password and closes this screen.
                    finish();
                } else {
                    // All three inputs are cleared on failure, so phone, code and password must be
                    // typed again; codeSending and any running countdown stay as they are.
                    resetFields();
                    ToastUtil.show(baseResponse.respDesc);
                }
                break;
        }
    }

    /**
     * 重置各栏信息
     */
    private void resetFields() {
        findPwdPhoneEdt.setText("");
        findPwdCodeEdt.setText("");
        findPwdEdt.setText("");
    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        // 30000 ms in total with a tick every 1000 ms, so the code button stays locked for 30
        // seconds.
        countDownTimer = new FindPwdCountDownTimer(30000, 1000);
    }

    @Override
    protected void initData() {

    }

    /**
     * checkPhone runs first, so a bad number gets a toast even during a countdown; a valid number
     * sends a request only when codeSending is false.
     */
    @OnClick(R.id.get_code_tv)
    public void checkVCode() {
        //判断输入的手机号是否正确
        if (checkPhone() && !codeSending)
            sendVCode();
    }

    /**
     * 校验手机号码
     */
    public boolean checkPhone() {
        boolean isRight = false;
        // Checks run in order and stop at the first failure, each with the same toast: empty,
        // fewer than 11 characters, then ValidateUtil.isMobile. For example, a 10-digit entry
        // stops at the length check and returns false.
        if (StringUtil.isEmpty(findPwdPhoneEdt.getPhone())) {
            ToastUtil.show("请输入正确的手机号码");
        } else if (findPwdPhoneEdt.getPhone().length() < 11) {
            ToastUtil.show("请输入正确的手机号码");
        } else if (!ValidateUtil.isMobile(findPwdPhoneEdt.getPhone())) {
            ToastUtil.show("请输入正确的手机号码");
        } else {
            isRight = true;
        }
        return isRight;
    }

    //获取验证码相关
    private VCodeResponse vCodeResponse;

    /**
     * 获取验证码
     */
    public void sendVCode() {
        // onRequestSuccess dismisses this dialog when the reply arrives.
        showLoadingDialog(getString(R.string.loading_tips));
        // Request code 1001 sends the parsed VCodeResponse to the first case of onRequestSuccess.
        VolleyUtil.getInstance(this).startRequest(1001, new VCodeRequest(findPwdPhoneEdt.getPhone(),2).toJson(), VCodeResponse.class, this, this);
    }

    @OnClick(R.id.find_pwd_submit_tv)
    public void checkFindPwdSubmit() {
        // Validates in order: phone, non-empty code, non-empty password, then a password of at
        // least 6 characters after trimming. The first failure shows a toast and nothing is sent;
        // for example, "abc12" has length 5 and is rejected.
        if (checkPhone()) {
            if (StringUtil.isEmpty(findPwdCodeEdt.getText().toString().trim())) {
                ToastUtil.show("请输入接收到的短信验证码");
            } else if (StringUtil.isEmpty(findPwdEdt.getText().toString().trim())) {
                ToastUtil.show("请输入正确格式密码");
            } else if (findPwdEdt.getText().toString().trim().length() < 6) {
                ToastUtil.show("请输入正确格式密码");
            } else {
                submitFindPwd();
            }

        }
    }

    /**
     * 提交找回密码
     */
    public void submitFindPwd() {
        showLoadingDialog(getString(R.string.loading_tips));
        UserFindPwdRequest request = new UserFindPwdRequest();
        request.loginName = findPwdPhoneEdt.getPhone();
        request.vcode = findPwdCodeEdt.getText().toString().trim();
        // sendId is 0 when no code reply has arrived or the reply had no data, so a code typed
        // without a request is still submitted.
        request.sendId = vCodeResponse == null || vCodeResponse.data == null ? 0 : vCodeResponse.data.sendId;
        request.password = findPwdEdt.getText().toString().trim();
        // Request code 2004 sends the BaseResponse to the second case of onRequestSuccess.
        VolleyUtil.getInstance(this).startRequest(2004, request.toJson(), BaseResponse.class, this, this);
    }

    /**
     * 验证码倒计时
     */
    class FindPwdCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p/>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p/>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次 onTick
         */
        public FindPwdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button label and clears codeSending, which lets checkVCode send again.
            getCodeTv.setText("获取验证码");
            codeSending = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the remainder: 12500 ms left shows "12s".
            getCodeTv.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public String getClassName() {
        return FindPwdActivity.class.getSimpleName();
    }
}
