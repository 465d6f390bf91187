/*
 * Builds the app's home screen: a pager filled by HomePagerAdapter and tied to a tab indicator
 * through PagerIndicatorHelper, opening on the first page after location is switched on in
 * SysCache. Pressing back twice within two seconds resets the app through KJMApplication instead
 * of only closing the screen.
 */
package com.galberio.app.activity.tabmain;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorHelper;
import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorView;
import com.ObdeRex.base.viewPagerIndicator.viewpager.SViewPager;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
import com.galberio.app.adapter2.HomePagerAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.SysCache;

public class TabMainActivity extends BaseActivity {

	private PagerIndicatorHelper indicatorHelper;

	/**
     * 首页的ViewPager
     */
    @Bind(R.id.tabmain_viewPager)
	SViewPager viewPager;
	
    /**
     * 主界面的Indicator
     */
    @Bind(R.id.tabmain_indicator)
	PagerIndicatorView indicator;
	
	/**
	 * 上次点击返回键的时间戳
	 */
	private long lastBackPressTime;
	
	@Override
    protected void initLayout(Bundle savedInstanceState) {
    	setContentView(R.layout.activity_tabmain);
    	// Must run before the helper is built, because it fills the viewPager and indicator fields
    	// that are otherwise null.
    	ButterKnife.bind(this);

    	//在首页开启定位
    	SysCache.init(this).setOpenLocation(true);
    	
    	indicatorHelper = new PagerIndicatorHelper(indicator, viewPager);
    	indicatorHelper.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
    	viewPager.setCanScroll(false);
    	viewPager.setOffscreenPageLimit(5);

    	indicatorHelper.setCurrentItem(0, false);
	}
	
    @Override
	protected void initData() {

	}

    @Override
    protected void onRequestSuccess(Object dataObject, int requestCode) {
		
	}

	@Override
	protected void onRequestError(VolleyError volleyError) {
			
	}
	
	/**
	 * lastBackPressTime starts at 0, so the first press only shows the tip. For example, a press
	 * at 10000 ms and another at 11500 ms are 1500 ms apart, which is not above 2000, so resetApp
	 * runs. A gap of exactly 2000 also counts as a second press.
	 */
	@Override
	public void onBackPressed() {
		// 按两次退出程序
		if((System.currentTimeMillis()-lastBackPressTime)>2000){
			lastBackPressTime = System.currentTimeMillis();
			ToastUtil.showTips("再按一次退出程序");
		} else {
			//在首页重置应用
			KJMApplication.getInstance().resetApp();
		}
	}

	@Override
	public String getClassName() {
		return "TabMainActivity";
	}
}
