/*
 * Lists the user's feedback and lets the user post new feedback. initData loads the list under
 * request code 2011, and onRequestSuccess routes each reply by its code. A list reply shows an
 * optional welcome entry followed by the page's entries. A post reply (2012) inserts the text just
 * sent. The shared request's page number decides whether old entries are cleared and whether
 * load-more is offered, and the stored list response supplies the one-time default reply.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.util.AppUtil;
import com.ObdeRex.base.util.DateUtil;
import com.ObdeRex.base.util.ListUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.RemindToast;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter.FeedbackAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.ClearEditText;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.FeedbackPostRequest;
import com.galberio.app.http.request.PageListRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.FeedbackResponse;
import com.galberio.app.http.response.FeedbackResponse.Feed;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线反馈
 * 
 */
public class OnlineFeedActivity extends BaseActivity {

	@Bind(R.id.list_lv) ListView listLv;
	@Bind(R.id.ptr_frame) PtrAnimFrameLayout ptrFrame;
	@Bind(R.id.suggest_view) ClearEditText suggestView;
	@Bind(R.id.sub_view) TextView subView;
	@Bind(R.id.bottom_layout) LinearLayout bottomLayout;

	FeedbackAdapter adapter;
	PageListRequest request;
	FeedbackResponse response;
	
	/**
	 * Limits the default-reply toast to the first successful post in this activity's lifetime.
	 */
	private boolean firstReply = true;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_feedback_list);
		ButterKnife.bind(this);
		requiresLogin =true;
		initPullRefresh();
	}

	@Override
	protected void initData() {
		request = new PageListRequest();
		requestFeedbackList();
	}

	@Override
	protected void onRequestSuccess(Object result, int requestCode) {
		dismissLoadingDialog();
		switch (requestCode) {
			case 2011:
				response = (FeedbackResponse) result;
				if (response.isOK()) {
					updateLoadMoreMode();
					// Runs before anything is added, so a page-1 reply replaces the list while
					// later pages append to it.
					needClearData();

					if (!StringUtil.isEmpty(response.data.welcomeText)) {
						List<Feed> feeds = new ArrayList<Feed>();
						Feed feed = new Feed();
						feed.askContent = "";
						// The welcome text is converted to half-width characters and shown as an
						// answer-only entry with an empty question and time, placed ahead of the
						// page's entries.
						feed.answerContent = toHalfWidth(response.data.welcomeText);
						feed.askTime = "";
						feeds.add(feed);
						setFeedList(feeds);
					}
					
					if (!ListUtil.isEmpty(response.data.feedbackList.elements)) {
						setFeedList(response.data.feedbackList.elements);
					}
				} else {
					RemindToast.show(response.respDesc);
					// After a failed reply for a later page, the page number goes back by one, and
					// it never drops below 1.
					if (request.pageNo > 1) {
						request.pageNo--;
					}
				}
				break;
				
			case 2012:
				BaseResponse lr = (BaseResponse) result;
				if (lr.isOK()) {
					Feed feed = new Feed();
					// The input is read here, before it is cleared further down. The time is the
					// server time reduced to its year-month-day part.
					feed.askContent = suggestView.getText().toString();
					feed.askTime = DateUtil.convertFormat(SysCache.init(this).getServiceTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
					
					if (firstReply && response != null && response.data != null) {
						// Reads the list response, so it is skipped until the list has loaded.
						RemindToast.show(response.data.defaultReply);
						firstReply = false;
					}
					suggestView.setText("");
					addFeed(feed);
				} 
				break;
			default:
				break;
		}
	}
	
	/**
	 * Converts full-width characters to ASCII. The ideographic space (12288) becomes a normal
	 * space (32), and code points 65281 to 65374 are shifted down by 65248, so 65281 (full-width
	 * '!') becomes 33 ('!'). All other characters stay unchanged.
	 */
	public static String toHalfWidth(String string) {
	    char[] c = string.toCharArray();
	    
	    for (int i = 0; i < c.length; i++) {
	        if (c[i] == 12288) {
	            c[i] = (char) 32;
	        } else if (c[i] > 65280 && c[i] < 65375) {
	            c[i] = (char) (c[i] - 65248);
	        }
	    }
	    return new String(c);
	}

	@Override
	protected void onRequestError(VolleyError error) {

	}
	
	public void requestFeedbackList() {
		showLoadingDialog(getString(R.string.loading_tips));
		request.cmd = "FeedbackList";
		VolleyUtil.getInstance(this).startRequest(2011,
				request.toJson(), FeedbackResponse.class,
				this, this);
	}

	@OnClick(R.id.sub_view)
	public void onClick() {
		// Empty input is ignored, so no request is sent and no loading dialog appears.
		if (!StringUtil.isEmpty(suggestView.getText().toString())) {
			postFeedback();
		}
	}
	
	public void postFeedback() {
		showLoadingDialog(getString(R.string.loading_tips));
		FeedbackPostRequest kr = new FeedbackPostRequest();
		kr.cmd = "FeedbackPost";
		kr.askContent = suggestView.getText().toString();
		kr.clientVersion = "" + AppUtil.getVersionCode(this);
		VolleyUtil
				.getInstance(this)
				.startRequest(2012,
						kr.toJson(), BaseResponse.class, this,
						this);
	}

	@Override
	public String getClassName() {
		return "OnlineFeedActivity";
	}

	private boolean isAdapterEmpty() {
		return adapter == null || adapter.getCount() == 0;
	}

	@Override
	protected boolean needClearData() {
		if (request.pageNo == 1) {
			if (adapter != null) {
				adapter.getListHelper().clear();
				adapter.notifyDataSetChanged();
			}
		}
		return true;
	}

	private void setFeedList(List<Feed> feeds) {
		if (adapter == null) {
			adapter = new FeedbackAdapter(this, feeds);
			listLv.setAdapter(adapter);
		} else {
			if (isAdapterEmpty()) {
				adapter.getListHelper().addAll(feeds);
				listLv.setAdapter(adapter);
			} else {
				adapter.getListHelper().addAll(feeds);
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	private void addFeed(Feed feed) {
		if (adapter == null) {
			List<Feed> feeds = new ArrayList<Feed>();
			feeds.add(feed);
			adapter = new FeedbackAdapter(this, feeds);
			listLv.setAdapter(adapter);
		} else {
			// Index 1 places the new feed right after the first entry, which stays on top; that
			// first entry is the welcome entry when one was shown.
			adapter.getListHelper().addItem(1, feed);
			adapter.notifyDataSetChanged();
		}
	}

	private void initPullRefresh() {
		ptrFrame.setPtrHandler(new OnlineFeedRefreshListener(this));
	}

	private void updateLoadMoreMode() {
		// Load-more is offered only while pages remain. With totalPages 3, pages 1 and 2 enable it
		// and page 3 turns it off.
		if (request.pageNo < response.data.feedbackList.totalPages) {
			ptrFrame.setMode(PtrFrameLayout.Mode.LOAD_MORE);
		} else {
			ptrFrame.setMode(PtrFrameLayout.Mode.NONE);
		}
	}
}
