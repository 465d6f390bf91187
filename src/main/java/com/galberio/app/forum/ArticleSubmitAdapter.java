/*
 * Lists the content blocks of an article being written. Each row shows either text or an image,
 * chosen by contentType. Its edit and delete buttons both report the clicked view and the position
 * to OnItemActionListener, which tells the two apart by the view.
 */
package com.galberio.app.forum;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.bean.ArticleContentBean;

import java.util.List;

public class ArticleSubmitAdapter extends BaseListAdapter<ArticleContentBean> {

	OnItemActionListener listener;
	
	public ArticleSubmitAdapter(Context context, List<ArticleContentBean> data, OnItemActionListener listener) {
		super(context, data);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_forum_article_submit, position, convertView, parent);
		
		ArticleContentBean data = getItem(position);
		
		// content type 1 is text, 2 is an image
		if (1 == data.contentType) {
			holder.getView(R.id.article_content_img).setVisibility(View.GONE);
			holder.getView(R.id.article_content_tv).setVisibility(View.VISIBLE);
			holder.setText2(R.id.article_content_tv, data.contentValue);
		} else if (2 == data.contentType) {
			holder.getView(R.id.article_content_tv).setVisibility(View.GONE);
			holder.getView(R.id.article_content_img).setVisibility(View.VISIBLE);
			if (!StringUtil.isEmpty(data.contentValue)) {
				((SimpleDraweeView)holder.getView(R.id.article_content_img)).setImageURI(Uri.parse(data.contentValue));
			} else {
				((SimpleDraweeView)holder.getView(R.id.article_content_img)).setImageURI(null);
			}
		}
		((ImageView)holder.getView(R.id.article_edit_tv)).setOnClickListener(new ItemClickListener(position));
		((ImageView)holder.getView(R.id.article_del_tv)).setOnClickListener(new ItemClickListener(position));
		return holder.getConvertView();
	} 
	
	/**
	 * Holds the position from the moment of binding and passes it on with the clicked view.
	 */
	class ItemClickListener implements View.OnClickListener{

		int position;
		public ItemClickListener(int position) {
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			// Calls the listener given to the constructor; if that was null, a click throws a
			// NullPointerException.
			listener.onItemAction(v, position);
		}
	}
	
	public static interface OnItemActionListener{
		public void onItemAction(View v, int position);
	}

}
