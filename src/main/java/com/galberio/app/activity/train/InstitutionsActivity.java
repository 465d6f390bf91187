/*
 * Shows one training class's detail page. It reads the trainId extra, requests the detail over
 * Volley, and fills the title, date, read count, HTML body and sign-up button from the reply. The
 * button's label and the signState field come from the reply's signStatus and payStatus, and
 * clicks branch on signState to sign up, open a goods page, open an order page or show a toast.
 * Both requests report to onRequestSuccess, told apart by action ids 5002 and 1004. Event-bus
 * handlers react to login and close the page on goods-finish or order-cancel events.
 */
package com.galberio.app.activity.train;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.webView.KJMWebView;
import com.galberio.app.event.GoodsActivityFinishEvent;
import com.galberio.app.event.LoginStateEvent;
import com.galberio.app.event.OrderCancleEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ShareEntity;
import com.galberio.app.http.request.SignUpRequest;
import com.galberio.app.http.request.TrainDetailRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.TrainDetailResponse;

/**
 * 功能描述：机构风采界面
 */
public class InstitutionsActivity extends BaseActivity {

    @Bind(R.id.train_title)
    TextView trainTitle;
    @Bind(R.id.train_school_date)
    TextView trainSchoolDate;
    @Bind(R.id.taain_read_num)
    TextView taainReadNum;
    @Bind(R.id.content_view)
    KJMWebView contentView;
    @Bind(R.id.train_sign)
    TextView trainSign;
    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    /**
     * Read from the intent in initLayout, which assumes the intent carries extras; a missing
     * trainId key gives 0, which is still sent in both requests.
     */
    int trainId; //培训班级id
    /**
     * Mode used by onclick: 1 sign up, 2 open the goods page to pay, 3 open the existing order, 4
     * already signed. It stays 0 until a detail sets it, and 0 makes clicks do nothing.
     */
    int signState; //报名状态
    @Bind(R.id.instiutions_sc)
    ScrollView instiutionsSc;
    /**
     * Set only when the detail request succeeds; the pay and order paths dereference it, so they
     * assume a successful load first, while share does nothing until it is set.
     */
    TrainDetailResponse.TrainDetail detail; //培训详情

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_institutions);
        // Must follow setContentView so the bound views already exist.
        ButterKnife.bind(this);
        // Needed for the onEventMainThread handlers below to receive events.
        registerEventBus();
        trainId = getIntent().getExtras().getInt("trainId", 0);
    }

    @Override
    protected void initData() {
        requestTrainDetail(); //加载数据
    }


    /**
     * 功能描述：加载培训详情
     */
    private void requestTrainDetail() {
        showLoadingDialog(getString(R.string.loading_tips));
        TrainDetailRequest request = new TrainDetailRequest();
        request.cmd = "TrainDetail";
        request.trainId = trainId;

        // Action id 5002 routes the reply to the detail case of onRequestSuccess, parsed as
        // TrainDetailResponse; this activity is passed as the callback target.
        VolleyUtil.getInstance(this).startRequest(5002, request.toJson(),
                TrainDetailResponse.class, this, this);
    }

    /**
     * 功能描述：报名
     */
    public void signUp() {
        showLoadingDialog(getString(R.string.loading_tips));
        SignUpRequest request = new SignUpRequest();
        request.cmd = "SignUp";
        request.signType = 1;
        request.targetId = trainId;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedVip", true);
        // Action id 1004 routes the reply, parsed as a plain BaseResponse, to the sign-up case;
        // the bundle travels with the request.
        VolleyUtil.getInstance(this).startRequest(1004, request.toJson(),
                BaseResponse.class, this, this, bundle);
    }


    @Override
    protected void onRequestSuccess(Object response, int actionId) {
        // Runs first for both action ids, so the dialog closes whether or not the reply is OK.
        dismissLoadingDialog();
        switch (actionId) {
            case 5002:
                TrainDetailResponse trainDetailResponse = (TrainDetailResponse) response;
                if (trainDetailResponse.isOK()) {
                    instiutionsSc.setVisibility(View.VISIBLE);
                    // Stored before showTrainDetail so later clicks and sharing read the same
                    // detail.
                    detail = trainDetailResponse.data;
                    showTrainDetail(detail);
                } else {
                    showEmptyTips(trainDetailResponse.respDesc);
                }
                break;

            case 1004:
                BaseResponse baseResponse = (BaseResponse) response;
                if (baseResponse.isOK()) {
                    // Only a sign-up made from state 1 updates the button, using detail from the
                    // earlier load. For example, payStatus 1 moves to state 2 and shows 去支付, so
                    // the next click opens the goods page. payStatus 0 moves to state 4, and any
                    // other value keeps state 1 and the old label.
                    if (signState == 1) {
                        if (detail.payStatus == 0) {
                            signState = 4;
                            trainSign.setText("已报名");
                            trainSign.setBackgroundResource(R.drawable.shape_white_btn_bg_dark_pressed);
                        } else if (detail.payStatus == 1) {
                            signState = 2;
                            trainSign.setText("去支付");
                            trainSign.setBackgroundResource(R.drawable.common_pink_btn_selector);
                        }
                        // setBackgroundResource can replace padding with the new drawable's own,
                        // so the padding is set again after the background changes.
                        trainSign.setPadding(20, 20, 20, 20);
                    }
                    ToastUtil.show("报名成功");
                } else {
                    ToastUtil.show(baseResponse.respDesc);
                }
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout(); //显示错误
    }


    /**
     * 功能描述：显示空布局
     */
    private void showEmptyTips(String tips) {
        DefaultLayout defaultLayout = new DefaultLayout(this);
        defaultLayout.setIcon(R.drawable.empty_item_list_icon)
                .setTips(tips)
                .showAsActivity();
    }

    /**
     * 功能描述：显示培训详情
     */
    public void showTrainDetail(TrainDetailResponse.TrainDetail detail) {

        // The bar is shown first and hidden again only for signStatus 0.
        bottomLayout.setVisibility(View.VISIBLE);

        //标题
        trainTitle.setText(detail.title);
        //时间
        trainSchoolDate.setText(detail.createTime);
        //已阅读人数
        String num = "<font color=\"#FF4A83\">" + NumberUtil.format(detail.readNum) + "</font>" + "人阅读";
        taainReadNum.setText(Html.fromHtml(num));
        //正文
        contentView.loadData(detail.content);

        //根据报名状态，显示报名按钮
        if (detail.signStatus == 0) { //不需要显示
            bottomLayout.setVisibility(View.GONE);
        } else if (detail.signStatus == 1) {
            signState = 1;
            trainSign.setText("我要报名");
            trainSign.setBackgroundResource(R.drawable.common_pink_btn_selector);
        } else if (detail.signStatus == 2) {
            // With signStatus 2, payStatus picks the mode: 0 or 3 already signed (4), 1 pay via
            // goods page (2), 2 pay via existing order (3). Any other value leaves signState and
            // the label as they were.
            if (detail.payStatus == 0) {
                signState = 4;
                trainSign.setText("已报名");
                trainSign.setBackgroundResource(R.drawable.shape_white_btn_bg_dark_pressed);
            } else if (detail.payStatus == 1) {
                signState = 2;
                trainSign.setText("去支付");
                trainSign.setBackgroundResource(R.drawable.common_pink_btn_selector);
            } else if (detail.payStatus == 2) {
                signState = 3;
                trainSign.setText("去支付");
                trainSign.setBackgroundResource(R.drawable.common_pink_btn_selector);
            } else if (detail.payStatus == 3) {
                trainSign.setText("已报名");
                signState = 4;
                trainSign.setBackgroundResource(R.drawable.shape_white_btn_bg_dark_pressed);
            }

        }
        // Same padding reset as after sign-up, applied even when the bar is hidden.
        trainSign.setPadding(20, 20, 20, 20);
    }

    /**
     * 功能描述：点击事件
     */
    @OnClick({R.id.train_sign})
    public void onclick(View view) {
        // Only the sign button is handled. Cases 2 and 3 read detail, which is set only after a
        // successful load. signState 0 matches no case.
        switch (view.getId()) {
            case R.id.train_sign:
                Bundle bundle = new Bundle();
                switch (signState) {
                    case 1: //我要报名
                        signUp();
                        break;
                    case 2: //去支付
                        bundle.putInt("goodsId", detail.goodsId);
                        startActionWithExtras("activity.kjm.goodsdetailactivity", bundle);
                        break;
                    case 3:
                        bundle.putString("orderCode", detail.orderCode);
                        startActionWithExtras("activity.kjm.orderdetailactivity", bundle); //跳转到订单页面
                        break;
                    case 4: //已报名
                        ToastUtil.show("您已报名，无需重复报名");
                        break;
                }
                break;

        }
    }

    @Override
    public String getClassName() {
        // A fixed string, not derived from the class, so renaming the class leaves it unchanged.
        return "InstitutionsActivity";
    }

    /**
     * 功能描述：登录状态变更
     */
    public void onEventMainThread(LoginStateEvent event) {
        LogUtil.log("LoginStateEvent:" + event.isLogin());
        if (event.isLogin()) {
            // Only a login, not a logout, sets the inherited needsReload flag.
            needsReload = true; //需要重新加载
        }
    }

    /**
     * 功能描述：商品详情页跳转的
     */
    public void onEventMainThread(GoodsActivityFinishEvent event) {
        LogUtil.log("GoodsActivityFinishEvent");
        // Closes this page whenever a GoodsActivityFinishEvent is posted, whatever its source.
        finish(); //结束详情页面
    }

    /**
     * 功能描述：订单取消
     */
    public void onEventMainThread(OrderCancleEvent event) {
        LogUtil.log("OrderCancleEvent");
        // Closes this page on any posted OrderCancleEvent.
        finish();
    }

    @Override
    protected boolean needClearData() {
        return true;
    }


    /**
     * 功能描述：点击右侧按钮，分享
     */
    @Override
    public void onRightClickListener() {
        // The base handler runs first; sharing is skipped until a detail has loaded, since every
        // share field comes from it.
        super.onRightClickListener();
        if (detail == null) {
            return;
        }
        Bundle bundle = new Bundle();
        ShareEntity entity = new ShareEntity();
        entity.dlgTitle = "机构风采详情页分享";
        entity.title = detail.title;
        // The title doubles as the share body; sourceCode 2 is passed on as is.
        entity.content = detail.title;
        entity.iconUrl = detail.sharePath;
        entity.url = detail.shareLink;
        entity.sourceCode = 2;
        bundle.putSerializable("share", entity);
        startActionWithExtras("activity.kjm.sharedialogactivity", bundle);
    }
}
