/*
 * Shows the signed-in user's saved collections as a paged list with pull-to-refresh and long-press
 * delete. initData creates the page request, and fetchList sends it under code 9007. On success,
 * page one is cleared, rows are appended through showCollections, and the refresh mode is set
 * according to whether more pages remain. deleteCollection sends a delete under code 9008. Its
 * success branch removes the row at selectedPosition, then either refetches or shows the empty
 * view once the list is empty.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter.CollectionAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.MyCollectDelRequest;
import com.galberio.app.http.request.PageListRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.MyCollectListResponse;

import java.util.List;

public class CollectionListActivity extends BaseActivity {
    PageListRequest pageRequest;
    /**
     * Holds the last list response. The delete branch and showEmptyView read its totalPages, so
     * both rely on a list fetch having succeeded first.
     */
    MyCollectListResponse response;
    CollectionAdapter adapter;
    /**
     * The row index is saved on long press and used to remove that row once the delete succeeds. A
     * second long press before that reply would overwrite it.
     */
    int selectedPosition;

    @Bind(R.id.winning_lv)
    ListView winningLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    @Override
    protected void onRequestSuccess(Object data, int requestCode) {
        dismissLoadingDialog();
        switch (requestCode) {
            case 9007:
                response = (MyCollectListResponse) data;
                if (response.isOK()) {
                    updateRefreshMode();
                    needClearData();
                    // An empty page adds no rows; showEmptyView replaces the screen only when
                    // there are no pages at all or this was page one.
                    if (!CollectionUtil.isEmpty(response.data.elements)) {
                        showCollections(response.data.elements);
                    } else {
                        showEmptyView();
                    }
                }
                break;
            case 9008:
                BaseResponse deleteRes = (BaseResponse) data;
                if (deleteRes.isOK()) {
                    adapter.getDataHolder().remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    ToastUtil.show("删除成功");
                    if (adapter.getDataHolder().size() == 0) {
                        // Example: with pageNo 1 and totalPages 3, deleting the last visible row
                        // keeps page 1 and refetches without the loading dialog. When pageNo
                        // equals totalPages, the empty view is shown instead.
                        if (pageRequest.pageNo < response.data.totalPages) {
                            pageRequest.pageNo = 1;
                            fetchList(false);
                        } else {
                            showEmptyView();
                        }
                    }
                } else {
                    ToastUtil.showError(deleteRes.respDesc);
                }
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        requiresLogin = true;
        initRefreshView();
    }

    @Override
    protected void initData() {
        pageRequest = new PageListRequest();
        fetchList(true);
    }

    private void showEmptyView() {
        // Example: a fetch of page 2 that comes back empty with totalPages 3 leaves the current
        // screen as it is.
        if (response.data.totalPages == 0 || pageRequest.pageNo == 1) {
            new DefaultLayout(this)
                    .setIcon(R.drawable.empty_my_item_icon)
                    .setTips("还未添加任何收藏哦~")
                    .showAsActivity();
        }
    }

    void fetchList(boolean loading) {
        if (loading) {
            showLoadingDialog(getString(R.string.loading_tips));
        }
        pageRequest.cmd = "MyCollectList";
        // Code 9007 and the response class must match the 9007 branch of onRequestSuccess, which
        // casts data to MyCollectListResponse.
        VolleyUtil.getInstance(this).startRequest(9007, pageRequest.toJson(), MyCollectListResponse.class, this, this);
    }

    void deleteCollection(int id) {
        showLoadingDialog(getString(R.string.loading_tips));
        MyCollectDelRequest request = new MyCollectDelRequest();
        request.cmd = "MyCollectDel";
        request.collectId = id;
        VolleyUtil.getInstance(this).startRequest(9008, request.toJson(), BaseResponse.class, this, this);
    }

    private boolean isAdapterEmpty() {
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected boolean needClearData() {
        // Only page one clears the old rows, so later pages append to what is already shown; the
        // method always returns true.
        if (pageRequest.pageNo == 1 && adapter != null) {
            adapter.getDataHolder().clear();
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    private void showCollections(List<MyCollectListResponse.MyCollect> data) {
        if (adapter == null) {
            adapter = new CollectionAdapter(this, data);
            winningLv.setAdapter(adapter);
        } else {
            // When the adapter exists but holds no rows, it is set on the list again after adding;
            // otherwise only a change notification is sent.
            if (isAdapterEmpty()) {
                //新增
                adapter.getDataHolder().addAll(data);
                winningLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initRefreshView() {
        ptrFrame.setPtrHandler(new CollectionRefreshHandler(this));
    }

    private void updateRefreshMode() {
        // Example: pageNo 2 of totalPages 3 allows both refresh and load-more, while pageNo 3 of 3
        // allows refresh only.
        if (pageRequest.pageNo < response.data.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    @Override
    public String getPageName() {
        return "CollectionListActivity";
    }

    @OnItemClick(R.id.winning_lv)
    public void onItemClick(int position) {
        MyCollectListResponse.MyCollect item = (MyCollectListResponse.MyCollect) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("trainId",item.targetId);
        bundle.putString("iconPath", item.targetIcon);
        startActionWithExtras("activity.kjm.beautyschoolactivity",bundle);
    }

    @OnItemLongClick(R.id.winning_lv)
    public boolean onItemLongClick(int position) {
        selectedPosition = position;
        MyCollectListResponse.MyCollect item = (MyCollectListResponse.MyCollect) adapter.getItem(position);
        confirmDelete(item.id);
        return true;
    }

    public void confirmDelete(int collectId){
        new MaterialDialog.Builder(this)
                .content(R.string.signup_del)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new CollectionDeleteCallback(this,collectId))
                .show();
    }
}
