/*
 * Builds ranking rows, each with an avatar, a rank label for the first ten positions, the nickname
 * with a level icon on its right, and an introduction. Rank labels are picked by list position and
 * level icons by levelCode, from two parallel ten-entry arrays.
 */
package com.galberio.app.ranking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.response.SortListResponse;

import java.util.List;

public class SortAdapter extends BaseListAdapter<SortListResponse.Sortelements> {

    /**
     * Indexed by levelCode - 1, so code 1 gives lv_1 and code 10 gives lv_10; only codes 1 to 10
     * fit.
     */
    public int[] levelIcons = new int[]{
            R.drawable.lv_1,
            R.drawable.lv_2,
            R.drawable.lv_3,
            R.drawable.lv_4,
            R.drawable.lv_5,
            R.drawable.lv_6,
            R.drawable.lv_7,
            R.drawable.lv_8,
            R.drawable.lv_9,
            R.drawable.lv_10
    };

    /**
     * Indexed by list position: position 0 shows the first label and position 9 the tenth.
     */
    public String[] rankNumbers = new String[]{
            "No.1","No.2","No.3","No.4","No.5","No.6","No.7","No.8","No.9","No.10"
    };


    public SortAdapter(Context context, List<SortListResponse.Sortelements> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_sort, position, convertView, parent);

        SortListResponse.Sortelements element = (SortListResponse.Sortelements) getItem(position);
        if (!StringUtil.isEmpty(element.headIcon)) {
            ((SimpleDraweeView) holder.getView(R.id.person_head)).setImageURI(Uri.parse(element.headIcon));
        } else {
            ((SimpleDraweeView) holder.getView(R.id.person_head)).setImageURI(null);
        }
        // Positions 10 and beyond hide the label with INVISIBLE, which keeps its space so the rest
        // of the row stays aligned.
        if(position< 10){
            ((TextView) holder.getView(R.id.sort_num)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.sort_num)).setText(rankNumbers[position]);
        }else{
            ((TextView) holder.getView(R.id.sort_num)).setVisibility(View.INVISIBLE);
        }

        ((TextView) holder.getView(R.id.sort_nickname)).setText(element.nickName);

        // A levelCode of 0 adds no icon; any other code selects levelIcons[levelCode - 1], so code
        // 3 shows lv_3.
        if (element.levelCode !=0){
            Drawable drawable = getDataHolder().getContext().getResources().getDrawable(levelIcons[element.levelCode - 1]);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without bounds it would draw at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            ((TextView) holder.getView(R.id.sort_nickname)).setCompoundDrawables(null, null, drawable, null);
        }
        ((TextView) holder.getView(R.id.sort_introduction)).setText(element.introduction);
        return holder.getConvertView();
    }
}
