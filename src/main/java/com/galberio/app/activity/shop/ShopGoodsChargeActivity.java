/*
 * Shows shop sales totals and a paged list of orders, loaded by the ShopGoodsCharge command under
 * action id 9012. pageRequest is shared state: initData creates it, requestChargeList sends it,
 * and after each good reply updatePtrMode compares its pageNo with the server's totalPages to turn
 * load-more on or off. A good reply sets the totals, clears the list when pageNo is 1 and appends
 * the new orders to one ShopOrderAdapter. A failed reply or network error lowers pageNo by one so
 * the same page can be asked for again.
 */
package com.galberio.app.activity.shop;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.shop.ShopOrderAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.PageListRequest;
import com.galberio.app.http.response.ShopGoodsChargeResponse;

import java.util.List;

public class ShopGoodsChargeActivity extends BaseActivity{
    @Bind(R.id.charge_sellcount)
    TextView chargeSellcount;
    @Bind(R.id.charge_commission)
    TextView chargeCommission;
    @Bind(R.id.charge_collect)
    TextView chargeCollect;
    @Bind(R.id.shop_goods_charge_lv)
    ListView shopGoodsChargeLv;
    private ShopOrderAdapter adapter;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;
    /**
     * Null until initData runs.
     */
    PageListRequest pageRequest;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_charge);
        ButterKnife.bind(this);
        // Needs ptrFrame, so it must come after ButterKnife.bind.
        setupPtrHandler();
    }

    @Override
    protected void initData() {
        pageRequest=new PageListRequest();
        // pageRequest must exist before requestChargeList sends it, so this order matters.
        pageRequest.cmd="ShopGoodsCharge";
        requestChargeList();
    }

    private void setupPtrHandler(){
        // Load-more stays off until the first reply shows that more pages exist.
        ptrFrame.setMode(PtrFrameLayout.PtrMode.NONE);
        ptrFrame.setPtrHandler(new LoadMoreListener(this));
    }

    /**
     * Last good or failed reply; updatePtrMode reads it, so it must be set first.
     */
    private ShopGoodsChargeResponse response;
    public void requestChargeList() {
        showLoadingDialog(getString(R.string.loading_tips));
        VolleyUtil.getInstance(this).startRequest(9012, pageRequest.toJson(), ShopGoodsChargeResponse.class,this,this);
    }

    /**
     * 根据加载状态 更新PtrModel
     */
    private void updatePtrMode(){
        // Example: pageNo 2 of 5 pages turns on LOAD_MORE; pageNo 5 of 5 turns it off.
        if(pageRequest.pageNo <response.data.shopOrderInfo.totalPages){
            ptrFrame.setMode(PtrFrameLayout.PtrMode.LOAD_MORE);
        }else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.NONE);
        }
    }

    private void showOrders(List<ShopGoodsChargeResponse.ShopOrder> content){
        if(adapter==null){
            // The first batch becomes the adapter's list.
            adapter=new ShopOrderAdapter(this,content);
            shopGoodsChargeLv.setAdapter(adapter);
        }else {
            // After a page-1 clear the adapter has no rows, so it is set on the list again after
            // the append.
            if(isAdapterEmpty()){
                adapter.getDataList().addAll(content);
                shopGoodsChargeLv.setAdapter(adapter);
            }else {
                adapter.getDataList().addAll(content);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 判断adapter是空的 或者是 容量为0
     */
    private boolean isAdapterEmpty(){
        return adapter==null || adapter.getCount()==0;
    }

    @Override
    protected boolean needClearData() {
        // Only page 1 clears, so a reload replaces the rows while later pages append to them; the
        // result is always true.
        if(pageRequest.pageNo==1 && adapter!=null){
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    protected void onRequestSuccess(Object data, int actionId) {
        switch (actionId){
            case 9012:
                response=(ShopGoodsChargeResponse)data;
                if(response.isOK()){
                    showTotals(response.data.sellCount, response.data.commission, response.data.balanceNum);
                    updatePtrMode();
                    // Clearing must come before showOrders; the other order would wipe the page
                    // just added.
                    needClearData();
                    showOrders(response.data.shopOrderInfo.elements);
                    // On a failed response the loading dialog is dismissed in the else branch.
                    dismissLoadingDialog();
                }else {
                    dismissLoadingDialog();
                    ToastUtil.show(response.respDesc);
                    stepBackFailedPage();
                }
                break;
        }
    }

    private void showTotals(String sellcount,String commission,String collect){
        // Each total is written only when its text is non-empty, so a blank field leaves the
        // earlier text; for example commission "12.5" shows as a coloured 12.5 followed by 元.
        if(!TextUtils.isEmpty(sellcount)){
            chargeSellcount.setText(sellcount+" 笔");
        }
        if(!TextUtils.isEmpty(commission)){
            String str="<font color=\"#FF4A83\">"+commission+"</font> 元";
            chargeCommission.setText(Html.fromHtml(str));
        }
        if(!TextUtils.isEmpty(collect)){
            String str="<font color=\"#FFAC02\">"+collect+"</font> 元";
            chargeCollect.setText(Html.fromHtml(str));
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        dismissLoadingDialog();
        // A network error steps the page back just as a failed reply does.
        stepBackFailedPage();
    }

    /**
     * Steps back a page that failed to load, so the next load-more asks for it again.
     */
    private void stepBackFailedPage(){
        // Example: a failure on page 3 sets pageNo to 2; page 1 never drops to 0.
        if(pageRequest.pageNo>1){
            pageRequest.pageNo--;
        }
    }

    @Override
    public void onRightClickListener() {
        super.onRightClickListener();
        Bundle bundle=new Bundle();
        // The title bar's right button opens the commission rules page in a web view.
        bundle.putString("url","http://www.shop.example/wap/commission.html");
        startActionWithExtras("activity.kjm.kjmwebviewactivity",bundle);
    }

    @Override
    public String getClassName() {
        return "ShopGoodsChargeActivity";
    }
}
