/*
 * Renders each Feed as an optional question block and an optional answer block. Each block is
 * hidden when its text is empty. The head image on every row is the icon stored in InfCache for
 * the current context, not a value from the feed item.
 */
package com.galberio.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.http.response.FeedbackResponse;

import java.util.List;

/**
 * 留言适配器
 * 
 */
public class FeedbackAdapter extends BaseListAdapter<FeedbackResponse.Feed> {

	public FeedbackAdapter(Context context, List<FeedbackResponse.Feed> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedbackResponse.Feed feed = getItem(position);
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_online_feed, position,
				convertView, parent);

		// An empty askContent hides the whole question layout. Otherwise the text and askTime are
		// filled in and the layout is made visible again, which undoes a GONE left on a recycled
		// row.
		if (StringUtil.isEmpty(feed.askContent)) {
			((RelativeLayout) holder.getView(R.id.question_layout)).setVisibility(View.GONE);
		} else {
			((TextView) holder.getView(R.id.ask_view)).setText(feed.askContent);
			((TextView) holder.getView(R.id.ask_create_time)).setText(feed.askTime);
			((RelativeLayout) holder.getView(R.id.question_layout)).setVisibility(View.VISIBLE);
		}

		// The answer side has only content and no time. It follows the same hide-or-show rule, so
		// a question with no answer yet shows just the question block.
		if (StringUtil.isEmpty(feed.answerContent)) {
			((LinearLayout) holder.getView(R.id.answer_layout)).setVisibility(View.GONE);
		} else {
			((TextView) holder.getView(R.id.answer_view)).setText(feed.answerContent);
			((LinearLayout) holder.getView(R.id.answer_layout)).setVisibility(View.VISIBLE);
		}

		// getHeadIcon is read twice through InfCache.init, once for the check and once for the
		// URI. Every row gets the same picture, and it is cleared with null when the value is
		// empty.
		if (!StringUtil.isEmpty(InfCache.init(getDataHolder().getContext()).getHeadIcon())) {
			((SimpleDraweeView) holder.getView(R.id.person_head)).setImageURI(Uri.parse(InfCache.init(getDataHolder().getContext()).getHeadIcon()));
		} else {
			((SimpleDraweeView) holder.getView(R.id.person_head)).setImageURI(null);
		}

		return holder.getConvertView();
	}

}
