/*
 * Binds a list of AreaCache.City entries to rows of the province_item layout and shows each city's
 * cName in the province TextView.
 */
package com.galberio.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.galberio.app.R;
import com.galberio.app.common.cache.AreaCache;

import java.util.List;

public class AreaCityAdapter extends BaseListAdapter<AreaCache.City> {


    public AreaCityAdapter(Context context, List<AreaCache.City> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cities reuse the province row layout and its province text id, so all three area lists
        // look the same.
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.province_item, position,
                convertView, parent);

        AreaCache.City city = getItem(position);

        ((TextView) holder.getView(R.id.province)).setText(city.cName);
        return holder.getConvertView();
    }
}
