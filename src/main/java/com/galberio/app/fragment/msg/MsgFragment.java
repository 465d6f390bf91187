/*
 * Shows a paged list of messages of one type, taken from the fragment arguments, with
 * pull-to-refresh and load-more, and deletes a message after a long press and a confirmation
 * dialog. List and delete requests go through VolleyUtil as codes 9018 and 9019, and both come
 * back to onDataReceived, which switches on the code. listRequest holds the page number shared
 * with MsgPtrHandler, which changes it before calling loadList. listResponse keeps the latest
 * totalPages for the refresh mode and for the check after a delete. selectedPosition is written on
 * a long press and read when the delete succeeds.
 */
package com.galberio.app.fragment.msg;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemLongClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.msg.MsgListAdapter;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.view.InScrollListView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.MsgDelRequest;
import com.galberio.app.http.request.MsgListRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.MsgListResponse;

import java.util.List;

/**
 * 消息列表
 */
public class MsgFragment extends BaseRequestFragment {

    @Bind(R.id.listview_lv)
    InScrollListView listviewLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    /**
     * Created from the first non-empty page. Its data holder gathers the rows of every page loaded
     * since the last page-1 clear.
     */
    MsgListAdapter adapter;
    /**
     * Built in loadData. Its pageNo is advanced or reset by MsgPtrHandler, reset by the delete
     * branch, and stepped back when a page is refused.
     */
    MsgListRequest listRequest;
    /**
     * Latest list response. Its data.totalPages drives updateRefreshMode, showEmptyView and the
     * reload decision after a delete.
     */
    MsgListResponse listResponse;

    int msgType;
    /**
     * Row index of the last long-pressed message, used to remove that row once the server confirms
     * the delete.
     */
    int selectedPosition;

    @Override
    protected void initViews(Bundle arguments) {
        setContentLayout(R.layout.fragment_msg);
        // Must follow setContentLayout and come before initPtrFrame, which uses the ptrFrame field
        // that this bind fills.
        ButterKnife.bind(this, getContentView());
        // Defaults to 1 when the argument is absent. The value is sent with both list and delete
        // requests.
        msgType = getArguments().getInt("msgType", 1);
        initPtrFrame();
    }

    @Override
    protected void loadData() {
        // Each call replaces the request object, so any page number held by the earlier object is
        // discarded.
        listRequest = new MsgListRequest();
        listRequest.cmd = "MsgList";
        listRequest.msgType = msgType;
        loadList(true);
    }

    @Override
    protected void onDataReceived(Object o, int requestType) {
        // Runs before the switch, so the loading shown by loadList or deleteMsg closes for either
        // response code.
        hideLoading();
        switch (requestType) {
            case 9018:
                listResponse = (MsgListResponse) o;
                if (listResponse.isOK()) {
                    updateRefreshMode();
                    // Called for its side effect: on page 1 it empties the holder so the new page
                    // replaces the old rows. The returned true is ignored.
                    supportsClearData();
                    // An empty page goes to showEmptyView, which shows something only on page 1 or
                    // when the server reports no pages.
                    if(!CollectionUtil.isEmpty(listResponse.data.elements)){
                        showList(listResponse.data.elements);
                    }else{
                        showEmptyView();
                    }

                } else {
                    // A refused page shows the server's description and undoes the pull handler's
                    // increment. For example, page 4 refused goes back to 3, while page 1 is never
                    // lowered.
                    ToastUtil.showError(listResponse.respDesc);
                    if (listRequest.pageNo > 1) {
                        listRequest.pageNo--;
                    }
                }
                break;
            case 9019:
                BaseResponse deleteResponse = (BaseResponse) o;
                if (deleteResponse.isOK()) {
                    // Removes by the position saved at the long press, while the server was sent
                    // the message id.
                    adapter.getDataHolder().remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    ToastUtil.show("删除成功");
                    // The holder has every loaded page, so size 0 means no loaded row is left. For
                    // example, at pageNo 2 of totalPages 3 the list reloads from page 1, and at
                    // pageNo 3 of 3 showEmptyView runs.
                    if(adapter.getDataHolder().size()==0){
                        //刷新
                        if(listRequest.pageNo<listResponse.data.totalPages){
                            listRequest.pageNo=1;
                            loadList(false);
                        }else{//当页数据清空，显示空布局
                            showEmptyView();
                        }
                    }
                } else {
                    ToastUtil.showError(deleteResponse.respDesc);
                }
                break;
        }
    }

    @Override
    protected void onRequestFailed(VolleyError error) {
        // Runs for failures of both list and delete requests. pageNo and the rows are left as they
        // were.
        showErrorLayout();
    }

    /**
     * 请求消息列表
     */
    public void loadList(boolean isShowLoading) {
        showLoading(getString(R.string.loading_tips));
        // Sends the request's current pageNo as JSON. Code 9018 routes the reply to the list case
        // of onDataReceived, and the fragment is passed as both callbacks.
        VolleyUtil.getInstance(context).startRequest(9018, listRequest.toJson(),
                MsgListResponse.class, this, this);
    }

    /**
     * 删除指定的消息
     */
    public void deleteMsg(int id) {
        showLoading(getString(R.string.loading_tips));
        // A new request per delete, carrying the fragment's msgType and the id chosen in the
        // dialog. Code 9019 routes the reply to the delete case.
        MsgDelRequest request = new MsgDelRequest();
        request.cmd = "MsgDel";
        request.msgType = msgType;
        request.msgId = id;
        VolleyUtil.getInstance(context).startRequest(9019, request.toJson(),
                BaseResponse.class, this, this);
    }

    /**
     * 设置长按删除
     */
    @OnItemLongClick(R.id.listview_lv)
    public boolean  onLongClick(int position) {
        this.selectedPosition = position;
        // The id comes from the adapter row at the pressed position, and the dialog later passes
        // it to deleteMsg.
        showDeleteDialog(((MsgListResponse.Msg) adapter.getItem(position)).id);
        // Returning false reports the long press to the list view as not consumed.
        return false;
    }

    /**
     * 显示删除确认提示框
     */
    public void showDeleteDialog(int msgId) {
        // Only the positive button has a callback, a MsgDeleteCallback that calls deleteMsg with
        // msgId. The negative button only closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.signup_del)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new MsgDeleteCallback(this, msgId))
                .show();
    }

    @Override
    public String getPageName() {
        return "MsgFragment";
    }

    /**
     * 设置下拉刷新
     */
    private void initPtrFrame() {
        // Starts with both pull directions. updateRefreshMode narrows this after each accepted
        // list response.
        ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        ptrFrame.setPtrHandler(new MsgPtrHandler(this));
    }

    /**
     * 根据返回是数据判断是否开启上拉下拉
     */
    private void updateRefreshMode() {
        // Load-more stays on while pages remain. For example, pageNo 2 of 3 gives BOTH, and pageNo
        // 3 of 3 or totalPages 0 gives REFRESH only.
        if (listRequest.pageNo < listResponse.data.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    /**
     * 刷新列表
     */
    private void showList(List<MsgListResponse.Msg> list) {
        // The first non-empty page builds the adapter with that list. Later pages are appended
        // through the data holder.
        if (adapter == null) {
            adapter = new MsgListAdapter(getActivity(), list);
            listviewLv.setAdapter(adapter);
        } else {
            // After a page-1 clear the adapter is set on the list again. Otherwise the rows are
            // appended and the adapter is notified.
            if (isListEmpty()) {
                adapter.getDataHolder().addAll(list);
                listviewLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 列表是否为空
     */
    private boolean isListEmpty() {
        // showList only calls this with a non-null adapter, so there only the count decides.
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected boolean supportsClearData() {
        // Only page 1 clears, so a refresh replaces the rows while later pages append to them.
        if (listRequest.pageNo == 1 && adapter != null) {
            adapter.getDataHolder().clear();
        }
        return true;
    }

    private void showEmptyView() {
        // Checks listRequest.pageNo. For example, an empty result at pageNo 3 with totalPages 3
        // shows nothing.
        if (listResponse.data.totalPages == 0 || listRequest.pageNo == 1) {
            showEmptyView(R.drawable.empty_item_list_icon, "亲，暂无消息哦~");
        }
    }
}
