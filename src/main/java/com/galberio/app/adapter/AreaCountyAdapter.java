/*
 * Binds a list of AreaCache.Countie entries to rows of the province_item layout and shows each
 * county's aName in the row's single TextView.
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

public class AreaCountyAdapter extends BaseListAdapter<AreaCache.Countie> {


    public AreaCountyAdapter(Context context, List<AreaCache.Countie> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.province_item, position,
                convertView, parent);

        // The county name comes from aName, not cName or pName. The text view id is still province
        // because the layout is shared with the city and province lists.
        AreaCache.Countie countie = getItem(position);

        ((TextView) holder.getView(R.id.province)).setText(countie.aName);
        return holder.getConvertView();
    }
}
