/*
 * Lists MsgListResponse.Msg items with their title, content and creation time. Title and content
 * are colored by status: 0 gives colors[0] and any other value gives colors[1]. The chosen color
 * is stored in the shared currentColor field before it is applied to both text views.
 */
package com.galberio.app.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.galberio.app.R;
import com.galberio.app.http.response.MsgListResponse;

import java.util.List;

public class MsgListAdapter extends BaseListAdapter<MsgListResponse.Msg> {

    /**
     * Instance initializers run after super(context, list) returns. getDataHolder() can therefore
     * be used here, on whatever the base constructor set up. Index 0 holds kjm_c6 and index 1
     * holds kjm_c5.
     */
    int[] colors = new int[]{getDataHolder().getContext().getResources().getColor(R.color.kjm_c6),getDataHolder().getContext().getResources().getColor(R.color.kjm_c5)};
    /**
     * Overwritten on every getView call, so it holds only the color picked for the row most
     * recently bound.
     */
    int currentColor;

    public MsgListAdapter(Context context, List<MsgListResponse.Msg> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_msg_item, position, convertView, parent);
        MsgListResponse.Msg msg=getItem(position);

        // Status 0 selects kjm_c6. Any other status, for example 1, selects kjm_c5.
        if (msg.status == 0) {
            currentColor = colors[0];
        } else {
            currentColor = colors[1];
        }

        ((TextView) holder.getView(R.id.msg_item_title)).setText(msg.title);
        ((TextView)holder.getView(R.id.msg_item_title)).setTextColor(currentColor);
        ((TextView) holder.getView(R.id.msg_item_info)).setTextColor(currentColor);
        ((TextView) holder.getView(R.id.msg_item_info)).setText(msg.content);
        ((TextView) holder.getView(R.id.msg_item_time)).setText(msg.createTime);

        return holder.getConvertView();
    }

}
