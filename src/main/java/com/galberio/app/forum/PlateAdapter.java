/*
 * Fills each adapter_forum_index row from a Plate: its icon, name and post-count label. The icon
 * comes from iconPath when present; otherwise the plate with id 0 gets a built-in resource and all
 * others are cleared.
 */
package com.galberio.app.forum;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.response.ForumPlateListResponse.Plate;

import java.util.List;

public class PlateAdapter extends BaseListAdapter<Plate> {

	public PlateAdapter(Context context, List<Plate> data) {
		super(context, data);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(), R.layout.adapter_forum_index, position, convertView, parent);
		Plate plate = getItem(position);
		// id.intValue() unboxes, so a Plate with an empty iconPath and a null id throws a
		// NullPointerException.
		if (!StringUtil.isEmpty(plate.iconPath)) {
			
			((SimpleDraweeView)holder.getView(R.id.imageView)).setImageURI(Uri.parse(plate.iconPath));
			
		} else if (plate.id.intValue() == 0) {
			// built-in icon resource for the plate with id 0
			Uri uri = Uri.parse("res://com.galberio.app/2130837851");
			((SimpleDraweeView)holder.getView(R.id.imageView)).setImageURI(uri);
		} else {
			((SimpleDraweeView)holder.getView(R.id.imageView)).setImageURI(null);
		}
		holder.setText2(R.id.plate_name, plate.name);
		// The formatted count sits inside the two characters of the label; for example posts 12
		// gives "共" + NumberUtil.format(12) + "贴". A null posts throws when it is unboxed.
		holder.setText2(R.id.plate_posts, "共"+NumberUtil.format(plate.posts.intValue()) + "贴");
		return holder.getConvertView();
	}

}
