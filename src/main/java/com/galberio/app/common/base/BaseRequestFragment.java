/*
 * Base for LazyViewPagerFragment pages that send Volley requests and get the replies through the
 * success and error callbacks they implement. On lazy creation it builds the views, hooks up the
 * title bar and calls loadData. onSuccessResponse checks each reply first: on code 104 it ends the
 * session, otherwise it updates coin, score and server time and then passes the reply to
 * onDataReceived. onErrorResponse shows a toast chosen by error type and then calls
 * onRequestFailed. needsClearData causes one reload on the next visibility, and onDestroy cancels
 * requests tagged with this fragment.
 */
package com.galberio.app.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.viewPagerIndicator.fragment.LazyViewPagerFragment;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ParseError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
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
 * 基类,用于网络请求的fragment继承
 */
public abstract class BaseRequestFragment<T> extends LazyViewPagerFragment implements Response.ErrorListener, CustomTitleBar.TitleBarClickListener, VolleyUtil.SuccessListener<T> {
    /**
     * When a caller sets this to true, the next onLazyVisible calls loadData once and resets it to
     * false. The subclass must then override supportsClearData to return true, or that visit
     * throws a RuntimeException.
     */
    public boolean needsClearData = false;

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        String pageName = getPageName();
        LogUtil.debug("onResume clsName:" + (StringUtil.isEmpty(pageName) ? getClass().getSimpleName() : pageName));
    }


    @Override
    protected void onLazyCreate(Bundle savedInstanceState) {
        // Order matters: views are built first, so setupTitleBar can find R.id.title_bar and
        // loadData runs against a built view tree. The superclass call comes last.
        initViews(savedInstanceState);
        setupTitleBar();
        loadData();
        super.onLazyCreate(savedInstanceState);
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
        String pageName = getPageName();
        LogUtil.debug("onPause clsName:" + (StringUtil.isEmpty(pageName) ? getClass().getSimpleName() : pageName));
    }

    @Override
    protected void onLazyDestroy() {
        super.onLazyDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Cancels every Volley request tagged with this fragment, so none of their callbacks reach
        // it after destruction. Requests tagged otherwise are not affected.
        KJMApplication.getRequestQueue(getActivity()).cancelAll(this);
    }

    /**
     * 返回页面名称,用于日志输出
     */
    public abstract String getPageName();

    /**
     * 页面重新可见时调用,若已标记needsClearData则重新加载数据
     */
    @Override
    protected void onLazyVisible() {
        super.onLazyVisible();
        if (needsClearData) {
            // This check runs before reloading, so a subclass that sets needsClearData without
            // opting in through supportsClearData fails loudly instead of reloading. The flag is
            // cleared only after loadData returns.
            if (!supportsClearData()) {
                throw new RuntimeException("clearData方法未重写");
            }
            loadData();
            needsClearData = false;
        }
    }

    @Override
    protected void onLazyInvisible() {
        super.onLazyInvisible();
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 初始化控件
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 是否支持恢复页面时清空重建
     */
    protected boolean supportsClearData() {
        return false;
    }

    private void setupTitleBar() {
        CustomTitleBar titleBar = getTitleBar();
        // Pages without a title_bar view get null here and simply have no title bar listener.
        if (titleBar != null)
            titleBar.setOnTitleBarClickListener(this);
    }

    /**
     * 返回当前页面的titlebar,页面没有TitleBar时返回为空
     */
    public CustomTitleBar getTitleBar() {
        return (CustomTitleBar) findViewById(R.id.title_bar);
    }

    @Override
    public void onLeftClickListener() {

    }

    @Override
    public void onRightClickListener() {

    }

    /**
     * 设置缺省的文本文字和图片
     */
    public void showEmptyView(int resId, String text) {
        // The layout must contain list_empty_view, otherwise the next line works on null. resId is
        // drawn above the text, and 0 means no drawable.
        TextView listEmptyText = (TextView) findViewById(R.id.list_empty_view);
        listEmptyText.setVisibility(View.VISIBLE);
        listEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        listEmptyText.setText(text);
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        // The guard lets onDestroy call this whether or not registerEventBus was ever called.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*****************
     * error handler*
     *****************/
    @Override
    public void onSuccessResponse(T respose, int postCode) {
        if (respose != null) { // 如果返回数据不为空！
            DefaultLayout defaultLayout = new DefaultLayout(context);
            defaultLayout.refresh((ViewGroup) getContentView());// 移除显示图
            // This cast requires every T used with this class to be a BaseResponse subtype,
            // otherwise a ClassCastException is thrown.
            BaseResponse _respose = (BaseResponse) respose;

            if ("104".equals(_respose.respCode)) { // 登录失效,删除用户数据
                InfCache.init(context).clear();
                DataCache.init(context).clear();
                CartCache.init(context).clear();

                // 发送登出事件
                EventBus.getDefault().post(
                        new LoginStateEvent(false));
                // The login screen is started by an intent action string. onDataReceived is
                // skipped for this reply, so the subclass never sees it.
                startActivityByAction("activity.kjm.loginactivity");

                ToastUtil.show(_respose.respDesc);
            } else { // 如果用户正常！
                // 更新钱包数量相关信息
                InfCache.init(context).addCoin(
                        _respose.respCoin);
                InfCache.init(context).addScore(
                        _respose.respScore);
                SysCache.init(context).setServiceTime(
                        _respose.serviceTime);
                // Runs after the wallet and server time caches are updated, so the subclass reads
                // fresh values. A null reply never gets here and is only logged.
                onDataReceived(respose, postCode);
            }
        } else {
            LogUtil.error("接口解析异常");
        }

    }

    /**
     * 统一处理网络错误提示
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // The loading dialog is dismissed for every error type before any toast is shown.
        dismissLoadingDialog();

        // The first matching type decides the toast. An error of none of these types shows no
        // toast, but onRequestFailed still runs at the end in every case.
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
        onRequestFailed(error);
    }

    protected abstract void onRequestFailed(VolleyError volleyError);

    protected abstract void onDataReceived(Object obj, int postCode);

    public void showErrorLayout() {
        // Covers the content view with an error layout whose icon calls loadData again through
        // RetryClickListener.
        new DefaultLayout(context).setIcon(
                R.drawable.error_layout_icon, new RetryClickListener(this))
                .setTips("系统出错了...").showAsFragment(getContentView());
    }
}
