/*
 * Hosts a tabbed item index: a ViewPager of item fragments linked to a tab indicator with a scroll
 * bar and a colour change for selected tabs. Everything is set up in initLayout. The request
 * callbacks and initData are empty, so this screen makes no network calls of its own. A right-side
 * action opens the user's item list.
 */
package com.galberio.app.activity.item;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.error.VolleyError;
import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorHelper;
import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorView;
import com.ObdeRex.base.viewPagerIndicator.indicator.scrollbar.IndicatorScrollBar;
import com.ObdeRex.base.viewPagerIndicator.indicator.transition.IndicatorColorTransition;
import com.galberio.app.R;
import com.galberio.app.item.adapter.ItemPagerAdapter;
import com.galberio.app.common.base.BaseActivity;

public class ItemIndexActivity extends BaseActivity {

    @Bind(R.id.fragment_tabmain_indicator)
    PagerIndicatorView indicator;
    @Bind(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;

    private PagerIndicatorHelper helper;

    @Override
    protected void onRequestSuccess(Object data, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Set before the layout is inflated. BaseActivity owns this flag.
        requiresVip = true;
        setContentView(R.layout.activity_item_index);
        ButterKnife.bind(this);
        // The scroll bar and the selected tab text share colour kjm_c7, and unselected tabs use
        // kjm_c6.
        indicator.setScrollBar(new IndicatorScrollBar(getApplicationContext(), getResources().getColor(R.color.kjm_c7), 5));
        int textSelectColor = getResources().getColor(R.color.kjm_c7);
        int textUnselectColor = getResources().getColor(R.color.kjm_c6);
        indicator.setOnTransitionListener(new IndicatorColorTransition().setColor(textSelectColor, textUnselectColor));

        // Keeps up to two pages on each side of the current one alive instead of rebuilding them.
        viewPager.setOffscreenPageLimit(2);
        // The helper links the indicator to the pager, so the adapter is set on the helper rather
        // than directly on the pager.
        helper = new PagerIndicatorHelper(indicator, viewPager);
        helper.setAdapter(new ItemPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClickListener() {
        openActivity(MyItemListActivity.class);
    }

    @Override
    public String getClassName() {
        return "ItemIndexActivity";
    }
}
