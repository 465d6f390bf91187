/*
 * Collects a new delivery address through tappable rows, then validates it and submits it. Tapping
 * the area row opens the province picker, and the chosen area comes back as an AreaSelectEvent
 * over the event bus registered in initLayout. The other rows open an input dialog whose
 * AddressInputCallback gets an input kind from 2 to 5. Tapping the add row runs checkAddressInput
 * and then submitAddress, which sends request 9016. A successful response sets RESULT_OK and
 * finishes the screen.
 */
package com.galberio.app.activity.goods;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.AreaCache;
import com.galberio.app.event.AreaSelectEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.AddressSubmitRequest;
import com.galberio.app.http.response.BaseResponse;

public class AddressAddActivity extends BaseActivity{

    @Bind(R.id.address_area_view)
    TextView addressAreaView;
    @Bind(R.id.address_area_layout)
    RelativeLayout addressAreaLayout;
    @Bind(R.id.detail_address_view)
    TextView detailAddressView;
    @Bind(R.id.detail_address_layout)
    RelativeLayout detailAddressLayout;
    @Bind(R.id.address_name_view)
    TextView addressNameView;
    @Bind(R.id.address_name_layout)
    RelativeLayout addressNameLayout;
    @Bind(R.id.photo_view)
    TextView photoView;
    @Bind(R.id.photo_layout)
    RelativeLayout photoLayout;
    @Bind(R.id.code_view)
    TextView codeView;
    @Bind(R.id.code_layout)
    RelativeLayout codeLayout;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_addressadd_lauyout);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registering here is what lets onEventMainThread receive the area picked on the province
        // screen.
        registerEventBus();

    }

    @Override
    protected void initData() {


    }


    @OnClick({R.id.address_add_layout, R.id.address_area_layout, R.id.detail_address_layout, R.id.address_name_layout, R.id.photo_layout, R.id.code_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_add_layout:
                // The submit request is sent only when every field passes.
                if(checkAddressInput()){
                    submitAddress();
                }
                break;

            case R.id.address_area_layout:
                Bundle bundle = new Bundle();
                bundle.putInt("tag", AreaSelectEvent.RECE_ADDRESS_KEY);
                // onEventMainThread accepts only events whose cityType equals this same key, so
                // only area choices made for this screen fill the area row.
                startActionWithExtras("activity.kjm.chooseprovinceactivity",bundle);
                break;
            case R.id.detail_address_layout:
                // Each dialog is labelled with the row's hint and prefilled with its current text.
                // The kind number (2 detail, 3 name, 4 phone, 5 zip) sets the keypad and is passed
                // on to AddressInputCallback.
                showInputDialog(2,detailAddressView.getHint().toString(),detailAddressView.getText().toString());
                break;
            case R.id.address_name_layout:
                showInputDialog(3,addressNameView.getHint().toString(),addressNameView.getText().toString());
                break;
            case R.id.photo_layout:
                showInputDialog(4,photoView.getHint().toString(),photoView.getText().toString());
                break;
            case R.id.code_layout:
                showInputDialog(5,codeView.getHint().toString(),codeView.getText().toString());
                break;

        }
    }

    public void submitAddress() {

        showLoadingDialog(getString(R.string.loading_tips));
        AddressSubmitRequest addressSubmitRequest = new AddressSubmitRequest();
        addressSubmitRequest.cmd = "AddressSubmit";
        addressSubmitRequest.contactName = addressNameView.getText().toString();
        addressSubmitRequest.contactNumber = photoView.getText().toString();
        // The area text and detail text are joined with no separator. For example, area "X Y Z"
        // and detail "No. 5" become "X Y ZNo. 5".
        addressSubmitRequest.address = addressAreaView.getText().toString() + detailAddressView.getText().toString();
        addressSubmitRequest.zipCode = codeView.getText().toString();
        // The reply arrives in onRequestSuccess or onRequestError, and the loading dialog shown
        // above is dismissed in onRequestSuccess.
        VolleyUtil.getInstance(this).startRequest(9016, addressSubmitRequest.toJson(), BaseResponse.class, this, this);
    }

    @Override
    protected void onRequestSuccess(Object response, int id) {
        dismissLoadingDialog();
        BaseResponse baseResponse = (BaseResponse) response;
        // Only an OK reply closes the form with RESULT_OK, which ChooseAddressActivity checks
        // before it reloads its list. Otherwise the server's respDesc is shown as a toast and the
        // form stays open with its input.
        if (baseResponse.isOK()) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.show(baseResponse.respDesc);
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    public void onEventMainThread(AreaSelectEvent event) {
        if (event.cityType == AreaSelectEvent.RECE_ADDRESS_KEY) {
            // The province, city and county ids from the event are turned into display text
            // through AreaCache.
            String area = AreaCache.init(this).getCountiesArea(event.pId, event.cId, event.aId);
            addressAreaView.setText(area);
        }
    }

    @Override
    public String getClassName() {
        return "AddressAddActivity";
    }


    public void showInputDialog( int inputKind,String hint,String inputContent) {

        // phone field uses the phone keypad, zip code field the number keypad
        int inputType = InputType.TYPE_CLASS_TEXT;
        // For example, kind 4 gives TYPE_CLASS_PHONE and kind 5 gives TYPE_CLASS_NUMBER, while
        // kinds 2 and 3 keep TYPE_CLASS_TEXT. The flags below are OR'd onto whichever class is
        // chosen.
        if(inputKind==4){
            inputType = InputType.TYPE_CLASS_PHONE;
        }else if(inputKind == 5){
            inputType = InputType.TYPE_CLASS_NUMBER;
        }
        // The false argument disallows empty input, so the positive button stays disabled while
        // the field is blank.
        new MaterialDialog.Builder(this).inputType(inputType|InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_VARIATION_PERSON_NAME|InputType.TYPE_TEXT_FLAG_CAP_WORDS).positiveText(R.string.common_sure)
                .input(hint,inputContent, false, new AddressInputCallback(this,inputKind)).show();
    }

    /**
     * Fields are checked top to bottom, and the first failure shows its own toast and returns
     * false. The phone is only checked for being non-empty. The zip check passes 6 as both bounds
     * of the length range.
     */
    public boolean checkAddressInput() {
        if (StringUtil.isEmpty(addressAreaView.getText().toString())) {
            ToastUtil.show("请输入所在地区");
            return false;
        }
        if (!NumberUtil.isLengthInRange(detailAddressView.getText().toString(),0,50)) {
            ToastUtil.show("请输入正确的详细地址");
            return false;
        }
        if (!NumberUtil.isLengthInRange(addressNameView.getText().toString(),1,8)) {
            ToastUtil.show("请输入正确的收件人名字");
            return false;
        }
        if (StringUtil.isEmpty(photoView.getText().toString())) {
            ToastUtil.show("请输入联系电话");
            return false;
        }
        if (!NumberUtil.isLengthInRange(codeView.getText().toString(),6,6)) {
            ToastUtil.show("请输入正确的邮编格式");
            return false;
        }
        return true;
    }



}
