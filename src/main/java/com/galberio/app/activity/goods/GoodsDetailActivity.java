/*
 * Shows one product. initData sends request 7003 for the goods id in the launching intent, and
 * onRequestSuccess stores the result in detailResponse before filling the banner, texts, badges
 * and description web view. Click handlers then read that response to open bottom sheets for
 * parameters, spec choice and the add-to-shop offer, to add the item to the local cart, or to
 * start order confirmation. skuId, specNames, price and quantity are shared state:
 * checkSpecsChosen and collectChosenSpecs write them, and addToCart and placeOrder copy them into
 * a CartItemBean. An event-bus finish event closes the screen.
 */
package com.galberio.app.activity.goods;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.error.VolleyError;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.CustomTitleBar;
import com.galberio.app.common.view.MultiLineRadioGroup;
import com.galberio.app.common.view.webView.KJMWebView;
import com.galberio.app.event.GoodsActivityFinishEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.AdBean;
import com.galberio.app.http.bean.CartItemBean;
import com.galberio.app.http.bean.SpecListBean;
import com.galberio.app.http.request.GoodsAddToShopRequest;
import com.galberio.app.http.request.GoodsDetailRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.GoodsDetailResponse;
import com.galberio.app.util.DecimalUtil;
import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each annotated field name and id must match what the binder assigns in bind.
 */
public class GoodsDetailActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    CustomTitleBar titleBar;
    @Bind(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.goods_name_view)
    TextView goodsNameView;
    @Bind(R.id.money_view)
    TextView moneyView;
    @Bind(R.id.the_view)
    TextView theView;
    @Bind(R.id.sold_count_view)
    TextView soldCountView;
    @Bind(R.id.original_price_view)
    TextView originalPriceView;
    @Bind(R.id.add_to_card_view)
    LinearLayout addToCardView;
    @Bind(R.id.join_shop_view)
    TextView joinShopView;
    @Bind(R.id.now_order_view)
    TextView nowOrderView;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.product_parameter_view)
    TextView productParameterView;
    @Bind(R.id.goods_detail_web)
    KJMWebView goodsDetailWeb;
    @Bind(R.id.quality_guarantee_view)
    LinearLayout qualityGuaranteeView;
    @Bind(R.id.quality_auth_view)
    LinearLayout qualityAuthView;
    @Bind(R.id.false_a_comp_three_view)
    LinearLayout falseACompThreeView;
    @Bind(R.id.seven_days_return_view)
    LinearLayout sevenDaysReturnView;
    @Bind(R.id.bottom_sheet)
    BottomSheetLayout bottomSheet;
    @Bind(R.id.guaranteed_layout)
    LinearLayout guaranteedLayout;
    @Bind(R.id.circle_layout)
    RelativeLayout circleLayout;
    @Bind(R.id.cart_count_view)
    TextView cartCountView;
    @Bind(R.id.freight_view)
    TextView freightView;
    @Bind(R.id.circle_view)
    ImageView circleView;
    @Bind(R.id.property_view)
    TextView propertyView;
    @Bind(R.id.stock_view)
    TextView stockView;
    /**
     * Null until the first successful detail response; onResume checks it before restarting banner
     * turning.
     */
    private List<AdBean> bannerList;
    /**
     * Set from the 7003 result even when the reply is not OK. The click handlers read
     * detailResponse.data without a null check, so they assume a response has already loaded.
     */
    GoodsDetailResponse detailResponse;
    /**
     * Compared with data.businesId. On a match, bindGoodsInfo hides the add-to-cart and
     * add-to-shop buttons, and the spec sheet hides its quantity row and cart button.
     */
    private static int NO_BUSINESS_ID = -9999;
    /**
     * Sent to the add-to-shop request as 1 when true and as 0 otherwise.
     */
    boolean isOpenGold;
    /**
     * Both dialog views belong to the most recently built spec sheet and stay null until
     * showPropertyDialog first runs.
     */
    private TextView dialogPriceView;
    private TextView dialogStockView;
    /**
     * Starts at 1 and is sent as a string in each CartItemBean.
     */
    int quantity = 1;
    /**
     * Starts as the goods id. checkSpecsChosen appends an underscore and the id of each chosen
     * spec, so goods 12 with specs 3 and 7 chosen gives 12_3_7.
     */
    String skuId;
    /**
     * The names of the chosen specs joined by single spaces, such as Red L; empty when no spec is
     * chosen.
     */
    String specNames = "";
    /**
     * Unit price string copied into cart items and orders. It is the base price when the goods
     * have no specs, and otherwise the spec price plus the base price, set by applySpecPrice.
     */
    private String price = "0.00";
    /**
     * Recomputed by each collectChosenSpecs call; true when at least one spec is marked chosen.
     */
    boolean isPropertyChosen;

    /**
     * The layout must be set before ButterKnife.bind, which looks up every bound view. Registering
     * for events here is what lets onEventMainThread close the screen.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        registerEventBus();
    }

    @Override
    protected void initData() {
        requestGoodsDetail();
    }

    /**
     * Without intent extras, nothing is requested and no loading dialog appears; extras that lack
     * goodsId send -1. The reply is matched under code 7003 in onRequestSuccess.
     */
    private void requestGoodsDetail() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int goodsId = extras.getInt("goodsId", -1);
            showLoadingDialog(getString(R.string.loading_tips));
            VolleyUtil.getInstance(this).startRequest(7003, new GoodsDetailRequest(goodsId).toJson(),
                    GoodsDetailResponse.class, this, this);
        }
    }

    /**
     * Adds this product to the user's shop under request code 7004; the isOpenGold flag is sent as 1 or
     * 0. The extras, with "isNeedVip" set, go with the request.
     */
    final void addGoodsToShop() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int goodsId = extras.getInt("goodsId", -1);
            showLoadingDialog(getString(R.string.loading_tips));
            extras.putBoolean("isNeedVip", true);
            // Code 7004 is matched in onRequestSuccess, which closes the sheet and handles a 103
            // reply by opening the personal-info screen.
            VolleyUtil.getInstance(this).startRequest(7004, new GoodsAddToShopRequest(goodsId,
                            isOpenGold ? 1 : 0).toJson(),
                    BaseResponse.class, this, this, extras);
        }
    }

    /**
     * Builds a new sheet on each tap, fills its web view with data.params and shows it in the
     * shared bottomSheet; it needs a loaded detailResponse.
     */
    @OnClick(R.id.product_parameter_view)
    public void product_parame_view() {
        final View sheetView = LayoutInflater.from(this).inflate(R.layout.goods_paramter_bottom_layout,
                bottomSheet, false);
        KJMWebView detailWeb = (KJMWebView) sheetView.findViewById(R.id.goods_paramter_detail_web);
        detailWeb.loadData(detailResponse.data.params);
        sheetView.findViewById(R.id.close_view).setOnClickListener(new GoodsBottomSheetCloseListener(this));
        bottomSheet.showWithSheetView(sheetView);
    }

    /**
     * Recounting on every resume keeps the badge current after the cart changes on another screen.
     * Turning restarts only once the banner has pages, which pairs with the stop in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshCartCount();
        if (bannerList != null && !CollectionUtil.isEmpty(bannerList)) {
            startBannerTurning();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (convenientBanner.isTurning()) {
            convenientBanner.stopTurning();
        }
    }

    /**
     * The badge shows the number of cart entries, not the sum of their quantities: two entries of
     * 3 items each show 2.
     */
    private void refreshCartCount() {
        CartCache cartCache = CartCache.init(context);
        int cartCount = cartCache.getCart().size();
        cartCountView.setText("" + cartCount);
    }

    @OnClick(R.id.circle_layout)
    public void circle_layout() {
        startAction("activity.kjm.goodsshoppingcartactivity");
    }

    @OnClick(R.id.now_order_view)
    public void now_order_view() {
        placeOrder();
    }

    /**
     * Orders only this product. With specs, checkSpecsChosen must succeed first, and it also fills
     * skuId, specNames and price. Without specs, price becomes the base price and skuId keeps the
     * goods id set in bindGoodsInfo. The single-item list and businesId go to the
     * order-confirmation screen; a logged-out user gets only a toast.
     */
    final void placeOrder() {
        InfCache infCache = InfCache.init(context);
        if (infCache.isLogin()) {
            // Same check as in addToCart; both must stay in step so cart items and orders
            // carry the same price and skuId.
            if (detailResponse.data.specList != null && detailResponse.data.specList.size() != 0) {
                // A false result means the spec sheet has been reopened, so no order starts.
                if (!checkSpecsChosen()) return;
            } else {
                price = detailResponse.data.price;
            }
            List<CartItemBean> chooseList = new ArrayList<>();
            Bundle bundle = new Bundle();
            chooseList.add(new CartItemBean(skuId, detailResponse.data.smallIcon, detailResponse.data.goodsName,
                    price, "" + quantity, detailResponse.data.goldNum.intValue(), detailResponse.data.goldMoney,
                    specNames, detailResponse.data.freight));
            // The cast works because ArrayList is Serializable.
            bundle.putSerializable("chooseList", (Serializable) chooseList);
            bundle.putInt("businesId", detailResponse.data.businesId);
            startActionWithExtras("activity.kjm.ordersureactivity", bundle);
        } else {
            ToastUtil.show("当前模块仅对登录用户开放，请登录后重试");
        }
    }

    /**
     * Only VIP users see this sheet; it shows data.commission and data.goldNum in its two texts
     * and wires its close, confirm and toggle listeners. Other users get only a toast.
     */
    @OnClick(R.id.join_shop_view)
    public void join_shop_view() {
        InfCache infCache = InfCache.init(context);
        if (infCache.getIsVip()) {
            final View sheetView = LayoutInflater.from(this).inflate(R.layout.goods_add_shop_bottom_layout,
                    bottomSheet, false);
            ((TextView) sheetView.findViewById(R.id.content_view)).setText("此商品每销售一件您将获得" +
                    detailResponse.data.commission + "元佣金");
            TextView toUseView = (TextView) sheetView.findViewById(R.id.to_use_view);
            toUseView.setText("客户购买成功后将从您的钱包抵用" + detailResponse.data.goldNum + "美币");
            sheetView.findViewById(R.id.dialog_close_view).setOnClickListener(new GoodsSheetDismissListener(this));
            sheetView.findViewById(R.id.make_sure_add_view).setOnClickListener(new GoodsAddToShopClickListener(this));
            sheetView.findViewById(R.id.to_use_view).setOnClickListener(new GoodsCheckBoxClickListener(this, toUseView));
            bottomSheet.showWithSheetView(sheetView);
        } else {
            ToastUtil.show("当前模块仅对认证用户开放，请认证后重试");
        }
    }

    @OnClick(R.id.property_view)
    public void property_view() {
        showPropertyDialog();
    }

    @OnClick(R.id.add_to_card_view)
    public void add_to_card_view() {
        addToCart();
    }

    /**
     * Inflates a new sheet on each call and points dialogPriceView and dialogStockView at it. The
     * base price and stock are shown first. Each spec already marked chosen then overwrites the
     * price through applySpecPrice, so the last chosen spec decides the shown price. Radio items
     * are added in specList order with their index, and the last flag is true only when the spec
     * has stock, meaning specCount is not 0.
     */
    private void showPropertyDialog() {
        final View sheetView = LayoutInflater.from(this).inflate(R.layout.goods_property_list_bottom_layout,
                bottomSheet, false);
        dialogPriceView = (TextView) sheetView.findViewById(R.id.property_price_view);
        dialogStockView = (TextView) sheetView.findViewById(R.id.property_stock_view);
        TextView numberView = (TextView) sheetView.findViewById(R.id.number_view);
        MultiLineRadioGroup radioGroup = (MultiLineRadioGroup) sheetView.findViewById(R.id.property_radio_group);
        numberView.setText("" + quantity);
        refreshDialogPrice();
        // A business matching NO_BUSINESS_ID cannot put the item in the cart, so the quantity row
        // and cart button are hidden while ordering stays available.
        if (detailResponse.data.businesId == NO_BUSINESS_ID) {
            sheetView.findViewById(R.id.number_layout).setVisibility(View.GONE);
            sheetView.findViewById(R.id.add_goods_car_view).setVisibility(View.GONE);
        }
        if (detailResponse.data.specList != null && detailResponse.data.specList.size() > 0) {
            for (int i = 0; i < detailResponse.data.specList.size(); i++) {
                SpecListBean specListBean = detailResponse.data.specList.get(i);
                if (specListBean.isChoose) {
                    applySpecPrice(specListBean);
                }
                radioGroup.append(specListBean.specName, specListBean.isChoose, i, specListBean.specCount != 0);
            }
            // The listener is set only when specs exist, after every item has been appended.
            radioGroup.setOnCheckChangedListener(new GoodsSpecCheckedListener(this));
        }
        sheetView.findViewById(R.id.dialog_close_view).setOnClickListener(new GoodsSheetCloseClickListener(this));
        sheetView.findViewById(R.id.minus_view).setOnClickListener(new GoodsDetailDecreaseListener(this, numberView));
        sheetView.findViewById(R.id.add_view).setOnClickListener(new GoodsDetailIncreaseListener(this, numberView));
        sheetView.findViewById(R.id.add_goods_car_view).setOnClickListener(new GoodsSheetAddToCartClickListener(this));
        sheetView.findViewById(R.id.order_view).setOnClickListener(new GoodsPlaceOrderClickListener(this));
        bottomSheet.showWithSheetView(sheetView);
    }

    /**
     * Resets skuId and specNames before collecting, so repeated calls rebuild them instead of
     * appending twice. When no spec is chosen, it shows a toast, reopens the spec sheet and
     * returns false, and callers must then stop.
     */
    public boolean checkSpecsChosen() {
        skuId = "" + detailResponse.data.id;
        specNames = "";
        collectChosenSpecs();
        Log.d("---isPropertyChoose---", "" + isPropertyChosen);
        if (!isPropertyChosen) {
            ToastUtil.show("请选择规格属性");
            showPropertyDialog();
            return false;
        }
        return true;
    }

    /**
     * Updates dialogStockView and, through applySpecPrice, dialogPriceView; the stock text is
     * skipped when the spec sheet has not been built yet.
     */
    final void collectChosenSpecs() {
        // Cleared first so that a spec deselected since the last call no longer counts.
        isPropertyChosen = false;
        if (detailResponse.data.specList != null && detailResponse.data.specList.size() > 0) {
            for (SpecListBean specListBean : detailResponse.data.specList) {
                if (specListBean.isChoose) {
                    // price is replaced, not added to, for each chosen spec. With a base of 10.00
                    // and chosen specs priced 2.00 and then 3.00, it ends at 13.0.
                    applySpecPrice(specListBean);
                    isPropertyChosen = true;
                    skuId = skuId + '_' + specListBean.id;
                    if (!StringUtil.isEmpty(specNames)) {
                        specNames = specNames + ' ' + specListBean.specName;
                    } else {
                        specNames = specListBean.specName;
                    }
                    if (dialogStockView != null) {
                        dialogStockView.setText("库存：" + specListBean.specCount + "件");
                    }
                }
            }
        }
    }

    /**
     * Throws if either dialog view is null; within this class it runs only after
     * showPropertyDialog has assigned both.
     */
    final void refreshDialogPrice() {
        dialogPriceView.setText("￥" + detailResponse.data.price);
        dialogStockView.setText("库存：" + detailResponse.data.goodsCount + "件");
    }

    /**
     * price is set before the text view is touched. If dialogPriceView is still null, the
     * exception is caught and logged, but price already holds the new sum. The sum becomes text by
     * string concatenation, so 12.5 shows as 12.5 rather than 12.50. An exception during parsing
     * is logged and leaves price unchanged.
     */
    private void applySpecPrice(SpecListBean specListBean) {
        if (specListBean != null && detailResponse != null) {
            try {
                double sum = DecimalUtil.add2(DecimalUtil.parseTwoDecimals(specListBean.specPrice),
                        DecimalUtil.parseTwoDecimals(detailResponse.data.price));
                price = "" + sum;
                dialogPriceView.setText("￥" + sum);
            } catch (Exception e) {
                LogUtil.error(e.getMessage());
            }
        }
    }

    /**
     * Adds one entry to the local cart. It requires login, fewer than five stored entries and, for
     * goods with specs, a successful checkSpecsChosen; the badge is recounted afterwards.
     */
    public void addToCart() {
        InfCache infCache = InfCache.init(context);
        if (infCache.isLogin()) {
            CartCache cartCache = CartCache.init(context);
            // The limit counts entries: with 5 already stored, the cart-full toast shows and
            // nothing is added.
            if (cartCache.getCart().size() < 5) {
                if (detailResponse.data.specList != null && detailResponse.data.specList.size() != 0) {
                    if (!checkSpecsChosen()) return;
                } else {
                    price = detailResponse.data.price;
                }
                CartCache.init(context).addCart(new CartItemBean(skuId,
                        detailResponse.data.smallIcon, detailResponse.data.goodsName, price,
                        "" + quantity, detailResponse.data.goldNum, detailResponse.data.goldMoney, specNames,
                        detailResponse.data.freight));
                LogUtil.debug("--mGoodsDetailResponse.data.goldMoney--" + detailResponse.data.goldMoney);
                refreshCartCount();
            } else {
                ToastUtil.show("购物车已满");
            }
        } else {
            ToastUtil.show("当前模块仅对登录用户开放，请登录后重试");
        }
    }

    /**
     * The loading dialog is dismissed before any branch runs, for both request codes.
     */
    @Override
    protected void onRequestSuccess(Object result, int requestCode) {
        dismissLoadingDialog();
        switch (requestCode) {
            case 7003:
                // Stored before the isOK check, so a failed reply still replaces detailResponse.
                detailResponse = (GoodsDetailResponse) result;
                if (detailResponse.isOK()) {
                    setupBanner();
                    bindGoodsInfo();
                } else {
                    ToastUtil.show(detailResponse.respDesc);
                    // respCode 3010 also closes the screen after the toast; other failures leave
                    // it open.
                    if ("3010".equals(detailResponse.respCode)) finish();
                }
                break;
            case 7004:
                BaseResponse baseResponse = (BaseResponse) result;
                // The add-to-shop sheet is closed whatever the outcome.
                if (bottomSheet.isSheetShowing()) {
                    bottomSheet.dismissSheet();
                }
                if (baseResponse.isOK()) {
                    ToastUtil.show("商品加入店铺成功");
                } else if ("103".equals(baseResponse.respCode)) {
                    ToastUtil.show(baseResponse.respDesc);
                    startAction("activity.kjm.personinfoactivity");
                } else {
                    ToastUtil.show(baseResponse.respDesc);
                }
                break;
        }

    }

    /**
     * A network failure on either request swaps in the error layout.
     */
    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    /**
     * Splits data.bigIcon on commas, one page per piece. Java's split drops trailing empty pieces,
     * so a,b gives two pages and a, gives one. A lone comma gives an empty array, which the length
     * check stops.
     */
    private void setupBanner() {
        bannerList = new ArrayList<>();
        String bigImg = detailResponse.data.bigIcon;
        if (!StringUtil.isEmpty(detailResponse.data.bigIcon)) {
            String[] icons = bigImg.split(",");
            if (icons.length > 0) {
                for (int i = 0; i < icons.length; i++) {
                    String imgUrl = icons[i];
                    bannerList.add(new AdBean(imgUrl));
                }
                if (!CollectionUtil.isEmpty(bannerList)) {
                    // Pages are set once per detail response, and turning starts at once instead
                    // of waiting for the next onResume.
                    convenientBanner.setPages(new GoodsBannerHolderCreator(this), bannerList);
                    startBannerTurning();
                }
            }
        }
    }

    /**
     * Assumes bannerList is non-null. With two or more pages it shows indicator dots and turns
     * every 5000 ms; with one page it disables manual paging and hides the dots.
     */
    private void startBannerTurning() {
        if (bannerList.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientBanner.startTurning(5000);
        } else {
            //do not scroll when there is only a single page;
            convenientBanner.setManualPageable(false);
            convenientBanner.setPointViewVisible(false);
        }
    }

    /**
     * Applies the response to the static views, hides the controls the data rules out, and sets
     * skuId to the plain goods id that orders without specs use.
     */
    private void bindGoodsInfo() {
        if (detailResponse.data.goodsCount == 0) {   //库存空了，不能下订单
            bottomLayout.setVisibility(View.GONE);
        }
        skuId = "" + detailResponse.data.id;
        if (detailResponse.data.businesId == NO_BUSINESS_ID) {  //返回-9999表示没有显示按钮
            addToCardView.setVisibility(View.GONE);
            joinShopView.setVisibility(View.GONE);
        }
        if (detailResponse.data.specList == null || detailResponse.data.specList.size() == 0) {  //没有规格，属性隐藏
            propertyView.setVisibility(View.GONE);
        }
        // setFlags replaces all of the paint's flags, keeping only strike-through and
        // anti-aliasing for the old price.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        goodsNameView.setText(detailResponse.data.goodsName);
        moneyView.setText("￥" + detailResponse.data.price);
        theView.setText("美币抵" + detailResponse.data.goldMoney + "元");
        // displayCount is narrowed to an int before formatting.
        soldCountView.setText(NumberUtil.formatCount(detailResponse.data.displayCount.intValue()) + "件已售");
        originalPriceView.setText("原价：￥" + detailResponse.data.oldPrice);
        stockView.setText("库存" + detailResponse.data.goodsCount + "件");
        // The freight text is set only when isFreight is 1; otherwise the view keeps its layout
        // text.
        if (detailResponse.data.isFreight == 1) {
            freightView.setText("运费：￥" + detailResponse.data.freight);
        }
        if (!StringUtil.isEmpty(detailResponse.data.guaranteed)) {
            guaranteedLayout.setVisibility(View.VISIBLE);
            // Each digit found in the guaranteed string reveals one badge, so 1,3 shows the
            // quality-guarantee and seven-day-return badges.
            if (detailResponse.data.guaranteed.contains("1")) {
                qualityGuaranteeView.setVisibility(View.VISIBLE);
            }
            if (detailResponse.data.guaranteed.contains("2")) {
                falseACompThreeView.setVisibility(View.VISIBLE);
            }
            if (detailResponse.data.guaranteed.contains("3")) {
                sevenDaysReturnView.setVisibility(View.VISIBLE);
            }
            if (detailResponse.data.guaranteed.contains("4")) {
                qualityAuthView.setVisibility(View.VISIBLE);
            }
        }
        // The description loads last, after every text field has been set.
        goodsDetailWeb.loadData(detailResponse.data.content);
    }

    /**
     * Reached only because initLayout registered with the event bus; any GoodsActivityFinishEvent
     * that is posted closes this screen.
     */
    public void onEventMainThread(GoodsActivityFinishEvent event) {
        LogUtil.debug("GoodsActivityFinishEvent");
        finish();
    }

    @Override
    public String getClassName() {
        return null;
    }

}
