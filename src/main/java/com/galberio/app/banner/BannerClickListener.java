/*
 * Opens an ad's redirect link when the banner is clicked, starting an activity for the custom
 * action with the redirect as data URI. An empty redirect does nothing.
 */
package com.galberio.app.banner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ObdeRex.base.util.StringUtil;
import com.galberio.app.http.bean.AdBean;

class BannerClickListener implements View.OnClickListener{
	
	final BannerHolder owner;
	final AdBean ad;
	final Context context;
	
	BannerClickListener(BannerHolder owner, AdBean ad, Context context) {
		this.owner = owner;
		this.ad = ad;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		if(!StringUtil.isEmpty(ad.redirect)){
			Intent intent = new Intent("activity.kjm.linkactivity", Uri.parse(ad.redirect));
			context.startActivity(intent);
		}
	}
}
