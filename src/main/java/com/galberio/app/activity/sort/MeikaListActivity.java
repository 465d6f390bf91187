/*
 * Shows a paged list fetched with one shared PageListRequest. fetchMeikas sends the current page.
 * onRequestSuccess updates the pull mode, clears the list on page 1, and then renders the rows or
 * shows an empty placeholder. MeikaRefreshHandler moves pageNo for pull gestures, and tapping a
 * row passes that row's object to the detail screen under the key "meika".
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
import com.galberio.app.ranking.MeikaAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.PageListRequest;
import com.galberio.app.http.response.SortGreatListResponse;

import java.util.List;

/**
 * 美咖排行
 */
public class MeikaListActivity extends BaseActivity {
    @Bind(R.id.meika_lv)
    ListView meikaLv;

    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;
    /**
     * Built from the first non-empty page and reused afterwards; onItemClick reads rows back from
     * it.
     */
    MeikaAdapter adapter;
    /**
     * Holds the latest response, including refused ones; updateRefreshMode reads data.totalPages
     * from it.
     */
    SortGreatListResponse response;

    /**
     * One request object for all pages, created in initData; MeikaRefreshHandler changes its
     * pageNo directly.
     */
    PageListRequest request;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_meika_list);
        ButterKnife.bind(this);

        initRefresh();
    }

    @Override
    protected void initData() {

        request = new PageListRequest();
        fetchMeikas(true);
    }

    @Override
    protected void onRequestSuccess(Object resp, int id) {
        dismissLoadingDialog();

        response = (SortGreatListResponse) resp;

        if (response.isOK()) {

            // Runs before the list is cleared or filled, and depends only on pageNo and
            // totalPages.
            updateRefreshMode();

            needClearData();

            if(!CollectionUtil.isEmpty(response.data.elements)){
                renderMeikas(response.data.elements);
            }else{
                // This shows the empty placeholder, and only for page 1.
                showEmptyView();
            }

        } else {
            ToastUtil.showShort(response.respDesc);
            // Only a later page is rolled back: if page 4 is refused, pageNo returns to 3, while a
            // refused page 1 stays at 1.
            if (request.pageNo > 1) {
                request.pageNo--;
            }
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    private void showEmptyView() {

        if (request.pageNo == 1)
        {
            new DefaultLayout(this)
                    .setIcon(R.drawable.empty_my_item_icon)
                    .setTips("\u6682\u65e0\u7f8e\u5496\uff0c\u656c\u8bf7\u671f\u5f85")
                    .showAsActivity();
        }
    }

    void fetchMeikas(boolean showDialog) {
        if (showDialog) {
            showLoadingDialog(getString(R.string.loading_tips));
        }

        // Only cmd is set here; pageNo keeps whatever value it already holds.
        request.cmd = "SortGreatList";

        VolleyUtil.getInstance(this).startRequest(3003,
                request.toJson(), SortGreatListResponse.class, this, this);
    }


    // 列表是否还没有数据
    private boolean isAdapterEmpty() {

        return (adapter == null || adapter.getCount() == 0) ? true : false;
    }


    @Override
    protected boolean needClearData() {

        if (request.pageNo == 1) {
            if (adapter != null) {
                adapter.getDataHolder().clear();
                adapter.notifyDataSetChanged();
            }
        }

        return true;
    }

    private void renderMeikas(List<SortGreatListResponse.Meika> list){

        if (adapter == null) {
            adapter = new MeikaAdapter(this, list);
            meikaLv.setAdapter(adapter);
        } else {
            // A cleared adapter, for example one emptied by a page-1 refresh, gets its rows and is
            // set on the list again.
            if (isAdapterEmpty()) {
                adapter.getDataHolder().addAll(list);
                meikaLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void initRefresh(){
        ptrFrame.setPtrHandler(new MeikaRefreshHandler(this));
    }

    private void updateRefreshMode(){

        // pageNo 1 of totalPages 2 allows load-more; pageNo 2 of 2 leaves refresh only.
        if(request.pageNo < response.data.totalPages){
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        }else{
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    @Override
    public String getClassName() {
        return "MeikaListActivity";
    }

    @OnItemClick(R.id.meika_lv)
    public void onItemClick(int position){
        // The position is used directly as an adapter index, so list rows and adapter rows must
        // line up one to one.
        SortGreatListResponse.Meika meika = (SortGreatListResponse.Meika) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("meika", meika);
        // MeikaDetailActivity reads the object back under the same "meika" key.
        startActionWithExtras("activity.kjm.meikadetailactivity",bundle);
    }

}
