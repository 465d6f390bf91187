/*
 * Drives paging for CollectionListActivity: pull-to-refresh resets pageRequest.pageNo to 1,
 * load-more advances it, and both then call fetchList(false) and end the frame's indicator.
 */
package com.galberio.app.activity.personal;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.ptrLoadmore.RefreshLoadMoreHandler;

class CollectionRefreshHandler extends RefreshLoadMoreHandler{
	final CollectionListActivity activity;

	CollectionRefreshHandler(final CollectionListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLoadMore(PtrFrameLayout frame) {
		// Bumped before fetchList so the request asks for the next page; from page 1 this becomes
		// 2.
		activity.pageRequest.pageNo ++;
		activity.fetchList(false);
		frame.refreshComplete();
	}

	@Override
	public void onRefresh(PtrFrameLayout frame) {
		activity.pageRequest.pageNo = 1;
		activity.fetchList(false);
		frame.refreshComplete();
	}
}
