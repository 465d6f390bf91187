/*
 * Pages through a list of work images in a ViewPager with a fixed indicator, a current/total
 * counter and an optional caption. initLayout picks the title and the list source from the
 * typeActivity extra. Afterwards, if the data extra is an ActiveAbout, its aboutList replaces the
 * list whatever the type. The same list backs the adapter and onPageSelected, which refreshes the
 * counter and the caption on each page change. The screen loads nothing from the network.
 */
package com.galberio.app.activity.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.viewPagerIndicator.indicator.FixedIndicatorView;
import com.ObdeRex.base.viewPagerIndicator.indicator.PagerIndicatorHelper;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.activity.WorkPagerAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.http.bean.WorkBean;
import com.galberio.app.http.response.ActiveAboutResponse;
import com.galberio.app.http.response.UserDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class PictureShowActivity extends BaseActivity implements PagerIndicatorHelper.OnPageChangeListener {
    @Bind(R.id.activity_viewPager)
    ViewPager activityViewPager;
    @Bind(R.id.show_indicator)
    FixedIndicatorView indicator;
    @Bind(R.id.image_introduces)
    TextView imageIntroduces;
    @Bind(R.id.image_pageno)
    TextView imagePageno;
    private PagerIndicatorHelper pageIndicator;
    WorkPagerAdapter pictureAdapter;
    List<WorkBean> workList;
    /**
     * These four values are compared with the typeActivity extra; ActivityDetailActivity sends 2.
     */
    public int browseType = 1;//浏览
    public int previewType = 2;//预览
    public int showcaseType = 3;//作品展示
    public int winnerType = 4;//获奖作品
    public int showType;//展示类型
    /**
     * The start index is read from extras only for browse and showcase; other types begin at 0.
     */
    int startIndex = 0;//开始位置


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_picture_show);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        showType = bundle.getInt("typeActivity");
        if (showType == browseType) {//浏览
            getTitleBar().setRightImageVisible(false);
            getTitleBar().setTitleText("图片浏览");
            imageIntroduces.setVisibility(View.GONE);
            startIndex = bundle.getInt("index");
            // For browse, the list arrives directly as a list of WorkBean under "data".
            ArrayList<WorkBean> list = (ArrayList) bundle.getSerializable("data");
            workList = list;
        } else if (showType == previewType) {//预览
            // Preview and winner only adjust the title bar; their list comes from the ActiveAbout
            // check below.
            getTitleBar().setRightImageVisible(false);
        } else if (showType == winnerType) {
            getTitleBar().setRightImageVisible(false);
            getTitleBar().setTitleText("获奖作品");
        } else if (showType == showcaseType) {//作品展示
            getTitleBar().setRightImageVisible(false);
            getTitleBar().setTitleText("作品展示");
            imageIntroduces.setVisibility(View.GONE);
            startIndex = bundle.getInt("index");
            UserDetailResponse.UserDetail entity = (UserDetailResponse.UserDetail) bundle.getSerializable("data");
            // With isHomePage set, the last work is dropped before display, so five works give
            // four pages; this changes the list inside the received entity.
            if (bundle.getBoolean("isHomePage")) {
                entity.workList.remove(entity.workList.size() - 1);
            }
            workList = entity.workList;
        }

        // This runs after the type branches, so it overrides any list they set.
        if (bundle.getSerializable("data") instanceof ActiveAboutResponse.ActiveAbout) {//图文直播
            ActiveAboutResponse.ActiveAbout entity = (ActiveAboutResponse.ActiveAbout) bundle.getSerializable("data");
            workList = entity.aboutList;
        }

        pageIndicator = new PagerIndicatorHelper(indicator, activityViewPager);
        pictureAdapter = new WorkPagerAdapter(this, workList);
        pageIndicator.setAdapter(pictureAdapter);
        pageIndicator.setOnPageSelectedListener(this);
        // A non-zero start index is reached by a page change, which fills the counter and caption
        // through onPageSelected. Index 0 causes no change, so the first page's text is set
        // directly. The list must not be empty here.
        if (startIndex != 0) {
            pageIndicator.setCurrentItem(startIndex, true);
        } else {
            imagePageno.setText("1/" + workList.size());
            if (!StringUtil.isEmpty(workList.get(0).imgDesc)) {
                imageIntroduces.setText(workList.get(0).imgDesc);
            }
        }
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

    /**
     * position is 0-based, so position 2 of 5 shows 3/5; an empty imgDesc leaves the previous
     * caption in place.
     */
    @Override
    public void onPageSelected(int indicatorIndex, int position) {
        imagePageno.setText((position + 1) + "/" + workList.size());
        if (!StringUtil.isEmpty(workList.get(position).imgDesc)) {
            imageIntroduces.setText(workList.get(position).imgDesc);
        }

    }

    @Override
    public String getClassName() {
        return "PictureShowActivity";
    }

    /**
     * The right icon opens the sort list, though every type handled in initLayout hides that icon.
     */
    @Override
    public void onRightClickListener() {
        super.onRightClickListener();
        startAction("activity.kjm.sortlistactivity");

    }
}
