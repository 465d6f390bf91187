/*
 * Search screen that keeps recent keywords in SysCache as one comma-joined string, shows them as a
 * list, and shows hot effects as balloons. onResume reloads the history from the cache and redraws
 * the list. searchKeyword records new keyword searches in memory and in the cache, then starts the
 * goods list with the searchWord, default_search and effectId extras that
 * GoodsListActivity.initData reads. A GoodsActivityFinishEvent on the event bus closes the screen.
 */
package com.galberio.app.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.ballonlayout.BallonLayoutView;
import com.galberio.app.event.GoodsActivityFinishEvent;
import com.galberio.app.http.response.GoodsHomeResponse;
import com.galberio.app.shop.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 美妆商城(搜索)
 * */
public class GoodsSearchActivity extends BaseActivity implements BallonLayoutView.OnBallonClickListener {
	@Bind(R.id.back_view)
	ImageView backView;

	@Bind(R.id.search_edit_view)
	EditText searchEditView;

	@Bind(R.id.search_text_view)
	TextView searchTextView;

	@Bind(R.id.search_history_list)
	ListView searchHistoryList;

	@Bind(R.id.clear_his_search_view)
	TextView clearHisSearchView;

	@Bind(R.id.ballon_layout)
	BallonLayoutView ballonLayout;

	@Bind(R.id.search_history_llayout)
	LinearLayout searchHistoryLlayout;

	private SearchHistoryAdapter historyAdapter;
	private SysCache sysCache;
	private String historyText;

	private List<GoodsHomeResponse.EffectList> hotEffects = new ArrayList<>();
	private List<String> historyList = new ArrayList<String>();
	SweetAlertDialog clearDialog = null;
	private String defaultSearch;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goods_search);
		ButterKnife.bind(this);
		// Registers for the event bus so onEventMainThread can close this screen when a
		// GoodsActivityFinishEvent is posted.
		registerEventBus();
		sysCache = SysCache.init(context);
	}

	@Override
	protected void initData() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			// The balloons come from the effect list of the home response passed in the extras;
			// balloon positions index hotEffects.
			GoodsHomeResponse mGoodsHomeResponse = (GoodsHomeResponse) b.getSerializable("mGoodsHomeResponse");
			hotEffects.addAll(mGoodsHomeResponse.data.effectList);
			ballonLayout.setOnBallonClickListener(this);
			ballonLayout.setView(hotEffects);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the list reflects the cache even after it was changed
		// elsewhere.
		loadHistory();
		refreshHistoryView();
	}

	@OnClick(value = { R.id.back_view, R.id.search_text_view, R.id.clear_his_search_view })
	public void onClickView(View V) {
		switch (V.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.search_text_view:
			// Input is trimmed, and effectId 0 marks this as a keyword search rather than an
			// effect search.
			searchKeyword(searchEditView.getText().toString().trim(), 0);
			break;
		case R.id.clear_his_search_view:
			// 弹出框提示,清除搜索记录
			showClearHistoryDialog();
			break;

		}
	}

	@OnItemClick(R.id.search_history_list)
	public void onItemClick(int pos) {
		// 将记录丢到输入框里面并搜索
		String searchHistory = historyAdapter.getItem(pos).toString();
		searchKeyword(searchHistory, 0);
	}

	private void showClearHistoryDialog() {
		// Both dialog listeners receive this activity; the confirm listener can reach the
		// package-level clearHistory.
		new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("你确定要清除历史记录?").setCancelText("取消").setConfirmText("清空").showCancelButton(true)
				.setCancelClickListener(new GoodsSearchDismissListener(this)).setConfirmClickListener(new GoodsSearchConfirmListener(this)).show();
	}

	final void clearHistory() {
		// Removes the stored string, then empties the in-memory list. The history section then
		// hides, because refreshHistoryView sees an empty list.
		sysCache.remove("sp_history_search");
		historyList.clear();
		refreshHistoryView();
		showClearSuccessDialog();
	}

	private void showClearSuccessDialog() {
		clearDialog.setTitleText("清除历史记录!").setContentText("历史记录已清除").setConfirmText(context.getString(R.string.common_sure)).showCancelButton(false)
				.setConfirmClickListener(new GoodsSearchCancelListener(this)).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
	}

	private void loadHistory() {
		historyText = sysCache.getSearchHistory();
		if (!StringUtil.isEmpty(historyText)) {
			historyList.clear();
			// String.split drops trailing empty strings, and empty entries are skipped. Example:
			// "a,,b," gives [a, b].
			String[] his = historyText.split(",");
			for (int i = 0; i < his.length; i++) {
				if (!StringUtil.isEmpty(his[i])) {
					historyList.add(his[i]);
				}
			}
		}
	}

	private void refreshHistoryView() {
		// The whole history section is hidden when there are no entries, including the clear
		// button.
		if (CollectionUtil.isEmpty(historyList)) {
			searchHistoryLlayout.setVisibility(View.GONE);
		} else {
			searchHistoryLlayout.setVisibility(View.VISIBLE);
			showHistory(historyList);
		}
	}

	private void showHistory(List<String> historyList2) {
		if (historyAdapter == null) {
			historyAdapter = new SearchHistoryAdapter(this, historyList2);
			searchHistoryList.setAdapter(historyAdapter);
		} else {
			// After the first display, the adapter's data is replaced in place and the list is
			// notified to redraw.
			historyAdapter.getDataHolder().setData(historyList2);
			historyAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLeftClickListener() {
		super.onLeftClickListener();
	}

	private void searchKeyword(String searchWord, int effectId) {
		// Only non-empty keyword searches not already in the list are recorded. Effect searches
		// are never recorded.
		if (!StringUtil.isEmpty(searchWord) && !historyList.contains(searchWord) && effectId == 0) {
			StringBuffer buffer = new StringBuffer();
			// Caps the list at ten entries: with ten entries, the oldest (index 9) is dropped, and
			// the new word goes to index 0 so the newest appears first.
			if (historyList.size() == 10) {
				historyList.remove(9);
			}
			historyList.add(0, searchWord);
			for (String string : historyList) {
				// Each entry gets a trailing comma, e.g. "b,a,"; loadHistory's split ignores the
				// last empty part.
				buffer.append(string).append(",");
			}
			historyText = buffer.toString();
			sysCache.setSearchHistory(historyText);
		}
		Bundle b = new Bundle();
		// An empty keyword is rejected with a toast unless defaultSearch is set.
		if (defaultSearch == null && StringUtil.isEmpty(searchWord)) {
			ToastUtil.show(R.string.main_search_key_null);
		} else {
			if (!StringUtil.isEmpty(searchWord)) {
				if (effectId == 0) {
					// Keyword searches put the word into the box with the cursor at the end;
					// effect searches leave the box unchanged.
					searchEditView.setText(searchWord);
					searchEditView.setSelection(searchEditView.getText().toString().length());
				}
				b.putString("searchWord", searchWord);
			}
			if (defaultSearch != null) {
				b.putSerializable("default_search", defaultSearch);
			}
			// Always sent; 0 for keyword searches, which GoodsListActivity treats as no effect
			// filter.
			b.putInt("effectId", effectId);
			startActionWithExtras("activity.kjm.goodslistactivity", b);
			
		}
		
	}

	@Override
	protected void onRequestSuccess(Object response, int what) {

	}

	@Override
	protected void onRequestError(VolleyError error) {
	}

	public void onEventMainThread(GoodsActivityFinishEvent event) {
		LogUtil.log("GoodsActivityFinishEvent");
		finish();
	}

	@Override
	public String getClassName() {
		return "GoodsSearchActivity";
	}

	@Override
	public void onBallonClick(int position) {
		// The balloon position indexes hotEffects; its non-zero id is sent as the effect filter,
		// so the search is not recorded in history.
		searchKeyword(hotEffects.get(position).name, hotEffects.get(position).id);
	}

}
