/*
 * Wires the address-entry screen's views to the activity's fields and click handlers. bind looks
 * up each required view by id in the source and casts it into the matching field. It attaches a
 * click listener, built from this binder and the target, to each of the five input rows and to the
 * submit row. unbind clears the ten view fields so the activity stops holding the views. bind has
 * to run before any of these fields is read.
 */
package com.galberio.app.activity.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galberio.app.R;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error reported when a required view is missing
    // from the layout, so a wrong id fails here instead of later as a null field.
    view = finder.findRequiredView(source, R.id.address_area_view, "field 'addressAreaView'");
    target.addressAreaView = finder.castView(view, R.id.address_area_view, "field 'addressAreaView'");
    view = finder.findRequiredView(source, R.id.address_area_layout, "field 'addressAreaLayout' and method 'onClick'");
    target.addressAreaLayout = finder.castView(view, R.id.address_area_layout, "field 'addressAreaLayout'");
    // Each tappable row gets its own listener class, and the listener goes onto the same view that
    // was just stored in the layout field.
    view.setOnClickListener(new AddressAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.detail_address_view, "field 'detailAddressView'");
    target.detailAddressView = finder.castView(view, R.id.detail_address_view, "field 'detailAddressView'");
    view = finder.findRequiredView(source, R.id.detail_address_layout, "field 'detailAddressLayout' and method 'onClick'");
    target.detailAddressLayout = finder.castView(view, R.id.detail_address_layout, "field 'detailAddressLayout'");
    view.setOnClickListener(new AddressAddClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.address_name_view, "field 'addressNameView'");
    target.addressNameView = finder.castView(view, R.id.address_name_view, "field 'addressNameView'");
    view = finder.findRequiredView(source, R.id.address_name_layout, "field 'addressNameLayout' and method 'onClick'");
    target.addressNameLayout = finder.castView(view, R.id.address_name_layout, "field 'addressNameLayout'");
    view.setOnClickListener(new AddressAddClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.photo_view, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.photo_view, "field 'photoView'");
    view = finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout' and method 'onClick'");
    target.photoLayout = finder.castView(view, R.id.photo_layout, "field 'photoLayout'");
    view.setOnClickListener(new AddressAddClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.code_view, "field 'codeView'");
    target.codeView = finder.castView(view, R.id.code_view, "field 'codeView'");
    view = finder.findRequiredView(source, R.id.code_layout, "field 'codeLayout' and method 'onClick'");
    target.codeLayout = finder.castView(view, R.id.code_layout, "field 'codeLayout'");
    view.setOnClickListener(new AddressAddClickListener5(this, target));
    // The submit row is looked up only to attach its listener and is never stored in a field,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.address_add_layout, "method 'onClick'");
    view.setOnClickListener(new AddressAddClickListener6(this, target));
  }

  /**
   * Only the field references are dropped. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.addressAreaView = null;
    target.addressAreaLayout = null;
    target.detailAddressView = null;
    target.detailAddressLayout = null;
    target.addressNameView = null;
    target.addressNameLayout = null;
    target.photoView = null;
    target.photoLayout = null;
    target.codeView = null;
    target.codeLayout = null;
  }
}
