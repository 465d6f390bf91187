/*
 * Shows a pager whose pages come from TrainPagerAdapter, with an indicator kept in step with it by
 * PagerIndicatorHelper. All setup happens in initViews, while loadData and both request callbacks
 * have empty bodies.
 */
package com.galberio.app.fragment.tabmain;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorHelper;
import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorView;
import com.ObdeRex.base.viewPagerIndicator.indicator.slidebar.IndicatorScrollBar;
import com.ObdeRex.base.viewPagerIndicator.indicator.transition.IndicatorColorTransition;
import com.ObdeRex.base.viewPagerIndicator.viewpager.SViewPager;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter2.TrainPagerAdapter;
import com.galberio.app.common.base.BaseRequestFragment;

public class Tab2Fragment extends BaseRequestFragment
{
	@Bind(R.id.fragment_tabmain_viewPager)
	SViewPager viewPager;

	@Bind(R.id.fragment_tabmain_indicator)
	PagerIndicatorView indicator;

	private PagerIndicatorHelper pagerController;

	@Override
	protected void onDataReceived(Object obj, int requestCode)
	{

	}

	@Override
	protected void onRequestFailed(VolleyError error)
	{

	}

	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		setContentView(R.layout.fragment_tabmain_train);
		ButterKnife.bind(this, getContentView());
		// The scroll bar uses kjm_c7, the same colour the transition set just below starts from
		// before moving toward kjm_c6.
		indicator.setScrollBar(new IndicatorScrollBar(getAppContext(),
				getResources().getColor(R.color.kjm_c7), 5));
		int startColor = getResources().getColor(R.color.kjm_c7);
		int endColor = getResources().getColor(R.color.kjm_c6);
		indicator.setOnTransitionListener(new IndicatorColorTransition().setColor(
				startColor, endColor));
		viewPager.setOffscreenPageLimit(2);
		pagerController = new PagerIndicatorHelper(indicator, viewPager);
		// The adapter gets the child fragment manager, so the page fragments are managed by this
		// fragment rather than by its activity.
		pagerController.setAdapter(new TrainPagerAdapter(getChildFragmentManager()));
	}

	@Override
	protected void loadData()
	{

	}

	@Override
	public String getPageName()
	{
		return "Tab2Fragment";
	}

}
