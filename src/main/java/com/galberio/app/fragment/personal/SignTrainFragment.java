/*
 * Lists the user's sign-ups requested with searchType 1, page by page with pull-to-refresh and
 * load-more. A tap opens one of two pages depending on the item's targetType, and a long press
 * plus confirmation cancels the sign-up. List and cancel requests go through VolleyUtil as codes
 * 9005 and 9006 and both return to onDataReceived. listRequest holds the page number that
 * SignTrainRefreshHandler changes. listResponse keeps the latest totalPages for the refresh mode
 * and the check after a cancel. selectedPosition links the long press to the row removed on
 * success.
 */
package com.galberio.app.fragment.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter.SignTrainAdapter;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.SignUpDelRequest;
import com.galberio.app.http.request.SignUpListRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.SignUpListResponse;

import java.util.List;

/**
 * Acts as its own long-click listener, set up in initViews, while taps arrive through the
 * ViewBinder's item-click listener.
 */
public class SignTrainFragment extends BaseRequestFragment implements AdapterView.OnItemLongClickListener {
    @Bind(R.id.org_style_lv)

     ListView orgStyleLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    /**
     * Created from the first non-empty page. Its data holder keeps the rows of all pages loaded
     * since the last page-1 clear.
     */
    SignTrainAdapter adapter;
    SignUpListRequest listRequest;
    SignUpListResponse listResponse;

    /**
     * Row index of the last long-pressed item, read only when a cancel succeeds. A second long
     * press before the response overwrites it.
     */
    public int selectedPosition = 0;

    // 供同包的刷新处理器加载数据
    static void requestList(SignTrainFragment fragment, boolean isNeedDialog) {
        fragment.loadList(isNeedDialog);
    }

    @Override
    protected void initViews(Bundle bundle) {
        setContentLayout(R.layout.fragment_signup_train);
        ButterKnife.bind(this, getContentView());
        // Set only after bind, because orgStyleLv is null until ButterKnife fills it.
        orgStyleLv.setOnItemLongClickListener(SignTrainFragment.this);
        initPtr();
    }


    @Override
    protected void loadData() {
        // Each call replaces the request object and so drops any page number set by the refresh
        // handler.
        listRequest = new SignUpListRequest();
        loadList(true);
    }

    // 加载数据
    private void loadList(boolean pIsNeedDialog) {
        // The first load from loadData passes true and shows the loading dialog.
        if (pIsNeedDialog) {
            showLoading(getString(R.string.loading_tips));
        }
        listRequest.cmd = "SignUpList";
        // cmd and searchType are written on every call. SignActivityFragment sends the same
        // request with searchType 2.
        listRequest.searchType = 1;
        // Code 9005 routes the reply to the list case of onDataReceived, and the fragment is
        // passed as both callbacks.
        VolleyUtil.getInstance(context).startRequest(9005,
                listRequest.toJson(), SignUpListResponse.class, this, this);

    }

    // 取消报名
    final void deleteSignUp(int id) {
        // The row stays in the list until the 9006 response succeeds. delType 1 goes with
        // searchType 1 here.
        showLoading(getString(R.string.loading_tips));
        SignUpDelRequest request = new SignUpDelRequest();
        request.cmd = "SignUpDel";
        request.targetId = id;
        request.delType = 1;
        VolleyUtil.getInstance(context).startRequest(9006, request.toJson(), BaseResponse.class, this, this);
    }

    @Override
    protected void onDataReceived(Object o, int requestType) {
        // Runs before the switch, so the loading closes for either response code.
        hideLoading();
        switch (requestType) {
            case 9006:
                BaseResponse deleteResp = (BaseResponse) o;
                if (deleteResp.isOK()) {
                    ToastUtil.show("删除成功");
                    // Removes by the position saved at the long press, not by the target id that
                    // was sent to the server.
                    adapter.getDataHolder().remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    // The holder keeps every loaded page, so size 0 means no loaded row is left.
                    // For example, at pageNo 2 of totalPages 3 the list reloads from page 1, and
                    // at pageNo 3 of 3 showEmptyLayout runs.
                    if (adapter.getDataHolder().size() == 0) {
                        if (listRequest.pageNo < listResponse.data.totalPages) {
                            listRequest.pageNo = 1;
                            loadList(false);
                        } else {
                            showEmptyLayout();
                        }
                    }
                } else {
                    ToastUtil.showError(deleteResp.respDesc);
                }
                break;
            case 9005:
                // Stored for updateRefreshMode, showEmptyLayout and the cancel branch, which read
                // data.totalPages from it.
                listResponse = (SignUpListResponse) o;
                if (listResponse.isOK()) {
                    // Called for its side effect of emptying the holder on page 1. The rows are
                    // replaced when showList appends and notifies.
                    supportsClearData();
                    updateRefreshMode();
                    // An empty page reaches showEmptyLayout, which shows the layout only when the
                    // response says page 1 or zero pages.
                    if (!CollectionUtil.isEmpty(listResponse.data.elements)) {
                        showList(listResponse.data.elements);
                    } else {
                        showEmptyLayout();
                    }
                } else if (listRequest.pageNo > 1) {
                    listRequest.pageNo--;
                }
                break;
        }
    }

    @Override
    protected void onRequestFailed(VolleyError error) {
        // Runs for failures of both list and cancel requests. pageNo and the rows are left as they
        // were.
        showErrorLayout();
    }


    private void showEmptyLayout() {
        // Reads the pageNo reported in the response rather than listRequest.pageNo. A new layout
        // is built on each call and shown over the content view.
        if (listResponse.data.totalPages == 0 || listResponse.data.pageNo == 1) {
            DefaultLayout defaultLayout = new DefaultLayout(context);
            defaultLayout.setIcon(R.drawable.empty_my_item_icon);
            defaultLayout.setTips("您还未报名任何项目哦~");
            defaultLayout.showAsFragment(getContentView());
        }
    }

    private boolean isListEmpty() {
        // showList only calls this with a non-null adapter, so there only the count decides.
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected boolean supportsClearData() {
        if (listRequest.pageNo == 1 && adapter != null) {
            // Only page 1 clears, so a refresh replaces rows while later pages append. Nothing is
            // redrawn here, and the redraw comes from showList.
            adapter.getDataHolder().clear();
        }
        return true;
    }

    private void showList(List<SignUpListResponse.SignUp> list) {
        // The first non-empty page builds the adapter with that list. Later pages go through the
        // data holder.
        if (adapter == null) {
            adapter = new SignTrainAdapter(getActivity(), list);
            orgStyleLv.setAdapter(adapter);
        } else {
            // After a page-1 clear the adapter is set on the list again. Otherwise the rows are
            // appended and the adapter is notified.
            if (isListEmpty()) {
                adapter.getDataHolder().addAll(list);
                orgStyleLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initPtr() {
        // The frame's mode is not set here. updateRefreshMode sets it after the first accepted
        // list response.
        ptrFrame.setPtrHandler(new SignTrainRefreshHandler(this));
    }


    private void updateRefreshMode() {
        // Load-more stays on while pages remain. For example, pageNo 1 of 2 gives BOTH, and 2 of 2
        // or totalPages 0 gives REFRESH only.
        if (listRequest.pageNo < listResponse.data.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    @Override
    public String getPageName() {
        return "SignTrainFragment";
    }

    @OnItemClick(R.id.org_style_lv)
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The item's targetId goes under trainId for both pages. targetType 1 opens the first page
        // key, and any other value, for example 2, opens the second.
        Bundle bundle = new Bundle();
        SignUpListResponse.SignUp  signUp= (SignUpListResponse.SignUp) adapter.getItem(position);
        bundle.putInt("trainId", signUp.targetId);
        if (signUp.targetType == 1) {
          openPage("activity.kjm.beautyschoolactivity", bundle);
        } else {
            openPage("activity.kjm.institutionsactivity", bundle);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before the dialog opens so a successful cancel removes this same row.
        selectedPosition = position;
        SignUpListResponse.SignUp item = (SignUpListResponse.SignUp) adapter.getItem(position);
        showDeleteDialog(item.targetId);
        // Returning true marks the long press as consumed, so no item click follows it.
        return true;
    }

    /**
     * 显示删除确认提示框
     */
    public void showDeleteDialog(int id) {
        // Only the positive button has a callback, a SignTrainConfirmListener built with this
        // fragment and the item's target id.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.signup_del)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new SignTrainConfirmListener(this, id))
                .show();
    }

}
