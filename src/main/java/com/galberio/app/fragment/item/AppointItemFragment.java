/*
 * Shows a paged list of items fetched from the server, with pull to refresh and pull to load more.
 * loadData builds one request with every filter at 0, and loadItems sends it. AppointPtrHandler
 * shares that request and changes its pageNo before each send. onDataReceived clears the rows on
 * page 1, appends each page's elements, and turns load-more off once the last page is reached,
 * while a tapped row opens the detail screen with that item's id.
 */
package com.galberio.app.fragment.item;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ItemBean;
import com.galberio.app.http.request.ItemListRequest;
import com.galberio.app.http.response.ItemListResponse;
import com.galberio.app.item.adapter.CastListAdapter;

import java.util.List;

/**
 * 预约团单
 */
public class AppointItemFragment extends BaseRequestFragment {

    @Bind(R.id.appoint_item_lv)
    ListView appointItemLv;

    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    @Bind(R.id.list_empty_view)
    TextView listEmptyTv;

    /**
     * Package-private so AppointPtrHandler can change pageNo on it before reloading.
     */
    ItemListRequest request;

    /**
     * Latest response; updatePtrMode reads totalPages from it.
     */
    private ItemListResponse response;

    /**
     * Created on the first non-empty page and kept afterwards; later pages add to its data holder.
     */
    private CastListAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_appoint_item);
        ButterKnife.bind(this, getRootView());
        initPtrFrame();
    }

    @Override
    protected void loadData() {
        // The request must exist before loadItems, because loadItems and the pull handler both
        // read it.
        initRequest();
        loadItems(true);
    }

    @OnItemClick(R.id.appoint_item_lv)
    public void goDetail(int position) {
        // position indexes the adapter rows, which are the items appended across all pages loaded
        // so far.
        ItemBean item = (ItemBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", item.id);
        openActivity("activity.kjm.itemdetailactivity", bundle);
    }

    private void initRequest() {
        // With no filter controls on this screen, these values stay fixed and only pageNo changes
        // afterwards.
        request = new ItemListRequest(2);
        request.areaRange = 0;
        request.areaId = 0;
        request.category = 0;
        request.priceType = 0;
        request.isFirst = 0;
    }

    private void initPtrFrame() {
        // Starts with both pull directions on; updatePtrMode narrows this after each successful
        // page.
        ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        ptrFrame.setPtrHandler(new AppointPtrHandler(this));
    }

    //数据请求
    void loadItems(boolean showProgress) {
        if (showProgress) {
            // Only loadData passes true; the pull handler passes false, so pulls show no dialog.
            showLoadingDialog(getString(R.string.loading_tips));
        }
        // This fragment is passed for both listener arguments, and the reply is parsed as
        // ItemListResponse.
        VolleyUtil.getInstance(context).startRequest(4001, request.toJson(), ItemListResponse.class, this, this);
    }

    @Override
    protected void onDataReceived(Object obj, int requestCode) {
        response = (ItemListResponse) obj;
        if (response.isOK()) {
            // The mode is set before rows change, so a last page turns load-more off even when it
            // is empty.
            updatePtrMode();
            // Called for its side effect: on page 1 the old rows are dropped so a refresh replaces
            // them instead of adding to them; the return value is ignored.
            supportsClearData();
            if (!CollectionUtil.isEmpty(response.data.itemInfo.elements)) {
                listEmptyTv.setVisibility(View.GONE);
                showItems(response.data.itemInfo.elements);
            } else {
                // This only shows the empty view, and only for page 1; an empty
                // later page leaves the rows already shown.
                showEmptyView();
            }
            hideLoadingDialog();
        } else {
            ToastUtil.show(response.respDesc);
            hideLoadingDialog();
            // Same roll-back as onRequestFailed, here for a reply that arrived but reported
            // failure; page 1 never drops below 1.
            if (request.pageNo > 1) {
                request.pageNo--;
            }
        }
    }

    private void updatePtrMode() {
        // Example: pageNo 2 with totalPages 3 keeps BOTH; pageNo 3 with totalPages 3 leaves only
        // REFRESH, so no further page can be pulled.
        if (request.pageNo < response.data.itemInfo.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    private void showEmptyView() {
        if (request.pageNo == 1) {
            showEmptyView(R.drawable.empty_item_list_icon, "亲，暂无合适美单 \n 请继续关注哦~");
        }
    }

    /**
     * Steps back a page that failed to load, so the next pull asks for it again.
     */
    @Override
    protected void onRequestFailed(VolleyError error) {
        if (request.pageNo > 1) {
            request.pageNo--;
        }
    }

    private void showItems(List<ItemBean> items) {
        // The adapter is built around the first non-empty page's list.
        if (adapter == null) {//第一次
            adapter = new CastListAdapter(context, items);
            appointItemLv.setAdapter(adapter);
        } else if (isAdapterEmpty()) {
            adapter.getDataHolder().addAll(items);
            appointItemLv.setAdapter(adapter);
        } else {
            // Load-more case: the page is appended after the existing rows and the list redraws.
            adapter.getDataHolder().addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isAdapterEmpty() {
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected boolean supportsClearData() {
        // Only page 1 clears, so a refresh replaces rows while load-more keeps them; the result is
        // always true.
        if (request.pageNo == 1 && adapter != null) {
            adapter.getDataHolder().clear();
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public String getPageName() {
        return "AppointItemFragment";
    }

}
