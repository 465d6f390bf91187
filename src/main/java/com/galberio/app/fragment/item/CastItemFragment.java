/*
 * Shows a paged, filterable list of items under three drop-down tabs for area, category and price.
 * initViews builds the tab views, installs them in expandTabView, and attaches the select
 * listeners and pull handler; loadData then builds the request and sends the first page. The
 * listeners and CastPtrHandler each write filters, pageNo and isFirst on the shared request before
 * calling loadItems, and onDataReceived clears, appends or shows the empty view based on the page
 * number. On the first response only, isFirst lets the server's isProvince flag set the area range
 * and the area tab title.
 */
package com.galberio.app.fragment.item;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.cache.AreaCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.expandTab.ExpandTabItem;
import com.galberio.app.common.view.expandTab.ExpandTabView;
import com.galberio.app.common.view.expandTab.ViewMultiple;
import com.galberio.app.common.view.expandTab.ViewSingleListView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ItemBean;
import com.galberio.app.http.request.ItemListRequest;
import com.galberio.app.http.response.ItemListResponse;
import com.galberio.app.item.adapter.CastListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CastItemFragment extends BaseRequestFragment {

    @Bind(R.id.cast_item_lv)
    ListView castItemLv;

    @Bind(R.id.expandtab_view)
    ExpandTabView expandTabView;

    /**
     * First level lists cities; the second level holds each city's whole-city row followed by its
     * counties.
     */
    ViewMultiple areaView;//区域

    ViewSingleListView categoryView;//分类

    ViewSingleListView priceView;//价格

    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    @Bind(R.id.list_empty_view)
    TextView listEmptyTv;

    /**
     * Shared with the select listeners and CastPtrHandler, which set filters, pageNo and isFirst
     * on it before calling loadItems.
     */
    ItemListRequest request;

    private ItemListResponse response;

    private CastListAdapter adapter;

    /**
     * Tab views in title order; indexOfTab finds a tab's title slot by identity in this list.
     */
    private ArrayList<View> tabViews = new ArrayList<>();

    /**
     * getCityItems may set this to false before the loop in initAreaTab reads it, so that order
     * inside initAreaTab matters.
     */
    private boolean isMunicipality = true;//为false时区域首项为“全省”

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_cast_item);
        ButterKnife.bind(this, getRootView());
        // Order matters: the tab views must exist before setupExpandTab adds them and
        // bindTabListeners sets listeners on them.
        initTabs();
        setupExpandTab();
        bindTabListeners();
        initPtrFrame();
    }

    @Override
    protected void loadData() {
        initRequest();
        loadItems(true);
    }

    @OnItemClick(R.id.cast_item_lv)
    public void goDetail(int position) {
        ItemBean item = (ItemBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", item.id);
        openActivity("activity.kjm.itemdetailactivity", bundle);
    }


    private void initRequest() {
        // Starts at range 2 with areaId from SysCache's getHcode; isFirst 1 lets the first
        // response reset the range through applyProvinceRange.
        request = new ItemListRequest(1);
        request.areaRange = 2;
        request.areaId = SysCache.init(context).getHcode();
        request.category = 0;
        request.priceType = 0;
        request.isFirst = 1;//第一次请求
    }

    //设置头部筛选tab
    private void initTabs() {
        initAreaTab();
        initCategoryTab();
        initPriceTab();
    }

    //分类
    private void initCategoryTab() {
        List<ExpandTabItem> items = new ArrayList<>();
        // CategorySelectListener turns each id into request.category with parseInt, so every id
        // must stay numeric.
        items.add(new ExpandTabItem("0", "全部"));
        items.add(new ExpandTabItem("1", "活动妆"));
        items.add(new ExpandTabItem("2", "影视妆"));
        items.add(new ExpandTabItem("3", "婚庆妆"));
        items.add(new ExpandTabItem("99", "其他"));
        categoryView = new ViewSingleListView(context, items);
    }

    //价格
    private void initPriceTab() {
        List<ExpandTabItem> items = new ArrayList<>();
        // PriceSelectListener turns each id into request.priceType with parseInt, so each id must
        // stay numeric.
        items.add(new ExpandTabItem("0", "全部"));
        items.add(new ExpandTabItem("1", "面议"));
        items.add(new ExpandTabItem("2", "100元以下"));
        items.add(new ExpandTabItem("3", "101-500元"));
        items.add(new ExpandTabItem("4", "501-1000元"));
        items.add(new ExpandTabItem("5", "1001元以上"));
        priceView = new ViewSingleListView(context, items);
    }

    //区域
    private void initAreaTab() {
        // provId from SysCache's getXcode decides whose cities and counties are listed.
        int provId = SysCache.init(context).getXcode();
        List<ExpandTabItem> ftitems = new ArrayList<>();
        SparseArray<LinkedList<ExpandTabItem>> stitems = new SparseArray<>();
        // This list may start with a pseudo-city standing for the whole province; see
        // getCityItems.
        List<AreaCache.City> cities = getCityItems(provId);
        for (int i = 0; i < cities.size(); i++) {
            ftitems.add(new ExpandTabItem(cities.get(i).cId + "", cities.get(i).cName));
            LinkedList<ExpandTabItem> dArray = new LinkedList<>();
            // At index 0 with isMunicipality false, the only child is the province id labelled 全省,
            // which AreaSelectListener maps to range 1.
            if (i == 0 && !isMunicipality) {
                dArray.add(new ExpandTabItem(provId + "", "全省"));
            } else {
                List<AreaCache.Countie> counties = AreaCache.init(context).getCountieList(provId, cities.get(i).cId);
                // Each real city opens with a whole-city row under its own id, then its counties
                // by aId; for example, city 5 with counties 51 and 52 gives rows 5, 51 and 52.
                dArray.add(new ExpandTabItem(cities.get(i).cId + "", "全市"));
                for (int j = 0; j < counties.size(); j++) {
                    dArray.add(new ExpandTabItem(counties.get(j).aId + "", counties.get(j).aName));
                }
            }
            // Children are keyed by the city's index in ftitems, which keeps the two levels
            // aligned.
            stitems.put(i, dArray);
        }
        areaView = new ViewMultiple(context, ftitems, stitems);
    }

    private List<AreaCache.City> getCityItems(int provinceId) {
        List<AreaCache.City> originCity = AreaCache.init(context).getCityList(provinceId);
        List<AreaCache.City> cities = new ArrayList<>();
        String pName = AreaCache.init(context).getPName(provinceId);
        // A province in this list gets no pseudo-city; any other province gets one at the front
        // and isMunicipality becomes false.
        if (!StringUtil.isOneOf(pName, "北京,天津,上海,重庆")) {
            isMunicipality = false;
            AreaCache.City pseudoCity = AreaCache.init(context).getNewCity(provinceId, pName);
            cities.add(pseudoCity);
        }
        // Real cities come after the optional pseudo-city, so the pseudo-city stays at index 0.
        cities.addAll(originCity);
        return cities;
    }

    private void setupExpandTab() {
        // This order fixes the tab positions: area 0, category 1, price 2, matching the titles and
        // the index passed to setTitle.
        tabViews.add(areaView);
        tabViews.add(categoryView);
        tabViews.add(priceView);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("区域");
        titles.add("类型");
        titles.add("价格");
        expandTabView.setValue(titles, tabViews);
        // The area tab starts with the cached location text in place of its 区域 title.
        expandTabView.setTitle(SysCache.init(context).getLocation(), 0);
    }

    private void bindTabListeners() {
        categoryView.setOnSelectListener(new CategorySelectListener(this));
        priceView.setOnSelectListener(new PriceSelectListener(this));
        areaView.setOnSelectListener(new AreaSelectListener(this));
    }

    void updateTabTitle(View view, String label) {
        // Closes the open drop-down before the title is changed.
        expandTabView.onPressBack();
        int position = indexOfTab(view);
        // -1 means the view is not a tab, so no title changes; a title that already matches is
        // left alone.
        if (position >= 0 && !expandTabView.getTitle(position).equals(label)) {
            expandTabView.setTitle(label, position);
        }
    }

    private int indexOfTab(View view) {
        int position = -1;
        for (int i = 0; i < tabViews.size(); i++) {
            // Reference comparison: these are the same view objects added in setupExpandTab.
            if (tabViews.get(i) == view) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Sets the refresh mode: load-more stays on only while pages remain.
     */
    private void updatePtrMode() {
        if (request.pageNo < response.data.itemInfo.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    private void initPtrFrame() {
        ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        ptrFrame.setPtrHandler(new CastPtrHandler(this));
    }

    //数据请求
    void loadItems(boolean showProgress) {
        // Selections pass true; the pull handler passes false.
        if (showProgress) {
            showLoadingDialog(getString(R.string.loading_tips));
        }
        // This fragment is passed for both listener arguments, and the reply is parsed as
        // ItemListResponse.
        VolleyUtil.getInstance(context).startRequest(4001, request.toJson(), ItemListResponse.class, this, this);
    }

    @Override
    protected void onDataReceived(Object obj, int what) {
        response = (ItemListResponse) obj;
        if (response.isOK()) {
            // Example: pageNo 1 of 1 leaves only REFRESH, so load-more cannot ask for a page that
            // does not exist.
            updatePtrMode();
            // Called for its side effect of clearing on page 1, so a new filter or refresh
            // replaces the rows; the return value is ignored.
            supportsClearData();
            // Every listener and both pull paths set isFirst to 0 before loading, so only the
            // first response from loadData reaches this.
            if (request.isFirst == 1) {
                applyProvinceRange();
            }
            if (!CollectionUtil.isEmpty(response.data.itemInfo.elements)) {
                listEmptyTv.setVisibility(View.GONE);
                showItems(response.data.itemInfo.elements);
            } else {
                showEmptyView();
            }
            hideLoadingDialog();
        } else {
            ToastUtil.show(response.respDesc);
            hideLoadingDialog();
            // Rolls back a load-more page whose reply reported failure, matching onRequestFailed;
            // page 1 is never lowered.
            if (request.pageNo > 1) {
                request.pageNo--;
            }
        }
    }

    private void applyProvinceRange() {
        // isProvince 0 keeps the city range; 1 widens to the province and titles the area tab with
        // the province name; any other value changes nothing.
        if (response.data.isProvince == 0) {//市
            request.areaRange = 2;
        } else if (response.data.isProvince == 1) {
            request.areaRange = 1;//省
            String pName = AreaCache.init(context).getPName(SysCache.init(context).getXcode());
            expandTabView.setTitle(pName, 0);
        }
    }

    private void showEmptyView() {
        // Empty later pages leave the rows already shown; only an empty first page switches to the
        // empty view.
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
        // The first non-empty page creates the adapter around the received list.
        if (adapter == null) {//第一次
            adapter = new CastListAdapter(context, items);
            castItemLv.setAdapter(adapter);
        } else if (isAdapterEmpty()) {
            adapter.getDataHolder().addAll(items);
            castItemLv.setAdapter(adapter);
        } else {
            // Load-more: the page is appended below the existing rows.
            adapter.getDataHolder().addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isAdapterEmpty() {
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected boolean supportsClearData() {
        // Only page 1 clears, so a refresh or new filter replaces rows while load-more keeps them;
        // the result is always true.
        if (request.pageNo == 1 && adapter != null) {
            adapter.getDataHolder().clear();
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        // Closes any open drop-down when the page is left.
        expandTabView.onPressBack();
    }

    @Override
    public String getPageName() {
        return "CastItemFragment";
    }
}
