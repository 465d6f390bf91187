/*
 * Shows a user's profile and works, either the signed-in user's own page or another user's, and on
 * the own page lets works be uploaded and deleted. initLayout decides which page this is from the
 * userId extra, and initData asks the server for the details (type 2005). onRequestSuccess fills
 * the header through showUserInfo and hands the work list to the pager through showWorkList. Taps
 * and long presses on pager cells arrive as column and row, are turned into list positions, and
 * record currentPage and deletePosition. The upload and delete (type 2010) results later use these
 * to change the shared detailResponse.data.workList and redraw that page.
 */
package com.galberio.app.activity.personal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.base.BasePicSelectActivity;
import com.galberio.app.common.cache.AreaCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.gridviewpager.ViewPagerLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.WorkBean;
import com.galberio.app.http.request.UpLoadRequest;
import com.galberio.app.http.request.UserDetailRequest;
import com.galberio.app.http.request.UserWorkDelRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.UploadResponse;
import com.galberio.app.http.response.UserDetailResponse;
import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;

/**
 * Implements both pager callbacks, so the pager reports taps and long presses on its cells to this
 * activity.
 */
public class MyHomePageActivity extends BasePicSelectActivity implements ViewPagerLayout.ClickCallback, ViewPagerLayout.LongClickCallback {

    @Bind(R.id.username_view)
    TextView usernameView;

    @Bind(R.id.detail_adddress)
    TextView detailAdddress;

    @Bind(R.id.mine_score_view)
    TextView mineScoreView;

    @Bind(R.id.mine_egg_num)
    TextView serviceScore;

    @Bind(R.id.mine_sign_num)
    TextView timelyScore;

    @Bind(R.id.mine_order_num)
    TextView attitudeScore;

    @Bind(R.id.introduction)
    TextView introduction;

    @Bind(R.id.mine_home_page)
    TextView mineHomePage;

    @Bind(R.id.pager_layout)
    ViewPagerLayout myViewpage;

    @Bind(R.id.person_head)
    SimpleDraweeView personHead;

    @Bind(R.id.work_list_line)
    LinearLayout workListLine;

    @Bind(R.id.work_name)
    TextView workName;

    @Bind(R.id.page_lever)
    TextView pageLever;

    /**
     * Indexed by levelCode - 1: levelCode 1 shows lv_1 and levelCode 10 shows lv_10.
     */
    public int[] levelIcons = {R.drawable.lv_1,R.drawable.lv_2,R.drawable.lv_3,R.drawable.lv_4,R.drawable.lv_5,
            R.drawable.lv_6, R.drawable.lv_7,R.drawable.lv_8,R.drawable.lv_9,R.drawable.lv_10};

    // 加载成功获取的详细信息内容
    UserDetailResponse detailResponse;

    @Bind(R.id.home_line)
    View homeLine;

    /**
     * True on the signed-in user's own page. It selects the own titles, the upload placeholder and
     * edit mode in the pager.
     */
    boolean isHomePage = false;

    /**
     * The user whose page is shown. A 0 from the extras is replaced with the signed-in user's id
     * in initLayout.
     */
    int userId = 0;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_myhome_page);
        ButterKnife.bind(this);
        // A userId of 0, or one equal to the cached own id, opens the own page. For example, extra
        // 0 with own id 42 leaves userId 42 and isHomePage true; only this branch sets
        // requiresVip.
        userId = getIntent().getExtras().getInt("userId");
        if (userId == 0 || userId == InfCache.init(this).getUserId()) {
            requiresVip = true;
            if (userId == 0) userId = InfCache.init(this).getUserId();
            isHomePage = true;
            getTitleBar().setTitleText("我的主页");
            workName.setText("我的作品");
        } else {
            getTitleBar().setTitleText("化妆师详情");
            workName.setText("作品秀");
        }
    }

    @Override
    protected void initData() {

        requestUserDetail();
    }

    //请求用户详情
    public void requestUserDetail() {

        showLoadingDialog(getString(R.string.loading_tips));
        UserDetailRequest requestUrl = new UserDetailRequest();
        requestUrl.cmd = "UserDetail";
        requestUrl.uId = userId;
        // The activity is passed twice, and its onRequestSuccess handles the reply under type
        // 2005.
        VolleyUtil.getInstance(this).startRequest(2005, requestUrl.toJson(), UserDetailResponse.class, this,this);
    }

    //删除作品
    public void deleteWork(int id,String imgPath){
        showLoadingDialog(getString(R.string.loading_tips));
        UserWorkDelRequest requestUrl = new UserWorkDelRequest();
        requestUrl.cmd = "UserWorkDel";
         requestUrl.workId = id;
        requestUrl.imgPath = imgPath;
        // The reply arrives under type 2010, which removes the entry at deletePosition, so the
        // long press that sets it has to come first.
        VolleyUtil.getInstance(this).startRequest(2010, requestUrl.toJson(), BaseResponse.class, this,this);
    }


    @Override
    protected void onRequestSuccess(Object responseData, int type) {

        // The loading dialog is closed for both reply types before any check, so it also closes
        // when isOK fails.
        dismissLoadingDialog();

        switch (type) {

            //成功获取化妆师个人信息
            case 2005:
                detailResponse = (UserDetailResponse) responseData;

                // A reply that is not OK leaves the page as it was and shows no message.
                if (detailResponse.isOK()) {
                    // On the own page an empty workList still reaches showWorkList, so the
                    // upload placeholder appears even with no works.
                    if (detailResponse.data.userInfo != null) showUserInfo(detailResponse.data.userInfo);
                    if (!CollectionUtil.isEmpty(detailResponse.data.workList)) {
                        workListLine.setVisibility(View.VISIBLE);
                        showWorkList();
                    } else {
                        if (isHomePage) {
                            showWorkList();
                        } else {
                            workListLine.setVisibility(View.GONE);
                        }
                    }

                }
                break;

            //删除作品成功
            case 2010:
                BaseResponse baseResponse = (BaseResponse) responseData;
                if (baseResponse.isOK()) {

                    // deletePosition and currentPage come from the last onItemLongClick. The local
                    // entry is removed only after the server confirms, and then only that page is
                    // redrawn.
                    detailResponse.data.workList.remove(deletePosition);
                    myViewpage.showPage(currentPage);
                } else {
                    ToastUtil.showTip(baseResponse.respDesc);
                }
                break;
        }
    }

    //显示作品列表，自己的主页末尾加一个上传占位
    public void showWorkList(){
        // The placeholder has an empty imgPath, which onItemClick treats as the upload cell and
        // onItemLongClick ignores.
        if(isHomePage){
            workListLine.setVisibility(View.VISIBLE);
            WorkBean workBean = new WorkBean();
            workBean.imgPath = "";
            detailResponse.data.workList.add(workBean);
        }

        myViewpage.setCallbacks(this, this);
        myViewpage.setIsEdit(isHomePage);
        // The pager gets the same list object that later uploads and deletes change before they
        // call showPage.
        myViewpage.setLayoutView(detailResponse.data.workList);
    }

    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();

    }

    //显示详细内容
    public void showUserInfo(UserDetailResponse.UserInfo data) {

        if (!StringUtil.isEmpty(data.headIcon)) {
            personHead.setImageURI(Uri.parse(data.headIcon));
        } else {
            // An empty headIcon clears the image instead of leaving the previous one in place.
            personHead.setImageURI(null);
        }

        if (!StringUtil.isEmpty(data.nickName)) {
            usernameView.setText(data.nickName);
        }

        Drawable leverIcon = getResources().getDrawable(levelIcons[data.levelCode - 1]);
        // The bounds are set from the minimum size because setCompoundDrawables draws a drawable
        // only if its bounds are already set.
        leverIcon.setBounds(0, 0, leverIcon.getMinimumWidth(), leverIcon.getMinimumHeight());

        Drawable beautyIcon = getResources().getDrawable(R.drawable.beauty_artist_icon);
        beautyIcon.setBounds(0, 0, beautyIcon.getMinimumWidth(), beautyIcon.getMinimumHeight());
        // isBadge 0 shows only the level icon on the left, and 1 adds the badge icon on the right.
        // Any other value leaves pageLever's drawables as they were.
        if (data.isBadge == 0) pageLever.setCompoundDrawables(leverIcon, null, null, null);
        if (data.isBadge == 1) pageLever.setCompoundDrawables(leverIcon, null, beautyIcon, null);

        // Both codes must be positive for the city name lookup, which takes xcode and then hcode.
        // Otherwise the whole address line is hidden.
        if (data.hcode > 0 && data.xcode > 0) {
            String address = AreaCache.init(this).getCityName(data.xcode, data.hcode);
            detailAdddress.setText(address);
        } else homeLine.setVisibility(View.GONE);

        mineScoreView.setText("积分:" + data.experience);
        serviceScore.setText(data.serviceScore);
        timelyScore.setText(data.timelyScore);
        attitudeScore.setText(data.attitudeScore);
        introduction.setText(data.introduction);

    }

    //查看评论列表
    @OnClick(R.id.mine_home_page)
    public void onClick(View view) {

        // Only mine_home_page is bound to this method. It opens the review list for userId, passed
        // under the key uId.
        switch (view.getId()) {
            case R.id.mine_home_page:
                Bundle bundles = new Bundle();
                bundles.putInt("uId", userId);
                startActionWithExtras("activity.kjm.customerreviewsactivity", bundles);
                break;
        }
    }

    @Override
    public String getClassName() {
        return "MyHomePageActivity";
    }

    @Override
    protected String getUploadParams() {
        // Returns the JSON of an upload request built from fixed values, for the picture upload
        // flow of the base class.
        UpLoadRequest upLoadRequest = new UpLoadRequest("UploadDB", 1003);
        return upLoadRequest.toJson();
    }

    /**
     * Row of the last tapped or long-pressed cell. showPage uses it after an upload or a delete.
     */
    int currentPage;

    @Override
    protected void onUploadSuccess(UploadResponse response) {
        // An empty imgPath in the reply changes nothing.
        if (!StringUtil.isEmpty(response.data.imgPath)) {
            // The trailing placeholder is removed, the new work is appended, and a fresh
            // placeholder is added, so the upload cell stays last: [a, b, ph] becomes [a, b, new,
            // ph].
            detailResponse.data.workList.remove(detailResponse.data.workList.size() - 1);
            WorkBean workBean = new WorkBean();
            workBean.imgPath = response.data.imgPath;
            workBean.id = response.data.id;
            detailResponse.data.workList.add(detailResponse.data.workList.size(), workBean);
            WorkBean workBean1 = new WorkBean();
            workBean1.imgPath = "";
            detailResponse.data.workList.add(workBean1);
            myViewpage.showPage(currentPage);
        }
    }

    //点击作品：空位时选图上传，否则查看大图
    @Override
    public void onItemClick(int column, int row) {
        // Cells are counted row by row, three per row, so column 2 in row 1 is position 5.
        // currentPage is set to the row.
        int position = row * 3 + column;
        currentPage = row;
        if (StringUtil.isEmpty(detailResponse.data.workList.get(position).imgPath)) {
            // The size counts the placeholder. With 14 works the size is 15 and the picker opens;
            // with 15 works it is 16 and the limit message shows.
            if (detailResponse.data.workList.size() < 16) {
                showPickDialog(5);
            } else {
                ToastUtil.showTip("最多上传15张图片哦");
            }
        } else {
            Bundle bundle = new Bundle();
            // The viewer gets the whole data object, the tapped index, 3 as typeActivity, and
            // whether this is the own page.
            bundle.putSerializable("data", detailResponse.data);
            bundle.putInt("index", position);
            bundle.putInt("typeActivity", 3);
            bundle.putBoolean("isHomePage", isHomePage);
            startActionWithExtras("activity.kjm.pictureshowactivity", bundle);
        }
    }

    /**
     * Position of the last long-pressed cell. It is removed from the list when the delete reply
     * (2010) is OK.
     */
    int deletePosition;

    @Override
    public void onItemLongClick(int column, int row) {
        int position = row * 3 + column;
        deletePosition = position;
        currentPage = row;
        // Long presses on the placeholder are ignored, so only real works are offered for
        // deletion.
        if (!StringUtil.isEmpty(detailResponse.data.workList.get(position).imgPath)) {
            showDeleteDialog(detailResponse.data.workList.get(position).id, detailResponse.data.workList.get(position).imgPath);
        }
    }

    //显示删除dialog
    public void showDeleteDialog(final int id, final String workPath) {
        // Confirming hands this activity, the work id and its path to MyHomePageActionCallback.
        // Nothing is sent from this method.
        new MaterialDialog.Builder(this)
                .content(R.string.signup_del)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new MyHomePageActionCallback(this,id,workPath))
                .show();
    }
}
