/*
 * Fills each adapter_commment_forum row from a CommentsInfo: avatar, user name, date, and content
 * passed through FaceConversionUtil, which turns it into a SpannableString with expression images.
 * It shows a delete button only on comments by the signed-in user, as stored in InfCache. That
 * button's tag holds the position, and it uses the shared deleteListener.
 */
package com.galberio.app.forum;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.face.FaceConversionUtil;
import com.galberio.app.http.response.ForumArticleDetailResponse.CommentsInfo;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter<CommentsInfo> {
	
	View.OnClickListener deleteListener;
	
	public CommentListAdapter(Context context, List<CommentsInfo> data, View.OnClickListener deleteListener) {
		super(context, data);
		this.deleteListener = deleteListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_commment_forum, position, convertView, parent);
		CommentsInfo info = getItem(position);
		
		// An empty headIcon clears the avatar, so a recycled row does not show the previous user.
		if (!StringUtil.isEmpty(info.headIcon)) {
			((SimpleDraweeView)holder.getView(R.id.person_head)).setImageURI(Uri.parse(info.headIcon));
		} else {
			((SimpleDraweeView)holder.getView(R.id.person_head)).setImageURI(null);
		}

		// Setting the SpannableString rather than plain text keeps the expression spans that
		// FaceConversionUtil inserts.
		SpannableString ss = FaceConversionUtil.getInstace().getExpressionString(context, info.content);
		
		holder.setText2(R.id.comment_name, info.userName);
		holder.setText2(R.id.comment_data, info.createTime);
		((TextView) holder.getView(R.id.comment_content)).setText(ss);
		
		// only the author of a comment may delete it
		if (info.userId == InfCache.init(getDataHolder().getContext()).getUserId()) {
			((TextView) holder.getView(R.id.comment_del)).setVisibility(View.VISIBLE);
			((TextView) holder.getView(R.id.comment_del)).setTag(Integer.valueOf(position));
			((TextView) holder.getView(R.id.comment_del)).setOnClickListener(deleteListener);
		} else {
			((TextView) holder.getView(R.id.comment_del)).setVisibility(View.GONE);
		}

		return holder.getConvertView();
	}

}
