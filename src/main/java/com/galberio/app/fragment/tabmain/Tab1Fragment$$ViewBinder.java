/*
 * Connects Tab1Fragment's view fields to its layout. bind looks up each of thirteen required views
 * by id in source, casts it to the field's type and stores it on the target. For the clickable
 * ones it also attaches a listener object built from this binder and the target. unbind only
 * clears the fields, so bind must run before the fragment touches any of these views.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galberio.app.R;
import com.galberio.app.common.view.HotRollView;
import com.galberio.app.common.view.InScrollListView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;

public class Tab1Fragment$$ViewBinder<T extends Tab1Fragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView raises an error when the id is missing from source, and castView raises one
    // when the view is not of the field's type; the quoted description only names the field in
    // those messages.
    target.mPtrFrame = ((PtrAnimFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'"), R.id.ptr_frame, "field 'mPtrFrame'"));
    target.convenientBanner = ((ConvenientBanner)finder.castView((View)finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner'"), R.id.convenient_banner, "field 'convenientBanner'"));
    // Views tied to a method are looked up once into a local, so the same instance gets both the
    // field assignment and the listener; the description names both the field and 'onClickView'.
    View view1 = (View)finder.findRequiredView(source, R.id.index_meika_tv, "field 'indexMeikaTv' and method 'onClickView'");
    target.indexMeikaTv = ((TextView)finder.castView(view1, R.id.index_meika_tv, "field 'indexMeikaTv'"));
    // Each clickable view gets its own listener class: Tab1ClickListener through
    // Tab1ClickListener5 cover the six views whose description names 'onClickView'.
    view1.setOnClickListener(new Tab1ClickListener(this, target));
    View view2 = (View)finder.findRequiredView(source, R.id.index_meiba_tv, "field 'indexMeibaTv' and method 'onClickView'");
    target.indexMeibaTv = ((TextView)finder.castView(view2, R.id.index_meiba_tv, "field 'indexMeibaTv'"));
    view2.setOnClickListener(new Tab1ClickListener1(this, target));
    View view3 = (View)finder.findRequiredView(source, R.id.index_meidian_tv, "field 'indexMeidianTv' and method 'onClickView'");
    target.indexMeidianTv = ((TextView)finder.castView(view3, R.id.index_meidian_tv, "field 'indexMeidianTv'"));
    view3.setOnClickListener(new Tab1ClickListener2(this, target));
    View view4 = (View)finder.findRequiredView(source, R.id.index_sign_tv, "field 'indexSignTv' and method 'onClickView'");
    target.indexSignTv = ((TextView)finder.castView(view4, R.id.index_sign_tv, "field 'indexSignTv'"));
    view4.setOnClickListener(new Tab1ClickListener3(this, target));
    target.indexHotRollLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.index_hot_roll_layout, "field 'indexHotRollLayout'"), R.id.index_hot_roll_layout, "field 'indexHotRollLayout'"));
    View view5 = (View)finder.findRequiredView(source, R.id.index_hot_roll, "field 'indexHotRoll' and method 'goItemList'");
    target.indexHotRoll = ((HotRollView)finder.castView(view5, R.id.index_hot_roll, "field 'indexHotRoll'"));
    view5.setOnClickListener(new Tab1GoItemListListener(this, target));
    // The list takes an item-click listener rather than a click listener, which needs the view
    // treated as an AdapterView; its description names 'goBeautySchoolDetail'.
    View view6 = (View)finder.findRequiredView(source, R.id.beauty_lv, "field 'beautyLv' and method 'goBeautySchoolDetail'");
    target.beautyLv = ((InScrollListView)finder.castView(view6, R.id.beauty_lv, "field 'beautyLv'"));
    ((AdapterView)view6).setOnItemClickListener(new Tab1ItemClickListener(this, target));
    target.indexScroll = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.index_scroll, "field 'indexScroll'"), R.id.index_scroll, "field 'indexScroll'"));
    View view7 = (View)finder.findRequiredView(source, R.id.index_address, "field 'indexAddress' and method 'onClickView'");
    target.indexAddress = ((TextView)finder.castView(view7, R.id.index_address, "field 'indexAddress'"));
    view7.setOnClickListener(new Tab1ClickListener4(this, target));
    View view8 = (View)finder.findRequiredView(source, R.id.index_titlebar, "field 'indexTitlebar' and method 'goSampleActivity'");
    target.indexTitlebar = ((ImageView)finder.castView(view8, R.id.index_titlebar, "field 'indexTitlebar'"));
    view8.setOnClickListener(new Tab1SampleActivityListener(this, target));
    View view9 = (View)finder.findRequiredView(source, R.id.index_msg, "field 'indexMsg' and method 'onClickView'");
    target.indexMsg = ((ImageView)finder.castView(view9, R.id.index_msg, "field 'indexMsg'"));
    view9.setOnClickListener(new Tab1ClickListener5(this, target));
  }

  @Override
  public void unbind(T target)
  {
    // Clears the same thirteen fields that bind set, leaving the listeners attached to the views
    // themselves.
    target.mPtrFrame = null;
    target.convenientBanner = null;
    target.indexMeikaTv = null;
    target.indexMeibaTv = null;
    target.indexMeidianTv = null;
    target.indexSignTv = null;
    target.indexHotRollLayout = null;
    target.indexHotRoll = null;
    target.beautyLv = null;
    target.indexScroll = null;
    target.indexAddress = null;
    target.indexTitlebar = null;
    target.indexMsg = null;
  }
}
