/*
 * ButterKnife binder for SettingActivity. bind looks up each view by id, stores the four annotated
 * views in the target's fields, and attaches click or checked-change listeners. Each new listener
 * holds this binder and the target. unbind clears the fields again.
 */
package com.galberio.app.activity.personal;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted description, when the id is not in the inflated
    // layout, so every id here must exist in it.
    view = finder.findRequiredView(source, R.id.update_tips, "field 'updateTips'");
    target.updateTips = finder.castView(view, R.id.update_tips, "field 'updateTips'");
    view = finder.findRequiredView(source, R.id.setting_logout_tv, "field 'extTv' and method 'onclick'");
    target.extTv = finder.castView(view, R.id.setting_logout_tv, "field 'extTv'");
    view.setOnClickListener(new SettingClickListener(this, target));
    // The two switches get checked-change listeners; the method for that exists on CompoundButton,
    // not on View, which is why the view is cast.
    view = finder.findRequiredView(source, R.id.setting_msg_push_sb, "field 'settingMsgPushSb' and method 'checkedListener'");
    target.settingMsgPushSb = finder.castView(view, R.id.setting_msg_push_sb, "field 'settingMsgPushSb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingCheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.setting_item_push_sb, "field 'settingItemPushSb' and method 'checkedListener'");
    target.settingItemPushSb = finder.castView(view, R.id.setting_item_push_sb, "field 'settingItemPushSb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingSwitchListener(this, target));
    // These last three rows have no field; they get only a click listener.
    view = finder.findRequiredView(source, R.id.clear_cache_tv, "method 'onclick'");
    view.setOnClickListener(new SettingButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.update_layout, "method 'onclick'");
    view.setOnClickListener(new SettingLinkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_us_tv, "method 'onclick'");
    view.setOnClickListener(new SettingItemClickListener(this, target));
  }

  /**
   * Only the fields are set to null; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.updateTips = null;
    target.extTv = null;
    target.settingMsgPushSb = null;
    target.settingItemPushSb = null;
  }
}
