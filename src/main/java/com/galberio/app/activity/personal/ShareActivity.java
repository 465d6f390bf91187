/*
 * Shows the user's invite code from InfCache and offers two actions: opening a share dialog for
 * the app and copying an invite message to the clipboard. initLayout binds the views and initData
 * fills in the code. The network callbacks do nothing.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.http.bean.ShareEntity;
import com.ObdeRex.base.util.ClipboardUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;

public class ShareActivity extends BaseActivity {

    @Bind(R.id.invite_code) TextView inviteCode;
    @Bind(R.id.share_app) TextView shareApp;
    @Bind(R.id.share_copy) TextView shareCopy;

    @Override
    public String getClassName() {
        return "ShareActivity";
    }

    @Override
    protected void onRequestSuccess(Object data, int serviceCode) {
    }

    @Override
    protected void onRequestError(VolleyError ee) {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        String  code = InfCache.init(this).getInviteCode();
        // With no invite code, the copy button is hidden and the code text stays as the layout set
        // it.
        if (StringUtil.isEmpty(code)){
            shareCopy.setVisibility(View.GONE);
        }else{
            // Html.fromHtml shows the code in the given colour after the label.
            String text = "我的邀请码："+"<font color=\"#FF4A83\">"+code+"</font>";
            inviteCode.setText(Html.fromHtml(text));
            shareCopy.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.share_app)
    public void goShareApp(){
        Bundle extras = new Bundle();
        // The ShareEntity goes to the share dialog activity as a Serializable under the key share.
        ShareEntity share = new ShareEntity();
        share.dlgTitle = "分享应用";
        share.iconUrl = "http://www.app.example/wap/share.png";
        share.url = "http://www.app.example/down/";
        share.sourceCode = 6;
        extras.putSerializable("share", share);
        this.startActionWithExtras("activity.kjm.sharedialogactivity", extras);
    }

    @OnClick(R.id.share_copy)
    public void copyBtn(){
        // The code is read from InfCache again, not taken from the text on screen.
        ClipboardUtil.copy(this,"我的邀请码是"+InfCache.init(this).getInviteCode()+",注册时记得填写哦！");
        ToastUtil.show("复制成功");
    }

}
