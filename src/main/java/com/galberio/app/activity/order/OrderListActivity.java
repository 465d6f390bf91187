/*
 * Screen that lists the user's orders page by page and lets them cancel one. initData sends
 * request 10001 with the page in request.pageNo; onRequestSuccess clears or fills the adapter and
 * decides whether load-more is offered. Cancelling goes through a confirm dialog whose listener
 * calls cancelOrder, which sends request 10003; that same dialog then shows the result, and the
 * row at the saved position is removed when the user confirms success. Event-bus events remove a
 * row or mark one paid by position.
 */
package com.galberio.app.activity.order;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.order.OrderListAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.event.OrderCancleEvent;
import com.galberio.app.event.OrderPaySuccessEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.MyOrderCancelRequest;
import com.galberio.app.http.request.MyOrderListRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.MyOrderListResponse;

import java.util.List;

/**
 * Desc:订单列表
 */

public class OrderListActivity extends BaseActivity implements OrderListAdapter.OrderActionListener {
    /**
     * Shared with OrderListPtrHandler, which changes pageNo before each reload; updatePtrMode,
     * needClearData and showEmptyView all read that page number.
     */
    MyOrderListRequest request;
    @Bind(R.id.order_lv)
    ListView orderLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;
    OrderListAdapter adapter;
    private MyOrderListResponse response;
    /**
     * Row index of the order being cancelled, set by onCancelOrder and read by
     * OrderListCancelResultListener when it removes the row.
     */
    int position;
    /**
     * Confirm dialog handed over by OrderListCancelRequestListener; reused to show progress,
     * success or failure for request 10003.
     */
    SweetAlertDialog dialog = null;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_list);
        requiresLogin = true;
        // Binding must happen before initPtrFrame, which uses ptrFrame.
        ButterKnife.bind(this);
        registerEventBus();
        initPtrFrame();

    }


    @Override
    protected void initData() {
        request = new MyOrderListRequest();
        requestOrderList();

    }

    /**
     * 请求订单列表
     */
    public void  requestOrderList(){
        showLoadingDialog("玩命加载中...");
        // Request code 10001 selects the order-list branch in onRequestSuccess.
        VolleyUtil.getInstance(this).startRequest(10001,request.toJson(),MyOrderListResponse.class,this,this);
    }

     @Override
    public void onCancelOrder(String orderCode,int position) {
         // Saved now because the row is removed only later, after the server reply and a further
         // click on the result dialog.
         this.position = position;
         showCancelConfirm(orderCode);

    }

    /**
     * 取消订单确认弹出框
     */
    private void showCancelConfirm(String orderCode) {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("你确定要取消订单?")

                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new OrderListDismissDialogListener(this))
                .setConfirmClickListener(new OrderListCancelRequestListener(this, orderCode))
                .show();
    }

    /**
     * 取消订单
     */
    final void cancelOrder(String orderCode) {
        // The progress state is skipped if no dialog has been handed over.
        if (dialog != null) {
            dialog.setTitleText("订单取消中...")
                .changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        }

        requestCancelOrder(orderCode);
    }

    /**
     * 请求取消订单
     */
    private void requestCancelOrder(String orderCode){

        showLoadingDialog(getString(R.string.loading_tips));
        Bundle bundle = new Bundle();
        MyOrderCancelRequest request = new MyOrderCancelRequest(orderCode);
        // Code 10003 routes the reply to the cancel branch of onRequestSuccess.
        VolleyUtil.getInstance(this).startRequest(10003, request.toJson(), BaseResponse.class, this, this, bundle);

    }

    /**
     * 设置订单列表
     */
    private void setOrderList(List<MyOrderListResponse.OrderVO> list) {
        // First page creates the adapter; later pages append. Example: after a refresh,
        // needClearData emptied the rows, so count is 0 and the adapter is set again; loading page
        // 2 onto 10 rows only appends and notifies.
        if (adapter == null) {
            adapter = new OrderListAdapter(this, list, this);
            orderLv.setAdapter(adapter);
        } else {
            if (isListEmpty()) {
                adapter.getDataHolder().addAll(list);
                orderLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点击列表某个item,进入订单详情
     */
    @OnItemClick(R.id.order_lv)
    public void onItemClick( int position) {
        // The same position is put in the bundle so an event posted back with it can locate this
        // row.
        MyOrderListResponse.OrderVO vo = (MyOrderListResponse.OrderVO)adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", vo.orderCode);
        bundle.putInt("position", position);
        startActionWithExtras("activity.kjm.orderdetailactivity", bundle);
    }

    /**
     * 数据是否为空
     */
    private boolean isListEmpty(){
       return adapter == null || adapter.getCount() == 0;
    }

    /**
     * 下拉刷新，上拉加载
     */
    private void initPtrFrame() {

        // BOTH enables pull-to-refresh and load-more; updatePtrMode narrows it once the last page
        // has arrived.
        ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        ptrFrame.setPtrHandler(new OrderListPtrHandler(this));

    }

    /**
     * 请求结果回调
     */
    @Override
    protected void onRequestSuccess(Object response, int requestCode) {
        dismissLoadingDialog();

        switch(requestCode){
            case 10001: //请求订单列表
                this.response = (MyOrderListResponse)response;

                if(this.response.isOK()){
                    updatePtrMode();
                    // On page 1 this empties the old rows first, so a refresh replaces the list
                    // instead of appending to it.
                    needClearData();
                    // An empty page goes to showEmptyView, which acts only on page 1; an empty
                    // later page leaves the list as it is.
                    if(!CollectionUtil.isEmpty(this.response.data.elements)){
                        setOrderList(this.response.data.elements);

                    }else
                        showEmptyView();

                }else{
                    ToastUtil.show(this.response.respDesc);
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again, e.g. a failed page 3 sets pageNo back to 2; page 1 is never lowered.
                    if (request.pageNo > 1) {
                        request.pageNo--;
                    }

                }

                break;

            case 10003: //请求取消订单
                BaseResponse r = (BaseResponse)response;
                if(r.isOK()){

                    // Both outcomes reuse the same dialog; the row is removed only when the user
                    // confirms a successful result.
                    showCancelResult("订单已被取消!");
                }else{
                    // On failure the server's message is shown and confirm only dismisses; the row
                    // stays in the list.
                    dialog.setTitleText("取消订单!")
                            .setContentText(r.respDesc)
                            .setConfirmText(context.getString(R.string.common_sure))
                            .showCancelButton(false)
                            .setConfirmClickListener(new OrderListDismissDialogListener(this))
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);

                }
                break;

        }
    }

    private void updatePtrMode(){
        // Example: page 2 of 3 keeps load-more; page 3 of 3 allows refresh only. It reads
        // this.response, so it must run after the response is stored.
        if(request.pageNo < response.data.totalPages){
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        }else{
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }

    }

    @Override
    protected boolean needClearData() {
        // Returns true in every case; rows are cleared only for page 1 so load-more pages keep
        // appending.
        if(request.pageNo == 1 && adapter !=null){
            adapter.getDataHolder().clear();
            adapter.notifyDataSetChanged();


        }
        return true;
    }

    /**
     * 显示订单取消结果
     */
    private void showCancelResult(String resultTips){

        // Confirming this success state is what removes the row, through
        // OrderListCancelResultListener.
        dialog.setTitleText("取消订单!")
                .setContentText(resultTips)
                .setConfirmText(context.getString(R.string.common_sure))
                .showCancelButton(false)
                .setConfirmClickListener(new OrderListCancelResultListener(this))
                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

    }

    @Override
    public String getClassName() {
        return "OrderListActivity";
    }


    /**
     * 显示空页面
     */
    final void showEmptyView(){
        // Limited to page 1 so an empty later page does not cover rows already shown.
        if(request.pageNo == 1){
            new DefaultLayout(this)
                    .setIcon(R.drawable.empty_my_item_icon)

                    .setTips("还没有订单哦")
                    .setBtn("去商城", new OrderListEmptyGoodsClickListener(this))
                    .showAsActivity();
        }

    }

    @Override
    protected void onRequestError(VolleyError error) {
        // Any Volley error, for either request code, shows the error layout.
        showErrorLayout();
    }


    /**
     * 删除订单事件回调
     */
    public void onEventMainThread(OrderCancleEvent event){
        LogUtil.log("OrderCancleEvent");
        // Removes by the index the event carries, the same index onItemClick put in the bundle.
        adapter.getDataHolder().remove(event.position);
        adapter.notifyDataSetChanged();

    }


    public void onEventMainThread(OrderPaySuccessEvent event){
        LogUtil.log("OrderPaySuccessEvent");
        // Marks the order at event.position with status 1 in place and redraws; the list is not
        // reloaded.
        MyOrderListResponse.OrderVO vo = (MyOrderListResponse.OrderVO)adapter.getDataHolder().getItem(event.position);
        vo.status = 1;

        adapter.notifyDataSetChanged();

    }


}
