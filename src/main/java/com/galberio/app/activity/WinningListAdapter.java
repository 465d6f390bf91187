/*
 * Fills each adapter_winning_list row from an ActivePrizer: avatar, a medal icon beside the name
 * for ranks 1 to 3, an optional ranking label, name and introduction. The entries view carries the
 * item as its tag and gets the shared click listener from the constructor, so one listener can
 * serve every row.
 */
package com.galberio.app.activity;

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
import com.galberio.app.http.response.ActivePrizerListResponse;
import com.galberio.app.http.response.ActivePrizerListResponse.ActivePrizer;

import java.util.List;

public class WinningListAdapter extends BaseListAdapter<ActivePrizer>{

	public WinningListAdapter(Context context, List<ActivePrizer> data, View.OnClickListener clickListener) {
		super(context, data);
		this.clickListener = clickListener;
	}
	View.OnClickListener clickListener;
	int[] rankingIcons = new int[]{R.drawable.activity_winning_gold, R.drawable.activity_winning_silver, R.drawable.activity_winning_copper};
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewHolder.get may hand back a recycled row, so each branch below either sets or clears
		// every view; the avatar is set to null, the medal removed and the label hidden when there
		// is no data.
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_winning_list, position, convertView, parent);
		ActivePrizerListResponse.ActivePrizer data = getItem(position);
		if (!StringUtil.isEmpty(data.headIcon)) {
			((SimpleDraweeView)holder.getView(R.id.draweeView)).setImageURI(Uri.parse(data.headIcon));
		} else {
			((SimpleDraweeView)holder.getView(R.id.draweeView)).setImageURI(null);
		}
		// setCompoundDrawables draws a drawable at its current bounds, which are empty for a
		// freshly loaded one; that is why setBounds is called first. For example, ranking 2 puts
		// the silver drawable left of the name, while ranking 0 or 7 falls to the last branch and
		// clears it.
		if (data.ranking == 1) {
			Drawable drawable = getDataHolder().getContext().getResources().getDrawable(R.drawable.activity_winning_gold);
			// 这一步必须要做,否则不会显示.
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			((TextView)holder.getView(R.id.winning_name)).setCompoundDrawables(drawable, null, null, null);
		} else if (data.ranking == 2) {
			Drawable drawable = getDataHolder().getContext().getResources().getDrawable(R.drawable.activity_winning_silver);
			// 这一步必须要做,否则不会显示.
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			((TextView)holder.getView(R.id.winning_name)).setCompoundDrawables(drawable, null, null, null);
		} else if (data.ranking == 3) {
			Drawable drawable = getDataHolder().getContext().getResources().getDrawable(R.drawable.activity_winning_copper);
			// 这一步必须要做,否则不会显示.
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			((TextView)holder.getView(R.id.winning_name)).setCompoundDrawables(drawable, null, null, null);
		} else {
			((TextView)holder.getView(R.id.winning_name)).setCompoundDrawables(null, null, null, null);
		}
		
		// An empty rankingName hides the label with GONE, so the row takes up no space for it
		// instead of showing a blank field.
		if (!StringUtil.isEmpty(data.rankingName)) {
			((TextView)holder.getView(R.id.winning_num)).setVisibility(View.VISIBLE);
			((TextView)holder.getView(R.id.winning_num)).setText(data.rankingName);
		} else {
			((TextView)holder.getView(R.id.winning_num)).setVisibility(View.GONE);
		}
		
		// The listener given to the constructor can read the clicked ActivePrizer back from this
		// view's tag.
		holder.getView(R.id.winning_entries).setTag(data);
		holder.getView(R.id.winning_entries).setOnClickListener(clickListener);
		
		((TextView)holder.getView(R.id.winning_name)).setText(data.realName);
		((TextView)holder.getView(R.id.winning_content)).setText(data.introduction);
		return holder.getConvertView();
	}

}
