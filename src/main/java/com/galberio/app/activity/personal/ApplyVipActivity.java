/*
 * Runs the VIP qualification form: it loads the user's current application, decides whether it may
 * still be edited, fills the form, lets the user upload two identity card photos and any number of
 * certificate photos, and submits it all. Replies are told apart in onRequestSuccess by request
 * code, 2009 for loading and 2008 for submitting. uploadTarget routes each pick, upload or delete
 * to the front card, the back card or the certificate list.
 */
package com.galberio.app.activity.personal;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ObdeRex.base.util.ArrayUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.base.BasePicSelectActivity;
import com.galberio.app.common.gridviewpager.ViewPagerLayout;
import com.galberio.app.common.view.MultiLineRadioGroup;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.SimpleRequest;
import com.galberio.app.http.request.UpLoadRequest;
import com.galberio.app.http.request.UserApplyVipRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.UploadResponse;
import com.galberio.app.http.response.UserVipInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;

public class ApplyVipActivity extends BasePicSelectActivity implements ViewPagerLayout.ClickCallback, ViewPagerLayout.LongClickCallback {

    @Bind(R.id.apply_vip_submit)
    TextView applyVipSubmit;
    @Bind(R.id.agreement)
    TextView agreement;
    @Bind(R.id.apply_vip_name)
    EditText applyVipName;
    @Bind(R.id.apply_vip_years)
    MultiLineRadioGroup applyVipYears;
    @Bind(R.id.apply_vip_idcard)
    EditText applyVipIdcard;
    @Bind(R.id.apply_vip_idcard_front)
    SimpleDraweeView applyVipIdcardFront;
    @Bind(R.id.apply_vip_idcard_back)
    SimpleDraweeView applyVipIdcardBack;
    @Bind(R.id.apply_vip_remark)
    EditText applyVipRemark;
    @Bind(R.id.pager_layout)
    ViewPagerLayout myViewpage;

    /**
     * Holds the value sent as workingLife, 1 to 4, taken from the checked year option just before
     * submit.
     */
    private int workingLife;
    /**
     * Uploaded image addresses for the two card sides; an empty string or null means no image, and
     * either one blocks submit.
     */
    private String idCardFrontPath;
    private String idCardBackPath;
    /**
     * Certificate image addresses in grid order; empty entries are skipped when the list is joined
     * for the request.
     */
    private ArrayList<String> certificatePaths = new ArrayList<>();
    private UserVipInfoResponse vipInfoResponse; // 我的VIP信息
    private int uploadTarget; // 上传目标，1：身份证正面，2：身份证反面，3：证书照片
    // 当前VIP用户资质是否可编辑
    private boolean editable;
    private int selectedPicIndex;// 选中的证书索引

    @Override
    public String getClassName() {
        return "ApplyVipActivity";
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_vip);
        ButterKnife.bind(this);
        requiresLogin = true;
    }

    /**
     * Enables or disables the text inputs, the year group and the submit button from editable, and
     * swaps the button background to match; the card image handlers and the grid tap handler check
     * editable on their own.
     */
    private void applyEditable() {
        applyVipName.setEnabled(editable);
        applyVipIdcard.setEnabled(editable);
        applyVipRemark.setEnabled(editable);
        applyVipYears.setEnabled(editable);
        applyVipSubmit.setEnabled(editable);
        if (editable) {
            applyVipSubmit.setBackgroundResource(R.drawable.common_pink_btn_selector);
        } else {
            applyVipSubmit.setBackgroundResource(R.drawable.shape_disable_btn_bg);
        }
        String ss = "<font color=\"#FF4A83\">《示例应用平台会员认证协议》</font>";
        agreement.setText(Html.fromHtml("同意" + ss));
    }

    /**
     * With no stored vipInfo the fields stay blank and certificatePaths keeps its earlier
     * contents; the grid is laid out either way.
     */
    private void showVipInfo() {
        if (vipInfoResponse.data.vipInfo != null) {
            applyVipName.setText(vipInfoResponse.data.vipInfo.realName);
            applyVipIdcard.setText(vipInfoResponse.data.vipInfo.idCard);
            applyVipRemark.setText(vipInfoResponse.data.vipInfo.goodat);
            // workingLife is 1-based while the radio group is 0-based, so a stored value of 3
            // checks item 2, the inverse of setWorkingLife.
            applyVipYears.setItemChecked(vipInfoResponse.data.vipInfo.workingLife - 1);
            if (!TextUtils.isEmpty(vipInfoResponse.data.vipInfo.certificatePath)) {
                // The server keeps certificates as one comma-separated string, so "a,b" becomes
                // [a, b]; an empty string leaves the list as it was.
                certificatePaths = new ArrayList<>(Arrays.asList(vipInfoResponse.data.vipInfo.certificatePath.split(",")));
            }
            idCardFrontPath = vipInfoResponse.data.vipInfo.idCardFrontPath;
            idCardBackPath = vipInfoResponse.data.vipInfo.idCardBackPath;
            refreshIdcardImages();
        }
        // The trailing empty entry is the grid's add slot; onUploadSuccess swaps it for the new
        // address and appends a fresh one, so it stays last.
        if (editable) {
            certificatePaths.add("");
        }
        myViewpage.setCallbacks(this, this);
        myViewpage.setIsEdit(editable);
        myViewpage.setLayoutView(certificatePaths);
    }

    @Override
    protected void initData() {
        requestVipInfo();
    }

    /**
     * Reports only the first problem, checking name, working years, card number, front image, then
     * back image; workingLife is set once a year is checked, even if a later check stops the
     * submit.
     */
    @OnClick(R.id.apply_vip_submit)
    public void checkSubmit() {
        if (TextUtils.isEmpty(applyVipName.getText().toString().trim())) {
            ToastUtil.show("真实姓名未填写，请填写完成后提交");
        } else if (ArrayUtil.isEmpty(applyVipYears.getCheckedItems())) {
            ToastUtil.show("工作年限未勾选，请勾选完成后提交");
        } else {
            setWorkingLife(applyVipYears.getCheckedItems());
            if (TextUtils.isEmpty(applyVipIdcard.getText().toString().trim())) {
                ToastUtil.show("身份证号未填写，请填写完成后提交");
            } else if (TextUtils.isEmpty(idCardFrontPath)) {
                ToastUtil.show("请上传身份证正面");
            } else if (TextUtils.isEmpty(idCardBackPath)) {
                ToastUtil.show("请上传身份证反面");
            } else {
                requestApplyVip();
            }

        }
    }

    /**
     * Only the first checked item counts; indices 0 to 3 map to 1 to 4, and any other index leaves
     * the previous workingLife, which starts at 0.
     */
    private void setWorkingLife(Integer[] checkedItems) {
        switch (checkedItems[0]) {
            case 0:
                workingLife = 1;
                break;
            case 1:
                workingLife = 2;
                break;
            case 2:
                workingLife = 3;
                break;
            case 3:
                workingLife = 4;
                break;
        }
    }

    public void requestVipInfo() {
        showLoadingDialog("正在加载...");
        SimpleRequest request = new SimpleRequest("UserVipInfo");
        VolleyUtil.getInstance(this).startRequest(2009, request.toJson(), UserVipInfoResponse.class, this, this);
    }

    public void requestApplyVip() {
        showLoadingDialog("正在加载...");
        UserApplyVipRequest request = new UserApplyVipRequest();
        request.realName = applyVipName.getText().toString().trim();
        request.idCard = applyVipIdcard.getText().toString().trim();
        request.workingLife = workingLife;
        request.goodat = applyVipRemark.getText().toString().trim();
        request.idCardFrontPath = idCardFrontPath;
        request.idCardBackPath = idCardBackPath;
        request.certificatePath = buildCertificatePath();
        VolleyUtil.getInstance(this).startRequest(2008, request.toJson(), BaseResponse.class, this, this);
    }

    /**
     * Joins the non-empty certificate addresses with a comma after each, so [a, b, ""] gives
     * "a,b," and an empty list gives an empty string.
     */
    private String buildCertificatePath() {
        StringBuffer strBuff = new StringBuffer();
        for (String url : certificatePaths) {
            if (!StringUtil.isEmpty(url)) {
                strBuff.append(url).append(",");
            }
        }
        return strBuff.toString();
    }

    @Override
    protected void onRequestSuccess(Object object, int requestCode) {
        dismissLoadingDialog();
        switch (requestCode) {
            case 2009:
                vipInfoResponse = (UserVipInfoResponse) object;
                if (vipInfoResponse.isOK()) {
                    // A saved application with a card number is editable only when its status is
                    // 2; having no application, or one without a card number, lets the user fill
                    // the form.
                    if (vipInfoResponse.data.vipInfo != null && !StringUtil.isEmpty(vipInfoResponse.data.vipInfo.idCard)) {
                        this.editable = vipInfoResponse.data.vipInfo.status == 2;
                    } else {
                        this.editable = true;
                    }
                    // applyEditable must come first, since showVipInfo reads editable to decide
                    // whether to append the add slot.
                    applyEditable();
                    showVipInfo();
                } else {
                    ToastUtil.show(vipInfoResponse.respDesc);
                }
                break;
            case 2008:
                BaseResponse response = (BaseResponse) object;
                if (response.isOK()) {
                    ToastUtil.show("提交认证成功，请耐心等待审核");
                    finish();
                } else {
                    ToastUtil.show(response.respDesc);
                }
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
    }

    /**
     * Taps on the card images do nothing when not editable; otherwise the tapped side is recorded
     * in uploadTarget so the later upload result lands on that side.
     */
    @OnClick({R.id.apply_vip_idcard_front, R.id.apply_vip_idcard_back})
    public void uploadIdcard(View view) {
        if (editable) {
            switch (view.getId()) {
                case R.id.apply_vip_idcard_front:
                    uploadTarget = 1;
                    break;
                case R.id.apply_vip_idcard_back:
                    uploadTarget = 2;
                    break;
            }
            showPickDialog(1);
        }
    }

    /**
     * Asks before deleting only when the pressed side already has an image; the clearing itself is
     * left to the dialog's positive action.
     */
    @OnLongClick({R.id.apply_vip_idcard_front, R.id.apply_vip_idcard_back})
    public boolean delIdcard(View view) {
        if (editable) {
            switch (view.getId()) {
                case R.id.apply_vip_idcard_front:
                    if (!StringUtil.isEmpty(idCardFrontPath)) {
                        uploadTarget = 1;
                        showConfirmDialog("是否删除身份证正面");
                    }
                    break;
                case R.id.apply_vip_idcard_back:
                    if (!StringUtil.isEmpty(idCardBackPath)) {
                        uploadTarget = 2;
                        showConfirmDialog("是否删除身份证反面");
                    }
                    break;
            }
        }
        // Consumes the event only when a delete confirmation is shown, so no click follows it.
        return editable && !StringUtil.isEmpty(view.getId() == R.id.apply_vip_idcard_front ? idCardFrontPath : idCardBackPath);
    }

    /**
     * Shared by card and certificate deletes; the pending choice lives in uploadTarget, plus
     * selectedPicIndex for certificates, so those must be set before the dialog is shown.
     */
    private void showConfirmDialog(String content) {
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new ApplyVipDialogCallback(ApplyVipActivity.this))
                .show();
    }

    /**
     * Removes the image picked by the last delete request: a card side is emptied and redrawn,
     * while a certificate is removed at selectedPicIndex and the grid rebuilt. With uploadTarget
     * still 0 nothing happens.
     */
    final void clearSelectedImage() {
        switch (uploadTarget) {
            case 1:
                idCardFrontPath = "";
                refreshIdcardImages();
                break;
            case 2:
                idCardBackPath = "";
                refreshIdcardImages();
                break;
            case 3:
                certificatePaths.remove(selectedPicIndex);
                myViewpage.setLayoutView(certificatePaths);
                break;
        }
    }

    /**
     * All three targets send the same upload request; with no target set yet the method returns
     * null.
     */
    @Override
    protected String getUploadParams() {
        String jsonStr = null;
        switch (uploadTarget) {
            case 1:
            case 2:
                jsonStr = new UpLoadRequest("Upload", 1002).toJson();
                break;
            case 3:
                jsonStr = new UpLoadRequest("Upload", 1002).toJson();
                break;
        }
        return jsonStr;
    }

    /**
     * For certificates the trailing add slot is swapped for the new address and re-added, so [a,
     * ""] becomes [a, b, ""]; this relies on the add slot being last, which holds while editable.
     */
    @Override
    protected void onUploadSuccess(UploadResponse response) {
        switch (uploadTarget) {
            case 1:
                idCardFrontPath = response.data.url;
                refreshIdcardImages();
                break;
            case 2:
                idCardBackPath = response.data.url;
                refreshIdcardImages();
                break;
            case 3:
                certificatePaths.remove(certificatePaths.size() - 1);
                certificatePaths.add(response.data.url);
                certificatePaths.add("");
                myViewpage.setLayoutView(certificatePaths);
                break;
        }
    }

    /**
     * An empty path gives a null URI rather than parsing an empty string; both sides are redrawn
     * each time, each with a fresh progress bar drawable.
     */
    private void refreshIdcardImages() {
        Uri uri1 = StringUtil.isEmpty(idCardFrontPath) ? null : Uri.parse(idCardFrontPath);
        applyVipIdcardFront.getHierarchy().setProgressBarImage(new ProgressBarDrawable());
        applyVipIdcardFront.setImageURI(uri1);

        Uri uri2 = StringUtil.isEmpty(idCardBackPath) ? null : Uri.parse(idCardBackPath);
        applyVipIdcardBack.getHierarchy().setProgressBarImage(new ProgressBarDrawable());
        applyVipIdcardBack.setImageURI(uri2);
    }

    @Override
    public void onItemClick(int positionX, int positionY) {
        // The grid has three columns, so cell x=1, y=2 is index 7 in certificatePaths. Only an
        // empty entry, the add slot, starts a photo pick; taps on filled cells do nothing.
        int position = positionY * 3 + positionX;
        String s = certificatePaths.get(position);
        if (StringUtil.isEmpty(s)) {
            if (editable) {
                uploadTarget = 3;
                showPickDialog(2);
            } else {
                ToastUtil.show("审核中不允许修改资料");
            }
        }
    }

    @Override
    public void onItemLongClick(int positionX, int positionY) {
        // Records the cell's index for clearSelectedImage and asks to delete only when the cell
        // holds an address.
        selectedPicIndex = positionY * 3 + positionX;
        String s = certificatePaths.get(selectedPicIndex);
        if (!StringUtil.isEmpty(s)) {
            uploadTarget = 3;
            showConfirmDialog("是否删除当前证书？");
        }
    }

    @OnClick(R.id.agreement)
    public void jumbWebview() {
        super.onRightClickListener();
        Bundle mBundle = new Bundle();
        mBundle.putString("url", "http://www.app-site.example/wap/agreement.html");
        startActionWithExtras("activity.kjm.kjmwebviewactivity", mBundle);
    }
}
