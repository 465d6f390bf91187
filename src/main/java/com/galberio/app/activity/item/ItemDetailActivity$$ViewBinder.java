/*
 * Binds the views of the item detail screen to the fields of an ItemDetailActivity and wires two
 * click handlers. bind looks up each view by resource id, casts it to the field's type and stores
 * it on the target. It also attaches click listeners that forward to the activity's optItem and
 * sendHttp4ItemValid methods. unbind later clears the same field references so the activity no
 * longer holds the views.
 */
package com.galberio.app.activity.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.galberio.app.R;

import io.techery.properratingbar.ProperRatingBar;

/**
 * The type bound T is what lets bind write to the activity's package-private fields and call its
 * click methods directly.
 */
public class ItemDetailActivity$$ViewBinder<T extends ItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous click listeners below can capture it and reach the activity
   * when a click arrives.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.baidu_map, "field 'mMapView'");
    // castView converts the found view to the field's declared type; a mismatch between the layout
    // and the field type fails here rather than later.
    target.mMapView = finder.castView(view, R.id.baidu_map, "field 'mMapView'");
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.opt_item_btn, "field 'optItemBtn' and method 'optItem'");
    target.optItemBtn = finder.castView(view, R.id.opt_item_btn, "field 'optItemBtn'");
    // Any click on the grab/cancel button calls optItem, which reads the button's current text to
    // choose the action.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.optItem();
      }
    });
    // The contact button reuses the same view variable; the earlier listener stays on its own view
    // object.
    view = finder.findRequiredView(source, R.id.contact_item_btn, "field 'contactItemBtn' and method 'sendHttp4ItemValid'");
    target.contactItemBtn = finder.castView(view, R.id.contact_item_btn, "field 'contactItemBtn'");
    // A click calls sendHttp4ItemValid, which either dials at once or asks the server first,
    // depending on the item status.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.sendHttp4ItemValid();
      }
    });
    // The remaining pairs only bind fields and attach no listeners.
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.price_state_1, "field 'priceState1'");
    target.priceState1 = finder.castView(view, R.id.price_state_1, "field 'priceState1'");
    view = finder.findRequiredView(source, R.id.price_state_2, "field 'priceState2'");
    target.priceState2 = finder.castView(view, R.id.price_state_2, "field 'priceState2'");
    view = finder.findRequiredView(source, R.id.price_state_3, "field 'priceState3'");
    target.priceState3 = finder.castView(view, R.id.price_state_3, "field 'priceState3'");
    view = finder.findRequiredView(source, R.id.item_address, "field 'itemAddress'");
    target.itemAddress = finder.castView(view, R.id.item_address, "field 'itemAddress'");
    view = finder.findRequiredView(source, R.id.item_date, "field 'itemDate'");
    target.itemDate = finder.castView(view, R.id.item_date, "field 'itemDate'");
    view = finder.findRequiredView(source, R.id.item_org, "field 'itemOrg'");
    target.itemOrg = finder.castView(view, R.id.item_org, "field 'itemOrg'");
    view = finder.findRequiredView(source, R.id.item_person_num, "field 'itemPersonNum'");
    target.itemPersonNum = finder.castView(view, R.id.item_person_num, "field 'itemPersonNum'");
    view = finder.findRequiredView(source, R.id.item_remarks, "field 'itemRemarks'");
    target.itemRemarks = finder.castView(view, R.id.item_remarks, "field 'itemRemarks'");
    view = finder.findRequiredView(source, R.id.item_state, "field 'itemState'");
    target.itemState = finder.castView(view, R.id.item_state, "field 'itemState'");
    view = finder.findRequiredView(source, R.id.item_detail_content_layout, "field 'itemDetailContentLayout'");
    target.itemDetailContentLayout = finder.castView(view, R.id.item_detail_content_layout, "field 'itemDetailContentLayout'");
    view = finder.findRequiredView(source, R.id.item_comment, "field 'itemComment'");
    target.itemComment = finder.castView(view, R.id.item_comment, "field 'itemComment'");
    view = finder.findRequiredView(source, R.id.item_detail_comment_layout, "field 'itemDetailCommentLayout'");
    target.itemDetailCommentLayout = finder.castView(view, R.id.item_detail_comment_layout, "field 'itemDetailCommentLayout'");
    // The three rating bars receive the comment scores that the activity sets for finished items.
    view = finder.findRequiredView(source, R.id.item_service_score, "field 'itemServiceScore'");
    target.itemServiceScore = finder.castView(view, R.id.item_service_score, "field 'itemServiceScore'");
    view = finder.findRequiredView(source, R.id.item_timely_score, "field 'itemTimelyScore'");
    target.itemTimelyScore = finder.castView(view, R.id.item_timely_score, "field 'itemTimelyScore'");
    view = finder.findRequiredView(source, R.id.item_attitude_score, "field 'itemAttitudeScore'");
    target.itemAttitudeScore = finder.castView(view, R.id.item_attitude_score, "field 'itemAttitudeScore'");
  }

  /**
   * Clears the same 21 fields that bind assigned. The click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.optItemBtn = null;
    target.contactItemBtn = null;
    target.bottomLayout = null;
    target.itemPrice = null;
    target.itemTitle = null;
    target.priceState1 = null;
    target.priceState2 = null;
    target.priceState3 = null;
    target.itemAddress = null;
    target.itemDate = null;
    target.itemOrg = null;
    target.itemPersonNum = null;
    target.itemRemarks = null;
    target.itemState = null;
    target.itemDetailContentLayout = null;
    target.itemComment = null;
    target.itemDetailCommentLayout = null;
    target.itemServiceScore = null;
    target.itemTimelyScore = null;
    target.itemAttitudeScore = null;
  }
}
