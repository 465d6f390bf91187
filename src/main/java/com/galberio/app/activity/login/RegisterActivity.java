/*
 * Registration screen: the user requests an SMS code for a phone number, then submits the code, a
 * password and an optional invite code. Requests use codes 1001 and 2002, and onRequestSuccess
 * switches on that code. A successful code reply is kept and starts a 30-second countdown guarded
 * by codeSending; its sendId is read at submit. A successful registration calls the inherited
 * onLoginSuccess and posts RegisterStateEvent so that LoginActivity closes.
 */
package com.galberio.app.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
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
import com.galberio.app.common.cache.BaiduCache;
import com.galberio.app.common.view.PhoneEditText;
import com.galberio.app.event.RegisterStateEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.UserRegRequest;
import com.galberio.app.http.request.VCodeRequest;
import com.galberio.app.http.response.UserRegResponse;
import com.galberio.app.http.response.VCodeResponse;
import de.greenrobot.event.EventBus;

public class RegisterActivity extends BaseLoginRegActivity {
    @Bind(R.id.reg_phone_edt)
    PhoneEditText regPhoneEdt;
    @Bind(R.id.get_code_tv)
    TextView getCodeTv;
    @Bind(R.id.reg_code_edt)
    EditText regCodeEdt;
    @Bind(R.id.reg_pwd_edt)
    EditText regPwdEdt;
    @Bind(R.id.reg_invite_edt)
    EditText regInviteEdt;
    @Bind(R.id.agreement)
    TextView agreement;
    /**
     * Set by a successful code reply and cleared by onFinish; while it is true, checkVCode sends
     * nothing.
     */
    private boolean codeSending = false;//验证码是否已经发送
    private RegisterCountDownTimer countDownTimer;
    private VCodeResponse vCodeResponse;

    @Override
    protected void onRequestSuccess(Object object, int i) {
        // Closes the dialog from sendVCode or submitRegister before either reply is handled.
        dismissLoadingDialog();
        switch (i) {
            case 1001:
                vCodeResponse = (VCodeResponse) object;
                if (vCodeResponse.isOK()) {
                    codeSending = true;
                    countDownTimer.start();
                    // When the reply includes the SMS code, it is filled in; an empty code leaves
                    // the field for the user to type.
                    if (!StringUtil.isEmpty(vCodeResponse.data.smsCode))
                        regCodeEdt.setText(vCodeResponse.data.smsCode);
                } else {
                    ToastUtil.show(vCodeResponse.respDesc);
                }
                break;
            case 2002:
                userRegResponse = (UserRegResponse) object;
                if (userRegResponse.isOK()) {
                    onLoginSuccess();
                    // Posted after onLoginSuccess; LoginActivity finishes on this event, so it is
                    // gone from the back stack.
                    EventBus.getDefault().post(new RegisterStateEvent());
                } else {
                    // Clears all four inputs, including the phone, while codeSending and any
                    // countdown keep running.
                    clearFields();//重置注册各栏信息
                    ToastUtil.show(userRegResponse.respDesc);
                }
                break;
        }
    }

    /**
     * 重置注册各栏信息
     */
    private void clearFields() {
        regCodeEdt.setText("");
        regPwdEdt.setText("");
        regInviteEdt.setText("");
        regPhoneEdt.setText("");
    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // 30000 ms total with a tick every 1000 ms, so the code button is locked for 30 seconds.
        countDownTimer = new RegisterCountDownTimer(30000, 1000);
        String str = "同意<font color=\"#FF4A83\">《示例应用平台注册协议》</font>";
        // Html.fromHtml turns the font tag into styled text, so the agreement title shows in its
        // own color after the plain leading word.
        agreement.setText(Html.fromHtml(str));
    }

    @Override
    protected void initData() {

    }

    /**
     * Validation runs first, so a bad number gets a toast even during a countdown; a request goes
     * out only when codeSending is false.
     */
    @OnClick(R.id.get_code_tv)
    public void checkVCode() {
        //判断输入的手机号是否正确
        if (saveUserInfo() && !codeSending)
            sendVCode();
    }

    /**
     * 校验手机号码
     */
    public boolean saveUserInfo() {
        boolean isRight = false;
        // Checks run in order and stop at the first failure: empty, fewer than 11 characters, then
        // ValidateUtil.isMobile; for example, a 10-digit number fails at the length check.
        if (StringUtil.isEmpty(regPhoneEdt.getPhone())) {
            ToastUtil.show("请输入手机号码");
        } else if (regPhoneEdt.getPhone().length() < 11) {
            ToastUtil.show("请输入正确的手机号码");
        } else if (!ValidateUtil.isMobile(regPhoneEdt.getPhone())) {
            ToastUtil.show("请输入正确的手机号码");
        } else {
            isRight = true;
        }
        return isRight;
    }

    /**
     * 发送验证码
     */
    public void sendVCode() {
        showLoadingDialog(getString(R.string.loading_tips));
        // Request code 1001 sends the parsed VCodeResponse to the first case of onRequestSuccess;
        // here the second VCodeRequest argument is 1.
        VolleyUtil.getInstance(this).startRequest(1001, new VCodeRequest(regPhoneEdt.getPhone(),1).toJson(), VCodeResponse.class, this, this);
    }

    @OnClick(R.id.reg_submit_tv)
    public void checkRegSubmit() {
        // Checks in order: phone, non-empty code, non-empty password, then at least 6 characters
        // after trimming. For example, "12345 " trims to 5 characters and gets a toast instead of
        // a request.
        if (saveUserInfo()) {
            if (StringUtil.isEmpty(regCodeEdt.getText().toString().trim())) {
                ToastUtil.show("请输入接收到的短信验证码");
            } else if (StringUtil.isEmpty(regPwdEdt.getText().toString().trim())) {
                ToastUtil.show("请输入密码");
            } else if (regPwdEdt.getText().toString().trim().length() < 6) {
                ToastUtil.show("请输入正确的密码");
            } else {
                submitRegister();
            }
        }
    }

    /**
     * 提交注册
     */
    public void submitRegister() {
        showLoadingDialog(getString(R.string.loading_tips));
        UserRegRequest request = new UserRegRequest();
        request.loginName = regPhoneEdt.getPhone();
        request.vcode = regCodeEdt.getText().toString().trim();
        // sendId is 0 when no code reply has arrived or it had no data, so a typed code is still
        // submitted.
        request.sendId = vCodeResponse == null || vCodeResponse.data == null ? 0 : vCodeResponse.data.sendId;
        request.password = regPwdEdt.getText().toString().trim();
        // The invite code is optional and is sent even when it is empty.
        request.fInviteCode = regInviteEdt.getText().toString().trim();
        request.channelId = BaiduCache.init(this).getChannleId();
        // Request code 2002 sends the UserRegResponse to the second case of onRequestSuccess.
        VolleyUtil.getInstance(this).startRequest(2002, request.toJson(), UserRegResponse.class, this, this);
    }

    /**
     * 验证码倒计时
     */
    class RegisterCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p/>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p/>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次 onTick
         */
        public RegisterCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button label and clears codeSending, so checkVCode can send again.
            getCodeTv.setText("获取验证码");
            codeSending = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the remainder: 9999 ms left shows "9s".
            getCodeTv.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @OnClick(R.id.agreement)
    public void jumbWebview() {
        super.onRightClickListener();
        Bundle bundle = new Bundle();
        // Passes the agreement page address under the key "url" to the web view screen opened by
        // action below.
        bundle.putString("url", "http://www.appsite.example/wap/registered.html");
        startActionWithExtras("activity.kjm.kjmwebviewactivity", bundle);
    }

    @Override
    public String getClassName() {
        return RegisterActivity.class.getSimpleName();
    }
}
