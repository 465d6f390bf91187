/*
 * Shows the user's own items as a paged list with pull-to-refresh and load-more. initData builds
 * the page request and loads the first page. Each reply comes back through onRequestSuccess or
 * onRequestError, because the activity is passed as both listeners. A successful reply sets the
 * pull mode, clears old rows when page 1 arrives, and then either appends rows or shows the empty
 * screen. pageNo is never incremented here; whenever a page after the first fails, it is stepped
 * back by one so a retry asks for the same page.
 */
package com.galberio.app.activity.item;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ItemBean;
import com.galberio.app.http.request.PageListRequest;
import com.galberio.app.http.response.ItemMyListResponse;
import com.galberio.app.item.adapter.MyItemListAdapter;

import java.util.List;

/**
 * 功能：我的订单
 */
public class MyItemListActivity extends BaseActivity {
    @Bind(R.id.opt_item_btn)
    TextView getItemBtn;
    @Bind(R.id.my_item_lv)
    ListView myItemLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    PageListRequest pageRequest;
    ItemMyListResponse response;
    MyItemListAdapter adapter;

    @Override
    public String getClassName() {
        return "MyItemListActivity";
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        requiresVip = true;
        setContentView(R.layout.activity_my_item_list);
        ButterKnife.bind(this);
        // This must run after ButterKnife.bind, because ptrFrame is still null before binding.
        bindPtrHandler();
    }

    @Override
    protected void initData() {
        pageRequest = new PageListRequest();
        pageRequest.cmd = "ItemMyList";
        loadData(true);
    }

    @Override
    protected void onRequestSuccess(Object response, int what) {
        this.response = (ItemMyListResponse) response;
        if (this.response.isOK()) {
            // updatePtrMode reads response.data, so it runs only inside the isOK branch.
            updatePtrMode();
            // The return value is ignored here; the call only clears the old rows when page 1 is
            // reloaded, before new rows are added.
            needClearData();
            if (!CollectionUtil.isEmpty(this.response.data.elements)) {
                showList(this.response.data.elements);
            } else {
                showEmptyLayout();
            }
        } else if (pageRequest.pageNo > 1) {
            pageRequest.pageNo--;
        }
        dismissLoadingDialog();
    }

    private void showEmptyLayout() {
        // An empty later page leaves the rows already shown, so the empty screen appears only on
        // page 1.
        if (pageRequest.pageNo == 1) {
            new DefaultLayout(this).setIcon(R.drawable.empty_my_item_icon).setTips("还未接单哦~")
                    .setBtn("去接单", new GoIndexClickListener(this)).showAsActivity();
        }
    }

    private void updatePtrMode() {
        // For example, pageNo 2 with totalPages 3 enables BOTH, so the user can pull up for page
        // 3; at pageNo 3 only REFRESH remains.
        if (pageRequest.pageNo < response.data.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        if (pageRequest.pageNo > 1) {
            pageRequest.pageNo--;
        }
    }

    private void bindPtrHandler() {
        ptrFrame.setPtrHandler(new PtrRefreshListener(this));
    }

    void loadData(boolean showDialog) {
        if (showDialog) {
            showLoadingDialog(getString(R.string.loading_tips));
        }
        // The same request code and the same page request serve both a refresh and load-more; the
        // only difference between them is pageNo.
        VolleyUtil.getInstance(this).startRequest(4005, pageRequest.toJson(),
                ItemMyListResponse.class, this, this);
    }

    private boolean isAdapterEmpty() {
        // A missing adapter counts as empty, the same as one with no rows.
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected boolean needClearData() {
        if (pageRequest.pageNo == 1 && adapter != null) {
            adapter.getDataHolder().clear();
            adapter.notifyDataSetChanged();
        }
        // This always returns true, whatever the page.
        return true;
    }

    private void showList(List<ItemBean> dataList) {
        // The first page creates the adapter. After a refresh has emptied it, the new rows are
        // added and the adapter is set on the list again. Any other page appends its rows and
        // notifies the adapter.
        if (adapter == null) {
            adapter = new MyItemListAdapter(this, dataList);
            myItemLv.setAdapter(adapter);
        } else if (isAdapterEmpty()) {
            adapter.getDataHolder().addAll(dataList);
            myItemLv.setAdapter(adapter);
        } else {
            adapter.getDataHolder().addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnItemClick(R.id.my_item_lv)
    public void goDetail(int position) {
        ItemBean bean = (ItemBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The clicked row's id is passed on as "itemId" to the detail action.
        bundle.putInt("itemId", bean.id);
        startActionWithExtras("activity.kjm.itemdetailactivity", bundle);
    }

    @OnClick(R.id.opt_item_btn)
    public void goItemIdex() {
        startActionAndFinish("activity.kjm.itemindexactivity");
    }
}
