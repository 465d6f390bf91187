/*
 * Fills an address_list_item row for each Address, reusing rows through ViewHolder.get. It writes
 * the contact name after the 收货人 prefix, then the contact number, then the address text, each into
 * its own TextView.
 */
package com.galberio.app.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.galberio.app.R;
import com.galberio.app.http.response.AddressListResponse;

import java.util.List;

/**
 * 地址
 * 
 */
public class AddressListAdapter extends BaseListAdapter<AddressListResponse.Address> {

	public AddressListAdapter(Context context, List<AddressListResponse.Address> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getDataHolder().getContext(),R.layout.address_list_item, position, convertView, parent);
		// getItem returns Object, so it is cast back to the Address type this adapter was built
		// with.
		AddressListResponse.Address addressBean = (AddressListResponse.Address) getItem(position);
		((TextView) holder.getView(R.id.receive_name)).setText("收货人:"+ addressBean.contactName);
		((TextView) holder.getView(R.id.receive_phone)).setText(addressBean.contactNumber);
		((TextView) holder.getView(R.id.receive_address)).setText(addressBean.address);
		return holder.getConvertView();
	}
 
}
