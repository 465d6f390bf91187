/*
 * Shows one beauty-school training detail page for the trainId passed in the intent extras.
 * initData sends a TrainDetail request (code 5002), and its reply fills trainDetail.
 * showTrainDetail then renders the title, date, read count, HTML content, an optional video
 * preview, the sign-up button and the collect icon. Taps go through onclick, which sends a collect
 * request (5003) or a sign-up request (1004), or opens goods detail, order detail or a share
 * dialog, and onRequestSuccess routes each reply by its request code. trainDetail, signState and
 * trainId are the state these steps share, and event-bus events can close the page.
 */
package com.galberio.app.activity.train;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ZVideoView;
import com.galberio.app.common.view.webView.KJMWebView;
import com.galberio.app.event.GoodsActivityFinishEvent;
import com.galberio.app.event.LoginStateEvent;
import com.galberio.app.event.OrderCancleEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ShareEntity;
import com.galberio.app.http.request.SignUpRequest;
import com.galberio.app.http.request.TrainCollectRequest;
import com.galberio.app.http.request.TrainDetailRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.TrainDetailResponse;

/**
 * 美妆学院详情
 * 
 */
public class BeautySchoolActivity extends BaseActivity {

    /**
     * 滚动控件
     */
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * 标题
     */
    @Bind(R.id.train_title)
    TextView trainTitle;

    /**
     * 时间
     */
    @Bind(R.id.train_school_date)
    TextView trainSchoolDate;

    /**
     * 阅读数
     */
    @Bind(R.id.taain_read_num)
    TextView taainReadNum;

    /**
     * 美妆学院内容
     */
    @Bind(R.id.train_school_content)
    KJMWebView trainSchoolContent;

    /**
     * 收藏
     */
    @Bind(R.id.train_collection)
    ImageView trainCollection;

    /**
     * 报名
     */
    @Bind(R.id.train_sign)
    TextView trainSign;

    /**
     * 分享
     */
    @Bind(R.id.train_share)
    ImageView trainShare;

    /**
     * 底部控件
     */
    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    /**
     * 视频部分
     */
    @Bind(R.id.zvideo_view)
    ZVideoView zVideoView;

    /**
     * Holds the preview image; showVideoPreview shows this layout and playVideo hides it in favour
     * of zVideoView.
     */
    @Bind(R.id.video_pre_layout)
    RelativeLayout videoPreLayout;

    @Bind(R.id.video_pre_img)
    SimpleDraweeView videoImgPre;
 
    /**
     * Stays null until a TrainDetail response with data arrives; the click handlers and
     * showTrainDetail read it without a null check.
     */
    TrainDetailResponse.TrainDetail trainDetail;

    /**
     * 1:(我要报名)、2:(去支付，跳转商品详情) 3:(去支付，跳转订单详情) 4:(显示已报名)
     */
    int signState;

    /**
     * Read from the intent extras in initLayout, defaulting to 0 when the key is absent, and sent
     * as trainId or targetId in all three requests.
     */
    int trainId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_beauty_school);
        ButterKnife.bind(this);
        // Registered here so the onEventMainThread handlers below receive login, goods-finish and
        // order-cancel events.
        registerEventBus();
        Bundle bundle = getIntent().getExtras();
        trainId = bundle.getInt("trainId", 0);
    }

    @Override
    protected void initData() {
        requestTrainDetail();
    }

    /**
     * Fills the page from trainDetail and derives signState from signStatus and payStatus.
     * signStatus 0 hides the button and 1 gives state 1. signStatus 2 with payStatus 0, 1, 2 or 3
     * gives state 4, 2, 3 or 4. Any other value leaves signState as it was, initially 0, which
     * onclick ignores. Example: signStatus 2 with payStatus 2 shows 去支付 and sets state 3, so a tap
     * opens order detail with orderCode.
     */
    public void showTrainDetail() {
        bottomLayout.setVisibility(View.VISIBLE);
        // 如果是视频
        if (trainDetail.isVideo == 1) {
            // Only an isVideo of 1 gets the preview; otherwise the video views keep their layout
            // visibility.
            showVideoPreview();
        }

        trainTitle.setText(trainDetail.title);
        // 时间
        trainSchoolDate.setText(trainDetail.createTime);
        // 阅读数
        String num = "<font color=\"#FF4A83\">"
                + NumberUtil.formatNumber(trainDetail.readNum) + "</font>";
        num += "人阅读";
        // Html.fromHtml renders the font tag, so only the formatted count is coloured and the 人阅读
        // suffix keeps the default colour.
        taainReadNum.setText(Html.fromHtml(num));
        // 美妆学院内容
        trainSchoolContent.loadData(trainDetail.content);
        if (trainDetail.signStatus == 0) {
            // 隐藏（报名按钮）
            trainSign.setVisibility(View.GONE);
        } else if (trainDetail.signStatus == 1) {
            signState = 1;
            // 报名入口可见（我要报名）
            trainSign.setText("我要报名");
            trainSign.setBackgroundResource(R.drawable.common_pink_btn_selector);
        } else if (trainDetail.signStatus == 2) {
            // 报名入口可见
            if (trainDetail.payStatus == 0) {
                signState = 4;
                trainSign.setText("已报名");// 显示已报名
                trainSign
                        .setBackgroundResource(R.drawable.shape_white_btn_bg_dark_pressed);
            } else if (trainDetail.payStatus == 1) {
                // 去支付
                signState = 2;
                trainSign.setText("去支付");
                trainSign
                        .setBackgroundResource(R.drawable.common_pink_btn_selector);
            } else if (trainDetail.payStatus == 2) {
                // 去支付
                signState = 3;
                trainSign.setText("去支付");
                trainSign
                        .setBackgroundResource(R.drawable.common_pink_btn_selector);
            } else if (trainDetail.payStatus == 3) {
                // 显示（已报名）
                trainSign.setText("已报名");
                signState = 4;
                trainSign
                        .setBackgroundResource(R.drawable.shape_white_btn_bg_dark_pressed);
            }
        }

        // Padding is set after every background change above, since a new background drawable can
        // replace the view's padding; below, any isCollect other than 0 shows the collected icon.
        trainSign.setPadding(20, 20, 20, 20);
        // 是否已收藏
        if (trainDetail.isCollect == 0) {
            trainCollection
                    .setBackgroundResource(R.drawable.common_diss_collection_icon);
        } else {
            trainCollection
                    .setBackgroundResource(R.drawable.common_collection_icon);
        }
    }

    /**
     * With an empty videoIcon it returns before touching visibility, so neither the preview nor
     * the video view changes.
     */
    final void showVideoPreview() {
        // 判断是否为空
        if (StringUtil.isEmpty(trainDetail.videoIcon)) {
            return;
        }

        zVideoView.setVisibility(View.GONE);
        videoPreLayout.setVisibility(View.VISIBLE);

        videoImgPre.setImageURI(Uri.parse(trainDetail.videoIcon));
    }

    /**
     * 点击播放按钮开始播放
     */
    @OnClick(R.id.video_pre_img)
    public void playVideo() {
        // Swaps the preview for the player and starts trainDetail.videoUrl in SHRINK page type,
        // with a BeautySchoolMediaControl bound to this activity.
        videoPreLayout.setVisibility(View.GONE);

        zVideoView.setVisibility(View.VISIBLE);

        // 设置MediaControl
        zVideoView.setMediaControl(new BeautySchoolMediaControl(this));

        zVideoView.setPageType(ZVideoView.PageType.SHRINK);
        zVideoView.initPlay(trainDetail.videoUrl);
    }

    /**
     * 获取培训详情
     */
    private void requestTrainDetail() {
        // 5002 is the code onRequestSuccess matches to parse a TrainDetailResponse; the loading
        // dialog is dismissed there.
        showLoadingDialog(getString(R.string.loading_tips));
        TrainDetailRequest request = new TrainDetailRequest();
        request.cmd = "TrainDetail";
        request.trainId = trainId;
        VolleyUtil.getInstance(this).startRequest(
                5002, request.toJson(),
                TrainDetailResponse.class, this, this);
    }

    /**
     * 提交收藏数据
     */
    private void requestCollect() {
        // Sent only while isCollect is 0, and the reply comes back as code 5003.
        showLoadingDialog(getString(R.string.loading_tips));
        TrainCollectRequest request = new TrainCollectRequest();
        request.cmd = "TrainCollect";
        request.targetId = trainId;
        VolleyUtil.getInstance(this).startRequest(
                5003, request.toJson(),
                BaseResponse.class, this, this, new Bundle());
    }

    /**
     * 报名，检测登录vip
     */
    public void signUp() {
        showLoadingDialog(getString(R.string.loading_tips));
        SignUpRequest request = new SignUpRequest();
        request.cmd = "SignUp";
        request.signType = 1;
        request.targetId = trainId;// 培训id

        // The isNeedVip extra is handed to VolleyUtil along with the request; code 1004 routes the
        // reply.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedVip", true);
        VolleyUtil.getInstance(this).startRequest(
                1004, request.toJson(),
                BaseResponse.class, this, this, bundle);
    }

    @Override
    protected void onRequestSuccess(Object dataObject, int requestCode) {
        // Dismissed first for every code, including codes the switch ignores.
        dismissLoadingDialog();
        switch (requestCode) {
            case 1004: {
                BaseResponse response = (BaseResponse) dataObject;
                if (response.isOK()) {
                    // Only a first-time sign-up (state 1) changes the button: payStatus 0 turns it
                    // into 已报名 (state 4) and 1 into 去支付 (state 2). Other payStatus values leave
                    // the button unchanged, while the success toast shows for every OK reply.
                    if (signState == 1) {
                        if (trainDetail.payStatus == 0) {
                            signState = 4;
                            trainSign.setText("已报名");// 显示已报名
                            trainSign
                                    .setBackgroundResource(R.drawable.shape_white_btn_bg_dark_pressed);
                        } else if (trainDetail.payStatus == 1) {
                            // 去支付
                            signState = 2;
                            trainSign.setText("去支付");
                            trainSign
                                    .setBackgroundResource(R.drawable.common_pink_btn_selector);
                        }
                        trainSign.setPadding(20, 20, 20, 20);
                    }
                    // 报名成功
                    ToastUtil.showToast("报名成功");
                } else {
                    ToastUtil.showToast(response.respDesc);
                }
            }
                break;
            case 5002: {
                TrainDetailResponse response = (TrainDetailResponse) dataObject;
                if (response.isOK()) {
                    // The scroll view is shown for any OK reply, but the page is filled only when
                    // data is present.
                    mScrollView.setVisibility(View.VISIBLE);
                    if (response.data != null) {
                        trainDetail = response.data;
                        showTrainDetail();
                    }
                } else {
                    // A non-OK detail reply shows a DefaultLayout that uses the server's respDesc
                    // as its tip.
                    showEmptyView(response.respDesc);
                }
            }
                break;
            case 5003: {
                BaseResponse response = (BaseResponse) dataObject;
                if (response.isOK()) {
                    // Updating the local copy makes a later tap on the icon toast 已收藏... instead
                    // of sending another request.
                    trainDetail.isCollect = 1;
                    trainCollection
                            .setBackgroundResource(R.drawable.common_collection_icon);
                } else {
                    ToastUtil.showToast(response.respDesc);
                }
            }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError volleyError) {
        // Any request failure, whatever its code, shows the inherited error layout.
        showErrorLayout();
    }

    /**
     * One handler serves collect, sign and share, told apart by view id; the bundle is filled only
     * in the navigation and share branches.
     */
    @OnClick({R.id.train_collection, R.id.train_sign, R.id.train_share })
    public void onclick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.train_collection:
                // 是否已收藏
                if (trainDetail.isCollect == 0) {
                    requestCollect();
                } else {
                    ToastUtil.showToast("已收藏...");
                }
                break;
            // Branches on signState as set by showTrainDetail or by a successful sign-up; state 0
            // falls to default and does nothing.
            case R.id.train_sign:
                // 报名状态（1:报名，2:去支付，跳转商品详情 3:去支付，跳转订单详情, 4：显示已报名）
                switch (signState) {
                    case 1:
                        // 报名
                    	signUp();
                        break;
                    case 2:
                        // 2:去支付，跳转商品详情
                        bundle.putInt("goodsId", trainDetail.goodsId);
                        startActionWithExtras("activity.kjm.goodsdetailactivity",
                                bundle);
                        break;
                    case 3:
                        // 3:去支付，跳转订单详情
                        bundle.putString("orderCode", trainDetail.orderCode);
                        startActionWithExtras("activity.kjm.orderdetailactivity",
                                bundle);
                        break;
                    case 4:
                        ToastUtil.showToast("您已报名，无需重复报名");
                        break;
                    default:
                        break;
                }
                break;

            case R.id.train_share:
                ShareEntity share = new ShareEntity();
                share.dlgTitle = "美妆学院详情页分享";
                share.title = trainDetail.title;
                share.iconUrl = trainDetail.sharePath;
                share.url = trainDetail.shareLink;
                share.sourceCode = 3;

                bundle.putSerializable("share", share);
                // The share entity travels as a Serializable extra under the key share.
                startActionWithExtras("activity.kjm.sharedialogactivity", bundle);

                break;
        }
    }

    @Override
    public String getClassName() {
        return "BeautySchoolActivity";
    }

    private void showEmptyView(String tip) {
        new DefaultLayout(BeautySchoolActivity.this)
                .setIcon(R.drawable.empty_item_list_icon).setTips(tip)
                .showAsActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player follows each lifecycle step, and every resume scrolls the page back to the
        // top.
        zVideoView.onResume();
        // 滑动至顶部
        mScrollView.scrollTo(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        zVideoView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        zVideoView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zVideoView.onDestroy();
    }

    // ======================== 事件监听 ====================
    @Override
    protected boolean needClearData() {
        return true;
    }
    
    public void onEventMainThread(LoginStateEvent event) {
        LogUtil.debug("LoginStateEvent:" + event.isLogin());
        // Only a login sets the inherited needsReload flag; a logout is logged and otherwise
        // ignored.
        if (event.isLogin()) {
            needsReload = true;
        }
    }

    // 关闭本Activity
    public void onEventMainThread(GoodsActivityFinishEvent event) {
        LogUtil.debug("GoodsActivityFinishEvent");
        // Closes the page without reading the event's contents; the order-cancel handler below
        // does the same.
        finish();
    }

    // 关闭本Activity
    public void onEventMainThread(OrderCancleEvent event) {
        LogUtil.debug("OrderCancleEvent");
        finish();
    }

}
