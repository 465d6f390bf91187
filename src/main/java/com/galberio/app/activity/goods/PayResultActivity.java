/*
 * Shows the outcome of an order payment. initData reads the intent extras: isCheck shows success
 * at once, a reported success starts a five-second countdown that ends in validatePay, and
 * anything else shows failure. The server reply reaches onRequestSuccess, where orderStatus 1
 * means paid and any other status in an OK reply means submitted for review, or onRequestError,
 * which shows failure. Both success screens post OrderPaySuccessEvent with the position from the
 * extras, and leaving by the confirm view or back posts GoodsActivityFinishEvent.
 */
package com.galberio.app.activity.goods;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.CustomTitleBar;
import com.galberio.app.event.GoodsActivityFinishEvent;
import com.galberio.app.event.OrderPaySuccessEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.CartItemBean;
import com.galberio.app.http.request.GoodsPayValidRequest;
import com.galberio.app.http.response.GoodsPayValidResponse;
import com.ObdeRex.base.widget.ToastUtil;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果页面
 *
 */

public class PayResultActivity extends BaseActivity {
    @Bind(R.id.result_img_view)
    ImageView resultImgView;
    @Bind(R.id.desc_view)
    TextView descView;
    @Bind(R.id.confim_tv)
    TextView confimTtv;
    @Bind(R.id.title_bar)
    CustomTitleBar titleBar;
    @Bind(R.id.time_view)
    TextView timeView;
    @Bind(R.id.progress_layout)
    LinearLayout progressLayout;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;

    String orderCode; //订单号

    public List<CartItemBean> cartItems = new ArrayList<>();

    /**
     * Read from the extras; Bundle.getInt gives 0 when the key is missing, and that value goes
     * into OrderPaySuccessEvent.
     */
    private int position;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position");
            boolean paySuccess = bundle.getBoolean("payResult");  //支付结果
            // A missing flag reads as false, so extras without isCheck or payResult end on the
            // failure screen.
            boolean isCheck = bundle.getBoolean("isCheck");
            orderCode = bundle.getString("orderCode");
            // isCheck takes priority: when it is true, payResult is ignored and no server check is
            // made.
            if (isCheck) {
                showPaySuccess();
            } else if (paySuccess) { //支付成功等待5S再验证
                startCountdown(5);
            } else {  //支付失败
                showPayFailure();

            }

        }
    }

    /**
     * 验证结果
     */
    final void validatePay(String outTradeNo) {
        // The dialog opened here is closed in onRequestSuccess.
        showLoadingDialog(getString(R.string.loading_tips)); //显示加载框
        VolleyUtil.getInstance(this).startRequest(7006, new GoodsPayValidRequest(outTradeNo).toJson(), GoodsPayValidResponse.class, this, this);
    }

    @OnClick(R.id.confim_tv)
    public void onClickView() {
        EventBus.getDefault().post(new GoodsActivityFinishEvent());
        finish();
    }

    private void showPaySuccess() {
        descView.setText(R.string.success_desc);
        titleBar.setTitleText("支付成功");
        showSuccessIcon();
    }

    private void showPayFailure() {
        progressLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        resultImgView.setBackgroundResource(R.drawable.error_icon);
        descView.setText(R.string.error_desc);
        titleBar.setTitleText("支付失败");
    }

    private void showSubmitSuccess() {
        titleBar.setTitleText("提交成功");
        descView.setText("您的订单正在审核...");
        showSuccessIcon();
    }

    /**
     * Both success screens end here, and each call posts one OrderPaySuccessEvent, so reaching a
     * success screen twice posts the event twice.
     */
    private void showSuccessIcon() {
        progressLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        resultImgView.setBackgroundResource(R.drawable.success_icon);
        EventBus.getDefault().post(new OrderPaySuccessEvent(position));
    }

    @Override
    protected void onRequestSuccess(Object responseObj, int urlFlag) {
        dismissLoadingDialog(); //隐藏加载框
        // The content is revealed for every reply, OK or not, before the status is read.
        progressLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        GoodsPayValidResponse response = (GoodsPayValidResponse) responseObj;
        if (response.isOK()) {
            // Example: orderStatus 1 shows 支付成功; 0 or 2 both fall to the default and show the 提交成功
            // review text.
            switch (response.data.orderStatus) {
                case 1:
                    showPaySuccess();
                    break;
                default:
                    showSubmitSuccess();
                    break;
            }
        } else {
            showPayFailure();
            ToastUtil.show(response.respDesc);
        }
    }

    @Override
    protected void onRequestError(VolleyError volleyError) {
        showPayFailure();
    }

    int countdown = 0;

    /**
     * Example: startCountdown(5) shows 5秒, ticks then show 4, 3, 2 and 1, and the fifth tick,
     * about five seconds in, reaches 0 and calls validatePay.
     */
    public void startCountdown(int second) {
        countdown = second;
        timeView.setText(countdown + "秒");
        scheduleTick();
    }

    final void scheduleTick() {
        // The no-argument Handler uses the calling thread's looper, and each tick calls this again
        // from that looper, so all ticks run on one thread.
        new Handler().postDelayed(new PayResultCountdownTask(this), 1000);
    }

    @Override
    public String getClassName() {
        return "PayResultActivity";
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new GoodsActivityFinishEvent());
        super.onBackPressed();
    }
}
