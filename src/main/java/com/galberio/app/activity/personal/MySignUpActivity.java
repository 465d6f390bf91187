/*
 * Shows a login-only screen of swipeable pages under a fixed tab indicator. initLayout inflates
 * the layout, binds the views and styles the indicator with a scroll bar and a color fade. It then
 * hands both views and a SignPagerAdapter to a PagerIndicatorHelper, which keeps the tab and the
 * page in step. The data and request callbacks are empty, so the activity sends no requests of its
 * own.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.viewPagerIndicator.indicator.FixedIndicatorView;
import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorHelper;
import com.ObdeRex.base.viewPagerIndicator.indicator.scrollbar.IndicatorScrollBar;
import com.ObdeRex.base.viewPagerIndicator.indicator.transition.IndicatorColorTransition;
import com.ObdeRex.base.viewPagerIndicator.viewpager.SViewPager;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter.SignPagerAdapter;
import com.galberio.app.common.base.BaseActivity;

/**
 * 我报名
 */
public class MySignUpActivity extends BaseActivity {

	@Bind(R.id.fragment_sign_indicator) FixedIndicatorView indicator;

	@Bind(R.id.fragment_sign_viewPager) SViewPager viewPager;

	private PagerIndicatorHelper indicatorHelper;
	
	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_signup);
		// This must run before the indicator and viewPager are used below, because the bound
		// fields stay null until then.
		ButterKnife.bind(this);
		requiresLogin = true;
		
		indicator.setScrollBar(new IndicatorScrollBar(getApplicationContext(), getResources().getColor(R.color.kjm_c7), 5));// 设置滚动条
		int fromColor = getResources().getColor (R.color.kjm_c7);
		int toColor = getResources().getColor (R.color.kjm_c6);
		indicator.setOnTransitionListener(new IndicatorColorTransition().setColors(fromColor, toColor));// 设置颜色渐变

		// Keeps up to two pages on each side of the current one alive, so their fragments are not
		// rebuilt during a swipe.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setCanScroll(true);
		indicatorHelper = new PagerIndicatorHelper(indicator, viewPager);
		indicatorHelper.setAdapter(new SignPagerAdapter(getSupportFragmentManager()));

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onRequestSuccess(Object result, int requestCode) {

	}

	@Override
	protected void onRequestError(VolleyError error) {

	}

	@Override
	public String getClassName() {
		return "MySignUpActivity";
	}
}
