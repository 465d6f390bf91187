/*
 * Shows the items chosen for an order, their total including freight, an optional coin deduction
 * and the receive address, then submits the order and starts payment. initData takes the item list
 * from the intent into the inherited selectedItems. Each onResume recomputes totals and refreshes
 * the address from InfCache. The Alipay and WeChat checkboxes are kept opposite to each other.
 * Tapping pay requires an address and sends the order through Volley. On success it stores
 * orderCode, removes the submitted items from CartCache, and either starts the chosen payment or
 * opens the pay-result screen as paid. updateTotals is the one place totals are computed.
 */
package com.galberio.app.activity.goods;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.InScrollListView;
import com.galberio.app.event.GoodsActivityFinishEvent;
import com.galberio.app.event.MakeSureOrderEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.CartItemBean;
import com.galberio.app.http.request.GoodsOrderSubmitRequest;
import com.galberio.app.http.response.GoodsOrderSubmitResponse;
import com.galberio.app.shop.adapter.ShoppingCartAdapter;
import com.galberio.app.util.DecimalUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class OrderSureActivity extends PayBaseActivity implements CompoundButton.OnCheckedChangeListener {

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
    @Bind(R.id.goods_lv)
    InScrollListView goodsLv;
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
    @Bind(R.id.freight_count_tv)
    TextView freightCountTv;
    @Bind(R.id.pay_view)
    TextView payView;
    private ShoppingCartAdapter adapter;
    /**
     * Toggled by the deduction view. It selects payAmount in updateTotals and is sent as 1 or 0 in
     * the order request.
     */
    private boolean deductionChecked;
    /**
     * 总价
     */
    private double goodsTotal = 0.0;
    /**
     * 积分总数
     */
    private int scoreTotal;
    /**
     * 积分抵扣的钱数
     */
    private double deductionMoney = 0.0;
    /**
     * 实付的总钱数
     */
    private double payAmount = 0.0;
    /**
     * Kept so startPayment can read paymentParams after onRequestSuccess returns.
     */
    private GoodsOrderSubmitResponse submitResponse;
    /**
     * Sum of the items' freight strings. It controls whether the freight views are shown.
     */
    private double freightTotal = 0.0;
    @Bind(R.id.contain_freight_view)
    TextView containFreightView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_sure);
        ButterKnife.bind(this);
        registerEventBus();
        // Listeners are attached only after ButterKnife.bind, because the checkbox fields are null
        // before it.
        ariPayCheckbox.setOnCheckedChangeListener(this);
        weixinPayCheckbox.setOnCheckedChangeListener(this);
    }
    /**
     * Only when the "businesId" extra equals this value is the adapter given a true discount flag.
     * A missing extra reads as 0, which gives false.
     */
    static private int businessIdFlag = -9999;
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Precondition: the starting intent carries extras with a list of CartItemBean under
        // "chooseList".
        selectedItems = (List<CartItemBean>) bundle.getSerializable("chooseList");
        int businesId = bundle.getInt("businesId", 0);
        boolean discountsGoods = businesId == businessIdFlag ? true : false;//判读是不是特殊商品
        adapter = new ShoppingCartAdapter(context, selectedItems, 1, discountsGoods);
        goodsLv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Totals are recomputed on each resume.
        updateTotals();
        showReceiveAddress();
    }

    /**
     * Shows either the full address block or the add-address prompt, depending on whether InfCache
     * holds an address. Running it from onResume shows an address chosen on the choose-address
     * screen on return.
     */
    private void showReceiveAddress() {
        InfCache infCache = InfCache.init(context);
        String address = infCache.getReceiveAddress();
        if (StringUtil.isEmpty(address)) {//收货人地址为空，默认不显示
            addressLayout.setVisibility(View.GONE);
            addRecieveAddressView.setVisibility(View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            addRecieveAddressView.setVisibility(View.GONE);
            receiveName.setText("收货人：" + infCache.getReceiveName());
            receivePhone.setText(infCache.getReceiveMobile());
            receiveAddress.setText("收货地址：" + infCache.getReceiveAddress());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the two boxes opposite. Checking Alipay unchecks WeChat, which fires this listener
        // with false and sets Alipay checked again. Because it is already checked, no further
        // callback fires, so the chain stops after one step.
        switch (buttonView.getId()) {
            case R.id.ari_pay_checkbox:
                weixinPayCheckbox.setChecked(isChecked ? false : true);
                break;
            case R.id.weixin_pay_checkbox:
                ariPayCheckbox.setChecked(isChecked ? false : true);
                break;
        }
    }

    @OnClick({R.id.add_recieve_address_view, R.id.address_layout, R.id.deduction_view, R.id.pay_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.add_recieve_address_view:
            case R.id.address_layout:
                startAction("activity.kjm.chooseaddressactivity");
                break;
            case R.id.deduction_view:
                // The flag is flipped first, then reverted below if the coin balance falls short
                // of scoreTotal.
                deductionChecked = !deductionChecked;
                if (deductionChecked) { //使用积分抵扣
                    if (InfCache.init(context).getCoin() >= scoreTotal) {
                        deductionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kjm_check_box_selector_selected, 0);
                    } else {
                        ToastUtil.show("对不起，美币不足无法抵扣");
                        // Flips the flag back to false, so updateTotals computes the undiscounted
                        // amount.
                        deductionChecked = deductionChecked ? false : true;
                    }
                } else {
                    deductionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kjm_check_box_selector_normal, 0);
                    totalMoneyView.setText("￥" + goodsTotal);
                }
                // Runs in every branch, so payAmount always follows the final value of
                // deductionChecked.
                updateTotals();
                break;
            case R.id.pay_view:
                String address = InfCache.init(context).getReceiveAddress();
                if (StringUtil.isEmpty(address)) {
                    ToastUtil.show("请填写收货地址");
                } else {
                    // The submitted items are removed from the cart once the server accepts the
                    // order, whether or not payment later succeeds.
                    submitOrder();
                }
                break;
        }
    }
    /**
     * Deletes each submitted item from the cart cache by id.
     */
    private void removeSubmittedFromCart() {
        // Does nothing for a null or empty list. Each id is deleted in the stored form, which may
        // be "goods_spec".
        if (selectedItems != null && selectedItems.size() > 0) {
            CartCache cartCache = CartCache.init(context);
            for (CartItemBean cartItemBean : selectedItems) {
                cartCache.delCart(cartItemBean.id);
            }
        }
    }

    /**
     * 构造订单参数
     */
    private List<GoodsOrderSubmitRequest.GoodsOrderVO> buildGoodsOrderList(GoodsOrderSubmitRequest goodsOrderSubmitRequest) {
        // The request argument is needed only to create GoodsOrderVO instances, since it is a
        // non-static inner class. Example: id "12_3" gives goodsId 12 and specId 3, while id "12"
        // sets only goodsId. Parts after a second "_" are ignored, and non-numeric parts make
        // Integer.valueOf throw NumberFormatException.
        List<GoodsOrderSubmitRequest.GoodsOrderVO> goodsOrderList = new ArrayList<GoodsOrderSubmitRequest.GoodsOrderVO>();
        for (CartItemBean selected : selectedItems) {
            GoodsOrderSubmitRequest.GoodsOrderVO goodsOrderVO = goodsOrderSubmitRequest.new GoodsOrderVO();
            goodsOrderVO.payNum = Integer.valueOf(selected.count);
            String goodItem = selected.id;
            if (!StringUtil.isEmpty(goodItem) && goodItem.contains("_")) {//保存的购物车商品格式：商品ID＋"_"+规格ID
                String[] temp = goodItem.split("_");
                goodsOrderVO.goodsId = Integer.valueOf(temp[0]);
                goodsOrderVO.specId = Integer.valueOf(temp[1]);
            } else {
                if (!StringUtil.isEmpty(selected.id)) {
                    goodsOrderVO.goodsId = Integer.valueOf(selected.id);
                }
            }
            goodsOrderList.add(goodsOrderVO);
        }
        return goodsOrderList;
    }

    //提交订单
    private void submitOrder() {
        // The loading dialog is dismissed in onRequestSuccess.
        showLoadingDialog(getString(R.string.loading_tips));
        GoodsOrderSubmitRequest goodsOrderSubmitRequest = new GoodsOrderSubmitRequest();
        InfCache infCache = InfCache.init(context);
        // Pay type is 1 when the Alipay box is checked and 2 otherwise. The amount is payAmount in
        // hundredths.
        GoodsOrderSubmitRequest request = new GoodsOrderSubmitRequest(
                infCache.getReceiveName(),
                infCache.getReceiveMobile(),
                infCache.getReceiveAddress(),
                deductionChecked ? 1 : 0,
                ariPayCheckbox.isChecked() ? 1 : 2,
                buildGoodsOrderList(goodsOrderSubmitRequest),
                Double.valueOf(DecimalUtil.multiply2(payAmount, 100.0)).intValue()
        );
        // The outcome arrives in onRequestSuccess or onRequestError on this activity.
        // onRequestSuccess does not check the request code.
        VolleyUtil.getInstance(this).startRequest(7005, request.toJson(), GoodsOrderSubmitResponse.class, this, this);
    }

    @Override
    protected void onRequestSuccess(Object response, int requestCode) {
        dismissLoadingDialog();
        submitResponse = (GoodsOrderSubmitResponse) response;
        if (submitResponse.isOK()) {
            // Stored in the inherited field so onActivityResult can pass it to the result screen.
            orderCode = submitResponse.data.orderCode;//商品的订单号
            removeSubmittedFromCart();
            // A paymentParams value of "0" skips payment and opens the result screen as paid and
            // checked. Any other value is handed to the selected payment channel.
            if (!"0".equals(submitResponse.data.paymentParams)) {//支付
                startPayment();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                bundle.putBoolean("payResult", true);
                bundle.putBoolean("isCheck", true);
                startActionWithExtras("activity.kjm.payresultactivity", bundle);
            }

        } else {
            ToastUtil.show(submitResponse.respDesc);
        }
    }

    /**
     * Picks the channel from the checkboxes. If neither is checked, no payment starts.
     */
    private void startPayment() {
        if (ariPayCheckbox.isChecked()) {
            startAliPay(submitResponse.data.paymentParams);

        } else if (weixinPayCheckbox.isChecked()) {
            startWechatPay(submitResponse.data.paymentParams);

        }
    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public String getClassName() {
        return "OrderSureActivity";
    }

    /**
     * Recomputes totals when another part of the app signals that the order changed.
     */
    public void onEventMainThread(MakeSureOrderEvent event) {
        LogUtil.log("MakeSureOrderEvent");
        updateTotals();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 结束自己的界面
     */
    public void onEventMainThread(GoodsActivityFinishEvent event) {
        LogUtil.log("GoodsActivityFinishEvent");
        finish();
    }

    /**
     * Zeroes the four accumulators before summing, so repeated calls never add up. Example: item
     * totals "20.00" and "10.00" with freight "5" and "0" give goodsTotal 35 and freightTotal 5.
     * With deduction on and deductionMoney 3, payAmount becomes 32.
     */
    private void updateTotals() {

        scoreTotal = 0;
        goodsTotal = 0.0;
        deductionMoney = 0.0;
        freightTotal = 0.0;
        if (selectedItems.size() > 0) {
            for (CartItemBean selectedItem : selectedItems) {
                // goodsTotal includes each item's freight, so the freight shown below is already
                // part of the total.
                goodsTotal = DecimalUtil.add2(DecimalUtil.add2(Double.parseDouble(selectedItem.getTotal()), Double.parseDouble(selectedItem.freight)), goodsTotal);
                scoreTotal = selectedItem.getScoreTotal() + scoreTotal;
                deductionMoney = selectedItem.getDecMoneyTotal() + deductionMoney;

                freightTotal = DecimalUtil.add2(freightTotal, Double.parseDouble(selectedItem.freight));
            }
            if (deductionChecked) {
                payAmount = DecimalUtil.subtract2(goodsTotal, deductionMoney);//计算扣除的之后的订单实付金额
                totalMoneyView.setText("￥" + payAmount);
            } else {
                payAmount = goodsTotal;
                totalMoneyView.setText("￥" + goodsTotal);
            }
        } else {
            totalMoneyView.setText("￥0.00");
        }

        // The deduction offer is shown only when at least one item carries score. Otherwise the
        // view is hidden.
        if (scoreTotal != 0) {
            deductionView.setText(Html.fromHtml("可使用 <font color='#FF4A83'>" + scoreTotal + "</font> 美币抵用 <font color='#FF4A83'>"+deductionMoney+"</font> 元"));
        } else {
            deductionView.setVisibility(View.GONE);
        }
        // Both freight views are shown only when some freight is charged.
        if (freightTotal > 0) {
            freightCountTv.setVisibility(View.VISIBLE);
            containFreightView.setVisibility(View.VISIBLE);
            freightCountTv.setText(Html.fromHtml("运费: <font color='#FF4A83'>" + freightTotal + "</font>元"));
        } else {
            freightCountTv.setVisibility(View.GONE);
        }
    }
}
