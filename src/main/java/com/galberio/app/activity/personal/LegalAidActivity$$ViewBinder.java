/*
 * Binds the five required text views of LegalAidActivity to its fields. Each view gets a debounced
 * click listener that forwards the clicked view to the single onclick method, which tells them
 * apart by id. unbind nulls all five fields.
 */
package com.galberio.app.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galberio.app.R;

public class LegalAidActivity$$ViewBinder<T extends LegalAidActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leg_aid_tv, "field 'legAidTv' and method 'onclick'");
    target.legAidTv = finder.castView(view, R.id.leg_aid_tv, "field 'legAidTv'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double
    // tap reaches onclick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          // Each listener passes the view that was clicked rather than a fixed id, so onclick has
          // to switch on getId.
          target.onclick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_technology_tv, "field 'legalTechnologyTv' and method 'onclick'");
    target.legalTechnologyTv = finder.castView(view, R.id.legal_technology_tv, "field 'legalTechnologyTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onclick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_product_tv, "field 'legalProductTv' and method 'onclick'");
    target.legalProductTv = finder.castView(view, R.id.legal_product_tv, "field 'legalProductTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onclick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_consumer_tv, "field 'legalConsumerTv' and method 'onclick'");
    target.legalConsumerTv = finder.castView(view, R.id.legal_consumer_tv, "field 'legalConsumerTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onclick(clicked);
        }
      });
    // Follows the same pattern as the four views above; adding a view means adding a field here
    // and its id to the onclick annotation.
    view = finder.findRequiredView(source, R.id.legal_civil_tv, "field 'legalCivilTv' and method 'onclick'");
    target.legalCivilTv = finder.castView(view, R.id.legal_civil_tv, "field 'legalCivilTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onclick(clicked);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.legAidTv = null;
    target.legalTechnologyTv = null;
    target.legalProductTv = null;
    target.legalConsumerTv = null;
    target.legalCivilTv = null;
  }
}
