/*
 * Fills adapter_meika_list_item rows with an avatar, nickname, job title and short description for
 * each entry. Rows are reused through ViewHolder.get, so every field is set again on each bind.
 */
package com.galberio.app.ranking;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.response.SortGreatListResponse;

import java.util.List;

public class MeikaAdapter extends BaseListAdapter<SortGreatListResponse.Meika> {


    public MeikaAdapter(Context context, List<SortGreatListResponse.Meika> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_meika_list_item, position, convertView, parent);
        SortGreatListResponse.Meika meika = (SortGreatListResponse.Meika) getItem(position);
        // An empty iconPath sets a null URI, clearing any picture left from a reused row instead
        // of parsing an empty string.
        if (!StringUtil.isEmpty(meika.iconPath)) {
            ((SimpleDraweeView)viewHolder.getView(R.id.draweeView)).setImageURI(Uri.parse(meika.iconPath));
        } else {
            ((SimpleDraweeView)viewHolder.getView(R.id.draweeView)).setImageURI(null);
        }
        ((TextView)viewHolder.getView(R.id.meika_name)).setText(meika.nickName);
        ((TextView)viewHolder.getView(R.id.meika_job)).setText(meika.jobTitle);
        ((TextView)viewHolder.getView(R.id.meika_desc)).setText(meika.shortDesc);
        // The holder's convert view is returned so the list can recycle it on later calls.
        return viewHolder.getConvertView();
    }
}
