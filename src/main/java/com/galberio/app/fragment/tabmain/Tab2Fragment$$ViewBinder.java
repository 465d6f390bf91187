/*
 * Connects Tab2Fragment's pager and indicator fields to their layout views by id, raising an error
 * if either is missing or of the wrong type; unbind clears both fields again.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;

import butterknife.ButterKnife;

import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorView;
import com.ObdeRex.base.viewPagerIndicator.viewpager.SViewPager;
import com.galberio.app.R;

public class Tab2Fragment$$ViewBinder<T extends Tab2Fragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.viewPager = ((SViewPager)finder.castView((View)finder.findRequiredView(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'"), R.id.fragment_tabmain_viewPager, "field 'viewPager'"));
    target.indicator = ((PagerIndicatorView)finder.castView((View)finder.findRequiredView(source, R.id.fragment_tabmain_indicator, "field 'indicator'"), R.id.fragment_tabmain_indicator, "field 'indicator'"));
  }

  @Override
  public void unbind(T target)
  {
    target.viewPager = null;
    target.indicator = null;
  }
}
