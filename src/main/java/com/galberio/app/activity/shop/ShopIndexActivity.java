/*
 * Shows the user's shop: the avatar and nickname read from InfCache, a paged list of the shop's
 * goods from the server, and three drop-down filter tabs for brand, category and sort. The select
 * listeners and ShopPtrHandler write into the shared goodsRequest and then call requestGoodsList.
 * Each request goes through VolleyUtil with a command code, and onRequestSuccess switches on that
 * code: 9009 loads a goods page, 9011 changes one item's status and 9010 deletes one. Row actions
 * store clickedPosition and goodsId before sending, so the reply handler knows which row to
 * change. goodsRequest is null until initData, so the tab and pull handlers depend on it having
 * run.
 */
package com.galberio.app.activity.shop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.yoojia.zxing.qrcode.Encoder;
import com.galberio.app.R;
import com.galberio.app.shop.ShopGoodsAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.expandTab.ExpandTabItem;
import com.galberio.app.common.view.expandTab.ExpandTabView;
import com.galberio.app.common.view.expandTab.ViewSingleGridView;
import com.galberio.app.common.view.expandTab.ViewSingleListView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ShareEntity;
import com.galberio.app.http.bean.ShopGoodsBean;
import com.galberio.app.http.request.ShopGoodsDelRequest;
import com.galberio.app.http.request.ShopGoodsListRequest;
import com.galberio.app.http.request.ShopGoodsStatusRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.ShopGoodsListResponse;

import java.util.ArrayList;
import java.util.List;

public class ShopIndexActivity extends BaseActivity implements ShopGoodsAdapter.OnGoodsActionListener {

    @Bind(R.id.expandtab_view)
    ExpandTabView expandTabView;
    /**
     * Built in code rather than bound; indexOfTab finds them in tabViews by reference.
     */
    ViewSingleGridView brandTab;
    ViewSingleListView categoryTab;
    ViewSingleListView sortTab;
    @Bind(R.id.person_head)
    SimpleDraweeView personHead;
    @Bind(R.id.shop_index_name_tv)
    TextView shopIndexNameTv;
    @Bind(R.id.shop_goods_lv)
    ListView shopGoodsLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    /**
     * Shared mutable state: the select listeners set brandId, category or sellSort, and they and
     * ShopPtrHandler set pageNo before each requestGoodsList.
     */
    ShopGoodsListRequest goodsRequest;
    /**
     * The last goods-list reply, including a failed one. It supplies totalPages for
     * updateRefreshMode and shopUrl for the QR dialog and shop sharing, and it stays null until
     * the first 9009 reply.
     */
    private ShopGoodsListResponse goodsResponse;
    /**
     * Holds the tab content views in the same order as the titles given to expandTabView, so a
     * view's index here is its title position.
     */
    private ArrayList<View> tabViews = new ArrayList<>();
    private ShopGoodsAdapter goodsAdapter;
    /**
     * The row targeted by the last status or delete action; the 9011 and 9010 replies read it to
     * find the row to change.
     */
    private int clickedPosition;
    int goodsId;
    /**
     * The status sent with the last 9011 request, copied into the row only when that request
     * succeeds.
     */
    private int targetStatus;

    /**
     * Binding comes first, because the tab and pull setup below use expandTabView and ptrFrame.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        SET_VIP = true;
        setContentView(R.layout.activity_shop_index);
        ButterKnife.bind(this);
        initViews();
        setupTabs();
        setupTabListeners();
        setupPtrHandler();
    }

    @Override
    protected void initData() {
        // The avatar URI is set only when the cached icon string is non-empty; otherwise
        // personHead is left as it is.
        if (!StringUtil.isEmpty(InfCache.init(this).getHeadIcon())) {
            personHead.setImageURI(Uri.parse(InfCache.init(this).getHeadIcon()));
        }
        shopIndexNameTv.setText(InfCache.init(this).getNickName());
        goodsRequest = new ShopGoodsListRequest();
        // The first load shows the loading dialog; later pages come from the pull handler without
        // it.
        requestGoodsList(true);
    }

    /**
     * Starts with both refresh and load-more allowed; updateRefreshMode narrows this after each
     * successful page.
     */
    private void setupPtrHandler() {
        ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        ptrFrame.setPtrHandler(new ShopPtrHandler(ShopIndexActivity.this));
    }

    /**
     * Creates the three tab views before setupTabs adds them to tabViews and setupTabListeners
     * attaches listeners, which both need them non-null.
     */
    private void initViews() {
        createBrandTab();
        createCategoryTab();
        createSortTab();
    }

    /**
     * Rebuilds the brand grid from a reply: an id "0" entry, then one entry per server brand, with
     * the int id turned into a string. If CollectionUtil reports the list empty, the grid keeps
     * its current items.
     */
    private void fillBrandTabs(List<ShopGoodsListResponse.BrandList> brandLists) {
        if (!CollectionUtil.isEmpty(brandLists)) {
            brandTab.clearData();
            List<ExpandTabItem> items = new ArrayList<>();
            items.add(new ExpandTabItem("0", "全部"));
            for (ShopGoodsListResponse.BrandList brand : brandLists) {
                items.add(new ExpandTabItem(brand.id + "", brand.name));
            }
            brandTab.addListData(items);
        }
    }

    /**
     * Starts with only the id "0" entry; real brands are added by fillBrandTabs when each
     * goods-list reply arrives.
     */
    private void createBrandTab() {
        List<ExpandTabItem> items = new ArrayList<>();
        items.add(new ExpandTabItem("0", "全部"));
        brandTab = new ViewSingleGridView(this, items);
    }

    /**
     * The category ids are fixed here, and CategorySelectListener sends the picked id as
     * goodsRequest.category.
     */
    private void createCategoryTab() {
        List<ExpandTabItem> items = new ArrayList<>();
        items.add(new ExpandTabItem("0", "全部"));
        items.add(new ExpandTabItem("1", "彩妆"));
        items.add(new ExpandTabItem("2", "美肤"));
        items.add(new ExpandTabItem("3", "工具"));
        items.add(new ExpandTabItem("4", "海淘"));
        categoryTab = new ViewSingleListView(this, items);
    }

    /**
     * The ids are listed 0, 2, 1, so the second entry sends sellSort 2 and the third sends 1.
     */
    private void createSortTab() {
        List<ExpandTabItem> items = new ArrayList<>();
        items.add(new ExpandTabItem("0", "忽略"));
        items.add(new ExpandTabItem("2", "从高到低"));
        items.add(new ExpandTabItem("1", "从低到高"));
        sortTab = new ViewSingleListView(this, items);
    }

    /**
     * Titles and views are paired by index, so both lists must keep the order brand, category,
     * sort.
     */
    private void setupTabs() {
        tabViews.add(brandTab);
        tabViews.add(categoryTab);
        tabViews.add(sortTab);
        ArrayList<String> mTvals = new ArrayList<>();
        mTvals.add("品牌");
        mTvals.add("类型");
        mTvals.add("销量");
        expandTabView.setValue(mTvals, tabViews);
    }

    private void setupTabListeners() {
        brandTab.setOnSelectListener(new BrandSelectListener(this));
        categoryTab.setOnSelectListener(new CategorySelectListener(this));
        sortTab.setOnSelectListener(new SortSelectListener(this));
    }

    /**
     * Closes the open drop-down, then renames the tab at tabView's index only if the title
     * changes. A view missing from tabViews gives -1 and is skipped; for example, a category pick
     * finds index 1 and sets that title.
     */
    void updateTabTitle(View tabView, String newTitle) {
        expandTabView.onPressBack();
        int position = indexOfTab(tabView);
        if (position >= 0 && !expandTabView.getTitle(position).equals(newTitle)) {
            expandTabView.setTitle(newTitle, position);
        }
    }

    /**
     * Compares by reference, not equals, and returns -1 when the view is not present.
     */
    private int indexOfTab(View tabView) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i) == tabView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The filter listeners and the first load pass true; ShopPtrHandler passes false. The reply
     * arrives in onRequestSuccess as cmd 9009, or in onRequestError.
     */
    public void requestGoodsList(boolean showLoading) {
        if (showLoading) showLoadingDialog(getString(R.string.loading_tips));
        VolleyUtil.getInstance(this).startRequest(9009,
                goodsRequest.toJson(), ShopGoodsListResponse.class, this, this);
    }

    /**
     * The row itself is updated only when the 9011 reply succeeds, using the clickedPosition and
     * targetStatus set by onItemAction.
     */
    public void updateGoodsStatus(int goodId, int status) {
        showLoadingDialog(getString(R.string.loading_tips));
        VolleyUtil.getInstance(this).startRequest(9011,
                new ShopGoodsStatusRequest(goodId, status).toJson(), BaseResponse.class, this, this);
    }

    /**
     * A successful 9010 reply removes the row at clickedPosition, so that field must be set before
     * this call.
     */
    public void deleteGoods(int goodId) {
        showLoadingDialog(getString(R.string.loading_tips));
        VolleyUtil.getInstance(this).startRequest(9010,
                new ShopGoodsDelRequest(goodId).toJson(), BaseResponse.class, this, this);
    }

    /**
     * Load-more stays on while more pages exist. For example, page 2 of 3 keeps BOTH, while page 3
     * of 3 switches to REFRESH only, so no further page is requested.
     */
    private void updateRefreshMode() {
        if (goodsRequest.pageNo < goodsResponse.data.goodsInfo.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    /**
     * The first reply creates the adapter and sets it on the list; later replies append to the
     * adapter's data holder.
     */
    private void showGoods(List<ShopGoodsBean> goods) {
        if (goodsAdapter == null) {
            goodsAdapter = new ShopGoodsAdapter(this, goods, this);
            shopGoodsLv.setAdapter(goodsAdapter);
        } else {
            // When the adapter holds no rows, such as after a page-1 clear, it is set on the list
            // again after appending; otherwise a change notification is enough.
            if (isGoodsListEmpty()) {
                goodsAdapter.getDataHolder().addItems(goods);
                shopGoodsLv.setAdapter(goodsAdapter);
            } else {
                goodsAdapter.getDataHolder().addItems(goods);
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    private boolean isGoodsListEmpty() {
        return goodsAdapter == null || goodsAdapter.getCount() == 0;
    }

    /**
     * On page 1, empties the adapter so the new page replaces the old rows; later pages keep them
     * so results build up. It always returns true.
     */
    @Override
    protected boolean needClearData() {
        if (goodsRequest.pageNo == 1 && goodsAdapter != null) {
            goodsAdapter.getDataHolder().clear();
            goodsAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * dismissLoadingDialog after the switch runs for every reply, successful or not, and for any
     * command code.
     */
    @Override
    protected void onRequestSuccess(Object response, int cmd) {
        switch (cmd) {
            case 9009:
                goodsResponse = (ShopGoodsListResponse) response;
                // Order matters here: brands and paging mode are set first, then page 1 is cleared
                // before showGoods appends the new rows.
                if (goodsResponse.isOK()) {
                    fillBrandTabs(goodsResponse.data.brandList);
                    updateRefreshMode();
                    needClearData();
                    if (!CollectionUtil.isEmpty(goodsResponse.data.goodsInfo.elements)) {
                        showGoods(goodsResponse.data.goodsInfo.elements);
                    } else {
                        // showEmptyLayout acts only on page 1, so an empty later page leaves the
                        // existing rows as they are.
                        showEmptyLayout();
                    }
                    dismissLoadingDialog();
                } else {
                    ToastUtil.show(goodsResponse.respDesc);
                    // A failed later page steps pageNo back, so the next load-more asks for the
                    // same page again; a failure on page 3 leaves pageNo at 2.
                    if (goodsRequest.pageNo > 1) {
                        goodsRequest.pageNo--;
                    }
                }
                break;
            case 9011:
                BaseResponse statusResponse = (BaseResponse) response;
                if (statusResponse.isOK()) {
                    ((ShopGoodsBean) goodsAdapter.getItem(clickedPosition)).status = targetStatus;
                    goodsAdapter.notifyDataSetChanged();
                    dismissLoadingDialog();
                } else {
                    ToastUtil.show(statusResponse.respDesc);
                }
                break;
            case 9010:
                BaseResponse delResponse = (BaseResponse) response;
                if (delResponse.isOK()) {
                    // Removes the row at the position stored when the delete action was chosen.
                    goodsAdapter.getDataHolder().removeItem(clickedPosition);
                    goodsAdapter.notifyDataSetChanged();
                    dismissLoadingDialog();
                } else {
                    ToastUtil.show(delResponse.respDesc);
                }
                break;
        }
        dismissLoadingDialog();
    }

    /**
     * Replaces the screen with an empty-state layout whose button opens the goods list screen
     * through GoodsListClickListener.
     */
    private void showEmptyLayout() {
        if (goodsRequest.pageNo == 1) {
            DefaultLayout layout = new DefaultLayout(this);
            layout.setIcon(R.drawable.empty_my_item_icon)
                    .setTips("你还未添加商品哦~").setBtn("添加商品", new GoodsListClickListener(ShopIndexActivity.this))
                    .showAsActivity();
        }
    }

    /**
     * Encodes content as a 250 by 250 UTF-8 QR bitmap with no padding; empty content leaves the
     * image view untouched.
     */
    private void showQrcode(ImageView iv, String content) {
        if (!StringUtil.isEmpty(content)) {
            Encoder qrEncoder = new Encoder.Builder().setOutputBitmapWidth(250)
                    .setOutputBitmapHeight(250).setOutputBitmapPadding(0)
                    .setCharset("UTF-8").build();
            Bitmap QRBitmap = qrEncoder.encode(content);
            iv.setImageBitmap(QRBitmap);
        }
    }

    /**
     * Every network error shows the error layout, whatever the command.
     */
    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    @Override
    public void onRightClickListener() {
        super.onRightClickListener();
        // The title bar's right action opens the charge screen after the base handling.
        startAction("activity.kjm.shopgoodschargeactivity");
    }

    /**
     * Handles a tapped control inside a goods row. Status 0 blocks the QR and share actions and is
     * required before deletion.
     */
    @Override
    public void onItemAction(View view, int position) {
        ShopGoodsBean goods = (ShopGoodsBean) goodsAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.shop_goods_opt_qcode:
                if (goods.status == 0) {
                    ToastUtil.show("该商品已下架，请选择其他商品");
                } else {
                    // The dialog is built before it is shown, so the name and QR image in its
                    // custom view can be filled in first.
                    MaterialDialog dialog = new MaterialDialog.Builder(this)
                            .customView(R.layout.dialog_shop_goods_qcode, true)
                            .build();
                    TextView shopName = (TextView) ButterKnife.findById(dialog.getView(), R.id.shop_goods_name);
                    shopName.setText(goods.goodsName);
                    showQrcode((ImageView) ButterKnife.findById(dialog.getView(), R.id.shop_goods_qcode), goods.goodsUrl);
                    dialog.show();
                }
                break;
            case R.id.shop_goods_opt_share:
                if (goods.status == 0) {
                    ToastUtil.show("该商品已下架，请选择其他商品");
                } else {
                    shareGoods(goods);
                }
                break;
            case R.id.shop_goods_opt_down_up:
                // These are stored before the request so the 9011 reply updates this row.
                clickedPosition = position;
                goodsId = goods.id;
                // toggle between listed (1) and unlisted (0)
                if (goods.status == 0) {
                    targetStatus = 1;
                } else {
                    targetStatus = 0;
                }
                updateGoodsStatus(goodsId, targetStatus);
                break;
            case R.id.shop_goods_opt_del:
                clickedPosition = position;
                goodsId = goods.id;
                // Only status-0 items can be deleted. The confirmation's positive button runs
                // DeleteGoodsCallback, which deletes goodsId.
                if (goods.status == 0) {
                    new MaterialDialog.Builder(this)
                            .title("确认删除此商品代理")
                            .positiveText(R.string.agree)
                            .negativeText(R.string.disagree)
                            .onPositive(new DeleteGoodsCallback(ShopIndexActivity.this))
                            .show();
                } else {
                    ToastUtil.show("请先下架商品，再删除");
                }
                break;
        }
    }

    /**
     * Sends a ShareEntity under the key "share" to the share dialog screen, using the goods URL
     * both as the link and as the QR content.
     */
    private void shareGoods(ShopGoodsBean goods) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.dlgTitle = "我的商品分享";
        shareEntity.title = goods.goodsName;
        shareEntity.content = goods.goodsName;
        shareEntity.url = goods.goodsUrl;
        shareEntity.iconQcode = goods.goodsUrl;
        shareEntity.sourceCode = 5;
        Bundle bundle = new Bundle();
        bundle.putSerializable("share", shareEntity);
        startActionWithExtras("activity.kjm.sharedialogactivity", bundle);
    }

    @OnClick(R.id.shop_index_qcode_iv)
    public void showShopQcode() {
        // The shop link comes with a successful 9009 response; until then the tap does nothing.
        if (goodsResponse == null || goodsResponse.data == null) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_shop_index_qcode, true)
                .build();
        TextView shopName = (TextView) ButterKnife.findById(dialog.getView(), R.id.shop_name);
        // Uses the same nickname-based title that shareShop uses for the shared item.
        shopName.setText(InfCache.init(this).getNickName() + "的美店");
        showQrcode((ImageView) ButterKnife.findById(dialog.getView(), R.id.shop_qcode), goodsResponse.data.shopUrl);
        TextView shopShare = (TextView) ButterKnife.findById(dialog.getView(), R.id.shop_share);
        // The share button shares the shop, then dismisses this dialog.
        shopShare.setOnClickListener(new ShareShopClickListener(ShopIndexActivity.this, dialog));
        dialog.show();
    }

    /**
     * Opens the share dialog for the shop itself, with source code 4 where
     * goods shares use 5.
     */
    public void shareShop() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.dlgTitle = "我的美店分享";
        shareEntity.title = InfCache.init(this).getNickName() + "的美店";
        shareEntity.content = InfCache.init(this).getNickName();
        // Reads goodsResponse.data with no check. The only caller shown is the QR dialog's share
        // button, and showShopQcode has already checked data before that dialog opens.
        shareEntity.url = goodsResponse.data.shopUrl;
        shareEntity.iconQcode = goodsResponse.data.shopUrl;
        shareEntity.sourceCode = 4;
        Bundle bundle = new Bundle();
        bundle.putSerializable("share", shareEntity);
        startActionWithExtras("activity.kjm.sharedialogactivity", bundle);
    }

    /**
     * The position indexes the adapter directly, and the detail screen gets the goods id under the
     * key "goodsId".
     */
    @OnItemClick(R.id.shop_goods_lv)
    public void goGoodsDetail(int position) {
        ShopGoodsBean goodsBean = (ShopGoodsBean) goodsAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsBean.id);
        startActionWithExtras("activity.kjm.goodsdetailactivity", bundle);
    }

    @Override
    public String getClassName() {
        return "ShopIndexActivity";
    }
}
