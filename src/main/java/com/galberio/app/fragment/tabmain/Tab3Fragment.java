/*
 * Shows the shop home tab: a pull-to-refresh page with an ad banner, four category shortcuts, a
 * search entry and a hot-selling goods list. loadData sends one home request, and its reply comes
 * back to onDataReceived, which stores it in goodsHomeResponse and fills the banner and hot list
 * from it. The click handlers and the resume hook read that same stored reply. The pause and
 * resume hooks stop and restart the banner's auto-turning.
 */
package com.galberio.app.fragment.tabmain;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ObdeRex.base.util.ListUtils;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.android.volley.error.VolleyError;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galberio.app.R;
import com.galberio.app.adapter2.HotGoodsAdapter;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.InScrollListView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.GoodsHomeRequest;
import com.galberio.app.http.response.GoodsHomeResponse;

/***
 * 商城首页
 */
public class Tab3Fragment extends BaseRequestFragment {
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout mPtrFrame;
    @Bind(R.id.shop_index_search)
    TextView shopIndexSearch;
    @Bind(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.shop_index_cosmetics_tv)
    TextView shopIndexCosmeticsTv;
    @Bind(R.id.shop_index_index_cream_tv)
    TextView shopIndexIndexCreamTv;
    @Bind(R.id.shop_index_tools_tv)
    TextView shopIndexToolsTv;
    @Bind(R.id.shop_index_global_tv)
    TextView shopIndexGlobalTv;
    @Bind(R.id.shop_index_hot_lv)
    InScrollListView shopIndexHotLv;
    @Bind(R.id.shop_index_scroll)
    ScrollView shopIndexScroll;

    /**
     * Last successful home reply; it is null until the first OK reply, and it is shared by the
     * click handlers, the banner code and the resume hook.
     */
    private GoodsHomeResponse goodsHomeResponse;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setLayout(R.layout.fragment_tabmain_goods);
        // Binding must come after setLayout so the content view exists, and before initPtrFrame,
        // which uses mPtrFrame.
        ButterKnife.bind(this, getContentView());
        initPtrFrame();
    }

    @Override
    protected void loadData() {
        requestGoodsHome();
    }

    private void initPtrFrame() {
        // REFRESH mode allows pull-down refresh only, so this page has no load-more.
        mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtrFrame.setPtrHandler(new Tab3RefreshHandler(Tab3Fragment.this));
    }

    /***点击事件***/
    @OnClick({R.id.shop_index_search, R.id.shop_index_cosmetics_tv, R.id.shop_index_index_cream_tv, R.id.shop_index_tools_tv
            , R.id.shop_index_global_tv})
    public void onClickView(View view) {
        Bundle bundle = new Bundle();
        // Search passes the whole stored reply. Each category passes a fixed type from 1 to 4 and
        // its display name to the same goods list screen; for example, the tools label sends type
        // 3.
        switch (view.getId()) {
            case R.id.shop_index_search: //搜索
                bundle.putSerializable("mGoodsHomeResponse", goodsHomeResponse);
                openActivity("activity.kjm.goodssearchactivity", bundle);
                break;
            case R.id.shop_index_cosmetics_tv: //彩妆
                bundle.putInt("type", 1);
                bundle.putString("typeName", "彩妆");
                openActivity("activity.kjm.goodslistactivity", bundle);
                break;
            case R.id.shop_index_index_cream_tv: //护肤
                bundle.putInt("type", 2);
                bundle.putString("typeName", "护肤");
                openActivity("activity.kjm.goodslistactivity", bundle);
                break;
            case R.id.shop_index_tools_tv: //工具
                bundle.putInt("type", 3);
                bundle.putString("typeName", "工具");
                openActivity("activity.kjm.goodslistactivity", bundle);
                break;
            case R.id.shop_index_global_tv: //海淘
                bundle.putInt("type", 4);
                bundle.putString("typeName", "海淘");
                openActivity("activity.kjm.goodslistactivity", bundle);
                break;
        }
    }

    @OnItemClick(R.id.shop_index_hot_lv)
    public void itemClick(int position) {
        Bundle bundle = new Bundle();
        // The position indexes hotSellList directly, which works because initHotList gives the
        // adapter that same list in the same order; row 0 opens the first hot item's goodsId.
        bundle.putInt("goodsId", goodsHomeResponse.data.hotSellList.get(position).goodsId);
        openActivity("activity.kjm.goodsdetailactivity", bundle);
    }

    /****
     * 请求商品首页
     **/
    final void requestGoodsHome() {
        int xcode = SysCache.init(context).getXcode();
        // Uses request code 7001 and passes this fragment as both listeners, so the reply arrives
        // at onDataReceived or onRequestFailed; the xcode from the system cache goes into the
        // request body.
        VolleyUtil.getInstance(context).startRequest(7001, new GoodsHomeRequest(xcode).toJson(), GoodsHomeResponse.class, this, this);
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        // On return to the tab, the banner dots and auto-turning are set up again from the stored
        // reply, which undoes the stop done in onPauseFragment; before any data arrives, or when
        // there are no ads, nothing happens.
        if (goodsHomeResponse != null && !ListUtils.isEmpty(goodsHomeResponse.data.topAdList)) {
            updateBannerIndicator();
        }
        // Each return to the tab starts at the top of the page.
        shopIndexScroll.smoothScrollTo(0, 0);
    }

    @Override
    protected void onPauseFragment() {
        super.onPauseFragment();
        // Auto-turning stops while the tab is hidden, so the banner does not keep paging off
        // screen.
        if (convenientBanner.isTurning()) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    protected void onDataReceived(Object object, int type) {
        // The response is stored only after the status check, so a failed reply keeps the
        // earlier data.
        GoodsHomeResponse response = (GoodsHomeResponse) object;
        if (response.isOK()) {
            goodsHomeResponse = response;
            initBanner();
            initHotList();
        }
    }

    @Override
    protected void onRequestFailed(VolleyError error) {
    }

    /****-------初始化轮播-------***/
    private void initBanner() {
        // With no ads, the banner keeps whatever pages it had before.
        if (!ListUtils.isEmpty(goodsHomeResponse.data.topAdList)) {
            convenientBanner.setPages(new Tab3BannerHolderCreator(Tab3Fragment.this), goodsHomeResponse.data.topAdList);
            updateBannerIndicator();
        }
    }

    /**
     * 更新轮播图的圆点
     */
    private void updateBannerIndicator() {
        // Dots and auto-turning are used only with several pages: with 3 ads the dots show centred
        // and the banner turns every 5000 ms, while with 1 ad swiping and the dots are turned off.
        if (goodsHomeResponse.data.topAdList.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientBanner.startTurning(5000);
        } else {
            convenientBanner.setManualPageable(false);
            convenientBanner.setPointViewVisible(false);
        }
    }

    /*****-------初始化热卖-------****/
    private void initHotList() {
        // An empty hot list leaves any earlier adapter in place.
        if (!ListUtils.isEmpty(goodsHomeResponse.data.hotSellList)) {
            shopIndexHotLv.setAdapter(new HotGoodsAdapter(getActivity(), goodsHomeResponse.data.hotSellList));
        }
    }

    @Override
    public String getPageName() {
        return Tab3Fragment.class.getSimpleName();
    }

}
