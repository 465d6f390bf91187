/*
 * Lists share targets. Each row shows the type name and a background icon that iconForType picks
 * from shareTypeId, and rows are reused through ViewHolder.get.
 */
package com.galberio.app.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.galberio.app.R;
import com.galberio.app.http.bean.ShareWay;

import java.util.List;

public class ShareWayAdapter extends BaseListAdapter<ShareWay> {

    public ShareWayAdapter(Context context, List<ShareWay> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.share_way_item, position, convertView, viewGroup);

        ShareWay task = (ShareWay) getItem(position);
        ImageView sharelogo = (ImageView) holder.getView(R.id.share_icon);
        TextView share_way_name = (TextView) holder.getView(R.id.share_way_name);
        share_way_name.setText(task.shareTypeName);
        // shareTypeId is unboxed, so it must be non-null; the icon is applied as the view
        // background, not as its image.
        sharelogo.setBackgroundResource(iconForType(task.shareTypeId.intValue()));

        return holder.getConvertView();
    }

    /**
     * Maps type ids 1 to 5 to fixed share drawables. Any other id, for example 0 or 6, matches no
     * case and keeps default_article_head_icon.
     */
    private int iconForType(int type) {
        int resId = R.drawable.default_article_head_icon;
        switch (type) {
            case 1:
                resId = R.drawable.sns_sina_c;
                break;
            case 2:
                resId = R.drawable.sns_weixin_c ;
                break;
            case 3:
                resId = R.drawable.sns_weixin_circle_c ;
                break;
            case 4:
                resId = R.drawable.sns_qq_c;
                break;
            case 5:
                resId = R.drawable.sns_qzone_c;
                break;
        }
        return resId;
    }
}
