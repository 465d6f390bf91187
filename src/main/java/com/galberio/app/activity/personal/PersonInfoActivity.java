/*
 * Shows and edits the signed-in user's profile. It starts from cached head icon and mobile, then
 * loads the full profile with request 9003 and draws it with showUserInfo. Each edit, whether from
 * a text dialog, the sex list, the date picker or an area event, goes through submitEdit.
 * submitEdit records editType and editValue and sends request 9004. Once the server accepts,
 * applyEdit copies the recorded value into userInfo and redraws, without loading the profile
 * again. Edit types 1 to 9 are shared by showInputDialog, submitEdit and applyEdit: nickname,
 * birthday, sex, area, Alipay, QQ, WeChat, e-mail and introduction.
 */
package com.galberio.app.activity.personal;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.base.BasePicSelectActivity;
import com.galberio.app.common.cache.AreaCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.dialog.EditDatePickerDialog;
import com.galberio.app.event.AreaSelectEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.SimpleRequest;
import com.galberio.app.http.request.UpLoadRequest;
import com.galberio.app.http.request.UserInfoEditRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.UploadResponse;
import com.galberio.app.http.response.UserInfoResponse;
import com.ObdeRex.base.util.DateUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;

import java.util.Date;

/**
 * Description：个人信息页面
 */
public class PersonInfoActivity extends BasePicSelectActivity implements EditDatePickerDialog.EditListener {
    @Bind(R.id.person_head)
    SimpleDraweeView personHead;
    @Bind(R.id.head_icon_layout)
    RelativeLayout headIconLayout;
    @Bind(R.id.nick_name_view)
    TextView nickNameView;
    @Bind(R.id.nick_name_layout)
    RelativeLayout nickNameLayout;
    @Bind(R.id.mobile_view)
    TextView mobileView;
    @Bind(R.id.mobile_layout)
    RelativeLayout mobileLayout;
    @Bind(R.id.sex_view)
    TextView sexView;
    @Bind(R.id.sex_layout)
    RelativeLayout sexLayout;
    @Bind(R.id.birth_view)
    TextView birthView;
    @Bind(R.id.birth_layout)
    RelativeLayout birthLayout;
    @Bind(R.id.address_view)
    TextView addressView;
    @Bind(R.id.address_layout)
    RelativeLayout addressLayout;
    @Bind(R.id.alipay_view)
    TextView alipayView;
    @Bind(R.id.alipay_layout)
    RelativeLayout alipayLayout;
    @Bind(R.id.qq_view)
    TextView qqView;
    @Bind(R.id.qq_layout)
    RelativeLayout qqLayout;
    @Bind(R.id.webchat_view)
    TextView webchatView;
    @Bind(R.id.webchat_layout)
    RelativeLayout webchatLayout;
    @Bind(R.id.email_view)
    TextView emailView;
    @Bind(R.id.email_layout)
    RelativeLayout emailLayout;
    @Bind(R.id.update_password)
    TextView updatePassword;
    @Bind(R.id.person_layout)
    LinearLayout personLayout;
    @Bind(R.id.experience_view)
    EditText experienceView;
    @Bind(R.id.nick_degree_view)
    TextView nick_degree_view;

    /**
     * Null until request 9003 succeeds. sexClick, onEdit, applyEdit and onEventMainThread read it,
     * and showUserInfo needs it non-null.
     */
    UserInfoResponse.UserInfo userInfo;

    /**
     * Holds the type of the last edit sent, using the same 1 to 9 codes as applyEdit.
     */
    private int editType;
    private String editValue;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, since binding looks the ids up in
        // it.
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        registerEventBus();

        // Passing null to setImageURI when no icon is cached clears any image instead of loading
        // one.
        if (!StringUtil.isEmpty(InfCache.init(this).getHeadIcon()))
            personHead.setImageURI(Uri.parse(InfCache.init(this).getHeadIcon()));
        else
            personHead.setImageURI(null);
        mobileView.setText(InfCache.init(this).getMobile());
    }

    @Override
    protected void initData() {
        requestUserInfo();
    }


    /**
     * head_icon_layout and sex_layout have their own handlers below, so they are not in this list.
     */
    @OnClick({R.id.mobile_layout,
            R.id.nick_name_layout,
            R.id.experience_view,

            R.id.nick_degree_view,
            R.id.birth_layout,
            R.id.address_layout,
            R.id.alipay_layout,
            R.id.qq_layout,
            R.id.webchat_layout,
            R.id.email_layout,
            R.id.update_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nick_name_layout:
                showInputDialog(1, nickNameView.getHint().toString(), nickNameView.getText().toString());
                break;
            case R.id.address_layout:
                //跳转到地址界面
                Bundle b = new Bundle();
                b.putInt("tag", AreaSelectEvent.PERSON_INFO_KEY);
                // onEventMainThread only acts on area events whose cityType equals this same
                // PERSON_INFO_KEY.
                startActionWithExtras("activity.kjm.chooseprovinceactivity", b);
                break;
            case R.id.nick_degree_view://申请vip
                startAction("activity.kjm.applyvipactivity");
                break;
            case R.id.birth_layout:
                // The trailing 2 comes back as the type in onEdit, which is the birthday code used
                // by applyEdit.
                EditDatePickerDialog d = new EditDatePickerDialog(this, birthView.getText().toString(), this, 2);
                d.show();
                break;
            case R.id.alipay_layout:
                showInputDialog(5, alipayView.getHint().toString(), alipayView.getText().toString());
                break;
            case R.id.qq_layout:
                showInputDialog(6, qqView.getHint().toString(), qqView.getText().toString());
                break;
            case R.id.webchat_layout:
                showInputDialog(7, webchatView.getHint().toString(), webchatView.getText().toString());
                break;
            case R.id.email_layout:
                showInputDialog(8, emailView.getHint().toString(), emailView.getText().toString());
                break;
            case R.id.experience_view:
                showInputDialog(9, experienceView.getHint().toString(), experienceView.getText().toString());
                break;
            case R.id.update_password:
                startAction("activity.kjm.changepwdactivity");
                break;
        }
    }

    /**
     * @param type 1,昵称，5支付宝，6QQ，7微信，8E-mail，9个人简历
     */
    public void showInputDialog(final int type, String hint, String text) {
        // Text input is multi-line by default; QQ (type 6) switches to numeric input.
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        if (type == 6) //6QQ
            inputType = InputType.TYPE_CLASS_NUMBER;
        new MaterialDialog.Builder(this)
                .inputType(inputType | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText(R.string.common_sure)
                .input(hint, text, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // 校验输入的值
                        String err = "";
                        // err stays empty for valid input and for any type without a case, and
                        // only an empty err lets the value through. Lengths are checked on the
                        // untrimmed input, so a nickname of 19 letters plus 2 spaces (21) is
                        // rejected even though 19 would be sent.
                        switch (type) {
                            case 1://昵称
                                if (StringUtil.isEmpty(input))
                                    err = "请输入昵称";
                                else if (input.length() > 20)
                                    err = "昵称不可超过20长度";
                                break;
                            case 5://支付宝
                                if (StringUtil.isEmpty(input))
                                    err = "请输入支付宝账号";
                                else if (input.length() > 40)
                                    err = "支付宝账号不可长度超过40";
                                break;
                            case 6://QQ
                                if (StringUtil.isEmpty(input))
                                    err = "请输入QQ号";
                                else if (input.length() > 15)
                                    err = "QQ长度不可超过15";
                                break;
                            case 7://微信
                                if (StringUtil.isEmpty(input))
                                    err = "请输入微信号";
                                else if (input.length() > 20)
                                    err = "微信长度不可超过20";
                                break;
                            case 8://E-mail
                                if (StringUtil.isEmpty(input))
                                    err = "请输入E-mail";
                                else if (!Patterns.EMAIL_ADDRESS.matcher(input).matches())
                                    err = "E-mail格式不正确";
                                else if (input.length() > 50)
                                    err = "E-mail长度不可超过50";
                                break;
                            case 9://个人简历
                                if (StringUtil.isEmpty(input))
                                    err = "请输入个人简历";
                                else if (input.length() > 200)
                                    err = "个人简历长度不可超过200";
                                break;
                        }
                        if (!StringUtil.isEmpty(err)) {
                            ToastUtil.showMessage(err);
                        } else {
                            // The trimmed text is sent, and submitEdit drops it if trimming left
                            // nothing.
                            submitEdit(type, input.toString().trim());

                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.head_icon_layout)
    public void headClick() {
        // Picking and uploading the image are handled by the base class; getUploadParams and
        // onUploadSuccess below are this class's overrides for the upload.
        showPickDialog(3);
    }

    @OnClick(R.id.sex_layout)
    public void sexClick() {
        // Sex is stored 1-based and the list is 0-based, so sex 2 preselects index 1; an unset sex
        // of 0 gives -1, and with no profile loaded index 0 is preselected.
        int sex = userInfo != null ? userInfo.sex - 1 : 0;
        new MaterialDialog.Builder(this)
                .items(R.array.sex_list)
                .itemsCallbackSingleChoice(sex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Converts the list index back to the stored code, for example index 1
                        // gives "2", which showUserInfo displays as 女. Returning true accepts the
                        // choice.
                        submitEdit(3, which + 1 + "");
                        return true;
                    }
                })
                .positiveText(R.string.common_sure)
                .show();
    }

    @Override
    public String getClassName() {
        return "PersonInfoActivity";
    }

    /**
     * 请求用户信息
     */
    public void requestUserInfo() {
        // The loading dialog is dismissed in onRequestSuccess under code 9003, the code that
        // routes this reply.
        showLoadingDialog(getString(R.string.loading_tips));
        VolleyUtil.getInstance(this).startRequest(9003, new SimpleRequest("UserInfo").toJson(), UserInfoResponse.class, this, this);
    }


    /**
     * 提交修改
     */
    public void submitEdit(int type, String value) {
        // Edits with a type of 0 or less, or with an empty value, are ignored and nothing is sent.
        if (type > 0 && !TextUtils.isEmpty(value)) {
            // The type and value are remembered so that applyEdit can copy the accepted
            // edit into userInfo once the server answers; a second edit sent before the first
            // reply overwrites them.
            this.editType = type;
            this.editValue = value;
            UserInfoEditRequest uier = new UserInfoEditRequest();
            uier.cmd = "UserInfoEdit";
            uier.editType = type;
            uier.editValue = value;
            // Request code 9004 sends the reply to the applyEdit branch of onRequestSuccess.
            VolleyUtil.getInstance(this).startRequest(9004, uier.toJson(), BaseResponse.class, this, this);

        }
    }


    public void showUserInfo() {
        // Requires userInfo to be non-null. The mobile number is always overwritten, but the other
        // fields change only when the new value is non-empty, so an empty server value leaves the
        // previous text on screen.
        InfCache.init(this).setIsVip(userInfo.isVip);
        mobileView.setText(userInfo.mobile);
        if (!StringUtil.isEmpty(userInfo.nickName))
            nickNameView.setText(userInfo.nickName);
        if (userInfo.sex > 0)
            sexView.setText(userInfo.sex == 1 ? "男" : "女");
        if (!StringUtil.isEmpty(userInfo.birthdate))
            birthView.setText(userInfo.birthdate);
        if (!StringUtil.isEmpty(userInfo.alipay))
            alipayView.setText(userInfo.alipay);
        if (!StringUtil.isEmpty(userInfo.qq))
            qqView.setText(userInfo.qq);
        if (!StringUtil.isEmpty(userInfo.wechat))
            webchatView.setText(userInfo.wechat);
        if (!StringUtil.isEmpty(userInfo.email))
            emailView.setText(userInfo.email);
        if (!StringUtil.isEmpty(userInfo.introduction))
            experienceView.setText(userInfo.introduction);
        // The address is looked up only when both codes are positive; AreaCache.getArea takes
        // xcode first and hcode second.
        if (userInfo.hcode > 0 && userInfo.xcode > 0) {
            String address = AreaCache.init(this).getArea(userInfo.xcode, userInfo.hcode);
            addressView.setText(address);
        }
    }

    @Override
    protected void onRequestSuccess(Object response, int requestCode) {
        switch (requestCode) {
            // If the reply is not OK, the profile stays null and the screen keeps its cached
            // values.
            case 9003:
                dismissLoadingDialog();
                UserInfoResponse uir = (UserInfoResponse) response;
                if (uir.isOK()) {
                    userInfo = uir.data;
                    showUserInfo();
                }
                break;
            case 9004:
                BaseResponse br = (BaseResponse) response;
                // On success the change is applied locally through applyEdit; otherwise the
                // server's respDesc is shown and userInfo keeps its old values.
                if (br.isOK()) {
                    applyEdit();
                } else {
                    ToastUtil.showMessage(br.respDesc);
                }
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        // Both requests, 9003 and 9004, end up here on a network error.
        showErrorLayout();
    }

    public void applyEdit() {
        // With no profile loaded, an accepted edit is not reflected until the profile is reloaded.
        if (userInfo == null)
            return;
        switch (editType) {
            case 1:
                userInfo.nickName = editValue;
                // The nickname is also written to InfCache, so other screens that read the cache
                // see it.
                InfCache.init(context).setNickName(editValue);//将nickname更新
                break;
            case 2:
                userInfo.birthdate = editValue;
                break;
            case 3:
                userInfo.sex = Integer.valueOf(editValue);
                break;
            case 4:
                // The value is "province-city" as built in onEventMainThread; for example "12-345"
                // sets xcode 12 and hcode 345.
                String[] values = editValue.split("-");
                int xcode = Integer.valueOf(values[0]);
                int hcode = Integer.valueOf(values[1]);
                userInfo.hcode = hcode;
                userInfo.xcode = xcode;
                break;
            case 5:
                userInfo.alipay = editValue;
                break;
            case 6:
                userInfo.qq = editValue;
                break;
            case 7:
                userInfo.wechat = editValue;
                break;
            case 8:
                userInfo.email = editValue;
                break;
            case 9:
                userInfo.introduction = editValue;
                break;
        }
        showUserInfo();
    }


    @Override
    public void onEdit(int type, String dateText) {
    	Date date = null;
        try {
	        // The picked text is parsed as yyyy-MM-dd and compared through DateUtil.compareDate
	        // with the server time from SysCache; a result of 0 or more shows the toast and sends
	        // nothing.
	        date = DateUtil.parse(dateText, "yyyy-MM-dd");
	        if (DateUtil.compareDate(DateUtil.parse(SysCache.init(this).getServiceTime(), "yyyy-MM-dd"), date) >= 0) {
	            ToastUtil.showText("所选日期不可大于当前日期");
	      
        	} else if (!dateText.equals(userInfo.birthdate))
	            submitEdit(type, dateText);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Receives AreaSelectEvent on the main thread through the event bus registered in initLayout.
     */
    public void onEventMainThread(AreaSelectEvent e) {
        if (e.cityType == AreaSelectEvent.PERSON_INFO_KEY) {
            // Sends an update when the province or city changed, or when no profile is loaded to
            // compare with. Like onEdit, this reads userInfo, which stays null until request 9003 succeeds.
            if (userInfo == null || e.pId != userInfo.xcode || e.cId != userInfo.hcode)
                submitEdit(4, e.pId + "-" + e.cId);
        }
    }

    @Override
    protected String getUploadParams() {
        // Builds the JSON parameters sent with the head-image upload.
        UpLoadRequest upLoadRequest = new UpLoadRequest("UploadDB", 1001);
        return upLoadRequest.toJson();
    }


    @Override
    protected void onUploadSuccess(UploadResponse uploadResponse) {

        // The new path is cached first, so initLayout shows this icon the next time the screen
        // opens.
        InfCache.init(this).setHeadIcon(uploadResponse.data.imgPath);
        personHead.setImageURI(Uri.parse(uploadResponse.data.imgPath));
    }

  

}
