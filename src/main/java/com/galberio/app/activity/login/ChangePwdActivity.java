/*
 * Password-change screen: tapping submit runs checkFindPwdSubmit, which checks the three trimmed
 * inputs in a fixed order and, once all pass, sends the old and new passwords with tag 2003.
 * onRequestSuccess matches that tag, closing the screen on success or clearing the inputs and
 * showing the server's respDesc otherwise. The loading dialog shown before sending is dismissed
 * when a response arrives.
 */
package com.galberio.app.activity.login;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.UserChangePwdRequest;
import com.galberio.app.http.response.BaseResponse;

/**
 * 功能：修改密码
 */
public class ChangePwdActivity extends BaseActivity {
    @Bind(R.id.old_pwd_edt)
    EditText oldPwdEdt;
    @Bind(R.id.new_pwd_edt)
    EditText newPwdEdt;
    @Bind(R.id.confim_pwd_edt)
    EditText confimPwdEdt;


    @Override
    protected void onRequestSuccess(Object response, int what) {
        // Dismissed before the tag check so the dialog opened in sendChangePwdRequest closes for
        // any successful response.
        dismissLoadingDialog();
        switch (what) {
            case 2003:
                BaseResponse baseResponse = (BaseResponse) response;
                if (baseResponse.isOK()) {
                    ToastUtil.show("修改密码成功");
                    finish();
                } else {
                    clearPwdInputs();
                    ToastUtil.show(baseResponse.respDesc);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.change_pwd_submit_tv)
    public void checkFindPwdSubmit() {
        // Only the first failing check is reported; e.g. a new password "abc12", five characters
        // after trimming, stops at the length check before the confirmation is read.
        if (StringUtil.isEmpty(oldPwdEdt.getText().toString().trim())) {
            ToastUtil.show("请输入原始密码");
        } else if (StringUtil.isEmpty(newPwdEdt.getText().toString().trim())) {
            ToastUtil.show("请输入新密码");
        } else if (newPwdEdt.getText().toString().trim().length() < 6) {
            ToastUtil.show("请输入正确格式新密码");
        } else if (StringUtil.isEmpty(confimPwdEdt.getText().toString().trim())) {
            ToastUtil.show("请再次输入新密码");
        } else if (!confimPwdEdt.getText().toString().trim().equals(newPwdEdt
                .getText().toString().trim())) {
            // A mismatch wipes all three inputs, including the old password.
            clearPwdInputs();
            ToastUtil.show("两次新密码输入不一致");
        } else {
            sendChangePwdRequest();
        }
    }

    private void clearPwdInputs() {
        oldPwdEdt.setText("");
        newPwdEdt.setText("");
        confimPwdEdt.setText("");
    }

    public void sendChangePwdRequest() {
        showLoadingDialog(getString(R.string.loading_tips));
        UserChangePwdRequest request = new UserChangePwdRequest();
        // The confirmation input is not sent; it only serves the local match check.
        request.oldPassword = oldPwdEdt.getText().toString().trim();
        request.newPassword = newPwdEdt.getText().toString().trim();
        // 2003 is the tag that onRequestSuccess switches on to recognise this reply.
        VolleyUtil.getInstance(this).startRequest(2003,
                request.toJson(), BaseResponse.class, this, this);
    }

    @Override
    public String getClassName() {
        return "ChangePwdActivity";
    }
}
