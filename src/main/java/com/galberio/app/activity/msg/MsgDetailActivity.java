package com.galberio.app.activity.msg;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.error.VolleyError;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgDetailActivity extends BaseActivity {
    @Bind(R.id.msg_item_title)
    TextView msgItemTitle;
    @Bind(R.id.msg_item_info)
    TextView msgItemInfo;
    @Bind(R.id.msg_item_time)
    TextView msgItemTime;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        // Assumes the launching intent always carries extras; with none, getExtras returns null
        // and the next line throws.
        Bundle bundle = this.getIntent().getExtras();
        msgItemTitle.setText(bundle.getString("title"));
        msgItemInfo.setText(bundle.getString("content"));
        // Shows the time the screen opened, not a time taken from the message extras.
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        msgItemTime.setText(df.format(date));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRequestSuccess(Object json, int resultType) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public void onBack() {
        clearMsgFlagAndGoMain();
        super.onBack();
    }

    @Override
    public void onLeftClickListener() {
        clearMsgFlagAndGoMain();
        super.onLeftClickListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //手机返回
            clearMsgFlagAndGoMain();
        }
        return false;
    }

    // 清除消息标志，用户类型为1时跳转到主页
    private void clearMsgFlagAndGoMain() {
        InfCache.init(context).setMsgFlag(0);

        if (KJMApplication.getInstance().getUserType() == 1) {
            startActionAndFinish("activity.kjm.tabmainactivity");
        }
    }

    @Override
    public String getClassName() {
        return "MsgDetailActivity";
    }
}
