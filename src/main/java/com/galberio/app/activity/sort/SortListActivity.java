/*
 * Shows a paged list from the "SortList" command using one reusable PageListRequest. fetchSorts
 * sends the current page. onRequestSuccess updates the pull mode from totalPages, clears the
 * adapter when pageNo is 1, and then appends rows or shows the empty placeholder.
 * SortRefreshHandler sets pageNo for pull gestures, and a row tap hands that row's id on under
 * "userId".
 */
package com.galberio.app.activity.sort;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.ranking.SortAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.PageListRequest;
import com.galberio.app.http.response.SortListResponse;

import java.util.List;

/**
 * 排行榜
 */
public class SortListActivity extends BaseActivity {

    @Bind(R.id.sort_lv)
    ListView sortLv;

    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    /**
     * Kept from the latest callback, including refused ones; updateRefreshMode reads
     * data.totalPages.
     */
    SortListResponse response;

    /**
     * Null until the first non-empty page arrives.
     */
    SortAdapter adapter;

    /**
     * Created in initData and read by SortRefreshHandler, which edits pageNo in place.
     */
    PageListRequest request;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_sort_list);
        ButterKnife.bind(this);


        // This installs the pull-to-refresh handler, which needs ptrFrame bound
        // first.
        initPtrFrame();
    }

    @Override
    protected void initData() {

        request = new PageListRequest();
        fetchSorts(true);
    }

    private void initPtrFrame() {

        ptrFrame.setPtrHandler(new SortRefreshHandler(this));
    }

    @Override
    protected void onRequestSuccess(Object resp, int id) {
        // Runs for every success callback, even when fetchSorts was called without showing the
        // dialog.
        dismissLoadingDialog();

        response = (SortListResponse) resp;

        if (response.isOK()) {

            updateRefreshMode();

            // Clearing after the mode update but before rendering means a page-1 response replaces
            // the old rows instead of adding to them.
            needClearData();

            if (!CollectionUtil.isEmpty(response.data.elements)) {
                renderSorts(response.data.elements);
            }else {
                showEmptyView();
            }
        } else {
            ToastUtil.showLong(response.respDesc);
            // A refused later page is asked for again by the next pull-up.
            if (request.pageNo > 1) {
                request.pageNo--;
            }
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    void fetchSorts(boolean showDialog) {
        if (showDialog) {
            showLoadingDialog(getString(R.string.loading_tips));
        }

        request.cmd = "SortList";

        // onRequestSuccess does not check the callback id, since this activity sends only this one
        // request.
        VolleyUtil.getInstance(this).startRequest(3004,
                request.toJson(), SortListResponse.class, this, this);
    }


    // 列表是否还没有数据
    private boolean isAdapterEmpty() {

        return (adapter == null || adapter.getCount() == 0) ? true : false;
    }


    @Override
    protected boolean needClearData() {

        // Later pages keep the existing rows, so renderSorts appends the new ones.
        if (request.pageNo == 1) {
            if (adapter != null) {
                adapter.getDataHolder().clear();
                adapter.notifyDataSetChanged();
            }
        }

        return true;
    }

    private void renderSorts(List<SortListResponse.Sortelements> list){

        if (adapter == null) {
            adapter = new SortAdapter(this, list);
            sortLv.setAdapter(adapter);
        } else {
            // An empty but existing adapter, for example one cleared by a refresh, is filled and
            // set on the list again.
            if (isAdapterEmpty()) {
                adapter.getDataHolder().addAll(list);
                sortLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void updateRefreshMode(){

        // For example, pageNo 1 with totalPages 5 enables load-more, and pageNo 5 with 5 turns it
        // off.
        if(request.pageNo < response.data.totalPages){
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        }else{
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    @Override
    public String getClassName() {
        return "SortListActivity";
    }

    @OnItemClick(R.id.sort_lv)
    public void onitemClick(int position){
        SortListResponse.Sortelements sort = (SortListResponse.Sortelements) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // Only the element's id travels on, as an int under "userId".
        bundle.putInt("userId",sort.id);
        startActionWithExtras("activity.kjm.myhomepageactivity",bundle);
    }

    private void showEmptyView(){
        // Later empty pages show nothing, so the rows already loaded stay visible.
        if (request.pageNo == 1) {
            new DefaultLayout(this)
                    .setIcon(R.drawable.empty_my_item_icon)
                    .setTips("\u6392\u884c\u8fd8\u5728\u8fdb\u884c\u4e2d\u54e6~")
                    .showAsActivity();
        }
    }
}
