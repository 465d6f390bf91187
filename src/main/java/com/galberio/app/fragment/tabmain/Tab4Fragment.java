/*
 * Shows a paged list of activities with pull-to-refresh, plus load-more while further pages
 * remain. loadActivities posts the shared pageRequest. onDataReceived uses the reply to pick the
 * refresh mode, clear old rows when page 1 comes back, and then append the rows or show the empty
 * state. The request, adapter and last reply are kept in fields and read across these steps, so
 * pageRequest must be created in initViews before any load. Tapping a row opens that activity's
 * details with its id and small icon.
 */
package com.galberio.app.fragment.tabmain;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.util.ListUtils;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter2.ActiveAdapter;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.view.CustomTitleBar;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.PageListRequest;
import com.galberio.app.http.response.ActiveListResponse;

import java.util.List;

/***
 * 活动列表
 */
public class Tab4Fragment extends BaseRequestFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.title_bar)
    CustomTitleBar titleBar;
    @Bind(R.id.activity_view)
    ListView activityView;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;
    @Bind(R.id.list_empty_view)
    TextView listEmptyTv;
    /**
     * Holds the page number sent with each list request; its pageNo decides both the clearing of
     * old rows and the refresh mode.
     */
    PageListRequest pageRequest;
    ActiveAdapter activityAdapter;
    ActiveListResponse response;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setLayout(R.layout.fragment_tabmain_activity);
        ButterKnife.bind(this, getContentView());
        activityView.setOnItemClickListener(this);
        initPtrFrame();
        pageRequest = new PageListRequest();
    }

    @Override
    protected void loadData() {
        loadActivities(true);
    }

    private void initPtrFrame() {
        ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        ptrFrame.setPtrHandler(new Tab4RefreshHandler(Tab4Fragment.this));
    }

    /***
     * 加载活动列表
     */
    public void loadActivities(boolean showLoading) {
        if (showLoading) {
            showLoading(getString(R.string.loading_tips));
        }
        // The command is set on every call, so the same request object serves first loads,
        // refreshes and later pages.
        pageRequest.cmd = "ActiveList";
        // Uses request code 6001, and the reply comes back to onDataReceived or onRequestFailed on
        // this fragment.
        VolleyUtil.getInstance(context).startRequest(6001, pageRequest.toJson(), ActiveListResponse.class, this, this);
    }

    @Override
    protected void onDataReceived(Object object, int type) {
        hideLoading();
        response = (ActiveListResponse) object;
        if (response.isOK()) {
            // Order matters: the mode and the page-1 clearing use this reply before the new rows
            // are appended.
            updatePtrMode();
            supportsClearData();
            if (!ListUtils.isEmpty(response.data.elements)) {
                listEmptyTv.setVisibility(View.GONE);
                setActivityList(response.data.elements);
            } else {
                showEmptyView();
            }
        } else {
            ToastUtil.showToast(response.respDesc);
            // On an error reply the page counter steps back, never below 1, so the failed page is
            // not counted as loaded; for example, pageNo 3 becomes 2.
            if (pageRequest.pageNo > 1) {
                pageRequest.pageNo--;
            }
        }
    }

    @Override
    protected void onRequestFailed(VolleyError error) {
        showErrorLayout();
    }

    private void showEmptyView() {
        // Only an empty first page shows the placeholder; an empty later page leaves the rows
        // already shown.
        if (response.data.pageNo == 1) {
            showEmptyView(R.drawable.empty_my_item_icon, "精彩内容,敬请期待...");
        }
    }

    /***
     * 更新PTR MODE
     */
    private void updatePtrMode() {
        // Load-more is enabled only while pages remain: page 2 of 5 gives BOTH, and page 5 of 5
        // gives REFRESH.
        if (pageRequest.pageNo < response.data.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    /***
     * 是否清除已缓存数据
     */
    @Override
    protected boolean supportsClearData() {
        // A page-1 reply starts a fresh list, so cached rows are dropped before the new ones are
        // appended; later pages keep them.
        if (pageRequest.pageNo == 1 && activityAdapter != null) {
            activityAdapter.getDataHolder().clear();
            activityAdapter.notifyDataSetChanged();
        }
        return true;
    }

    private void setActivityList(List<ActiveListResponse.ActiveList> datas) {
        if (activityAdapter == null) {
            activityAdapter = new ActiveAdapter(getActivity(), datas);
            activityView.setAdapter(activityAdapter);
        } else if (isAdapterEmpty()) {
            activityAdapter.getDataHolder().addAll(datas);
            activityView.setAdapter(activityAdapter);
        } else {
            activityAdapter.getDataHolder().addAll(datas);
            activityAdapter.notifyDataSetChanged();
        }
    }

    private boolean isAdapterEmpty() {
        return activityAdapter == null || activityAdapter.getCount() == 0;
    }

    @Override
    public String getPageName() {
        return Tab4Fragment.class.getSimpleName();
    }

    @Override
    public void onRightClickListener() {
        super.onRightClickListener();
        openActivity("activity.kjm.mysignupactivity");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The row is read from the adapter, which holds every loaded page, so the position matches
        // what is on screen.
        ActiveListResponse.ActiveList mActiveList = (ActiveListResponse.ActiveList) activityAdapter.getItem(position);
        bundle.putInt("activeId", mActiveList.id);
        bundle.putString("smallIcon", mActiveList.smallIcon);
        openActivity("activity.kjm.activitydetailactivity", bundle);
    }
}
