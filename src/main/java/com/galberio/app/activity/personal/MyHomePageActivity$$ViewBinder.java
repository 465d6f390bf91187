/*
 * Binds the views of MyHomePageActivity's layout to its fields and clears them again. bind looks
 * each view up by id as a required view through the ButterKnife finder, casts it to the field's
 * type, stores it on the target, and attaches the click listener of the reviews entry. unbind sets
 * the same fields back to null. bind needs the layout to be set on the target first, because every
 * lookup is required.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.gridviewpager.ViewPagerLayout;

/**
 * T may be any MyHomePageActivity subclass, so every field written here has to stay visible to
 * this package, and none of them is private.
 */
public class MyHomePageActivity$$ViewBinder<T extends MyHomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field it is meant for; ButterKnife puts it in the error
    // when a required view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.username_view, "field 'usernameView'");
    target.usernameView = finder.castView(view, R.id.username_view, "field 'usernameView'");
    view = finder.findRequiredView(source, R.id.detail_adddress, "field 'detailAdddress'");
    target.detailAdddress = finder.castView(view, R.id.detail_adddress, "field 'detailAdddress'");
    view = finder.findRequiredView(source, R.id.mine_score_view, "field 'mineScoreView'");
    target.mineScoreView = finder.castView(view, R.id.mine_score_view, "field 'mineScoreView'");
    view = finder.findRequiredView(source, R.id.mine_egg_num, "field 'serviceScore'");
    target.serviceScore = finder.castView(view, R.id.mine_egg_num, "field 'serviceScore'");
    view = finder.findRequiredView(source, R.id.mine_sign_num, "field 'timelyScore'");
    target.timelyScore = finder.castView(view, R.id.mine_sign_num, "field 'timelyScore'");
    view = finder.findRequiredView(source, R.id.mine_order_num, "field 'attitudeScore'");
    target.attitudeScore = finder.castView(view, R.id.mine_order_num, "field 'attitudeScore'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
    // mine_home_page is the one view that gets both a field and a listener. The listener is built
    // from this binder and the target.
    view = finder.findRequiredView(source, R.id.mine_home_page, "field 'mineHomePage' and method 'onClick'");
    target.mineHomePage = finder.castView(view, R.id.mine_home_page, "field 'mineHomePage'");
    view.setOnClickListener(new MyHomePageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pager_layout, "field 'myViewpage'");
    target.myViewpage = finder.castView(view, R.id.pager_layout, "field 'myViewpage'");
    view = finder.findRequiredView(source, R.id.person_head, "field 'personHead'");
    target.personHead = finder.castView(view, R.id.person_head, "field 'personHead'");
    view = finder.findRequiredView(source, R.id.work_list_line, "field 'workListLine'");
    target.workListLine = finder.castView(view, R.id.work_list_line, "field 'workListLine'");
    view = finder.findRequiredView(source, R.id.home_line, "field 'homeLine'");
    // homeLine is declared as a plain View, so the found view is stored without a cast.
    target.homeLine = view;
    view = finder.findRequiredView(source, R.id.work_name, "field 'workName'");
    target.workName = finder.castView(view, R.id.work_name, "field 'workName'");
    view = finder.findRequiredView(source, R.id.page_lever, "field 'pageLever'");
    target.pageLever = finder.castView(view, R.id.page_lever, "field 'pageLever'");
  }

  /**
   * Clears the same fourteen fields that bind sets, so the activity no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.usernameView = null;
    target.detailAdddress = null;
    target.mineScoreView = null;
    target.serviceScore = null;
    target.timelyScore = null;
    target.attitudeScore = null;
    target.introduction = null;
    target.mineHomePage = null;
    target.myViewpage = null;
    target.personHead = null;
    target.workListLine = null;
    target.homeLine = null;
    target.workName = null;
    target.pageLever = null;
  }
}
