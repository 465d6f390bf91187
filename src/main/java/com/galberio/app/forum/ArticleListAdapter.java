/*
 * Fills each adapter_forum_article_list row from an Article: author avatar, user name, date, title
 * and the read, comment and praise counts, each formatted with NumberUtil.
 */
package com.galberio.app.forum;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.response.ForumArticleListResponse.Article;

import java.util.List;

public class ArticleListAdapter extends BaseListAdapter<Article> {

	public ArticleListAdapter(Context context, List<Article> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_forum_article_list, position, convertView, parent);
		Article article = getItem(position);

		// An empty headIcon clears the image so a recycled row does not keep the last avatar it
		// showed.
		if (!StringUtil.isEmpty(article.headIcon)) {
			((SimpleDraweeView)holder.getView(R.id.head_img)).setImageURI(Uri.parse(article.headIcon));
		} else {
			((SimpleDraweeView)holder.getView(R.id.head_img)).setImageURI(null);
		}
		holder.setText2(R.id.user_name, article.userName);
		holder.setText2(R.id.article_date, article.createTime);
		holder.setText2(R.id.article_title, article.title);
		// Prepending "" turns the result of NumberUtil.format into a String whatever type it
		// returns.
		holder.setText2(R.id.read_num, "" + NumberUtil.format(article.readNum));
		holder.setText2(R.id.comment_num, "" + NumberUtil.format(article.commentsNum));
		holder.setText2(R.id.praise_num, "" + NumberUtil.format(article.praiseNum));

		return holder.getConvertView();
	}

}
