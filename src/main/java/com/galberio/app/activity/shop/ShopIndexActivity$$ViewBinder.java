/*
 * Binds ShopIndexActivity's view fields to the views with matching ids under the given source, and
 * wires two clicks to the activity through small listener classes: a goods row opens the detail
 * screen, and the QR image opens the shop QR dialog. Each lookup uses ButterKnife's
 * findRequiredView, so a missing id makes bind fail, with the quoted field or method text in the
 * message. unbind only nulls the five stored fields and leaves the attached listeners in place.
 */
package com.galberio.app.activity.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.view.expandTab.ExpandTabView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;

public class ShopIndexActivity$$ViewBinder<T extends ShopIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_head, "field 'personHead'");
    target.personHead = finder.castView(view, R.id.person_head, "field 'personHead'");
    view = finder.findRequiredView(source, R.id.shop_index_name_tv, "field 'shopIndexNameTv'");
    target.shopIndexNameTv = finder.castView(view, R.id.shop_index_name_tv, "field 'shopIndexNameTv'");
    view = finder.findRequiredView(source, R.id.expandtab_view, "field 'expandTabView'");
    target.expandTabView = finder.castView(view, R.id.expandtab_view, "field 'expandTabView'");
    // The goods list is both stored in shopGoodsLv and given an item listener that passes the
    // tapped position to goGoodsDetail.
    view = finder.findRequiredView(source, R.id.shop_goods_lv, "field 'shopGoodsLv' and method 'goGoodsDetail'");
    target.shopGoodsLv = finder.castView(view, R.id.shop_goods_lv, "field 'shopGoodsLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new GoodsItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // The QR image view is not kept in a field; it only gets a debounced click listener that calls
    // showShopQcode.
    view = finder.findRequiredView(source, R.id.shop_index_qcode_iv, "method 'showShopQcode'");
    view.setOnClickListener(
      new ShopQcodeClickListener(this, target)
    );
  }

  /**
   * Clears exactly the fields bind assigned, in the same set of five.
   */
  @Override
  public void unbind(T target) {
    target.personHead = null;
    target.shopIndexNameTv = null;
    target.expandTabView = null;
    target.shopGoodsLv = null;
    target.ptrFrame = null;
  }
}
