/*
 * Binds the fourteen views of the order-confirmation screen onto the activity's fields. It
 * attaches click listeners to four of them: the add-address prompt, the address block, the
 * coin-deduction view and the pay button. Each listener is its own class, built with this binder
 * and the target. The four ids match the activity's @OnClick list for onClickView. unbind nulls
 * all fourteen fields so the activity keeps no views after unbinding.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;
import com.galberio.app.common.view.InScrollListView;

public class OrderSureActivity$$ViewBinder<T extends OrderSureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the onClickView handler, so a failed lookup
        // reports which binding needs this id.
        view = (View) finder.findRequiredView(source, R.id.add_recieve_address_view, "field 'addRecieveAddressView' and method 'onClickView'");
        target.addRecieveAddressView = (TextView) finder.castView(view, R.id.add_recieve_address_view, "field 'addRecieveAddressView'");
        // The listener is attached to the same view right after the cast, before the next lookup
        // reuses the local variable.
        view.setOnClickListener(new OrderSureClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
        target.receiveName = (TextView) finder.castView(view, R.id.receive_name, "field 'receiveName'");
        view = (View) finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
        target.receivePhone = (TextView) finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
        view = (View) finder.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'");
        target.receiveAddress = (TextView) finder.castView(view, R.id.receive_address, "field 'receiveAddress'");
        // The address block and the add-address prompt each get their own listener, though both
        // lead to the same onClickView case.
        view = (View) finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onClickView'");
        target.addressLayout = (LinearLayout) finder.castView(view, R.id.address_layout, "field 'addressLayout'");
        view.setOnClickListener(new OrderSureClickListener2(this, target));
        view = (View) finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'");
        // Cast to InScrollListView, the custom list type the activity's goodsLv field is declared
        // as.
        target.goodsLv = (InScrollListView) finder.castView(view, R.id.goods_lv, "field 'goodsLv'");
        view = (View) finder.findRequiredView(source, R.id.deduction_view, "field 'deductionView' and method 'onClickView'");
        target.deductionView = (TextView) finder.castView(view, R.id.deduction_view, "field 'deductionView'");
        view.setOnClickListener(new OrderSureClickListener3(this, target));
        // Both payment checkboxes are bound without listeners here. The activity attaches its own
        // OnCheckedChangeListener in initLayout after binding.
        view = (View) finder.findRequiredView(source, R.id.ari_pay_checkbox, "field 'ariPayCheckbox'");
        target.ariPayCheckbox = (CheckBox) finder.castView(view, R.id.ari_pay_checkbox, "field 'ariPayCheckbox'");
        view = (View) finder.findRequiredView(source, R.id.weixin_pay_checkbox, "field 'weixinPayCheckbox'");
        target.weixinPayCheckbox = (CheckBox) finder.castView(view, R.id.weixin_pay_checkbox, "field 'weixinPayCheckbox'");
        view = (View) finder.findRequiredView(source, R.id.shop_index_scroll, "field 'shopIndexScroll'");
        target.shopIndexScroll = (ScrollView) finder.castView(view, R.id.shop_index_scroll, "field 'shopIndexScroll'");
        view = (View) finder.findRequiredView(source, R.id.total_money_view, "field 'totalMoneyView'");
        target.totalMoneyView = (TextView) finder.castView(view, R.id.total_money_view, "field 'totalMoneyView'");
        view = (View) finder.findRequiredView(source, R.id.freight_count_tv, "field 'freightCountTv'");
        target.freightCountTv = (TextView) finder.castView(view, R.id.freight_count_tv, "field 'freightCountTv'");
        // The pay button is the fourth and last view given a click listener.
        view = (View) finder.findRequiredView(source, R.id.pay_view, "field 'payView' and method 'onClickView'");
        target.payView = (TextView) finder.castView(view, R.id.pay_view, "field 'payView'");
        view.setOnClickListener(new OrderSureClickListener4(this, target));
        // Bound last, matching its place after the other fields in the activity.
        view = (View) finder.findRequiredView(source, R.id.contain_freight_view, "field 'containFreightView'");
        target.containFreightView = (TextView) finder.castView(view, R.id.contain_freight_view, "field 'containFreightView'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order as bind.
        target.addRecieveAddressView = null;
        target.receiveName = null;
        target.receivePhone = null;
        target.receiveAddress = null;
        target.addressLayout = null;
        target.goodsLv = null;
        target.deductionView = null;
        target.ariPayCheckbox = null;
        target.weixinPayCheckbox = null;
        target.shopIndexScroll = null;
        target.totalMoneyView = null;
        target.freightCountTv = null;
        target.payView = null;
        target.containFreightView = null;
    }
}
