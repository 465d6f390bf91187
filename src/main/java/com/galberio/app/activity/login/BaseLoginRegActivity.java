/*
 * Shared base for login and registration screens: subclasses fill userRegResponse, and
 * onLoginSuccess copies its token and user fields into InfCache before finishLogin broadcasts the
 * login state, optionally opens a follow-up action and closes the screen.
 */
package com.galberio.app.activity.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.event.LoginStateEvent;
import com.galberio.app.http.bean.UserInfoBean;
import com.galberio.app.http.response.UserRegResponse;
import de.greenrobot.event.EventBus;

/**
 * 功能：登陆/注册基类
 */
public abstract class BaseLoginRegActivity extends BaseActivity {

    /**
     * Set by subclasses from the server reply; when it or its data is null, saveUserInfo stores
     * nothing.
     */
    UserRegResponse userRegResponse;

    public void onLoginSuccess() {
        // Saving first means the cache already holds the token when the login event is posted and
        // the follow-up activity starts.
        saveUserInfo();
        finishLogin();
    }

    private void saveUserInfo() {
        if (userRegResponse == null || userRegResponse.data == null) {
            return;
        }
        UserInfoBean bean = userRegResponse.data.userInfo;
        InfCache cache = InfCache.init(this);
        cache.setToken(userRegResponse.data.token);
        cache.setUserId(bean.id);
        cache.setMobile(bean.mobile);
        cache.setNickName(bean.nickName);
        cache.setHeadIcon(bean.headIcon);
        cache.setInviteCode(bean.inviteCode);
        cache.setScore(bean.score);
        cache.setCoin(bean.mCoin);
        cache.setIsVip(bean.isVip);
    }

    public void finishLogin() {
        // 若登陆不是当前activity的跳转, 则结束当前activity前需要跳转到对应的activity.
        EventBus.getDefault().post(new LoginStateEvent(true));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String action = bundle.getString("action");
            if (!TextUtils.isEmpty(action)) {
                startActionWithExtras(action, bundle);
            }
        }
        finish();
    }
}
