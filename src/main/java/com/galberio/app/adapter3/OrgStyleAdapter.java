/*
 * Fills one list row per TrainBean with an image, title and read count. Rows are reused through
 * ViewHolder.get, so each view is set again for every position and a missing icon path clears the
 * image.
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
 * organization style adapter
 */
public class OrgStyleAdapter extends BaseListAdapter<TrainBean> {

    public OrgStyleAdapter(Context context, List<TrainBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(),
                R.layout.adapter_org_style, position, convertView, parent);
        TrainBean info = (TrainBean) getItem(position);
        // A null URI clears the image, so a reused row does not keep the previous item's picture.
        if (!StringUtil.isEmpty(info.iconPath)) {
            ((SimpleDraweeView) holder.getView(R.id.org_style_img)).setImageURI(Uri.parse(info.iconPath));
        } else {
            ((SimpleDraweeView) holder.getView(R.id.org_style_img)).setImageURI(null);
        }
        ((TextView) holder.getView(R.id.org_style_title)).setText(info.title);
        // readNum is unboxed and so must not be null; Html.fromHtml renders the font tag as color
        // on the count only.
        String readString = "<font color=\"#FF4A83\">" + NumberUtil.formatCount(info.readNum.intValue()) + "</font>人阅读";
        ((TextView) holder.getView(R.id.org_style_read)).setText(Html.fromHtml(readString));
        return holder.getConvertView();
    }

}
