/*
 * Shows the user's saved delivery addresses. They are loaded with request 9015 in initData and
 * loaded again when AddressAddActivity returns RESULT_OK. Tapping a row stores its address, phone
 * and name in InfCache and closes the screen, unless the screen was opened with fromMine set to
 * true. A long press records the row position and asks for confirmation before sending delete
 * request 9017. onRequestSuccess dispatches on the request id, and the delete branch removes the
 * row at the stored position.
 */
package com.galberio.app.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.AddressDelRequest;
import com.galberio.app.http.request.BaseRequest;
import com.galberio.app.http.response.AddressListResponse;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.shop.adapter.AddressListAdapter;

import java.util.List;

public class ChooseAddressActivity extends BaseActivity {
    @Bind(R.id.listview_lv)
    ListView listviewLv;
    @Bind(R.id.address_add_layout)
    TextView addBtn;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Holds the last list response received for request 9015.
     */
    AddressListResponse addressListResponse;
    AddressListAdapter adapter;

    /**
     * Ties the startActionForResult call in onClick to the check in onActivityResult.
     */
    private final int REQUEST_CODE = 200;

    /**
     * Index of the row last long-pressed. The 9017 branch removes this index, so it must still
     * match the adapter when the delete reply arrives.
     */
    int position;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_layout);
        ButterKnife.bind(this);
        requiresLogin = true;

    }

    @Override
    protected void initData() {

        requestAddressList();
    }

    @OnClick(R.id.address_add_layout)
    public void onClick() {
        //实现最多10个的收件地址的限制
        if (adapter != null && adapter.getData().getList().size() < 10) {
            //点击跳转到新增地址的界面
            startActionForResult("activity.kjm.addressaddactivity", REQUEST_CODE);
        } else {
            ToastUtil.show("已达最大收货地址数量");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports RESULT_OK, which AddressAddActivity sets after
        // a successful submit.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            requestAddressList();
        }
    }

    public void requestAddressList() {
        showLoadingDialog(getString(R.string.loading_tips));

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.cmd = "AddressList";
        VolleyUtil.getInstance(this).startRequest(9015, baseRequest.toJson(), AddressListResponse.class, this, this);
    }

    public void deleteAddress(int id) {
        showLoadingDialog(getString(R.string.loading_tips));
        AddressDelRequest request = new AddressDelRequest();
        request.cmd = "AddressDel";
        request.addressId = id;
        VolleyUtil.getInstance(this).startRequest(9017, request.toJson(), BaseResponse.class, this, this);
    }

    @Override
    protected void onRequestSuccess(Object response, int id) {
        dismissLoadingDialog();
        switch (id) {
            case 9015:
                addressListResponse = (AddressListResponse) response;
                if (addressListResponse.isOK()) {
                    if (CollectionUtil.isEmpty(addressListResponse.data.addressList)) {
                        // Here showEmptyView shows the empty-state page with an add button.
                        showEmptyView();
                    } else {
                        bottomLayout.setVisibility(View.VISIBLE);
                        //清理数据
                        needClearData();
                        updateAddressList(addressListResponse.data.addressList);
                    }
                }
                break;

            case 9017:
                BaseResponse baseResponse1 = (BaseResponse) response;
                if (baseResponse1.isOK()) {
                    // The row is removed by its stored position, not by matching the address id.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                    // Deleting the last address switches the screen to the empty view.
                    if(CollectionUtil.isEmpty(adapter.getData().getList())){
                        showEmptyView();
                    }

                } else {
                    ToastUtil.show(baseResponse1.respDesc);
                }

                break;
        }
    }

    private void showEmptyView() {
            new DefaultLayout(this).setIcon(R.drawable.empty_my_item_icon).setTips("您还未添加收货地址哦~")
                    .setBtn("去添加", new AddAddressClickListener(this)).showAsActivity();
    }


    @Override
    protected boolean needClearData() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // Always returns true, whether or not an adapter exists.
        return true;
    }

    /**
     * With no adapter, one is created from the server list. With an adapter that has no items, the
     * list is appended and the adapter is set on the ListView again. Otherwise the list is
     * appended and the adapter is notified.
     */
    private void updateAddressList(List<AddressListResponse.Address> addressList) {
        if (adapter == null) {
            adapter = new AddressListAdapter(this, addressList);
            listviewLv.setAdapter(adapter);
        } else if (this.isAddressListEmpty()) {
            adapter.getData().addAll(addressList);
            listviewLv.setAdapter(adapter);
        } else {
            adapter.getData().addAll(addressList);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isAddressListEmpty() {
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    @Override
    public String getClassName() {
        return "ChooseAddressActivity";
    }

    @OnItemClick(R.id.listview_lv)
    public void onItemClick(int position) {
        // When fromMine is true a tap does nothing. A missing extras bundle counts as false.
        Bundle bundle = getIntent().getExtras();

        //我的地址点击过来 后退点击就返回
        if (bundle == null || !bundle.getBoolean("fromMine", false)) {

            AddressListResponse.Address address = (AddressListResponse.Address) adapter.getItem(position);
            //选中的地址信息保存在缓存中
            InfCache.init(this).setReceiveAddress(address.address);
            InfCache.init(this).setReceiveMobile(address.contactNumber);
            InfCache.init(this).setReceiveName(address.contactName);
            finish();
        }
    }

    @OnItemLongClick(R.id.listview_lv)
    public boolean onItemLongClick(int position) {

        this.position = position;
        // The id goes to the confirmation dialog, while the position is kept in the field for
        // removing the row after the reply.
        int addresId = ((AddressListResponse.Address) adapter.getItem(position)).id;
        showDeleteDialog(addresId);
        // Returning true consumes the long press, so the ListView does not also deliver a normal
        // item click for it.
        return true;
    }


    public void showDeleteDialog(int addressId) {

        new MaterialDialog.Builder(this).content(R.string.signup_del).positiveText(R.string.agree)
                .negativeText(R.string.disagree).onPositive(new ChooseAddressDialogCallback(this, addressId)).show();
    }
}
