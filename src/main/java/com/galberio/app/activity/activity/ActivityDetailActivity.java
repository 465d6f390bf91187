/*
 * Shows the detail screen for one event whose id comes from the launching intent. It requests the
 * detail, then fills the header, the web-view introduction and the bottom button from the reply.
 * From there the user can sign up, open the picture gallery, the winners list, the sponsor
 * introduction or a share dialog. The three network requests share one callback, onRequestSuccess,
 * which tells them apart by the codes 6002, 1004 and 6004 they were started with. The detail reply
 * is kept in the response field, and showButtonState, onclick and the sharing handler all read its
 * data, so they depend on that request having come back first.
 */
package com.galberio.app.activity.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.webView.KJMWebView;
import com.galberio.app.event.LoginStateEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ShareEntity;
import com.galberio.app.http.request.ActiveAboutRequest;
import com.galberio.app.http.request.ActivityDetailRequest;
import com.galberio.app.http.request.SignUpRequest;
import com.galberio.app.http.response.ActiveAboutResponse;
import com.galberio.app.http.response.ActiveDetailResponse;
import com.galberio.app.http.response.BaseResponse;

/**
 * 活动详情
 */
public class ActivityDetailActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in initLayout; clicks on the sign-up button, the
     * winners button and the introduction view reach onclick.
     */
    @Bind(R.id.activity_detail_img)
    SimpleDraweeView activityDetailImg;
    @Bind(R.id.activity_title)
    TextView activityTitle;
    @Bind(R.id.activity_date)
    TextView activityDate;
    @Bind(R.id.activity_location)
    TextView activityLocation;
    @Bind(R.id.activity_club)
    TextView activityClub;
    @Bind(R.id.sign_up_btn)
    TextView signUpBtn;
    @Bind(R.id.kjm_webview)
    KJMWebView kjmWebview;
    @Bind(R.id.activity_over)
    TextView activityOver;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.get_wind_btn)
    TextView getWindBtn;
    /**
     * This scroll view is made visible only once the detail reply is OK.
     */
    @Bind(R.id.view)
    ScrollView view;
    /**
     * 接口返回
     */
    ActiveDetailResponse response;
    /**
     * 活动ID
     */
    private int activeId;

    /**
     * The loading dialog is dismissed first, whichever request finished.
     */
    @Override
    protected void onRequestSuccess(Object data, int requestCode) {
        dismissLoadingDialog();
        switch (requestCode) {
            // Code 6002 is the one requestActivityDetail starts with.
            case 6002:
                // The response is kept in a field, because showButtonState, onclick and sharing all
                // read response.data later.
                response = (ActiveDetailResponse) data;
                if (response.isOK()) {
                    view.setVisibility(View.VISIBLE);
                    showDetail(response);
                } else {
                    // On a failed detail reply the share icon is hidden, because
                    // onRightClickListener has no data to share, and an empty page shows the
                    // server's description.
                    getTitleBar().setRightImageVisible(false);
                    showEmptyPage(response.respDesc);
                }
                break;
            // Code 1004 comes from requestSignUp; on success the button is changed in place and
            // the detail is not requested again.
            case 1004:
                BaseResponse response1 = (BaseResponse) data;
                if (response1.isOK()) {
                    signUpBtn.setText("已报名");
                    signUpBtn.setBackgroundResource(R.drawable.shape_white_btn_bg_pressed);
                    // The padding is set again after setBackgroundResource, which can replace the
                    // view's padding with the drawable's.
                    signUpBtn.setPadding(20, 20, 20, 20);
                    ToastUtil.show("报名成功");
                } else {
                    ToastUtil.show(response1.respDesc);
                }
                break;
            // Code 6004 comes from loadAboutList; the gallery opens only when aboutList has
            // entries, otherwise a toast explains there are no works.
            case 6004:
                ActiveAboutResponse response2 = (ActiveAboutResponse) data;
                if (response2.isOK()) {
                    if (!CollectionUtil.isEmpty(response2.data.aboutList)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", response2.data);
                        // PictureShowActivity treats type 2 as preview and takes its pages from
                        // the ActiveAbout object put under "data".
                        bundle.putInt("typeActivity", 2);
                        openActivityWithExtras(PictureShowActivity.class, bundle);
                    } else {
                        ToastUtil.show("很抱歉，还没有作品展示");
                    }

                } else {
                    ToastUtil.show(response2.respDesc);
                }
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public String getClassName() {
        return "ActivityDetailActivity";
    }

    /**
     * The views are bound before anything touches them; the intent must carry extras, and activeId
     * falls back to 0 when that key is absent.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_activity);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive login events.
        registerEventBus();
        activeId = getIntent().getExtras().getInt("activeId", 0);
    }

    @Override
    protected void initData() {
        requestActivityDetail();
    }

    /**
     * Returning true shows the title bar's right icon, whose click is handled by
     * onRightClickListener.
     */
    @Override
    protected boolean showRightImage() {
        return true;
    }

    /**
     * 展示详情
     */
    public void showDetail(ActiveDetailResponse response) {
        // The image is set only for a non-empty bigIcon; an aspect ratio of 1 makes it square.
        if (!StringUtil.isEmpty(response.data.bigIcon)) {
            activityDetailImg.setAspectRatio(1);
            activityDetailImg.setImageURI(Uri.parse(response.data.bigIcon));
        }
        activityTitle.setText(response.data.title);
        // The date line joins the start and end texts with 至, for example a start of 5-1 and an
        // end of 5-3 gives 5-1至5-3.
        activityDate.setText(response.data.showStart + "至" + response.data.showEnd);
        activityLocation.setText(response.data.address);
        activityClub.setText("主办方:" + response.data.sponsorName);
        kjmWebview.loadData(response.data.introduction);
        showButtonState();
    }

    /**
     * 显示按钮的状态
     */
    public void showButtonState() {
        // The bar is shown first and then hidden only for an open event that needs no sign-up.
        bottomLayout.setVisibility(View.VISIBLE);
        if (response.data.isFinish == 0) {

            if (response.data.isSignup == 0) {
                bottomLayout.setVisibility(View.GONE);
            } else if (response.data.isSignup == 1) {//需要报名

                if (response.data.signStatus == 0) {
                    if (response.data.signIsFinish == 0) {
                        signUpBtn.setText("我要报名");
                        signUpBtn.setBackgroundResource(R.drawable.common_pink_btn_selector);
                    } else if (response.data.signIsFinish == 1) {
                        signUpBtn.setText("报名结束");
                        signUpBtn.setBackgroundResource(R.drawable.shape_white_btn_bg_dark_pressed);
                    }

                } else if (response.data.signStatus == 1) {
                    signUpBtn.setText("已报名");
                    signUpBtn.setBackgroundResource(R.drawable.shape_white_btn_bg_dark_pressed);
                }
            }
            // The winners button is hidden for every unfinished event and left as the layout has
            // it once the event has ended.
            getWindBtn.setVisibility(View.GONE);
        } else if (response.data.isFinish == 1) {//已结束
            activityOver.setVisibility(View.VISIBLE);
            signUpBtn.setText("图文直播");
            signUpBtn.setBackgroundResource(R.drawable.common_pink_btn_selector);
        }
        signUpBtn.setPadding(20, 20, 20, 20);
    }


    /**
     * One bundle is created per click and filled only by the branch that uses it.
     */
    @OnClick({R.id.sign_up_btn, R.id.get_wind_btn, R.id.activity_introduction})
    public void onclick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.sign_up_btn:
                // The sign-up button acts only when the event has ended, which opens the gallery,
                // or when sign-up is needed, still open and not yet done. Any other state makes
                // the click do nothing, matching the labels set in showButtonState.
                if (response.data.isFinish == 1) {//已结束
                    //进入图文直播
                    loadAboutList();
                } else if (response.data.isFinish == 0) {
                    if (response.data.isSignup == 1 && response.data.signStatus == 0 && response.data.signIsFinish == 0) {
                        requestSignUp();//需要报名
                    }
                }

                break;
            case R.id.get_wind_btn:
                //进入中奖名单列表页面
                bundle.putInt("activeId", activeId);
                // The winners list is opened by an action name and receives the event id.
                startActionWithExtras("activity.kjm.winninglistactivity", bundle);
                break;
            case R.id.activity_introduction:
                //进入主办方介绍
                bundle.putInt("activeId", activeId);
                // The sponsor text is handed over so SponsorDescActivity can show it without a
                // request.
                bundle.putString("sponsorDesc", response.data.sponsorDesc);
                startActionWithExtras("activity.kjm.sponsordescactivity", bundle);
                break;
        }
    }

    /**
     * 请求活动详情
     */
    public void requestActivityDetail() {
        // The reply comes back to onRequestSuccess with code 6002, parsed as ActiveDetailResponse.
        showLoadingDialog(getString(R.string.loading_tips));
        ActivityDetailRequest request = new ActivityDetailRequest();
        request.cmd = "ActiveDetail";
        request.activeId = activeId;
        VolleyUtil.getInstance(this).startRequest(6002, request.toJson(), ActiveDetailResponse.class, this, this);
    }

    /**
     * Sends a sign-up with signType 2 for this event, answered under code 1004 as a plain
     * BaseResponse.
     */
    public void requestSignUp() {
        showLoadingDialog(getString(R.string.loading_tips));
        SignUpRequest request = new SignUpRequest();
        request.cmd = "SignUp";
        request.signType = 2;
        request.targetId = activeId;
        VolleyUtil.getInstance(this).startRequest(1004, request.toJson(), BaseResponse.class, this, this, new Bundle());
    }

    /**
     * Asks for the event's related works with winnerId 0 and searchType 1, answered under code
     * 6004.
     */
    public void loadAboutList() {
        showLoadingDialog(getString(R.string.loading_tips));
        ActiveAboutRequest request = new ActiveAboutRequest();
        request.cmd = "ActiveAbout";
        request.activeId = activeId;
        request.winnerId = 0;
        request.searchType = 1;
        VolleyUtil.getInstance(this).startRequest(6004, request.toJson(), ActiveAboutResponse.class, this, this);
    }

    /**
     * Sharing happens only after an OK detail reply; before that the click does nothing, not even
     * the base handling.
     */
    @Override
    public void onRightClickListener() {
        if (response != null && response.isOK()) {
            super.onRightClickListener();
            Bundle bundle = new Bundle();
            ShareEntity info = new ShareEntity();
            info.dlgTitle = "活动详情分享";
            info.title = response.data.title;
            // The title serves as both the share title and its content.
            info.content = response.data.title;
            info.iconUrl = response.data.sharePath;
            info.url = response.data.shareLink;
            info.sourceCode = 1;
            bundle.putSerializable("share", info);
            startActionWithExtras("activity.kjm.sharedialogactivity", bundle);
        }

    }

    /**
     * Runs on the main thread for LoginStateEvent; only a login sets needsReload, and a logout
     * changes nothing.
     */
    public void onEventMainThread(LoginStateEvent event) {
        LogUtil.print("LoginStateEvent:" + event.isLogin());
        if (event.isLogin()) {
            needsReload = true;
        }
    }

    /**
     * @param title 提示文字
     */
    private void showEmptyPage(String title) {
        // Shows the empty-list icon with the given text in place of the detail content.
        new DefaultLayout(this).setIcon(R.drawable.empty_item_list_icon)
                .setTips(title).showAsActivity();
    }
}
