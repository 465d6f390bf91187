/*
 * Shows a paged list of comments for one user, whose id comes from the launching intent. initData
 * creates one request object that is reused for every page, and fetchReviews sends it.
 * onRequestSuccess clears and refills the adapter on page 1 or appends to it on later pages.
 * CustomerReviewsRefreshHandler moves request.pageNo before calling fetchReviews, and
 * updateRefreshMode turns load-more on or off by comparing pageNo with the server's page count.
 */
package com.galberio.app.activity.sort;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.ranking.CommentAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.UserCommentsListRequest;
import com.galberio.app.http.response.UserCommentsListResponse;

import java.util.List;

/**
 * 查看顾客评价activity
 */
public class CustomerReviewsActivity extends BaseActivity {

    @Bind(R.id.list_lv)
    ListView listLv;

    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    /**
     * Created from the first non-empty page and kept for the activity's life; later pages add to
     * its data holder.
     */
    CommentAdapter reviewAdapter;

    /**
     * Payload of the last accepted page; updateRefreshMode reads its totalPages.
     */
    UserCommentsListResponse.UserCommentsList reviews;

    /**
     * Shared with CustomerReviewsRefreshHandler, which changes pageNo before each fetch; it is
     * created in initData, so the handler relies on initData having run.
     */
    UserCommentsListRequest request;

    int userId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_custome_reviews);
        ButterKnife.bind(this);
        // A missing "uId" extra yields 0, which is then sent as the user id.
        userId = this.getIntent().getExtras().getInt("uId", 0);

        initPtrFrame();
    }

    @Override
    protected void initData() {


        request = new UserCommentsListRequest();

        fetchReviews(true);
    }

    public void fetchReviews(boolean showDialog)
    {
        if(showDialog)
        {
            showLoadingDialog(getString(R.string.loading_tips));
        }

        // cmd and uId are written on every call, while pageNo keeps whatever the caller or the
        // handler last set.
        request.cmd = "UserCommentsList";
        request.uId = userId;

        VolleyUtil.getInstance(this).startRequest(2006, request.toJson(), UserCommentsListResponse.class, this, this);

    }

    @Override
    protected void onRequestSuccess(Object resp, int id) {
        dismissLoadingDialog();
        UserCommentsListResponse ret = (UserCommentsListResponse) resp;

        if (ret.isOK()) {

            reviews = ((UserCommentsListResponse) resp).data;
            // On page 1 this empties the old list before the new rows go in, so a refresh replaces
            // the rows rather than appending to them.
            needClearData();
            updateRefreshMode();
            if(!CollectionUtil.isEmpty(reviews.elements)){
                renderReviews(reviews.elements);
            }else{
                showEmptyView();
            }

        } else {
            ToastUtil.showLong(ret.respDesc);
            // A refused later page rolls pageNo back: a pull-up from page 2 to 3 that is refused
            // leaves pageNo at 2, so the next pull-up asks for 3 again.
            if (request.pageNo > 1) {
                request.pageNo--;
            }
        }

    }

    @Override
    protected void onRequestError(VolleyError error) {

        showErrorLayout();
    }

    @Override
    public String getClassName() {
        return "CustomerReviewsActivity";
    }

    // 列表是否还没有数据
    private boolean isAdapterEmpty() {

        return (reviewAdapter == null || reviewAdapter
                .getCount() == 0) ? true : false;
    }


    @Override
    protected boolean needClearData()
    {
        if (CustomerReviewsActivity.this.request.pageNo == 1)
        {
            if (reviewAdapter != null)
            {
                reviewAdapter.getDataHolder().clear();
                reviewAdapter.notifyDataSetChanged();
            }
        }

        return true;
    }

    private void renderReviews(List<UserCommentsListResponse.UserComment> list){

        if (reviewAdapter == null)
        {
            reviewAdapter = new CommentAdapter(
                    CustomerReviewsActivity.this, list);
            listLv.setAdapter(reviewAdapter);
        }
        else
        {
            // An adapter that exists but has no rows, such as one cleared by a page-1 refresh, is
            // set on the list again after it is refilled.
            if (isAdapterEmpty())
            {
                reviewAdapter.getDataHolder().addAll(list);
                listLv.setAdapter(reviewAdapter);
            }
            else
            {
                reviewAdapter.getDataHolder().addAll(list);
                reviewAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initPtrFrame() {
        ptrFrame.setPtrHandler(new CustomerReviewsRefreshHandler(this));
    }

    private void updateRefreshMode(){

        // With pageNo 2 of totalPages 3 both pull directions stay on; at 3 of 3 only
        // pull-to-refresh remains, so load-more stops at the last page.
        if(request.pageNo < reviews.totalPages){
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        }else{
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    private void showEmptyView(){
        if (request.pageNo == 1) {
            new DefaultLayout(this)
                    .setIcon(R.drawable.empty_my_item_icon)
                    .setTips("\u8fd8\u6ca1\u6709\u4eba\u8fdb\u884c\u8bc4\u4ef7~")
                    .showAsActivity();
        }
    }
}
