/*
 * Shows a paged grid of goods that can be filtered by brand, type and effect tabs, with
 * pull-to-refresh, load-more and a cart-count badge. initLayout binds the views and builds the
 * three tab panels with placeholder items. initData fills request from the launching intent's
 * extras and sends request 7002. onRequestSuccess stores the reply, fills the brand and effect
 * tabs from the first reply that has them, sets the pull mode from the page count, clears the grid
 * on page one and appends that page's goods. request is the state every fetch reads, so whatever
 * changes its fields before requestGoodsList decides the next page and filters.
 */
package com.galberio.app.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.expandTab.ExpandTabItem;
import com.galberio.app.common.view.expandTab.ExpandTabView;
import com.galberio.app.common.view.expandTab.ViewSingleGridView;
import com.galberio.app.common.view.expandTab.ViewSingleListView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.GoodsInfoBean;
import com.galberio.app.http.request.GoodsListRequest;
import com.galberio.app.http.response.GoodsListResponse;
import com.galberio.app.shop.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {

	@Bind(R.id.ptr_frame)
	PtrAnimFrameLayout ptrFrame;

	@Bind(R.id.expandtab_view)
	ExpandTabView expandtabView;

	@Bind(R.id.goods_gridview)
	GridView goodsGridview;

	@Bind(R.id.circle_view)
	ImageView circleView;

	@Bind(R.id.cart_count_view)
	TextView cartCountView;

	@Bind(R.id.circle_layout)
	RelativeLayout circleLayout;

	ViewSingleGridView brandView;
	ViewSingleListView typeView;
	ViewSingleListView effectView;
	/**
	 * Index-aligned with the titles in setTabValues: brand is 0, type is 1, effect is 2.
	 * getPositon and the setTitle calls in initData depend on this order.
	 */
	private ArrayList<View> tabViews = new ArrayList<>();
	GoodsListRequest request;
	private GoodsListResponse response;
	private GoodsListAdapter goodsAdapter;
	/**
	 * Filled only while empty, so these lists keep the brands and effects from the first
	 * successful reply.
	 */
	public List<GoodsListResponse.BrandList> brandList = new ArrayList<GoodsListResponse.BrandList>();
	public List<GoodsListResponse.EffectList> effectList = new ArrayList<GoodsListResponse.EffectList>();
	
	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goods_list);
		// Must run before setTabValues, which needs expandtabView. initTabs must run before
		// setTabValues and setTabListeners, because both use the panels it creates.
		ButterKnife.bind(this);
		initTabs();
		setTabValues();
		setTabListeners();
		initPtrFrame();
	}

	@Override
	protected void initData() {
		request = new GoodsListRequest();
		Bundle B = this.getIntent().getExtras();
		if (B != null) {
			// Bundle.getInt returns 0 for a missing key, so category 0 means the screen was opened
			// from search or effect rather than from a category.
			int categoryId = B.getInt("type");
			request.category = categoryId;
			if (categoryId == 0) {

				int effectId = B.getInt("effectId");
				String effectName = B.getString("default_search");
				String searchWord = B.getString("searchWord");

				// Example: effectId 5 with searchWord "X" filters by effect 5 and titles the
				// effect tab (index 2) "X". With effectId 0, a non-empty default_search takes
				// precedence over searchWord as the goods name.
				if (effectId != 0) {
					// 功效
					request.effectId = effectId;
					expandtabView.setTitle(searchWord, 2);
				}else if (!StringUtil.isEmpty(effectName)) {
					request.goodsName = effectName;
				} else {
					// 搜索
					request.goodsName = searchWord;
				}

			} else {
				String categoryName = B.getString("typeName");
				// Index 1 is the type tab in tabViews.
				expandtabView.setTitle(categoryName, 1);
			}
		}
		requestGoodsList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshCartCount();
	}

	/**
	 * Refreshes the cart badge; it runs in onResume so the count stays
	 * current after returning from the cart or detail screen.
	 */
	private void refreshCartCount() {
		CartCache cartCache = CartCache.init(context);
		List<?> cartList = cartCache.getCart();
		int cartCount = cartList.size();
		// Appending "" makes a String; setText(int) would treat the count as a string resource id.
		cartCountView.setText(cartCount + "");
	}

	@OnItemClick(R.id.goods_gridview)
	public void onItemClick(int pos) {

		// 点击数据item进入详情页(携带数据)
		GoodsInfoBean dp = (GoodsInfoBean) goodsAdapter.getItem(pos);
		Bundle bundle = new Bundle();
		bundle.putInt("goodsId", dp.id);
		startActionWithExtras("activity.kjm.goodsdetailactivity", bundle);
	}

	@OnClick(R.id.circle_layout)
	public void circle_layout() {
		// 购物车列表
		startAction("activity.kjm.goodsshoppingcartactivity");
	}

	public void requestGoodsList() {
		// 请求商品列表
		showLoadingDialog(getString(R.string.loading_tips));
		// The code 7002 must match the case in onRequestSuccess, or the reply is ignored.
		VolleyUtil.getInstance(this).startRequest(7002, request.toJson(), GoodsListResponse.class, this, this);
	}
	
	private void initTabs() {
		// 品牌根据请求初始化设置值，初始化之前写死值
		initBrandView();
		initTypeView();
		initEffectView();
	}

	/** 初始化品牌分类类型 */
	private void initBrandView() {
		List<ExpandTabItem> brand = new ArrayList<ExpandTabItem>();
		// A placeholder "全部" with id "0" until setBrandData replaces the brand items with the
		// server list.
		brand.add(new ExpandTabItem("0", "全部"));
		brandView = new ViewSingleGridView(this, brand);
	}

	private void initTypeView() {
		List<ExpandTabItem> brand = new ArrayList<ExpandTabItem>();
		brand.add(new ExpandTabItem("0", "全部"));
		brand.add(new ExpandTabItem("1", "彩妆"));
		brand.add(new ExpandTabItem("2", "美肤"));
		brand.add(new ExpandTabItem("3", "工具"));
		brand.add(new ExpandTabItem("4", "海淘"));
		typeView = new ViewSingleListView(this, brand);
	}

	private void initEffectView() {
		List<ExpandTabItem> brand = new ArrayList<ExpandTabItem>();
		brand.add(new ExpandTabItem("0", "全部"));
		effectView = new ViewSingleListView(this, brand);
	}

	private void setTabValues() {
		tabViews.add(brandView);
		tabViews.add(typeView);
		tabViews.add(effectView);
		ArrayList<String> ar = new ArrayList<String>();
		ar.add("品牌");
		ar.add("类型");
		ar.add("功效");
		// The titles are matched to tabViews by position.
		expandtabView.setValue(ar, tabViews);
	}

	private void setTabListeners() {
		brandView.setOnSelectListener(new GoodsListBrandSelectListener(this));
		typeView.setOnSelectListener(new GoodsListCategorySelectListener(this));
		effectView.setOnSelectListener(new GoodsListEffectSelectListener(this));
	}

	/**
	 * Resetting to page 1 makes needClearData empty the grid when the reply arrives, so results
	 * replace rather than append.
	 */
	final void refreshFromFirstPage() {request.pageNo=1;requestGoodsList();}

	void selectTab(View view, String show_text) {
		// Closes the open tab panel first. The title changes only if the view is one of tabViews
		// (position 0 to 2) and the text is different.
		expandtabView.onPressBack();
		int position = getPositon(view);
		if (position >= 0 && !expandtabView.getTitle(position).equals(show_text)) {
			expandtabView.setTitle(show_text, position);
		}
	}

	private int getPositon(View view) {
		for (int i = 0; i < tabViews.size(); i++) {
			// Compares by identity, so only the exact panel instances added in setTabValues match.
			if (tabViews.get(i) == view) return i;
		}return -1;
	}

	private void initPtrFrame() {

		// 下拉刷新相关
		ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
		ptrFrame.setPtrHandler(new GoodsListRefreshListener(this));
	}

	private void updatePtrMode() {
		Integer totalPage = response.data.goodsInfo.totalPages;
		// Example: pageNo 2 with totalPages 3 keeps BOTH; pageNo 3 switches to REFRESH, so
		// load-more is disabled on the last page.
		if (request.pageNo < totalPage) {
			ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
		} else {
			ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
		}
	}

	private void showGoods(List<GoodsInfoBean> goodsList) {
		if (goodsAdapter == null) {
			goodsAdapter = new GoodsListAdapter(this, goodsList);
			goodsGridview.setAdapter(goodsAdapter);
		} else {
			// After needClearData empties the adapter, the adapter is set again on the grid
			// instead of only being notified.
			if (isGoodsEmpty()) {
				goodsAdapter.getDataHolder().addData(goodsList);
				goodsGridview.setAdapter(goodsAdapter);
			} else {
				goodsAdapter.getDataHolder().addData(goodsList);
				goodsAdapter.notifyDataSetChanged();
			}
		}
	}

	private boolean isGoodsEmpty() {
		return goodsAdapter == null || goodsAdapter.getCount() == 0;
	}

	@Override
	protected boolean needClearData() {
		// Clears only on the first page; later pages keep their rows so new goods append. Returns
		// true in every case.
		if (request.pageNo == 1 && goodsAdapter != null) {
			goodsAdapter.getDataHolder().clear();
			goodsAdapter.notifyDataSetChanged();
		}
		return true;
	}

	@Override
	protected void onRequestSuccess(Object response, int what) {
		switch (what) {
		case 7002:
			this.response = (GoodsListResponse) response;
			dismissLoadingDialog();
			if (this.response.isOK()) {
				// 请求品牌数据与功效数据
				if(brandList.size()==0){
					brandList.addAll(this.response.data.brandList);
					setBrandData(brandList);
				}
				if(effectList.size()==0){
					effectList.addAll(this.response.data.effectList);
					setEffectData(effectList);
				}

				updatePtrMode();
				// Must run before showGoods, so a page-one reply replaces the old rows instead of
				// appending to them.
				needClearData();
				if (!CollectionUtil.isEmpty(this.response.data.goodsInfo.elements)) {
					showGoods(this.response.data.goodsInfo.elements);
				} else {
					// 商品数据为空，查询为没有数据
					showEmptyView();
				}
			} else {
				ToastUtil.show(this.response.respDesc);
				// Steps pageNo back by one after a failed reply, never below 1.
				if (request.pageNo > 1) {
					request.pageNo--;
				}
			}
			break;
		}	
	}
	
	

	@Override
	protected void onRequestError(VolleyError error) {		
		// Unlike a failed reply in onRequestSuccess, a network error does not roll back pageNo.
		showErrorLayout();
	}

	private void showEmptyView() {
		// Checks the page number from the reply, not from request.
		if (response.data.goodsInfo.pageNo == 1) {
			new DefaultLayout(this).setIcon(R.drawable.error_icon).setTips("没有查询到数据~").showAsActivity();
		}
	}

	private void setBrandData(List<GoodsListResponse.BrandList> brandList) {
		if (!CollectionUtil.isEmpty(brandList)) {
			// Removes the current items, including the placeholder, then rebuilds the list with
			// "全部" first. Example: brands [{id 12, name A}] give ("0",全部), ("12",A).
			brandView.clearData();
			List<ExpandTabItem> brand = new ArrayList<ExpandTabItem>();
			brand.add(new ExpandTabItem("0", "全部"));
			for (GoodsListResponse.BrandList item : brandList) {
				brand.add(new ExpandTabItem(item.id + "", item.name));
			}

			brandView.addListData(brand);
		}
	}

	private void setEffectData(List<GoodsListResponse.EffectList> effectList) {
		if (!CollectionUtil.isEmpty(effectList)) {
			// No clearData here, so the server effects are added after the existing "全部" item from
			// initEffectView.
			List<ExpandTabItem> effect = new ArrayList<ExpandTabItem>();

			for (GoodsListResponse.EffectList item : effectList) {
				effect.add(new ExpandTabItem(item.id + "", item.name));
			}
			effectView.addListData(effect);
		}
	}

	@Override
	public String getClassName() {
		return "goodsListActivity.class";
	}

}
