/*
 * Shows a paged list of beauty-school courses (category 1) with pull-to-refresh, load-more and a
 * floating menu that filters by course type. loadData creates the shared TrainListRequest, and
 * every later load, whether from the pull handler or a filter tap, edits pageNo and trainType on
 * that same object before sending it. onDataReceived sets the pull mode from the total page count,
 * clears the list when page 1 was asked for, and then shows the empty hint or appends the rows.
 * loadData must run before any pull or tap, because both use listRequest.
 */
package com.galberio.app.fragment.train;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.PtrHandler;
import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter3.BeautySchoolAdapter;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.view.floatingaction.FloatingActionButton;
import com.galberio.app.common.view.floatingaction.FloatingActionMenu;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.TrainBean;
import com.galberio.app.http.request.TrainListRequest;
import com.galberio.app.http.response.TrainListResponse;

import java.util.List;

/**
 * 美容学堂
 */
public class BeautySchoolFragment extends BaseRequestFragment {

    @Bind(R.id.beauty_school_lv)
    ListView beautySchoolLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;
    @Bind(R.id.floating_action_menu)
    FloatingActionMenu floatingActionMenu;
    @Bind(R.id.action_bution_makeup)
    FloatingActionButton actionButionMakeup;
    @Bind(R.id.action_bution_hairs)
    FloatingActionButton actionButionHairs;
    @Bind(R.id.action_bution_modeling)
    FloatingActionButton actionButionModeling;
    @Bind(R.id.action_butionornaments)
    FloatingActionButton actionButionornaments;
    @Bind(R.id.list_empty_view)
    TextView listEmptyTv;
    @Bind(R.id.action_bution_all)
    FloatingActionButton actionButionAll;

    BeautySchoolAdapter adapter;
    TrainListRequest listRequest;
    TrainListResponse listResponse;
    /**
     * Course type sent with each request; the filter taps set it, and updateMenuIcon picks the
     * main menu icon from it.
     */
    int trainType = 0;//课程种类，0.全部 101.美妆，102.美发，103.造型，104.美饰
    /**
     * Filter button of the current type; it stays hidden while selected and is shown again once
     * another type is chosen.
     */
    FloatingActionButton selectedButton;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentLayout(R.layout.fragment_beauty_school);
        ButterKnife.bind(this, getContentView());
        setupPtrHandler();
        floatingActionMenu.setIconAnimated(false);
        floatingActionMenu.setClosedOnTouchOutside(true);
        // The All button starts hidden because trainType starts at 0, which already is the All
        // filter, and selectedButton is set to match.
        actionButionAll.setVisibility(View.GONE);
        selectedButton = actionButionAll;
        floatingActionMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // On opening, all labels are shown first and the selected button's label is hidden
                // last, so that order decides the final state; closing changes nothing here.
                if (opened) {
                    actionButionAll.setLabelVisibility(View.VISIBLE);
                    actionButionMakeup.setLabelVisibility(View.VISIBLE);
                    actionButionHairs.setLabelVisibility(View.VISIBLE);
                    actionButionModeling.setLabelVisibility(View.VISIBLE);
                    actionButionornaments.setLabelVisibility(View.VISIBLE);
                    selectedButton.setLabelVisibility(View.GONE);
                }
            }
        });
    }

    private void loadTrainList(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading(getString(R.string.loading_tips));
        }
        listRequest.cmd = "TrainList";
        listRequest.category = 1;//课程类别，1.美容学堂
        listRequest.trainType = trainType;
        // Task id 5001 tags the request, and this fragment is passed for both callback arguments.
        VolleyUtil.getInstance(context)
                .startRequest(5001, listRequest.toJson(), TrainListResponse.class, this, this);
    }

    @Override
    protected void onDataReceived(Object object, int task_id) {
        // The loading view is hidden on every reply, including replies to loads that were started
        // without it.
        hideLoading();
        listResponse = (TrainListResponse) object;
        if (listResponse.isOK()) {
            // Order matters here: the pull mode is set from the page just requested, and old rows
            // are cleared before the new page is added, so a first page replaces the list while
            // later pages append.
            updatePtrMode();
            supportsClearData();
            if (CollectionUtil.isEmpty(listResponse.data.elements)) {
                // The adapter is notified even when no rows arrive, so the clearing just done by
                // supportsClearData shows on screen.
                if (adapter != null) adapter.notifyDataSetChanged();
                showEmptyHint();
            } else {
                listEmptyTv.setVisibility(View.GONE);
                updateAdapter(listResponse.data.elements);
            }
        } else {//other fail
            ToastUtil.show(listResponse.respDesc);
            // Undoes a load-more step. For example, if pageNo was raised from 2 to 3 and the
            // server refuses, it goes back to 2, so the next pull asks for page 3 again.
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
        // Always returns true; rows are cleared only when page 1 was requested and an adapter
        // already exists.
        return true;
    }

    private void updateAdapter(List<TrainBean> results) {
        if (adapter == null) {
            adapter = new BeautySchoolAdapter(getActivity(), results);
            beautySchoolLv.setAdapter(adapter);
        } else {
            // An existing adapter with zero rows is set on the list again after its rows are
            // added, while a filled one is only notified, so later pages append to the rows
            // already shown.
            if (isAdapterEmpty()) {
                adapter.getDataHolder().addAll(results);
                beautySchoolLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(results);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void loadData() {
        listRequest = new TrainListRequest();
        loadTrainList(false);
    }

    @OnClick({R.id.action_bution_all, R.id.action_bution_makeup, R.id.action_bution_hairs,
            R.id.action_bution_modeling, R.id.action_butionornaments})
    public void onclick(View view) {
        // Resetting to page 1 makes the reply clear the old type's rows instead of appending to
        // them.
        listRequest.pageNo = 1;//清空页码
        view.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.action_bution_all:
                trainType = 0;
                loadTrainList(true);
                break;
            case R.id.action_bution_makeup:
                trainType = 101;
                loadTrainList(true);
                break;
            case R.id.action_bution_hairs:
                trainType = 102;
                loadTrainList(true);
                break;
            case R.id.action_bution_modeling:
                trainType = 103;
                loadTrainList(true);
                break;
            case R.id.action_butionornaments:
                trainType = 104;
                loadTrainList(true);
                break;
            default:
                break;
        }
        updateMenuIcon();
        // The previously selected button is shown again before selectedButton moves to the tapped
        // one, which was hidden above. For example, with All selected, tapping Makeup hides
        // Makeup, shows All and selects Makeup.
        selectedButton.setVisibility(View.VISIBLE);
        selectedButton = (FloatingActionButton) view;
        floatingActionMenu.close(true);
    }

    public void updateMenuIcon() {//修改主按钮
        actionButionAll.setLabelVisibility(View.GONE);
        actionButionMakeup.setLabelVisibility(View.GONE);
        actionButionHairs.setLabelVisibility(View.GONE);
        actionButionModeling.setLabelVisibility(View.GONE);
        actionButionornaments.setLabelVisibility(View.GONE);
        // An unknown type falls to default and keeps the current icon.
        switch (trainType) {
            case 0:
                floatingActionMenu.getMenuIconView().setImageResource(R.drawable.common_screen_icon);
                break;
            case 101:
                floatingActionMenu.getMenuIconView().setImageResource(R.drawable.common_makeup_big_icon);
                break;
            case 102:
                floatingActionMenu.getMenuIconView().setImageResource(R.drawable.common_hairs_big_icon);
                break;
            case 103:
                floatingActionMenu.getMenuIconView().setImageResource(R.drawable.common_modeling_big_icon);
                break;
            case 104:
                floatingActionMenu.getMenuIconView().setImageResource(R.drawable.common_ornaments_big_icon);
                break;
            default:
                break;
        }
    }

    private void setupPtrHandler() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load more asks for the next page; if the server refuses, onDataReceived lowers
                // pageNo again.
                listRequest.pageNo++;
                loadTrainList(false);
                // refreshComplete runs right after the request is sent, so the pull indicator ends
                // before the reply arrives.
                frame.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                listRequest.pageNo = 1;
                loadTrainList(false);
                frame.refreshComplete();
            }
        });
    }

    private void updatePtrMode() {
        // Compares the requested page with the server's page count. For example, pageNo 2 of 5
        // allows both refresh and load more (BOTH), while pageNo 5 of 5 allows only refresh.
        if (listRequest.pageNo < listResponse.data.totalPages) {//还有后续页
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {//到头了
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    @Override
    public String getPageName() {
        return "BeautySchoolFragment";
    }

    @OnItemClick(R.id.beauty_school_lv)
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The tapped row's TrainBean id is passed as trainId to the screen opened by the given
        // name.
        bundle.putInt("trainId", ((TrainBean) adapter.getItem(position)).id);
        launchActivity("activity.kjm.beautyschoolactivity", bundle);
    }
}
