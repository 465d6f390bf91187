/*
 * Binds training entries into adapter_index_beauty_school rows: an icon, the title, a colored read
 * count and a video marker driven by isVideo. Rows are reused through ViewHolder.get, so each
 * field is written on every bind.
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
import com.galberio.app.http.bean.TrainBean;

import java.util.List;

public class TrainAdapter extends BaseListAdapter<TrainBean> {
    public TrainAdapter(Context context, List<TrainBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_index_beauty_school, position, convertView, parent);
        TrainBean bean = (TrainBean) getItem(position);
        // An empty iconPath clears the image with a null URI rather than parsing it.
        if (!StringUtil.isEmpty(bean.iconPath)) {
            ((SimpleDraweeView) holder.getView(R.id.imageView)).setImageURI(Uri.parse(bean.iconPath));
        } else {
            ((SimpleDraweeView) holder.getView(R.id.imageView)).setImageURI(null);
        }
        ((TextView) holder.getView(R.id.hot_title)).setText(bean.title);
        // readNum is unboxed, so it must be non-null; the formatted number alone sits inside the
        // font tag, so only it takes the color.
        String art_dis = "<font color=\"#FF4A83\">" + NumberUtil.format(bean.readNum.intValue()) + "</font>人阅读";
        ((TextView) holder.getView(R.id.read_count)).setText(Html.fromHtml(art_dis));

        // isVideo is unboxed as well; 0 hides the video icon and 1 shows it, while any other value
        // leaves the visibility unchanged.
        if (bean.isVideo.intValue() == 0) {
            ((ImageView) holder.getView(R.id.index_video)).setVisibility(View.GONE);
        } else if (bean.isVideo.intValue() == 1) {
            ((ImageView) holder.getView(R.id.index_video)).setVisibility(View.VISIBLE);
        }

        return holder.getConvertView();
    }
}
