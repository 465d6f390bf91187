/*
 * Shows user comments in adapter_customerreviews rows with the user name, creation time and
 * content text, reusing recycled rows through ViewHolder.get.
 */
package com.galberio.app.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.galberio.app.R;
import com.galberio.app.http.response.UserCommentsListResponse;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<UserCommentsListResponse.UserComment> {
    public CommentAdapter(Context context, List<UserCommentsListResponse.UserComment> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_customerreviews, position, convertView, parent);
        UserCommentsListResponse.UserComment bean = (UserCommentsListResponse.UserComment) getItem(position);

        // An empty userName is replaced by a fixed anonymous label, so the name field is always
        // written and never keeps text from a recycled row.
        if (StringUtil.isEmpty(bean.userName)) {
            ((TextView) holder.getView(R.id.comment_nickname)).setText("匿名");
        } else {
            ((TextView) holder.getView(R.id.comment_nickname)).setText(bean.userName);
        }
        ((TextView) holder.getView(R.id.comment_date)).setText(bean.createTime);
        ((TextView) holder.getView(R.id.comment_content)).setText(bean.content);

        return holder.getConvertView();
    }
}
