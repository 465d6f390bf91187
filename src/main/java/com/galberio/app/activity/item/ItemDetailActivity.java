/*
 * Shows one item's details, fetched by id from the launching Intent, and lets the user grab,
 * cancel or phone about it. initData sends the detail request, and onRequestSuccess routes each
 * reply by its request code: 4002 detail, 4003 grab, 4004 cancel, 4006 validity check. A good
 * detail reply fills the title, price, details and status views, shows or hides the map and
 * configures the bottom bar. The button handlers and the map setup all read the shared
 * detailResponse, so they depend on a detail reply having arrived first. Map and receiver
 * resources created in initMap are released in onDestroy.
 */
package com.galberio.app.activity.item;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.error.VolleyError;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.galberio.app.KJMApplication;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.ItemDetailRequest;
import com.galberio.app.http.request.ItemOptRequest;
import com.galberio.app.http.request.ItemValidRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.ItemDetailResponse;
import com.ObdeRex.base.widget.ToastUtil;

import io.techery.properratingbar.ProperRatingBar;

public class ItemDetailActivity extends BaseActivity {

    /**
     * Set only by initMap. addMarker draws on it and onDestroy clears it.
     */
    private BaiduMap baiduMap;
    private IntentFilter intentFilter;
    /**
     * Stays null unless initMap ran, which is why onDestroy checks it before unregistering.
     */
    private BaiduSDKReceiver sdkReceiver;

    @Bind(R.id.baidu_map)
    TextureMapView mMapView;

    @Bind(R.id.opt_item_btn)
    TextView optItemBtn;

    @Bind(R.id.contact_item_btn)
    TextView contactItemBtn;

    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @Bind(R.id.item_price)
    TextView itemPrice;

    @Bind(R.id.item_title)
    TextView itemTitle;

    @Bind(R.id.price_state_1)
    TextView priceState1;

    @Bind(R.id.price_state_2)
    TextView priceState2;

    @Bind(R.id.price_state_3)
    TextView priceState3;

    @Bind(R.id.item_address)
    TextView itemAddress;

    @Bind(R.id.item_date)
    TextView itemDate;

    @Bind(R.id.item_org)
    TextView itemOrg;

    @Bind(R.id.item_person_num)
    TextView itemPersonNum;

    @Bind(R.id.item_remarks)
    TextView itemRemarks;

    @Bind(R.id.item_state)
    ImageView itemState;

    @Bind(R.id.item_detail_content_layout)
    RelativeLayout itemDetailContentLayout;

    @Bind(R.id.item_comment)
    TextView itemComment;

    @Bind(R.id.item_detail_comment_layout)
    LinearLayout itemDetailCommentLayout;

    @Bind(R.id.item_service_score)
    ProperRatingBar itemServiceScore;

    @Bind(R.id.item_timely_score)
    ProperRatingBar itemTimelyScore;

    @Bind(R.id.item_attitude_score)
    ProperRatingBar itemAttitudeScore;

    /**
     * Kept in fields so onDestroy can recycle the icon bitmap after the delayed marker has been
     * added.
     */
    BitmapDescriptor markerIcon;
    MarkerOptions marker;

    /**
     * Latest detail reply. Every display helper and click handler reads its data field.
     */
    ItemDetailResponse detailResponse;

    @Override
    protected void onRequestSuccess(Object data, int requestCode) {
        // The loading dialog is dismissed first because each request below shows one before it is
        // sent.
        dismissLoadingDialog();
        switch (requestCode) {
            case 4002:
                // Cached before the isOK check, so a failed reply still replaces any earlier one.
                detailResponse = (ItemDetailResponse) data;
                if (detailResponse.isOK()) {
                    showTitleAndPrice();
                    showDetails();
                    // showItemStatus runs last because it may call initMap, which needs the
                    // coordinates and address in this reply.
                    showItemStatus();
                } else {
                    ToastUtil.show(detailResponse.respDesc);
                }
                break;
            case 4003:
                BaseResponse grapResp = (BaseResponse) data;
                if (grapResp.isOK()) {
                    // After a successful grab, confirming the dialog closes the screen.
                    new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("接单成功")
                            .setContentText("请等待发单人确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    finish();
                                }
                            }).show();
                } else {
                    new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(grapResp.respDesc)
                            .setContentText("请尝试其他订单").show();
                }
                break;
            case 4004:
                BaseResponse cancelResp = (BaseResponse) data;
                if (cancelResp.isOK()) {
                    ToastUtil.show("撤单成功");
                    // A successful cancel closes the screen; a failure only shows the server's
                    // description.
                    finish();
                } else {
                    ToastUtil.show(cancelResp.respDesc);
                }
                break;
            case 4006:
                BaseResponse validResp = (BaseResponse) data;
                if (validResp.isOK()) {
                    // The server allowed contact, so the dialer opens with the item's number.
                    callContact();
                } else {
                    ToastUtil.show(validResp.respDesc);
                }
                break;
        }
    }


    /**
     * Maps the item status to a badge, the map's visibility and a bottom-bar layout. For example,
     * status 0 hides the badge, shows the map and sets the button text to 抢单, while status 1 shows
     * the wait badge and sets 撤单. Status 2 drops the grab button and leaves the contact button.
     * Statuses 3 to 6 hide the bar, and only 3 hides the map and shows the comment block. Any
     * other value changes nothing.
     */
    private void showItemStatus() {
        switch (detailResponse.data.status) {
            case 0:
                itemState.setVisibility(View.GONE);
                initMap();
                updateBottomBar(2, false);
                break;
            //待确认
            case 1:
                itemState.setVisibility(View.VISIBLE);
                itemState.setImageResource(R.drawable.item_state_wait_icon);
                initMap();
                updateBottomBar(2, true);
                break;
            case 2:
                itemState.setVisibility(View.VISIBLE);
                itemState.setImageResource(R.drawable.item_state_confim_icon);
                initMap();
                updateBottomBar(1, true);
                break;
            //已完成
            case 3:
                itemState.setVisibility(View.VISIBLE);
                itemState.setImageResource(R.drawable.item_state_finish_icon);
                mMapView.setVisibility(View.GONE);
                updateBottomBar(0, true);
                showComment();
                break;
            //已撤单
            case 4:
                itemState.setVisibility(View.VISIBLE);
                itemState.setImageResource(R.drawable.item_state_revoke_icon);
                initMap();
                updateBottomBar(0, true);
                break;
            //已退单
            case 5:
                itemState.setVisibility(View.VISIBLE);
                itemState.setImageResource(R.drawable.item_state_return_icon);
                initMap();
                updateBottomBar(0, true);
                break;
            //已取消
            case 6:
                itemState.setVisibility(View.VISIBLE);
                itemState.setImageResource(R.drawable.item_state_cancle_icon);
                initMap();
                updateBottomBar(0, true);
                break;
        }
    }

    /**
     * Reached only for status 3. It reveals the comment layout and copies the text and the three
     * scores into the rating bars.
     */
    private void showComment() {
        itemDetailCommentLayout.setVisibility(View.VISIBLE);
        itemComment.setText(detailResponse.data.commentDesc);
        itemServiceScore.setRating(detailResponse.data.serviceScore);
        itemTimelyScore.setRating(detailResponse.data.timelyScore);
        itemAttitudeScore.setRating(detailResponse.data.attitudeScore);
    }

    /**
     * type picks the layout: 0 hides the bar, 1 shows it without the grab button, and 2 shows both
     * buttons. wait is read only for type 2. The label it sets is what optItem later compares
     * against, so the text doubles as the button's state.
     */
    private void updateBottomBar(int type, boolean wait) {
        switch (type) {
            case 0:
                bottomLayout.setVisibility(View.GONE);
                break;
            case 1:
                bottomLayout.setVisibility(View.VISIBLE);
                // Removing the view, rather than hiding it, takes the button out of this layout
                // for the rest of the activity's life.
                bottomLayout.removeView(optItemBtn);
                break;
            case 2:
                bottomLayout.setVisibility(View.VISIBLE);
                if (wait) {
                    optItemBtn.setText("撤单");
                } else {
                    optItemBtn.setText("抢单");
                }
                break;
        }
    }

    private void showDetails() {
        itemAddress.setText(detailResponse.data.address);
        itemDate.setText(detailResponse.data.presetTime);
        itemOrg.setText(detailResponse.data.contacts);
        // presetNum is an object, so it is converted to text before being set.
        itemPersonNum.setText(detailResponse.data.presetNum.toString());
        itemRemarks.setText(detailResponse.data.remark);
    }

    /**
     * Categories 1, 2 and 3 get their own icons, while 99 and every other value share the "other"
     * icon.
     */
    private void showTitleAndPrice() {
        itemTitle.setText(detailResponse.data.title);
        switch (detailResponse.data.category) {
            case 1:
                itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.item_type_activity_icon, 0, 0, 0);
                break;
            case 2:
                itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.item_type_movie_icon, 0, 0, 0);
                break;
            case 3:
                itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.item_type_wedding_icon, 0, 0, 0);
                break;
            case 99:
                itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.item_type_other_icon, 0, 0, 0);
                break;

            default:
                itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.item_type_other_icon, 0, 0, 0);
        }
        // Only the exact string "0" shows 面议. Any other price gets 元 appended, so "150" becomes
        // "150元".
        if (("0").equals(detailResponse.data.price)) {
            itemPrice.setText("面议");
        } else {
            itemPrice.setText(detailResponse.data.price + "元");
        }
        // The subsidy check is a substring test: "1,3" ticks the first and third badges, and "12"
        // would tick both the first and second.
        if (detailResponse.data.subsidy.contains("1")) {
            priceState1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_status_selected_icon, 0, 0, 0);
        }
        if (detailResponse.data.subsidy.contains("2")) {
            priceState2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_status_selected_icon, 0, 0, 0);
        }
        if (detailResponse.data.subsidy.contains("3")) {
            priceState3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_status_selected_icon, 0, 0, 0);
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        // Any failed request, including grab, cancel or the validity check, swaps in the error
        // layout.
        showErrorLayout();
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The map SDK is initialized with the application context before setContentView, because
        // the layout contains the map view.
        SDKInitializer.initialize(KJMApplication.getAppContext());
        setContentView(R.layout.activity_item_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        requestDetail();
    }

    /**
     * With no extras, nothing is requested and the screen stays empty. A missing itemId still
     * sends a request, with id -1.
     */
    private void requestDetail() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int id = bundle.getInt("itemId", -1);
            showLoadingDialog(getString(R.string.loading_tips));
            VolleyUtil.getInstance(this).startRequest(
                    4002,
                    new ItemDetailRequest(id).toJson(),
                    ItemDetailResponse.class,
                    this,
                    this);
        }
    }

    /**
     * Shows the map, registers the SDK error receiver, then centres on the item at zoom level 18.
     * The marker is added after a 2000 ms delay on a Handler created on this thread. Each call
     * registers a new receiver, but showItemStatus calls this at most once per detail reply.
     */
    private void initMap() {
        mMapView.setVisibility(View.VISIBLE);
        // listen for Baidu SDK key check and network error broadcasts
        intentFilter = new IntentFilter();
        intentFilter.addAction("permission check error");
        intentFilter.addAction("network error");
        sdkReceiver = new BaiduSDKReceiver();
        registerReceiver(sdkReceiver, intentFilter);

        baiduMap = mMapView.getMap();
        // The centre is set before the zoom, as two separate status updates.
        MapStatusUpdate center = MapStatusUpdateFactory.newLatLng(new LatLng(detailResponse.data.getLa(), detailResponse.data.getLo()));
        baiduMap.setMapStatus(center);
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(18);
        baiduMap.setMapStatus(zoom);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addMarker(detailResponse.data.getLa(), detailResponse.data.getLo(), detailResponse.data.address);
            }
        }, 2000);
    }

    /**
     * Draws a drop-animated marker at the given point on baiduMap, so it needs initMap to have run
     * first. The msg argument is not used when building the marker.
     */
    void addMarker(double la, double lo, String msg) {
        LatLng point = new LatLng(la, lo);
        markerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.map_icon_marka);
        marker = new MarkerOptions()
                .position(point)
                .icon(markerIcon);
        marker.animateType(MarkerOptions.MarkerAnimateType.drop);
        baiduMap.addOverlay(marker);
    }

    @OnClick(R.id.contact_item_btn)
    public void sendHttp4ItemValid() {
        if (detailResponse.data.status == 1 || detailResponse.data.status == 2) {
            callContact();
        } else {
            showLoadingDialog(getString(R.string.loading_tips));
            VolleyUtil.getInstance(this).startRequest(
                    4006,
                    new ItemValidRequest(detailResponse.data.id).toJson(),
                    BaseResponse.class,
                    this,
                    this);
        }
    }

    public void callContact() {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Uri uri = Uri.parse("tel:" + detailResponse.data.contactNumber);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(it);
    }
    /**
     * 抢单与撤单的点击回调
     */
    @OnClick(R.id.opt_item_btn)
    public void optItem() {
        // The label set by updateBottomBar decides the action: 抢单 sends the grab request at once,
        // while 撤单 first asks for confirmation. Any other text does nothing.
        if (optItemBtn.getText().equals("抢单")) {
            requestGrab();
        } else if (optItemBtn.getText().equals("撤单")) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("撤单")
                    .setContentText("撤单后不可再抢单，确认撤单?")
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            requestCancel();
                        }
                    }).show();
        }
    }

    /**
     * Sends the cancel request under code 4004; the reply is handled in onRequestSuccess.
     */
    final void requestCancel() {
        showLoadingDialog(getString(R.string.loading_tips));
        VolleyUtil.getInstance(this).startRequest(
                4004,
                new ItemOptRequest("ItemCancel", detailResponse.data.id).toJson(),
                BaseResponse.class,
                this, this);
    }

    /**
     * Sends the grab request under code 4003 with the same item id used by cancel.
     */
    private void requestGrab() {
        showLoadingDialog(getString(R.string.loading_tips));
        VolleyUtil.getInstance(this).startRequest(
                4003,
                new ItemOptRequest("ItemGet", detailResponse.data.id).toJson(),
                BaseResponse.class,
                this, this);
    }

    @Override
    public void onRightClickListener() {
        openActivity(MyItemListActivity.class);
    }

    /**
     * Inner class, so it can be registered and unregistered by the activity. It reacts only to the
     * two actions added in initMap, each with its own toast.
     */
    public class BaiduSDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if (s.equals("permission check error")) {
                ToastUtil.show("KEY验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
            } else if (s.equals("network error")) {
                ToastUtil.show("网络出错");
            }
        }
    }

    @Override
    public String getClassName() {
        return "ItemIndexActivity";
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the marker bitmap, clears the overlays, and unregisters the receiver only if
        // initMap registered it. The map view is destroyed last, after the overlays are cleared.
        if (markerIcon != null) {
            markerIcon.recycle();
            markerIcon = null;
        }
        if (baiduMap != null) {
            baiduMap.clear();
        }
        if (sdkReceiver != null) {
            unregisterReceiver(sdkReceiver);
        }
        marker = null;
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }
}
