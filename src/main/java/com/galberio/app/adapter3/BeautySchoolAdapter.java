/*
 * Fills one list row per TrainBean with an image, title, description, creation time and a read
 * count. Rows are reused through ViewHolder.get, so every view is set again for each position,
 * including clearing the image when an item has no icon path.
 */
package com.galberio.app.adapter3;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.bean.TrainBean;

import java.util.List;

/**
 * 美容学校adapter
 */
public class BeautySchoolAdapter extends BaseListAdapter<TrainBean> {

    public BeautySchoolAdapter(Context context, List<TrainBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get reuses convertView when one is given and inflates the row layout
        // otherwise.
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(),
                R.layout.adapter_beauty_school, position, convertView, parent);
        TrainBean info = (TrainBean) getItem(position);
        if (!StringUtil.isEmpty(info.iconPath)) {
            ((SimpleDraweeView) holder.getView(R.id.beauty_school_img)).setImageURI(Uri.parse(info.iconPath));
        } else {
            ((SimpleDraweeView) holder.getView(R.id.beauty_school_img)).setImageURI(null);
        }
        ((TextView) holder.getView(R.id.beauty_school_title)).setText(info.title);
        ((TextView) holder.getView(R.id.beauty_school_info)).setText(info.trainDesc);
        ((TextView) holder.getView(R.id.beauty_school_date)).setText(info.createTime);
        // readNum must not be null, since it is unboxed. Only the formatted count sits inside the
        // colored font tag, and Html.fromHtml turns that markup into styled text.
        String readString = "<font color=\"#FF4A83\">" + NumberUtil.formatCount(info.readNum.intValue()) + "</font>人阅读";
        ((TextView) holder.getView(R.id.beauty_school_read)).setText(Html.fromHtml(readString));
        return holder.getConvertView();
    }

}
