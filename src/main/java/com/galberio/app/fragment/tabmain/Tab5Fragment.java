/*
 * Shows the user's summary on a tab page and routes taps on its entries to other screens.
 * initViews inflates the layout, binds the annotated fields through Tab5Fragment$$ViewBinder and
 * registers for events. refreshLoginState then picks the logged-in or logged-out header. When
 * logged in it sends a UserHome request, and onDataReceived hands an OK reply to applyUserHome,
 * which writes the counters, stores the profile in InfCache and calls refreshUserInfo to redraw
 * the header mostly from that cache. clickView maps each tapped view id to an activity name for
 * openActivity, sometimes with extras in a Bundle.
 */
package com.galberio.app.fragment.tabmain;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.error.VolleyError;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.event.LoginStateEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.SimpleRequest;
import com.galberio.app.http.response.UserHomeResponse;

public class Tab5Fragment extends BaseRequestFragment {
    @Bind(R.id.top_layout)
    RelativeLayout topLayout;
    @Bind(R.id.not_login_layout)
    LinearLayout notLoginLayout;

    @Bind(R.id.info_layout)
    LinearLayout infoLayout;

    @Bind(R.id.person_head)
    SimpleDraweeView personHead;
    @Bind(R.id.username_view)
    TextView usernameView;
    @Bind(R.id.mine_auth)
    TextView mineAuth;
    @Bind(R.id.mine_score_view)
    TextView mineScoreView;

    @Bind(R.id.login_view)
    TextView loginView;


    @Bind(R.id.lever_code)
    TextView leverCodeTv;
    @Bind(R.id.mine_meidian)
    TextView mineMeidian;
    @Bind(R.id.mine_money)
    TextView mineMoney;
    @Bind(R.id.mine_schedule)
    TextView mineSchedule;
    @Bind(R.id.mine_collection)
    TextView mineCollection;
    @Bind(R.id.mine_egg_num)
    TextView mineEggNum;
    @Bind(R.id.eggnum_layout)
    LinearLayout eggnumLayout;
    @Bind(R.id.mine_sign_num)
    TextView mineSignNum;
    @Bind(R.id.sign_num_layout)
    LinearLayout signNumLayout;
    @Bind(R.id.mine_order_num)
    TextView mineOrderNum;
    @Bind(R.id.ordernum_layout)
    LinearLayout ordernumLayout;
    @Bind(R.id.mine_home_page)
    TextView mineHomePage;
    @Bind(R.id.mine_rece_address)
    TextView mineReceAddress;
    @Bind(R.id.mine_share)
    TextView mineShare;
    @Bind(R.id.mine_setting)
    TextView mineSetting;
    @Bind(R.id.mine_sortlist)
    TextView mineSortlist;
    @Bind(R.id.mine_legal_aid)
    TextView mineLegalAid;
    @Bind(R.id.mine_feedback)
    TextView mineFeedback;
    @Bind(R.id.mine_onlinefeed)
    TextView mineOnlinefeed;

    /**
     * Chooses the header from InfCache's login flag. Either branch sets one of infoLayout and
     * notLoginLayout to GONE and the other to VISIBLE, so exactly one shows afterwards.
     */
    @Override
    protected void refreshLoginState() {
        super.refreshLoginState();
        if (InfCache.init(context).isLogin()) {
            notLoginLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            // This only sends the user-home request; the header fills in later,
            // in onDataReceived.
            requestUserHome();
        } else {
            infoLayout.setVisibility(View.GONE);
            notLoginLayout.setVisibility(View.VISIBLE);

            // When logged out, the three counters are reset to 0 so earlier figures do not stay on
            // screen; the name, score and auth views are left as they were, inside the hidden info
            // block.
            mineEggNum.setText("0");
            mineSignNum.setText("0");
            mineOrderNum.setText("0");
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: the layout must be set before getContentView is bound, because binding
        // looks up every required id and fails if one is missing. Registering for events comes
        // last, so events only arrive once the fields exist.
        setLayout(R.layout.fragment_tabmain_mine);
        ButterKnife.bind(this, getContentView());
        registerEventBus();
    }

    /**
     * Nothing is loaded here; the only data request, requestUserHome, is sent from
     * refreshLoginState when the user is logged in.
     */
    @Override
    protected void loadData() {

    }

    @OnClick({R.id.info_layout, R.id.not_login_layout, R.id.mine_meidian,
            R.id.mine_money, R.id.mine_schedule,
            R.id.mine_collection, R.id.eggnum_layout,
            R.id.sign_num_layout,
            R.id.ordernum_layout,
            R.id.mine_rece_address,
            R.id.mine_home_page,
            R.id.mine_share,
            R.id.mine_sortlist,
            R.id.mine_legal_aid,
            R.id.mine_feedback,
            R.id.mine_setting,
            R.id.mine_onlinefeed,
            R.id.lever_code,
            R.id.mine_auth})
    public void clickView(View v) {
        // A fresh Bundle is made for every tap. Only some cases put extras in it, and the
        // not-logged-in case passes it on empty.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.info_layout:
                openActivity("activity.kjm.personinfoactivity");
                break;
            case R.id.mine_home_page:
                // The user's own home page is opened with the cached user id under the key userId.
                bundle.putInt("userId", InfCache.init(context).getUserId());
                openActivity("activity.kjm.myhomepageactivity", bundle);
                break;
            // The auth label and the level row lead to the same screen.
            case R.id.mine_auth:
            case R.id.lever_code:
                openActivity("activity.kjm.applyvipactivity");
                break;
            case R.id.not_login_layout:
                openActivity("activity.kjm.loginactivity", bundle);
                break;
            case R.id.mine_meidian:
                openActivity("activity.kjm.shopindexactivity");
                break;
            case R.id.mine_money:
                openActivity("activity.kjm.myscoreactivity");
                break;
            case R.id.mine_schedule:
                openActivity("activity.kjm.myscheduleactivity");
                break;
            case R.id.mine_collection:
                openActivity("activity.kjm.collectionlistactivity");
                break;
            case R.id.eggnum_layout:
                openActivity("activity.kjm.myitemlistactivity");
                break;
            case R.id.sign_num_layout:
                openActivity("activity.kjm.mysignupactivity");
                break;
            case R.id.ordernum_layout:
                openActivity("activity.kjm.orderlistactivity");
                break;
            case R.id.mine_rece_address:
                bundle.putBoolean("fromMine", true);
                openActivity("activity.kjm.chooseaddressactivity", bundle);
                break;
            case R.id.mine_share:
                openActivity("activity.kjm.shareactivity");
                break;
            case R.id.mine_sortlist:
                openActivity("activity.kjm.sortlistactivity");
                break;
            // Legal aid and feedback reuse one web-view screen and differ in the url extra; only
            // legal aid also supplies a title.
            case R.id.mine_legal_aid:
                bundle.putString("title", "法律援助");
                bundle.putString("url", "http://www.beautyapp.example/m-wap/lawsaid.html");
                openActivity("activity.kjm.kjmwebviewactivity", bundle);
                break;
            case R.id.mine_feedback:
                bundle.putString("url", "http://www.beautyapp.example/m-wap/question.html");
                openActivity("activity.kjm.kjmwebviewactivity", bundle);
                break;
            case R.id.mine_onlinefeed:
                openActivity("activity.kjm.onlinefeedactivity");
                break;
            case R.id.mine_setting:
                openActivity("activity.kjm.settingactivity");
                break;
        }
    }

    /**
     * Called for each LoginStateEvent once registerEventBus in initViews has run. It only logs the
     * new state and sets the inherited needsClearData flag, and does not touch the views itself.
     */
    public void onEventMainThread(LoginStateEvent event) {
        LogUtil.log("LoginStateEvent:" + event.isLogin() );
        needsClearData = true;
    }
    @Override
    protected boolean supportsClearData() {
       // Always true for this page; it goes with the needsClearData flag that onEventMainThread
       // sets on login changes.
       return true;
    }

    @Override
    public String getPageName() {
        return "Tab5Fragment";
    }


    public void requestUserHome() {
        // Sends the UserHome request as JSON with tag 2007 and UserHomeResponse as the expected
        // type. The fragment fills both callback slots; onDataReceived ignores the tag.
        VolleyUtil.getInstance(context).startRequest(2007, new SimpleRequest("UserHome").toJson(), UserHomeResponse.class, this, this);
    }

    @Override
    protected void onDataReceived(Object data, int tag) {
        // The cast relies on every reply that reaches here being a UserHomeResponse; within this
        // class, requestUserHome is the only request sent.
        UserHomeResponse response = (UserHomeResponse) data;
        // A reply that is not OK leaves the counters, the cache and the header as they were.
        if (response.isOK()) {
            applyUserHome(response.data);
        }
    }

    /**
     * Failures are ignored, so the header keeps whatever it last showed.
     */
    @Override
    protected void onRequestFailed(VolleyError error) {
    }

    /**
     * Level badges, indexed by level minus one, so levels 1 to 10 map to lv_1 to lv_10; any other
     * level has no entry.
     */
    public int[] levelIcons = {R.drawable.lv_1, R.drawable.lv_2, R.drawable.lv_3, R.drawable.lv_4, R.drawable.lv_5, R.drawable.lv_6, R.drawable.lv_7, R.drawable.lv_8, R.drawable.lv_9, R.drawable.lv_10};

    /**
     * Reads the profile from InfCache and uses the response only for isBadge. In vip state 0 or 2
     * the auth label is shown with its own text, and the level row shows only the right icon when
     * isBadge is 1 and is hidden when it is 0. In state 1 the auth label is hidden and the level
     * row always shows, with the level icon on the left. Other states, or isBadge values other
     * than 0 and 1, leave those views unchanged.
     */
    public void refreshUserInfo(UserHomeResponse.UserHome mUserHome) {
        // An empty cached head icon sets a null URI instead of being parsed.
        if (!StringUtil.isEmpty(InfCache.init(getActivity()).getHeadIcon())) {
            personHead.setImageURI(Uri.parse(InfCache.init(getActivity()).getHeadIcon()));
        } else {
            personHead.setImageURI(null);
        }
        usernameView.setText(InfCache.init(getActivity()).getNickName());
        mineScoreView.setText( "可用积分:" + InfCache.init(getActivity()).getScore());
        if (InfCache.init(getActivity()).getVipStates() == 0) {
            mineAuth.setVisibility(View.VISIBLE);
            mineAuth.setText("会员认证");
            Drawable dright = getResources().getDrawable(R.drawable.beauty_artist_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so each drawable gets
            // bounds of its minimum size first; a new drawable's bounds are empty.
            dright.setBounds(0, 0, dright.getMinimumWidth(), dright.getMinimumHeight());
            if (mUserHome.isBadge == 0) {
                leverCodeTv.setVisibility(View.GONE);
            }
            if (mUserHome.isBadge == 1) {
                leverCodeTv.setVisibility(View.VISIBLE);
                leverCodeTv.setCompoundDrawables(null, null, dright, null);
            }
        } else if (InfCache.init(getActivity()).getVipStates() == 2) {
            mineAuth.setVisibility(View.VISIBLE);
            mineAuth.setText("待审批");
            Drawable dright = getResources().getDrawable(R.drawable.beauty_artist_icon);
            dright.setBounds(0, 0, dright.getMinimumWidth(), dright.getMinimumHeight());
            if (mUserHome.isBadge == 0) {
                leverCodeTv.setVisibility(View.GONE);
            }
            if (mUserHome.isBadge == 1) {
                leverCodeTv.setVisibility(View.VISIBLE);
                leverCodeTv.setCompoundDrawables(null, null, dright, null);
            }
        } else if (InfCache.init(getActivity()).getVipStates() == 1) {
            mineAuth.setVisibility(View.GONE);
            leverCodeTv.setVisibility(View.VISIBLE);
            // Example: a cached level of 3 picks levelIcons[2], lv_3, for the left side; with
            // isBadge 1 the artist icon is added on the right.
            Drawable dleft = getResources().getDrawable(levelIcons[InfCache.init(context).getLevel() - 1]);
            dleft.setBounds(0, 0, dleft.getMinimumWidth(), dleft.getMinimumHeight());
            Drawable dright = getResources().getDrawable(R.drawable.beauty_artist_icon);
            dright.setBounds(0, 0, dright.getMinimumWidth(), dright.getMinimumHeight());
            if (mUserHome.isBadge == 0) {
                leverCodeTv.setCompoundDrawables(dleft, null, null, null);
            }
            if (mUserHome.isBadge == 1) {
                leverCodeTv.setCompoundDrawables(dleft, null, dright, null);
            }
        }
    }


    /**
     * Order matters: the cache is written before refreshUserInfo runs, because that method reads
     * the nickname, head icon, score and level back from InfCache rather than from the response.
     */
    private void applyUserHome(UserHomeResponse.UserHome mUserHome) {
        // Concatenating with an empty string turns each count into text, so a count of 12 shows as
        // 12.
        mineEggNum.setText("" + mUserHome.itemCount);
        mineSignNum.setText("" + mUserHome.signCount);
        mineOrderNum.setText("" + mUserHome.orderCount);
        InfCache.init(context).setNickName(mUserHome.nickName);
        InfCache.init(context).setHeadIcon(mUserHome.headIcon);
        InfCache.init(context).setScore(mUserHome.score);
        InfCache.init(context).setCoin(mUserHome.mCoin);
        InfCache.init(context).setIsVip(mUserHome.isVip);
        InfCache.init(context).setLevel(mUserHome.levelCode);
        refreshUserInfo(mUserHome);
    }
}
