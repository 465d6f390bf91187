/*
 * Shows a tab strip tied to a swipeable pager of message tabs, with the selected tab colored
 * differently from the others. All setup happens in initLayout, where the views are bound before
 * any is configured and the adapter is attached last through the helper. Leaving by the back
 * action or the left title button goes through one shared helper that runs before the base class
 * handling. The server request callbacks and initData do nothing here.
 */
package com.galberio.app.activity.msg;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.viewPagerIndicator.indicator.FixedIndicatorView;
import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorHelper;
import com.ObdeRex.base.viewPagerIndicator.indicator.scrollbar.IndicatorScrollBar;
import com.ObdeRex.base.viewPagerIndicator.indicator.transition.IndicatorColorTransition;
import com.ObdeRex.base.viewPagerIndicator.viewpager.SViewPager;
import com.android.volley.error.VolleyError;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
import com.galberio.app.msg.MsgTabPagerAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;

public class MsgActivity extends BaseActivity {

    private PagerIndicatorHelper indicatorPresenter;
    @Bind(R.id.fixed_indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.indictor_viewPager)
    SViewPager viewPager;

    @Override
    protected void onRequestSuccess(Object json, int resultType) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg);
        // Binding must follow setContentView so the annotated ids resolve; indicator and viewPager
        // stay null until this call.
        ButterKnife.bind(this);
        // 登录标志
        this.requiresLogin = true;

        indicator.setScrollBar(new IndicatorScrollBar(getApplicationContext(), getResources().getColor(R.color.kjm_c7), 5));

        int selectColor = getResources().getColor(R.color.kjm_c7);
        int unSelectColor = getResources().getColor(R.color.kjm_c6);
        indicator.setOnTransitionListener(new IndicatorColorTransition().setColors(selectColor, unSelectColor));
        viewPager.setOffscreenPageLimit(2);
        // The helper links indicator and pager, so the adapter is given to it rather than to the
        // pager directly.
        indicatorPresenter = new PagerIndicatorHelper(indicator, viewPager);

        MsgTabPagerAdapter msgTabPagerAdapter = new MsgTabPagerAdapter(getSupportFragmentManager());
        indicatorPresenter.setAdapter(msgTabPagerAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBack() {
        // Clearing the flag first means the reset and possible redirect happen before the base
        // back handling runs.
        clearMsgFlagAndGoMain();
        super.onBack();
    }

    @Override
    public void onLeftClickListener() {
        clearMsgFlagAndGoMain();
        super.onLeftClickListener();
    }

    // 清除消息标志，用户类型为1时跳转到主页
    private void clearMsgFlagAndGoMain() {
        InfCache.init(context).setMsgFlag(0);
        if (KJMApplication.getInstance().getUserType() == 1) {
            startActionAndFinish("activity.kjm.tabmainactivity");
        }
    }


    @Override
    public String getClassName() {
        return "MsgActivity";
    }
}
