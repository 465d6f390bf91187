/*
 * Binds cart rows and handles quantity changes, selection and deletion for each CartItemBean.
 * orderMode 1 turns the row into an order-confirmation view, and readOnly removes the plus/minus
 * handlers. A quantity change writes item.count and redraws the list. Outside order mode it also
 * saves the item to CartCache and posts GoodsShoppingCartEvent; in order mode it posts
 * MakeSureOrderEvent instead. Deletion goes through one SweetAlertDialog stored in the dialog
 * field: it is confirmed, briefly switched to progress, then to success, and its OK button removes
 * the item.
 */
package com.galberio.app.shop.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.event.GoodsShoppingCartEvent;
import com.galberio.app.event.MakeSureOrderEvent;
import com.galberio.app.http.bean.CartItemBean;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 购物车
 * 
 */
public class ShoppingCartAdapter extends BaseListAdapter<CartItemBean> {
	/**
	 * When true, only the plus and minus buttons lose their handlers. Delete and the checkbox stay
	 * active.
	 */
	private boolean readOnly;
	// 1：确认订单时的展示模式
	private int orderMode;
	/**
	 * orderMode and readOnly are fixed per adapter, so every row is bound the same way and
	 * recycled rows need no reset of the order-mode views.
	 */
	public ShoppingCartAdapter(Context context, List<CartItemBean> datas, int orderMode, boolean readOnly) {
	    super(context, datas);
	    this.orderMode = orderMode;
	    this.readOnly = readOnly;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(),R.layout.adapter_shopping_cart_list_item, position, convertView, parent);
		CartItemBean cartItemBean = (CartItemBean) getItem(position);
		SimpleDraweeView draweeView = (SimpleDraweeView) holder.getView(R.id.draweeView);
		if (!StringUtil.isEmpty(cartItemBean.pic)) {
			draweeView.setImageURI(Uri.parse(cartItemBean.pic));
		} else {
			draweeView.setImageURI(null);
		}
		((TextView) holder.getView(R.id.goods_name_view)).setText(cartItemBean.name); 
		((TextView) holder.getView(R.id.money_view)).setText("￥" + cartItemBean.getTotal()); 
		((TextView) holder.getView(R.id.property_view)).setText(cartItemBean.property); 
		TextView tvMinus = (TextView) holder.getView(R.id.minus_view);
		TextView tvAdd = (TextView) holder.getView(R.id.add_view);
		TextView goodsCountView = (TextView) holder.getView(R.id.number_view);
		TextView freight_view = (TextView) holder.getView(R.id.freight_view);
		// In order mode the delete area and divider are hidden. Freight shows only when it is
		// non-empty and not exactly "0.00". For example, "12.00" shows "运费：￥12.00", while "0"
		// would still be shown.
		if (orderMode == 1) {
	        holder.getView(R.id.delete_layout).setVisibility(View.GONE);
	        holder.getView(R.id.line_view).setVisibility(View.GONE);
	        if (!StringUtil.isEmpty(cartItemBean.freight) && !"0.00".equals(cartItemBean.freight)) {
	            freight_view.setVisibility(View.VISIBLE);
	            freight_view.setText("运费：￥" + cartItemBean.freight);
	        } else {
	        	freight_view.setVisibility(View.GONE);
	        }
        }
		if (readOnly) {
			// Clearing the listeners also removes any that a recycled row got while bound in
			// editable mode.
			tvMinus.setOnClickListener(null);
			tvAdd.setOnClickListener(null);
		} else {
			tvMinus.setOnClickListener(new ItemClickListener(position, holder));
			tvAdd.setOnClickListener(new ItemClickListener(position, holder));
		}
		// updateCount stores count through String.valueOf, so this is the text overload of setText
		// and not a resource-id lookup.
		goodsCountView.setText(cartItemBean.count); 
		CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox_view);
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(cartItemBean.isChoose);
		// setChecked runs before the new listener is attached. The listener left on a recycled
		// view is removed first, so it cannot fire and write isChoose to the wrong item.
		checkBox.setOnCheckedChangeListener(new CheckedChangeListener(position, holder));
		// The delete button gets a handler even in readOnly mode.
		holder.getView(R.id.delete_view).setOnClickListener(new ItemClickListener(position, holder));
		return holder.getConvertView();
	}

	/**
	 * Captures the item at bind time and branches on the clicked view's id. A new instance is made
	 * for each button on every bind.
	 */
	class ItemClickListener implements View.OnClickListener {
	    private CartItemBean item;
	    private int position;
	    private ViewHolder holder;
		public ItemClickListener(int position, ViewHolder holder) {
			this.position = position;
			item = (CartItemBean) getItem(position);
			this.holder = holder;
        }
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.minus_view:
				// Quantity is kept between 1 and 99 by comparing the stored string with "1" and
				// "99". For example, "5" minus becomes 4, and "99" plus is refused with a toast.
				if (item.count.equals("1")) {
					ToastUtil.show("购买数量要大于0");
					return;
				}
				// Integer.valueOf throws NumberFormatException if count is not a decimal integer
				// string.
				int num1 = Integer.valueOf(item.count) - 1;
				TextView goodsCountView = (TextView) holder.getView(R.id.number_view);
				updateCount(item, goodsCountView, num1);
				break;
			case R.id.add_view:
				if (item.count.equals("99")) {
					ToastUtil.show("购买数量要小于100");
					return;
				}
				LogUtil.log("-goodsInfoBean.id->>" + item.id);
				int num = Integer.valueOf(item.count) + 1;
				TextView goodsCountView1 = (TextView) holder.getView(R.id.number_view);
				updateCount(item, goodsCountView1, num);
				break;
			case R.id.delete_view:
				confirmDelete(item);
				break;
			}
		}
	}
	
	/**
	 * 删除购物车商品时使用的对话框
	 */
	SweetAlertDialog dialog = null;
	/**
	 * Builds the warning dialog. Cancel only dismisses it, and confirm hands it to the adapter to
	 * run the delete.
	 */
	private void confirmDelete(final CartItemBean bean) {
		SweetAlertDialog confirmDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
	        .setTitleText("是否删除选中商品?")
	        .setCancelText("取消")
	        .setConfirmText("确定")
	        .showCancelButton(true)
	        .setCancelClickListener(new CancelDialogListener(this))
	        .setConfirmClickListener(new ConfirmDeleteListener(this, bean));
		confirmDialog.show();
    }

	/**
	 * Switches the dialog to progress and then calls showDeleteResult right away, so no work
	 * happens between the two states.
	 */
	final void showDeleteProgress(CartItemBean bean) {
	    if (dialog != null) {
	    	dialog.setTitleText("商品删除中...").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
	    }
	    showDeleteResult(bean);
    }

	/**
	 * Reuses the same dialog as a success dialog with no cancel button. The item is only removed
	 * once the user taps OK and DeleteCartListener runs.
	 */
	private void showDeleteResult(final CartItemBean bean) {
		dialog.setTitleText("商品删除订单!").setContentText("商品已删除").setConfirmText(context.getString(R.string.common_sure)).showCancelButton(false).setConfirmClickListener(new DeleteCartListener(this, bean)).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
    }

	/**
	 * Writes the new count into the bound item, which is shared with the list. Only outside order
	 * mode is the cache updated.
	 */
	private void updateCount(CartItemBean item, TextView goodsCountView, int num) {
		item.count = String.valueOf(num);
		goodsCountView.setText("" + num); 
		// notifyDataSetChanged rebinds every row, and the rebind reads the updated count. The
		// setText just above shows the number immediately.
		ShoppingCartAdapter.this.notifyDataSetChanged();
		if (orderMode != 1) {
			CartCache.init(context).updateCart(item);
			EventBus.getDefault().post(new GoodsShoppingCartEvent());	
		} else {
			EventBus.getDefault().post(new MakeSureOrderEvent());
		}
	}
	
	/**
	 * Writes the checked state into the item captured at bind time and posts
	 * GoodsShoppingCartEvent so subscribers see the new selection.
	 */
	class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		private CartItemBean item;
		private int position;
		ViewHolder holder;
	    
		public CheckedChangeListener(int position, ViewHolder holder) {
			this.position = position;
			item = (CartItemBean) getItem(position);
        	this.holder = holder;
        }
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Selection is kept only on the in-memory item. Unlike a quantity change, it is not
			// written to CartCache here.
			item.isChoose = isChecked;
			EventBus.getDefault().post(new GoodsShoppingCartEvent());
		}
	}

}
