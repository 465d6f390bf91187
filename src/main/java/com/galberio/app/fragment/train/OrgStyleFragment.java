/*
 * Shows a paged list of institution entries (category 2, all types) with pull-to-refresh and
 * load-more. loadData creates the shared TrainListRequest, the pull handler changes its pageNo,
 * and loadTrainList sends it again. onDataReceived sets the pull mode, clears the list when page 1
 * was requested, and then shows the empty hint or appends the rows. loadData must run before any
 * pull, because the handler uses listRequest.
 */
package com.galberio.app.fragment.train;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;
import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter3.OrgStyleAdapter;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.TrainBean;
import com.galberio.app.http.request.TrainListRequest;
import com.galberio.app.http.response.TrainListResponse;

import java.util.List;

/**
 * 机构风采
 */
public class OrgStyleFragment extends BaseRequestFragment {

    @Bind(R.id.org_style_lv)
    ListView orgStyleLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;
    @Bind(R.id.list_empty_view)
    TextView listEmptyTv;

    OrgStyleAdapter adapter;
    TrainListRequest listRequest;
    TrainListResponse listResponse;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_org_style);
        ButterKnife.bind(this, getContentView());
        setupPtrHandler();
    }

    @Override
    protected void loadData() {
        listRequest = new TrainListRequest();
        loadTrainList();
    }

    final void loadTrainList() {
        listRequest.cmd = "TrainList";
        listRequest.category = 2;//课程类别，2.机构风采
        // Type 0 is sent on every load, since this screen has no type filter.
        listRequest.trainType = 0;//0.全部
        VolleyUtil.getInstance(context)
                .startRequest(5001, listRequest.toJson(), TrainListResponse.class, this, this);
    }

    @Override
    protected void onDataReceived(Object object, int task_id) {
        // No loading view is shown for these loads, so none is hidden when a reply arrives.
        listResponse = (TrainListResponse) object;
        if (listResponse.isOK()) {
            updatePtrMode();
            supportsClearData();
            if (CollectionUtil.isEmpty(listResponse.data.elements)) {
                // An empty page 1 shows the hint; an empty later page leaves the current rows in
                // place.
                showEmptyHint();
            } else {
                listEmptyTv.setVisibility(View.GONE);
                updateAdapter(listResponse.data.elements);
            }
        } else {//other fail
            ToastUtil.show(listResponse.respDesc);
            // Undoes a load-more step. For example, pageNo 3 goes back to 2 after a refused reply,
            // so the next pull asks for page 3 again.
            if (listRequest.pageNo > 1) {
                listRequest.pageNo--;
            }
        }
    }

    @Override
    protected void onRequestFailed(VolleyError error) {
        showErrorLayout();
    }

    private void showEmptyHint() {
        //只有在当前页码是1,且result集合为空,才显示提示语句
        if (listResponse.data.pageNo == 1) {
            showEmptyView(R.drawable.empty_my_item_icon, "精彩内容,敬请期待...");
        }
    }

    private boolean isAdapterEmpty() {
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected boolean supportsClearData() {
        //请求第一页时清空旧数据
        if (listRequest.pageNo == 1 && adapter != null) {
            adapter.getDataHolder().clear();
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    private void updateAdapter(List<TrainBean> results) {
        if (adapter == null) {
            adapter = new OrgStyleAdapter(getActivity(), results);
            orgStyleLv.setAdapter(adapter);
        } else {
            // An adapter with no rows is set on the list again after it is filled; a filled one is
            // only notified.
            if (isAdapterEmpty()) {
                adapter.getDataHolder().addAll(results);
                orgStyleLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(results);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setupPtrHandler() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                listRequest.pageNo++;
                loadTrainList();
                // The pull indicator ends as soon as the request is sent, before any reply
                // arrives.
                frame.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listRequest.pageNo = 1;
                loadTrainList();
                frame.refreshComplete();
            }
        });
    }

    private void updatePtrMode() {
        // For example, pageNo 1 of 3 allows both refresh and load more, while pageNo 3 of 3 allows
        // only refresh.
        if (listRequest.pageNo < listResponse.data.totalPages) {//还有后续页
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {//到头了
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    @Override
    public String getPageName() {
        return "OrgStyleFragment";
    }

    @OnItemClick(R.id.org_style_lv)
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The row's TrainBean id is passed as trainId to the screen opened by the given name.
        bundle.putInt("trainId", ((TrainBean) adapter.getItem(position)).id);
        launchActivity("activity.kjm.institutionsactivity", bundle);
    }
}
