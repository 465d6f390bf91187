/*
 * Shows the locally cached shopping cart, sums the prices of the chosen items and passes those
 * items on to order confirmation. Each onResume reloads the cart from CartCache, rebuilds the
 * adapter over that list and recomputes the total. A GoodsShoppingCartEvent recomputes the total
 * from the same list without reloading it. An empty cart replaces the screen with an empty-cart
 * page. Tapping settlement sends the chosen items onward, and a GoodsActivityFinishEvent closes
 * the screen.
 */
package com.galberio.app.activity.goods;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.event.GoodsActivityFinishEvent;
import com.galberio.app.event.GoodsShoppingCartEvent;
import com.galberio.app.http.bean.CartItemBean;
import com.galberio.app.shop.adapter.ShoppingCartAdapter;
import com.galberio.app.util.DecimalUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.widget.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsShoppingCartActivity extends BaseActivity {
    /**
     * Rebuilt on every non-empty onResume, so it always wraps the current cartItems instance.
     */
    private ShoppingCartAdapter adapter;
    @Bind(R.id.shop_index_hot_lv)
    ListView shopIndexHotLv;
    @Bind(R.id.total_money_view)
    TextView totalMoneyView;
    @Bind(R.id.settlement_view)
    TextView settlementView;
    /**
     * 总价
     */
    private double totalPrice = 0.0;
    /**
     * Replaced wholesale in onResume; the adapter is built over this same list, so in-place
     * changes by the adapter are seen by updateTotalPrice.
     */
    private List<CartItemBean> cartItems = new ArrayList<CartItemBean>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_shopping_cart);
        // Views must be bound before event registration, because the event handlers write to
        // totalMoneyView.
        ButterKnife.bind(this);
        registerEventBus();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens, such as
        // OrderSureActivity deleting submitted items from CartCache.
        cartItems = CartCache.init(context).getCart();
        if (cartItems.size() == 0) {
            showEmptyView();
        } else {
            // Reset before summing, since updateTotalPrice adds onto the current value.
            totalPrice = 0.0;
            updateTotalPrice();
            // Mode argument 0 and a false flag; OrderSureActivity builds the same adapter with
            // mode 1.
            adapter = new ShoppingCartAdapter(context, cartItems, 0, false);
            shopIndexHotLv.setAdapter(adapter);
        }
    }
    /**
     * Unlike onResume, this handler does not reload the cache. It re-sums the list that the
     * adapter has been changing in place.
     */
    public void onEventMainThread(GoodsShoppingCartEvent event){
        LogUtil.log("GoodsShoppingCartEvent");
        if(cartItems.size() == 0){
            showEmptyView();
        }else{
            totalPrice = 0.0;
            updateTotalPrice();
        }
    }
    /**
     * Adds each chosen item's total onto the current totalPrice, so callers must zero it first.
     * For example, chosen totals "12.50" and "3.00" give 15.5, shown as "￥15.5" because the double
     * is printed with Java's default formatting. getTotal must return a numeric string, or
     * Double.parseDouble throws NumberFormatException.
     */
    private void updateTotalPrice() {
         if(cartItems.size()>0){
             for(CartItemBean cartItemBean :cartItems){
                 if(cartItemBean.isChoose){
                     double goodsPrice = Double.parseDouble(cartItemBean.getTotal());
                     totalPrice = DecimalUtil.add2(goodsPrice,totalPrice);
                 }
             }
             totalMoneyView.setText("￥"+totalPrice+"");
         }else{
             totalMoneyView.setText("￥0.00");
         }
    }

    /**
     * Bound to the settlement view through the binder's click listener.
     */
    @OnClick(R.id.settlement_view)
    public void settlement_view() {
        if(cartItems.size() > 0){
            // A fresh ArrayList, which is Serializable, so the cast on the Bundle put succeeds.
            List<CartItemBean> currentSelectedItems = new ArrayList<CartItemBean>();
            for(CartItemBean cartItemBean:cartItems){
                if(cartItemBean.isChoose){
                    currentSelectedItems.add(cartItemBean);
                }
            }
            if (currentSelectedItems.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("chooseList", (Serializable) currentSelectedItems);
                // The receiver reads the list under "chooseList", as OrderSureActivity.initData
                // does. No "businesId" extra is added here, so that screen falls back to 0 for it.
                startActionWithExtras("activity.kjm.ordersureactivity", bundle);
            } else {
                ToastUtil.show("请先勾选商品");
            }
        }else{
            ToastUtil.show("请添加商品到购物车");
        }
    }

    @Override
    protected void onRequestSuccess(Object response, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    /**
     * Shows the empty-cart page when the list is empty.
     */
    private void showEmptyView() {
        // Re-checked here because the event handler and onResume both call this method.
        if (cartItems.size() == 0) {
            new DefaultLayout(this).setIcon(R.drawable.empty_cart).
                    setTips("购物车空空如也 \n 去挑几件好货吧...").setBtn("返回商城", new GoodsShoppingCartBackListener(this)).showAsActivity();
        }
    }

    @Override
    public String getClassName() {
        return "GoodsShoppingCartActivity";
    }

    /**
     * 结束自己的界面
     */
    public void onEventMainThread(GoodsActivityFinishEvent event) {
        LogUtil.log("GoodsActivityFinishEvent");
        finish();
    }
}
