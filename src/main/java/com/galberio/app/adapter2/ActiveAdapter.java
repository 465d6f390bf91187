/*
 * Binds each activity record into a row inflated from adapter_activity, reusing recycled rows
 * through ViewHolder.get. For each row it loads the icon and fills in the title, address and start
 * text. It also shows a colored participant count through Html.fromHtml and shows or hides the
 * finished badge.
 */
package com.galberio.app.adapter2;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.response.ActiveListResponse;

import java.util.List;

public class ActiveAdapter extends BaseListAdapter<ActiveListResponse.ActiveList> {
    public ActiveAdapter(Context context, List<ActiveListResponse.ActiveList> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_activity, position, convertView, parent);
        ActiveListResponse.ActiveList activeList = (ActiveListResponse.ActiveList) getItem(position);
        // An empty icon string sets a null URI instead of parsing it, so a recycled row drops the
        // previous item's picture rather than showing it.
        if (!StringUtil.isEmpty(activeList.smallIcon)) {
            ((SimpleDraweeView) holder.getView(R.id.draweeView)).setImageURI(Uri.parse(activeList.smallIcon));
        } else {
            ((SimpleDraweeView) holder.getView(R.id.draweeView)).setImageURI(null);
        }

        ((TextView) holder.getView(R.id.activity_title)).setText(activeList.title);
        ((TextView) holder.getView(R.id.activity_address)).setText(activeList.address);
        ((TextView) holder.getView(R.id.activity_date)).setText(activeList.showStart);

        // The count goes through NumberUtil.format and is wrapped in a font tag so only the number
        // is colored; Html.fromHtml turns the markup into styled text before it is set.
        String personText = "<font color=\"#FF4A83\">" + NumberUtil.format(activeList.addNum) + "</font>人参加";
        ((TextView) holder.getView(R.id.activity_person)).setText(Html.fromHtml(personText));
        // Only isFinish equal to 1 shows the badge; any other value hides it with GONE, which also
        // resets rows reused from finished items.
        if (activeList.isFinish == 1) {
            ((ImageView) holder.getView(R.id.activity_end_iv)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.activity_end_iv)).setVisibility(View.GONE);
        }
        return holder.getConvertView();
    }
}
