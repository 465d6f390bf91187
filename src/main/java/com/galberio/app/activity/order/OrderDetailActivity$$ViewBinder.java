/*
 * Wires the order-detail screen's widgets to the activity's fields and releases them again. bind
 * looks up each view by resource id in source, casts it to the field's declared type and stores it
 * on the target. The three views that are also bound to onClickView get a debouncing click
 * listener that passes the clicked view on to it. unbind sets each of those fields back to null.
 * bind has to run after the layout holding these ids exists, which the activity ensures by calling
 * ButterKnife.bind right after setContentView.
 */
package com.galberio.app.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.galberio.app.R;

/**
 * The bound T accepts any subclass of OrderDetailActivity, and the fields written here are
 * declared without an access modifier there, so this class must stay in the same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.galberio.app.activity.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each findRequiredView it holds the view that the
    // following castView and, where present, setOnClickListener act on.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that failure; adding a bound field means one find-and-cast
    // pair here plus one null assignment in unbind.
    view = finder.findRequiredView(source, R.id.add_recieve_address_view, "field 'addRecieveAddressView'");
    // castView casts to the field's declared type, a TextView here, so a layout that puts another
    // widget type under this id fails at bind time rather than at first use.
    target.addRecieveAddressView = finder.castView(view, R.id.add_recieve_address_view, "field 'addRecieveAddressView'");
    view = finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
    target.receiveName = finder.castView(view, R.id.receive_name, "field 'receiveName'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
    target.receivePhone = finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
    view = finder.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'");
    target.receiveAddress = finder.castView(view, R.id.receive_address, "field 'receiveAddress'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.deduction_view, "field 'deductionView'");
    target.deductionView = finder.castView(view, R.id.deduction_view, "field 'deductionView'");
    view = finder.findRequiredView(source, R.id.ari_pay_checkbox, "field 'ariPayCheckbox'");
    target.ariPayCheckbox = finder.castView(view, R.id.ari_pay_checkbox, "field 'ariPayCheckbox'");
    view = finder.findRequiredView(source, R.id.weixin_pay_checkbox, "field 'weixinPayCheckbox'");
    target.weixinPayCheckbox = finder.castView(view, R.id.weixin_pay_checkbox, "field 'weixinPayCheckbox'");
    view = finder.findRequiredView(source, R.id.shop_index_scroll, "field 'shopIndexScroll'");
    target.shopIndexScroll = finder.castView(view, R.id.shop_index_scroll, "field 'shopIndexScroll'");
    view = finder.findRequiredView(source, R.id.total_money_view, "field 'totalMoneyView'");
    target.totalMoneyView = finder.castView(view, R.id.total_money_view, "field 'totalMoneyView'");
    view = finder.findRequiredView(source, R.id.order_no_view, "field 'orderNoView'");
    target.orderNoView = finder.castView(view, R.id.order_no_view, "field 'orderNoView'");
    view = finder.findRequiredView(source, R.id.draweeView, "field 'draweeView'");
    target.draweeView = finder.castView(view, R.id.draweeView, "field 'draweeView'");
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.goods_detail_layout, "field 'goodsDetailLayout' and method 'onClickView'");
    target.goodsDetailLayout = finder.castView(view, R.id.goods_detail_layout, "field 'goodsDetailLayout'");
    // The listener goes on the same view just cast into goodsDetailLayout; target is final so the
    // anonymous class can capture it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          // All three listeners forward to the same onClickView, which tells them apart by view
          // id.
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.goods_name_view, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goods_name_view, "field 'goodsNameView'");
    view = finder.findRequiredView(source, R.id.money_view, "field 'moneyView'");
    target.moneyView = finder.castView(view, R.id.money_view, "field 'moneyView'");
    view = finder.findRequiredView(source, R.id.count_view, "field 'countView'");
    target.countView = finder.castView(view, R.id.count_view, "field 'countView'");
    view = finder.findRequiredView(source, R.id.cancle_order_view, "field 'cancleOrderView' and method 'onClickView'");
    target.cancleOrderView = finder.castView(view, R.id.cancle_order_view, "field 'cancleOrderView'");
    // DebouncingOnClickListener ignores further clicks until a re-enable task that it posts to the
    // main thread has run, so a rapid double tap on the cancel view reaches onClickView once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.go_pay_view, "field 'goPayView' and method 'onClickView'");
    target.goPayView = finder.castView(view, R.id.go_pay_view, "field 'goPayView'");
    // The pay view follows the same field-plus-click pattern; its clicks arrive in the go_pay_view
    // branch of onClickView.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickView(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.arrow_view, "field 'arrowView'");
    target.arrowView = finder.castView(view, R.id.arrow_view, "field 'arrowView'");
    view = finder.findRequiredView(source, R.id.pay_title_view, "field 'payTitleView'");
    target.payTitleView = finder.castView(view, R.id.pay_title_view, "field 'payTitleView'");
    view = finder.findRequiredView(source, R.id.pay_type_choose_layout, "field 'payTypeChooseLayout'");
    target.payTypeChooseLayout = finder.castView(view, R.id.pay_type_choose_layout, "field 'payTypeChooseLayout'");
    view = finder.findRequiredView(source, R.id.air_pay_layout, "field 'airPayLayout'");
    target.airPayLayout = finder.castView(view, R.id.air_pay_layout, "field 'airPayLayout'");
    view = finder.findRequiredView(source, R.id.weixin_pay_layout, "field 'weixinPayLayout'");
    target.weixinPayLayout = finder.castView(view, R.id.weixin_pay_layout, "field 'weixinPayLayout'");
    view = finder.findRequiredView(source, R.id.property_view, "field 'propertyView'");
    target.propertyView = finder.castView(view, R.id.property_view, "field 'propertyView'");
    view = finder.findRequiredView(source, R.id.freight_view, "field 'freightView'");
    target.freightView = finder.castView(view, R.id.freight_view, "field 'freightView'");
    view = finder.findRequiredView(source, R.id.deduction_layout, "field 'deductionLayout'");
    target.deductionLayout = finder.castView(view, R.id.deduction_layout, "field 'deductionLayout'");
    view = finder.findRequiredView(source, R.id.freight_count_view, "field 'freightCountView'");
    target.freightCountView = finder.castView(view, R.id.freight_count_view, "field 'freightCountView'");
    view = finder.findRequiredView(source, R.id.freight_count_layout, "field 'freightCountLayout'");
    target.freightCountLayout = finder.castView(view, R.id.freight_count_layout, "field 'freightCountLayout'");
  }

  /**
   * Clears each of the 29 fields set in bind, so the target no longer references the views
   * afterwards; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.addRecieveAddressView = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddress = null;
    target.addressLayout = null;
    target.deductionView = null;
    target.ariPayCheckbox = null;
    target.weixinPayCheckbox = null;
    target.shopIndexScroll = null;
    target.totalMoneyView = null;
    target.orderNoView = null;
    target.draweeView = null;
    target.goodsDetailLayout = null;
    target.goodsNameView = null;
    target.moneyView = null;
    target.countView = null;
    target.cancleOrderView = null;
    target.goPayView = null;
    target.bottomLayout = null;
    target.arrowView = null;
    target.payTitleView = null;
    target.payTypeChooseLayout = null;
    target.airPayLayout = null;
    target.weixinPayLayout = null;
    target.propertyView = null;
    target.freightView = null;
    target.deductionLayout = null;
    target.freightCountView = null;
    target.freightCountLayout = null;
  }
}
