/*
 * Renders each hot-selling item as an image-only row from adapter_shop_index_hot, reusing recycled
 * rows through ViewHolder.get.
 */
package com.galberio.app.adapter2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.response.GoodsHomeResponse;

import java.util.List;

public class HotGoodsAdapter extends BaseListAdapter<GoodsHomeResponse.HotSellList> {
    public HotGoodsAdapter(Context context, List<GoodsHomeResponse.HotSellList> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_shop_index_hot, position, convertView, parent);
        GoodsHomeResponse.HotSellList sellList = (GoodsHomeResponse.HotSellList) getItem(position);
        // An empty imgPath sets a null URI, so a reused row clears the earlier picture instead of
        // keeping it.
        if (!StringUtil.isEmpty(sellList.imgPath)) {
            ((SimpleDraweeView) holder.getView(R.id.imageView)).setImageURI(Uri.parse(sellList.imgPath));
        } else {
            ((SimpleDraweeView) holder.getView(R.id.imageView)).setImageURI(null);
        }
        return holder.getConvertView();
    }
}
