/*
 * Shows a single order fetched from the server and lets the user open its goods, cancel the order
 * or pay for it. initData reads the intent extras and starts the detail request, whose response
 * comes back to onRequestSuccess under code 10002, is kept in orderDetail, and is drawn by
 * fillOrderData and then updatePayState. Clicks reach onClickView: cancelling first asks for
 * confirmation and then sends request 10003, while paying goes to startAliPay or startWechatPay
 * depending on which checkbox is ticked. Every later step reads orderDetail, so it assumes the
 * detail request has already returned. A GoodsActivityFinishEvent closes the screen.
 */
package com.galberio.app.activity.order;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.activity.goods.PayBaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.event.GoodsActivityFinishEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.MyOrderCancelRequest;
import com.galberio.app.http.request.MyOrderDetailRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.MyOrderDetailResponse;

/**
 * Description: 订单详情
 * </p>
 */
public class OrderDetailActivity extends PayBaseActivity {
    /**
     * These view fields are filled by the binder inside initLayout and are null before
     * ButterKnife.bind runs, so no code may touch them earlier.
     */
    @Bind(R.id.add_recieve_address_view)
    TextView addRecieveAddressView;
    @Bind(R.id.receive_name)
    TextView receiveName;
    @Bind(R.id.receive_phone)
    TextView receivePhone;
    @Bind(R.id.receive_address)
    TextView receiveAddress;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;
    @Bind(R.id.deduction_view)
    TextView deductionView;
    @Bind(R.id.ari_pay_checkbox)
    CheckBox ariPayCheckbox;
    @Bind(R.id.weixin_pay_checkbox)
    CheckBox weixinPayCheckbox;
    @Bind(R.id.shop_index_scroll)
    ScrollView shopIndexScroll;
    @Bind(R.id.total_money_view)
    TextView totalMoneyView;
    @Bind(R.id.order_no_view)
    TextView orderNoView;
    @Bind(R.id.draweeView)
    SimpleDraweeView draweeView;
    @Bind(R.id.goods_detail_layout)
    LinearLayout goodsDetailLayout;
    @Bind(R.id.goods_name_view)
    TextView goodsNameView;
    @Bind(R.id.money_view)
    TextView moneyView;
    @Bind(R.id.count_view)
    TextView countView;
    @Bind(R.id.cancle_order_view)
    TextView cancleOrderView;
    @Bind(R.id.go_pay_view)
    TextView goPayView;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.arrow_view)
    ImageView arrowView;
    @Bind(R.id.pay_title_view)
    TextView payTitleView;
    @Bind(R.id.pay_type_choose_layout)
    LinearLayout payTypeChooseLayout;
    @Bind(R.id.air_pay_layout)
    LinearLayout airPayLayout;
    @Bind(R.id.weixin_pay_layout)
    LinearLayout weixinPayLayout;

    @Bind(R.id.property_view)
    TextView propertyView;
    @Bind(R.id.freight_view)
    TextView freightView;
    @Bind(R.id.deduction_layout)
    LinearLayout deductionLayout;
    /**
     * Holds the last response received under code 10002; it is assigned even when isOK() is false,
     * so a non-null value alone does not mean the data block was filled.
     */
    private MyOrderDetailResponse orderDetail;
    /**
     * startCancelOrder restyles this dialog only when it is non-null.
     */
    SweetAlertDialog cancelDialog = null;

    @Bind(R.id.freight_count_view)
    TextView freightCountView;

    @Bind(R.id.freight_count_layout)
    LinearLayout freightCountLayout;

    /**
     * The order matters: the layout must exist before ButterKnife.bind looks up the ids, and the
     * event registration here is what lets onEventMainThread close the screen.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        registerEventBus();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() is dereferenced here without a null check, so this screen must be started
        // with extras; the null check in requestOrderDetail comes too late to help.
        position = bundle.getInt("position");
        // Starts the fetch; nothing about the order is drawn until its response reaches
        // onRequestSuccess.
        requestOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads orderCode from the extras into this.orderCode and posts request 10002; with no extras,
     * nothing is requested and the loading dialog never opens.
     */
    private void requestOrderDetail() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.orderCode = bundle.getString("orderCode");
            showLoadingDialog(getString(R.string.loading_tips));
            // Code 10002 comes back to onRequestSuccess, which casts the response to
            // MyOrderDetailResponse, so the class passed here must match that cast; this activity
            // is passed as both callbacks.
            VolleyUtil.getInstance(this).startRequest(10002, new MyOrderDetailRequest(orderCode).toJson(), MyOrderDetailResponse.class, this, this);
        }
    }

    /**
     * Asks the user to confirm cancelling; the confirm listener is what
     * leads to startCancelOrder.
     */
    private void showCancelConfirm() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("你确定要取消订单?")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new OrderDetailNotCancelledDialogListener(this))
                .setConfirmClickListener(new OrderDetailDialogConfirmListener(this))
                .show();
    }

    /**
     * It is package-private, so classes in this package can call it; when cancelDialog exists it
     * first switches to a progress spinner, and then the cancel request is sent.
     */
    final void startCancelOrder() {
        if (cancelDialog != null) {
            cancelDialog.setTitleText("订单取消中...").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        }
        requestCancelOrder();
    }

    /**
     * Sends cancel request 10003 for the order code taken from the loaded detail, so
     * orderDetail.data.orderInfo must be present when this runs.
     */
    private void requestCancelOrder() {
        showLoadingDialog(getString(R.string.loading_tips));
        Bundle bundle = new Bundle();
        VolleyUtil.getInstance(this).startRequest(10003, new MyOrderCancelRequest(orderDetail.data
                .orderInfo.orderCode).toJson(), BaseResponse.class, this, this, bundle);
    }

    /**
     * The ids listed here match the three views that get click listeners in the binder, and each
     * case below is chosen by the clicked view's id.
     */
    @OnClick({R.id.goods_detail_layout, R.id.cancle_order_view, R.id.go_pay_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_layout:
                // get(0) throws on an empty goods list; like fillOrderData, this click checks the
                // size first.
                if (orderDetail == null || orderDetail.data == null || orderDetail.data.goodsList.size() == 0) {
                    break;
                }
                MyOrderDetailResponse.GoodsVO goodsVO = orderDetail.data.goodsList.get(0);
                // The goods page opens only when status is 1 and businesId is not -9999; for
                // example, status 1 with businesId 5 opens it with goodsId set, while status 0
                // does nothing.
                if (1 == orderDetail.data.orderInfo.status && -9999 != goodsVO.businesId) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodsId", goodsVO.id);
                    startActionWithExtras("activity.kjm.goodsdetailactivity", bundle);
                }
                break;
            case R.id.cancle_order_view:
                // Only a loaded response is required here; the order code itself is read later, in
                // requestCancelOrder.
                if (orderDetail != null) {
                    showCancelConfirm();
                }
                break;
            case R.id.go_pay_view:
                // For example, goldNum 200 with a stored coin balance of 150 shows the shortfall
                // toast and stops; a balance of 200 or more, or a goldNum of 0, goes on to
                // payOrder.
                if (orderDetail.data.orderInfo.goldNum > 0) {
                    long coin = InfCache.init(context).getCoin();
                    if (coin >= orderDetail.data.orderInfo.goldNum) {
                        payOrder();
                    } else {
                        ToastUtil.show("对不起，美币不足无法抵扣");
                    }
                } else {
                    payOrder();
                }
                break;
        }
    }

    /**
     * ariPayCheckbox is checked first, so it wins if both boxes are ticked, and nothing happens if
     * neither is; updatePayState ticks one of them for orders whose status is not 1.
     */
    private void payOrder() {
        if (ariPayCheckbox.isChecked()) {
            startAliPay(orderDetail.data.alipayPayParams);
        } else if (weixinPayCheckbox.isChecked()) {
            startWechatPay(orderDetail.data.wechatPayParams);
        }
    }

    @Override
    protected void onRequestSuccess(Object response, int requestCode) {
        // The loading dialog closes for every request code before the switch runs.
        dismissLoadingDialog();
        switch (requestCode) {
            case 10002:
                orderDetail = (MyOrderDetailResponse) response;
                if (orderDetail.isOK()) {
                    fillOrderData();
                } else {
                    ToastUtil.show(orderDetail.respDesc);
                }
                break;
            case 10003:
                BaseResponse baseResponse = (BaseResponse) response;
                if (baseResponse.isOK()) {
                    // Both success and a server refusal reuse the same dialog; a refusal shows the
                    // server's respDesc as an error that only closes the dialog.
                    showCancelResult("订单已被取消!");
                } else {
                    cancelDialog.setTitleText("取消订单!").setContentText(baseResponse.respDesc).setConfirmText(context.getString(R.string.common_sure))
                            .showCancelButton(false).setConfirmClickListener(null).changeAlertType(SweetAlertDialog.ERROR_TYPE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used only after the cancel request succeeds; its confirm listener,
     * OrderDetailCancelEventListener, takes over from there.
     */
    private void showCancelResult(String msg) {
        // Reuses cancelDialog and turns it into a success dialog.
        cancelDialog.setTitleText("取消订单!").setContentText(msg).setConfirmText(context.getString(R.string.common_sure))
                .showCancelButton(false).setConfirmClickListener(new OrderDetailCancelEventListener(this)).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

    /**
     * Any failed request, whether for the detail or the cancel, replaces the screen with the error
     * layout.
     */
    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    /**
     * Called only after an isOK() detail response; the address block replaces the add-address
     * prompt, and the order info is shown with fixed prefixes.
     */
    private void fillOrderData() {
        addressLayout.setVisibility(View.VISIBLE);
        addRecieveAddressView.setVisibility(View.GONE);
        MyOrderDetailResponse.OrderInfo orderInfo = orderDetail.data.orderInfo;
        receiveName.setText("收货人：" + orderInfo.contactName);
        receivePhone.setText(orderInfo.contactNumber);
        receiveAddress.setText("收货地址：" + orderInfo.address);

        orderNoView.setText("订单编号：" + orderInfo.orderCode);
        // Freight is shown only when it is non-empty and not exactly the string 0.00, so a value
        // such as 0 or 0.0 still counts as a charge and is displayed.
        if (!StringUtil.isEmpty(orderInfo.freight) && !"0.00".equals(orderInfo.freight)) {
            freightView.setText("运费：￥" + orderInfo.freight);
            freightCountView.setText("￥"+orderInfo.freight);
        } else {
            freightView.setVisibility(View.GONE);
            freightCountLayout.setVisibility(View.GONE);
        }

        totalMoneyView.setText(Html.fromHtml("￥" + orderInfo.price + "</font>"));
        // goldNum and goldMoney are wrapped in colour tags that Html.fromHtml renders highlighted;
        // for example, 100 and 1.00 read as using 100 coins to offset 1.00 yuan.
        deductionView.setText(Html.fromHtml("可使用 <font color='#FF4A83'>" + orderInfo.goldNum + "</font> 美币抵用 <font color='#FF4A83'>"
                + orderInfo.goldMoney + "</font> 元"));
        // Only the first goods item is shown; with an empty list, the goods row keeps whatever the
        // layout holds.
        if (orderDetail.data.goodsList.size() > 0) {
            MyOrderDetailResponse.GoodsVO goodsVO = orderDetail.data.goodsList.get(0);
            // An empty smallIcon skips setImageURI, so no Uri is parsed from it.
            if (!StringUtil.isEmpty(goodsVO.smallIcon)) {
                draweeView.setImageURI(Uri.parse(goodsVO.smallIcon));
            }
            propertyView.setText(goodsVO.specName);
            goodsNameView.setText(goodsVO.goodsName);
            moneyView.setText("￥" + goodsVO.price);
            countView.setText("x " + goodsVO.buyCount);
        }
        // Runs last because it reads goldNum, status and payType from the same response and may
        // hide sections that were just filled.
        updatePayState();
    }

    private void updatePayState() {
        // A positive goldNum marks the deduction row with the selected check drawable; zero or
        // less hides the whole row.
        if (orderDetail.data.orderInfo.goldNum > 0) {
            deductionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kjm_check_box_selector_selected, 0);
        } else {
            deductionLayout.setVisibility(View.GONE);
        }
        // Status 1 hides the pay bar and makes the address unclickable; any other status shows the
        // pay chooser, where payType 1 reveals the ari pay option and any other value reveals the
        // weixin option.
        if (orderDetail.data.orderInfo.status == 1) {
            bottomLayout.setVisibility(View.GONE);
            addressLayout.setClickable(false);
        } else {
            addressLayout.setClickable(true);
            arrowView.setVisibility(View.VISIBLE);
            payTitleView.setVisibility(View.VISIBLE);
            payTypeChooseLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            if (orderDetail.data.orderInfo.payType == 1) {
                airPayLayout.setVisibility(View.VISIBLE);
                ariPayCheckbox.setChecked(true);
            } else {
                weixinPayLayout.setVisibility(View.VISIBLE);
                weixinPayCheckbox.setChecked(true);
            }
        }
    }

    /**
     * Runs on the main thread for each GoodsActivityFinishEvent and closes this screen.
     */
    public void onEventMainThread(GoodsActivityFinishEvent event) {
        LogUtil.debug("GoodsActivityFinishEvent");
        finish();
    }

    @Override
    public String getClassName() {
        return "OrderDetailActivity";
    }


}
