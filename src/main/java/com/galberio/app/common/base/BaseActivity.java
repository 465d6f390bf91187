/*
 * Base for screens that load data over the network. Its initData(Bundle) hook runs the subclass
 * layout and view setup, wires the title bar, then applies the login and VIP gates before calling
 * the subclass initData(). Replies come back through onSuccessResponse and onErrorResponse, which
 * handle the shared cases first: an expired login, coin and score updates, and error toasts. Each
 * then calls onRequestSuccess or onRequestError. needsReload asks for one more initData() on the
 * next onResume; EventBus registration is left to subclasses but undone in onDestroy.
 */
package com.galberio.app.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.activity.ZActivity;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ParseError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.activity.login.LoginActivity;
import com.galberio.app.activity.personal.ApplyVipActivity;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.cache.DataCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.CustomTitleBar;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.event.LoginStateEvent;
import com.galberio.app.http.ClientError;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.response.BaseResponse;
import de.greenrobot.event.EventBus;

/**
 * 基类,用于网络请求的activity继承: the activity counterpart of BaseRequestFragment.
 */
public abstract class BaseActivity extends ZActivity implements VolleyUtil.SuccessListener<Object>, Response.ErrorListener, CustomTitleBar.TitleBarClickListener {
    /** Set in initLayout: a logged-out user is sent to the login screen instead of loading data. */
    protected boolean requiresLogin = false;
    /** Set in initLayout: a user who is not VIP is sent to ApplyVip instead of loading data. */
    protected boolean requiresVip = false;
    /**
     * checkGates treats SET_VIP like requiresVip: either one demands both a login and a VIP
     * account.
     */
    protected boolean SET_VIP = false;
    /** Set by a subclass (e.g. after a login event); the next onResume reloads through initData. */
    protected boolean needsReload = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters here. initLayout sets the content view and the gate flags, so the title
        // bar lookup and checkGates must come after it.
        initLayout(savedInstanceState);
        initView(savedInstanceState);
        CustomTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarClickListener(this);
            if (showRightImage()) {
                titleBar.setRightImageVisible(true);
            }
        }
        if (!isFinishing() && checkGates()) { // a screen that closed itself in initLayout loads nothing
            initData();
        }
    }

    /**
     * The login and VIP gates of requiresLogin/requiresVip, as VolleyUtil applies them to requests.
     */
    private boolean checkGates() {
        InfCache infCache = InfCache.init(this);
        // The login check comes first: with requiresVip set and no login, the user goes to login,
        // not to ApplyVip.
        if ((requiresLogin || requiresVip || SET_VIP) && !infCache.isLogin()) {
            ToastUtil.show("登录后才可操作");
            // The starting intent's extras go along to the login screen, then this screen closes,
            // so its initData() never runs.
            openActivityWithExtras(LoginActivity.class, getIntent().getExtras());
            finish();
            return false;
        }
        // Example: requiresVip is true and the user is logged in, but getIsVip() is false. This
        // branch runs, and ApplyVipActivity opens with the same extras.
        if ((requiresVip || SET_VIP) && !infCache.getIsVip()) {
            ToastUtil.show("成为认证用户才可操作");
            openActivityWithExtras(ApplyVipActivity.class, getIntent().getExtras());
            finish();
            return false;
        }
        return true;
    }

    protected void initLayout(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected abstract void initData();

    public String getClassName() {
        return getClass().getSimpleName();
    }

    public String getPageName() {
        return getClassName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("onResume clsName:" + getPageName());
        if (needsReload) {
            // Cleared before initData() so that one request gives one reload, not a reload on
            // every resume.
            needsReload = false;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy. The isRegistered check lets screens that never
        // called registerEventBus pass through.
        unregisterEventBus();
        super.onDestroy();
    }

    /**
     * 是否支持恢复页面时清空重建
     */
    protected boolean needClearData() {
        return false;
    }

    protected boolean showRightImage() {
        return false;
    }

    /**
     * 返回当前页面的titlebar,页面没有TitleBar时返回为空
     */
    public CustomTitleBar getTitleBar() {
        return (CustomTitleBar) findViewById(R.id.title_bar);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through onBack, so a subclass overriding onBack changes it. The title
        // bar's back button calls finish directly instead.
        onBack();
    }

    public void onBack() {
        finish();
    }

    @Override
    public void onLeftClickListener() {
        finish();
    }

    @Override
    public void onRightClickListener() {
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private View getContentView() {
        // The first child of the content frame is the root of the layout given to setContentView.
        // showErrorLayout and the refresh in onSuccessResponse both work on it.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 设置缺省的文本文字和图片
     */
    public void showEmptyView(int resId, String text) {
        // The layout must contain a view with id list_empty_view. resId goes to the top drawable
        // slot, and 0 shows no image.
        TextView listEmptyText = (TextView) findViewById(R.id.list_empty_view);
        listEmptyText.setVisibility(View.VISIBLE);
        listEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        listEmptyText.setText(text);
    }

    public void showErrorLayout() {
        new DefaultLayout(context).setIcon(
                R.drawable.error_layout_icon, new BaseActivityClickListener(this))
                .setTips("系统出错了...").showAsFragment(getContentView());
    }

    @Override
    public void onSuccessResponse(Object respose, int requestId) {
        // A null reply only logs: neither onRequestSuccess nor onRequestError runs.
        if (respose == null) {
            LogUtil.error("接口解析异常");
            return;
        }
        new DefaultLayout(context).refresh((ViewGroup) getContentView());// 移除显示图
        // Every non-null reply is cast to BaseResponse, so a reply of any other type throws here.
        BaseResponse _respose = (BaseResponse) respose;
        // Code "104": the login has expired, as in BaseRequestFragment.
        if ("104".equals(_respose.respCode)) {
            // Expired login: clears the user, data and cart caches, announces the logout with
            // LoginStateEvent(false) and opens the login action. onRequestSuccess is not called
            // for this reply.
            dismissLoadingDialog();
            InfCache.init(context).clear();
            DataCache.init(context).clear();
            CartCache.init(context).clear();
            EventBus.getDefault().post(new LoginStateEvent(false));
            startAction("activity.kjm.loginactivity");
            ToastUtil.show(_respose.respDesc);
        } else {
            // Coin, score and server time are stored before onRequestSuccess, so the subclass
            // already sees the updated caches.
            InfCache.init(context).addCoin(_respose.respCoin);
            InfCache.init(context).addScore(_respose.respScore);
            SysCache.init(context).setServiceTime(_respose.serviceTime);
            onRequestSuccess(respose, requestId);
        }
    }

    /**
     * 统一处理网络错误提示
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // The loading dialog closes on every error. The first matching class picks the toast, an
        // error of none of these classes shows no toast, and onRequestError runs in all cases.
        dismissLoadingDialog();
        if (error instanceof NetworkError) {
            ToastUtil.show("网络连接出错,请检查网络");
        } else if (error instanceof ClientError) {
            ToastUtil.show("自定义");
        } else if (error instanceof ServerError) {
            ToastUtil.show("服务端连接失败");
        } else if (error instanceof AuthFailureError) {
            ToastUtil.show("认证失败");
        } else if (error instanceof ParseError) {
            ToastUtil.show("gson解析失败");
        } else if (error instanceof NoConnectionError) {
            ToastUtil.show("无网络连接");
        } else if (error instanceof TimeoutError) {
            ToastUtil.show("网络连接超时");
        }
        onRequestError(error);
    }

    protected abstract void onRequestSuccess(Object data, int requestId);

    protected abstract void onRequestError(VolleyError error);
}
