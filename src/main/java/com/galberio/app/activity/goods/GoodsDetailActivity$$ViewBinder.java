/*
 * Connects a goods-detail screen's fields to the views of its layout and attaches click listeners
 * to six of those views. bind looks up each view by resource id through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on the target. unbind later sets the same 25
 * fields back to null. bind must run after the layout has been set on the source, because every
 * lookup is for a required view.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galberio.app.R;
import com.galberio.app.common.view.CustomTitleBar;
import com.galberio.app.common.view.webView.KJMWebView;

/**
 * 商品详情
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per bind: source holds the view hierarchy and finder decides how ids are resolved
     * against it. Lookups happen in a fixed order, so the first missing or wrongly typed view
     * stops binding and leaves the later fields unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a looked-up view only when it needs both a field and a click listener, so one
        // lookup serves both steps; it is reused for six views.
        View view;
        // Plain fields use one chained call: findRequiredView fails with the quoted description
        // when the id is absent, and castView fails with it when the view is not the field's type.
        target.titleBar = (CustomTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
        target.convenientBanner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner'"), R.id.convenient_banner, "field 'convenientBanner'");
        target.goodsNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_name_view, "field 'goodsNameView'"), R.id.goods_name_view, "field 'goodsNameView'");
        target.moneyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money_view, "field 'moneyView'"), R.id.money_view, "field 'moneyView'");
        target.theView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.the_view, "field 'theView'"), R.id.the_view, "field 'theView'");
        target.soldCountView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sold_count_view, "field 'soldCountView'"), R.id.sold_count_view, "field 'soldCountView'");
        target.originalPriceView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.original_price_view, "field 'originalPriceView'"), R.id.original_price_view, "field 'originalPriceView'");
        // The description names the handler method as well as the field, so a failure for this
        // view reports both.
        view = (View) finder.findRequiredView(source, R.id.add_to_card_view, "field 'addToCardView' and method 'add_to_card_view'");
        target.addToCardView = (LinearLayout) finder.castView(view, R.id.add_to_card_view, "field 'addToCardView'");
        // The listener is set on the view object rather than on the field, and it is built from
        // this binder and the target activity.
        view.setOnClickListener(new GoodsAddToCartClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.join_shop_view, "field 'joinShopView' and method 'join_shop_view'");
        target.joinShopView = (TextView) finder.castView(view, R.id.join_shop_view, "field 'joinShopView'");
        view.setOnClickListener(new GoodsJoinShopClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.now_order_view, "field 'nowOrderView' and method 'now_order_view'");
        target.nowOrderView = (TextView) finder.castView(view, R.id.now_order_view, "field 'nowOrderView'");
        view.setOnClickListener(new GoodsNowOrderClickListener(this, target));
        // bottomLayout has no listener; the activity hides it when the goods have no stock.
        target.bottomLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
        view = (View) finder.findRequiredView(source, R.id.product_parameter_view, "field 'productParameterView' and method 'product_parame_view'");
        target.productParameterView = (TextView) finder.castView(view, R.id.product_parameter_view, "field 'productParameterView'");
        view.setOnClickListener(new GoodsParameterClickListener(this, target));
        // The web view stays empty until the detail response arrives and the activity loads the
        // goods content into it.
        target.goodsDetailWeb = (KJMWebView) finder.castView((View) finder.findRequiredView(source, R.id.goods_detail_web, "field 'goodsDetailWeb'"), R.id.goods_detail_web, "field 'goodsDetailWeb'");
        target.qualityGuaranteeView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.quality_guarantee_view, "field 'qualityGuaranteeView'"), R.id.quality_guarantee_view, "field 'qualityGuaranteeView'");
        target.qualityAuthView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.quality_auth_view, "field 'qualityAuthView'"), R.id.quality_auth_view, "field 'qualityAuthView'");
        target.falseACompThreeView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.false_a_comp_three_view, "field 'falseACompThreeView'"), R.id.false_a_comp_three_view, "field 'falseACompThreeView'");
        target.sevenDaysReturnView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.seven_days_return_view, "field 'sevenDaysReturnView'"), R.id.seven_days_return_view, "field 'sevenDaysReturnView'");
        // bottomSheet is the single host for every pop-up sheet the activity inflates: parameters,
        // spec choice and add-to-shop.
        target.bottomSheet = (BottomSheetLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'"), R.id.bottom_sheet, "field 'bottomSheet'");
        target.guaranteedLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.guaranteed_layout, "field 'guaranteedLayout'"), R.id.guaranteed_layout, "field 'guaranteedLayout'");
        view = (View) finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout' and method 'circle_layout'");
        target.circleLayout = (RelativeLayout) finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
        // circle_layout is the cart entry, and cartCountView, bound next, is its count badge.
        view.setOnClickListener(new GoodsCircleLayoutClickListener(this, target));
        target.cartCountView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cart_count_view, "field 'cartCountView'"), R.id.cart_count_view, "field 'cartCountView'");
        target.freightView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.freight_view, "field 'freightView'"), R.id.freight_view, "field 'freightView'");
        target.circleView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.circle_view, "field 'circleView'"), R.id.circle_view, "field 'circleView'");
        view = (View) finder.findRequiredView(source, R.id.property_view, "field 'propertyView' and method 'property_view'");
        target.propertyView = (TextView) finder.castView(view, R.id.property_view, "field 'propertyView'");
        view.setOnClickListener(new GoodsPropertyClickListener(this, target));
        target.stockView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stock_view, "field 'stockView'"), R.id.stock_view, "field 'stockView'");
    }

    /**
     * Sets to null exactly the 25 fields that bind assigned, so the target stops holding the views
     * once its layout is gone.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind; a field added to bind needs a matching null here, or the target
        // keeps holding that view.
        target.titleBar = null;
        target.convenientBanner = null;
        target.goodsNameView = null;
        target.moneyView = null;
        target.theView = null;
        target.soldCountView = null;
        target.originalPriceView = null;
        target.addToCardView = null;
        target.joinShopView = null;
        target.nowOrderView = null;
        target.bottomLayout = null;
        target.productParameterView = null;
        target.goodsDetailWeb = null;
        target.qualityGuaranteeView = null;
        target.qualityAuthView = null;
        target.falseACompThreeView = null;
        target.sevenDaysReturnView = null;
        target.bottomSheet = null;
        target.guaranteedLayout = null;
        target.circleLayout = null;
        target.cartCountView = null;
        target.freightView = null;
        target.circleView = null;
        target.propertyView = null;
        target.stockView = null;
    }
}
