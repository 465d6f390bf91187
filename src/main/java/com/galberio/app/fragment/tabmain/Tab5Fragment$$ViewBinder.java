/*
 * Wires Tab5Fragment's layout to its fields and click handling. bind looks up each required id
 * under source through the finder, casts the view into the matching field of the target and, for
 * the clickable views, installs a listener. unbind reverses only the field part by setting every
 * field that bind filled back to null. bind must run after the layout exists and before the
 * fragment reads any of these fields; after unbind they are all null again.
 */
package com.galberio.app.fragment.tabmain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;

/**
 * Holds no state of its own, so one instance can serve any number of bind and unbind calls for
 * Tab5Fragment or a subclass.
 */
public class Tab5Fragment$$ViewBinder<T extends Tab5Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id, so each setOnClickListener must follow the lookup of its
    // own view before the next findRequiredView overwrites it.
    View view;
    // Display-only views such as the avatar, name, score and counters are bound without listeners,
    // so taps on them are not handled.
    view = finder.findRequiredView(source, R.id.person_head, "field 'personHead'");
    target.personHead = finder.castView(view, R.id.person_head, "field 'personHead'");
    view = finder.findRequiredView(source, R.id.username_view, "field 'usernameView'");
    target.usernameView = finder.castView(view, R.id.username_view, "field 'usernameView'");
    view = finder.findRequiredView(source, R.id.mine_auth, "field 'mineAuth' and method 'clickView'");
    target.mineAuth = finder.castView(view, R.id.mine_auth, "field 'mineAuth'");
    // Each of the 19 clickable views gets its own new listener holding this binder and the target.
    // The Mine* and LeverCode listeners defined alongside pass the click on to target.clickView.
    view.setOnClickListener(new Tab5ClickListener9(this, target));
    view = finder.findRequiredView(source, R.id.mine_score_view, "field 'mineScoreView'");
    target.mineScoreView = finder.castView(view, R.id.mine_score_view, "field 'mineScoreView'");
    // info_layout and not_login_layout both get listeners, but refreshLoginState keeps only one of
    // them visible, and a GONE view receives no taps.
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout' and method 'clickView'");
    target.infoLayout = finder.castView(view, R.id.info_layout, "field 'infoLayout'");
    view.setOnClickListener(new Tab5ClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.login_view, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.not_login_layout, "field 'notLoginLayout' and method 'clickView'");
    target.notLoginLayout = finder.castView(view, R.id.not_login_layout, "field 'notLoginLayout'");
    view.setOnClickListener(new Tab5ClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.mine_meidian, "field 'mineMeidian' and method 'clickView'");
    target.mineMeidian = finder.castView(view, R.id.mine_meidian, "field 'mineMeidian'");
    view.setOnClickListener(new Tab5ClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.mine_money, "field 'mineMoney' and method 'clickView'");
    target.mineMoney = finder.castView(view, R.id.mine_money, "field 'mineMoney'");
    view.setOnClickListener(new Tab5ClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.mine_schedule, "field 'mineSchedule' and method 'clickView'");
    target.mineSchedule = finder.castView(view, R.id.mine_schedule, "field 'mineSchedule'");
    view.setOnClickListener(new Tab5ClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.mine_collection, "field 'mineCollection' and method 'clickView'");
    target.mineCollection = finder.castView(view, R.id.mine_collection, "field 'mineCollection'");
    view.setOnClickListener(new Tab5ClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.mine_egg_num, "field 'mineEggNum'");
    target.mineEggNum = finder.castView(view, R.id.mine_egg_num, "field 'mineEggNum'");
    view = finder.findRequiredView(source, R.id.eggnum_layout, "field 'eggnumLayout' and method 'clickView'");
    target.eggnumLayout = finder.castView(view, R.id.eggnum_layout, "field 'eggnumLayout'");
    view.setOnClickListener(new Tab5ClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.mine_sign_num, "field 'mineSignNum'");
    target.mineSignNum = finder.castView(view, R.id.mine_sign_num, "field 'mineSignNum'");
    view = finder.findRequiredView(source, R.id.sign_num_layout, "field 'signNumLayout' and method 'clickView'");
    target.signNumLayout = finder.castView(view, R.id.sign_num_layout, "field 'signNumLayout'");
    view.setOnClickListener(new Tab5ClickListener8(this, target));
    view = finder.findRequiredView(source, R.id.mine_order_num, "field 'mineOrderNum'");
    target.mineOrderNum = finder.castView(view, R.id.mine_order_num, "field 'mineOrderNum'");
    view = finder.findRequiredView(source, R.id.ordernum_layout, "field 'ordernumLayout' and method 'clickView'");
    target.ordernumLayout = finder.castView(view, R.id.ordernum_layout, "field 'ordernumLayout'");
    view.setOnClickListener(new Tab5ClickListener10(this, target));
    view = finder.findRequiredView(source, R.id.mine_home_page, "field 'mineHomePage' and method 'clickView'");
    target.mineHomePage = finder.castView(view, R.id.mine_home_page, "field 'mineHomePage'");
    view.setOnClickListener(new Tab5ClickListener11(this, target));
    view = finder.findRequiredView(source, R.id.mine_rece_address, "field 'mineReceAddress' and method 'clickView'");
    target.mineReceAddress = finder.castView(view, R.id.mine_rece_address, "field 'mineReceAddress'");
    view.setOnClickListener(new MineReceAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mine_share, "field 'mineShare' and method 'clickView'");
    target.mineShare = finder.castView(view, R.id.mine_share, "field 'mineShare'");
    view.setOnClickListener(new MineShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mine_sortlist, "field 'mineSortlist' and method 'clickView'");
    target.mineSortlist = finder.castView(view, R.id.mine_sortlist, "field 'mineSortlist'");
    view.setOnClickListener(new MineSortlistClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mine_legal_aid, "field 'mineLegalAid' and method 'clickView'");
    target.mineLegalAid = finder.castView(view, R.id.mine_legal_aid, "field 'mineLegalAid'");
    view.setOnClickListener(new MineLegalAidClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mine_feedback, "field 'mineFeedback' and method 'clickView'");
    target.mineFeedback = finder.castView(view, R.id.mine_feedback, "field 'mineFeedback'");
    view.setOnClickListener(new MineFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'clickView'");
    target.mineSetting = finder.castView(view, R.id.mine_setting, "field 'mineSetting'");
    view.setOnClickListener(new MineSettingClickListener(this, target));
    // The lever_code view is stored in leverCodeTv, whose name differs from its id; the lookup,
    // the cast and clickView's switch all key on the id.
    view = finder.findRequiredView(source, R.id.lever_code, "field 'leverCodeTv' and method 'clickView'");
    target.leverCodeTv = finder.castView(view, R.id.lever_code, "field 'leverCodeTv'");
    view.setOnClickListener(new LeverCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mine_onlinefeed, "field 'mineOnlinefeed' and method 'clickView'");
    target.mineOnlinefeed = finder.castView(view, R.id.mine_onlinefeed, "field 'mineOnlinefeed'");
    view.setOnClickListener(new MineOnlinefeedClickListener(this, target));
  }

  /**
   * Nulls the same 27 fields bind set, so the fragment keeps no view references after unbinding.
   * The click listeners stay attached to the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.personHead = null;
    target.usernameView = null;
    target.mineAuth = null;
    target.mineScoreView = null;
    target.infoLayout = null;
    target.loginView = null;
    target.notLoginLayout = null;
    target.topLayout = null;
    target.mineMeidian = null;
    target.mineMoney = null;
    target.mineSchedule = null;
    target.mineCollection = null;
    target.mineEggNum = null;
    target.eggnumLayout = null;
    target.mineSignNum = null;
    target.signNumLayout = null;
    target.mineOrderNum = null;
    target.ordernumLayout = null;
    target.mineHomePage = null;
    target.mineReceAddress = null;
    target.mineShare = null;
    target.mineSortlist = null;
    target.mineLegalAid = null;
    target.mineFeedback = null;
    target.mineSetting = null;
    target.leverCodeTv = null;
    target.mineOnlinefeed = null;
  }
}
