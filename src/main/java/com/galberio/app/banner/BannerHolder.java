/*
 * Page holder for the convenient banner. createView must run before UpdateUI, because bindAd uses
 * the image view it creates. Each bind sets the image from iconPath and replaces the click
 * listener with one for the current ad.
 */
package com.galberio.app.banner;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.ObdeRex.base.util.StringUtil;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
import com.galberio.app.http.bean.AdBean;

public class BannerHolder implements Holder{
	
    SimpleDraweeView image;
    
	@Override
	public void UpdateUI(Context context, int position, Object data) {
		// The cast requires every banner item to be an AdBean, or a ClassCastException is thrown.
		bindAd(context, position, (AdBean)data);
	}
	@Override
	public View createView(Context context) {
		image = new SimpleDraweeView(context);
		// CENTER_INSIDE scales the image down to fit without cropping, and the placeholder and
		// failure images show while loading and on error.
		image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
		 image.getHierarchy().setPlaceholderImage(R.drawable.default_big_holder_img);
	        image.getHierarchy().setFailureImage(KJMApplication.getInstance().getResources().getDrawable(R.drawable.default_big_failure_img));
		return image;
	}
	
	public void bindAd(Context context, int position, final AdBean ad) {
		
		if(StringUtil.isEmpty(ad.iconPath)) {
			// A null URI clears any earlier image so the placeholder shows.
			image.setImageURI(null);
		} else {
			Uri uri = Uri.parse(ad.iconPath);
			
			image.setImageURI(uri);
		}

		
		image.setOnClickListener(new BannerClickListener(this, ad, context));
	}
    }
