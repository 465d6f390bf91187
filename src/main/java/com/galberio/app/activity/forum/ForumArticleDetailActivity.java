/*
 * Shows one forum post with its paged comment list, loading both through request 8003 and handling
 * replies in onRequestSuccess by request id. The first page fills the header, body, comment count,
 * praise state and image list; later pages append comments, and pull-to-load-more stays on until
 * pageNo reaches totalPages. Deleting a comment goes from a tapped row through a confirm dialog to
 * request 8006, whose reply removes the row saved in clickedPosition. Praising is sent as request
 * 8009 and shown at once from local state. The floating menu opens the comment and new-post
 * screens, and a successful comment reloads from page 1.
 */
package com.galberio.app.activity.forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.forum.CommentListAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.ArticleLayout;
import com.galberio.app.common.view.floatingaction.FloatingActionButton;
import com.galberio.app.common.view.floatingaction.FloatingActionMenu;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.WorkBean;
import com.galberio.app.http.request.ForumArticleDetailRequest;
import com.galberio.app.http.request.ForumCommentDelRequest;
import com.galberio.app.http.request.PraisePostRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.ForumArticleDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情页
 */
public class ForumArticleDetailActivity extends BaseActivity implements View.OnClickListener,ArticleLayout.ContentListener {

    @Bind(R.id.person_head)
    SimpleDraweeView personHead;
    @Bind(R.id.forum_article_name)
    TextView forumArticleName;
    @Bind(R.id.forum_article_data)
    TextView forumArticleData;
    @Bind(R.id.article_layout)
    ArticleLayout articleLayout;
    @Bind(R.id.my_item_lv)
    ListView forumArticleLv;
    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;
    @Bind(R.id.action_bution_send)
    FloatingActionButton actionButionSend;
    @Bind(R.id.action_bution_add)
    FloatingActionButton actionButionAdd;
    @Bind(R.id.floating_action_menu)
    FloatingActionMenu floatingActionMenu;
    @Bind(R.id.comment_numm)
    TextView commentNumm;
    @Bind(R.id.praise_num)
    TextView praiseNum;
    @Bind(R.id.article_scrollview)
    ScrollView mScrollView;
    @Bind(R.id.comment_layout)
    LinearLayout commentLayout;

    /**
     * The same request object is reused for every page, so pageNo on it is the page that the
     * latest 8003 reply belongs to.
     */
    ForumArticleDetailRequest articleDetailRequest;  //封装数据对象
    ForumArticleDetailResponse articleDetailResponse;

    CommentListAdapter commentAdapter;

    int articleId;
    private ArrayList<WorkBean> imageList;

    /**
     * Ten badges; a levelCode of n picks entry n-1, so level 3 shows lv_3.
     */
    int[] levelIcons = new int[] {
            R.drawable.lv_1,
            R.drawable.lv_2,
            R.drawable.lv_3,
            R.drawable.lv_4,
            R.drawable.lv_5,
            R.drawable.lv_6,
            R.drawable.lv_7,
            R.drawable.lv_8,
            R.drawable.lv_9,
            R.drawable.lv_10
    };

    /**
     * Set from the tapped row's tag before the delete dialog opens, and read again when the delete
     * reply arrives.
     */
    int clickedPosition;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumarticle_detail);
        ButterKnife.bind(this);
        // The launching intent must carry extras with articleId, or this line fails.
        articleId = getIntent().getExtras().getInt("articleId");
        floatingActionMenu.setClosedOnTouchOutside(true);
        setupPtrHandler();

    }

    /**
     * The request object is created here, before the first load, because requestArticleDetail
     * writes into it.
     */
    @Override
    protected void initData() {
        articleDetailRequest = new ForumArticleDetailRequest();
        requestArticleDetail(true);
        if (articleDetailRequest.pageNo == 1) {
            mScrollView.smoothScrollTo(0, 0);
        }

    }

    /**
     * Every reply closes the loading dialog first, including 8009, which has no case below.
     */
    @Override
    protected void onRequestSuccess(Object response, int requestId) {
        dismissLoadingDialog();
        BaseResponse baseResponse;
        switch (requestId) {
            case 8003:
                articleDetailResponse = (ForumArticleDetailResponse) response;
                if (articleDetailResponse.isOK()) {
                    // On page 1 this empties the old comments, so a refresh replaces the list
                    // instead of appending to it.
                    needClearData();
                    updateLoadMoreMode();
                    // An empty page hides the whole comment block.
                    if (!CollectionUtil.isEmpty(articleDetailResponse.data.commentsInfo.elements)) {
                        commentLayout.setVisibility(View.VISIBLE);
                        showComments(articleDetailResponse.data.commentsInfo.elements);
                    } else {
                        commentLayout.setVisibility(View.GONE);
                    }
                    // Header data, total count, praise state and images come from page 1 only;
                    // later pages just add comments.
                    if (articleDetailRequest.pageNo == 1) {
                        showArticleInfo(articleDetailResponse.data.articleInfo);
                        commentNumm.setText("(共有"+articleDetailResponse.data.articleInfo.commentsNum+"条)");
                        updatePraiseView();
                        imageList = articleDetailResponse.data.imgList;
                    }
                } else if (articleDetailRequest.pageNo > 1) {
                    articleDetailRequest.pageNo--;
                }

                break;
            case 8006:
                baseResponse = (BaseResponse) response;
                if (baseResponse.isOK()) {
                    // The row and the shown total both drop by one, so 12 comments become
                    // "(共有11条)" without reloading.
                    commentAdapter.getDataHolder().remove(clickedPosition);
                    articleDetailResponse.data.articleInfo.commentsNum--;
                    commentNumm.setText("(共有"+articleDetailResponse.data.articleInfo.commentsNum+"条)");
                    commentAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showError(baseResponse.respDesc);
                }
                break;
        }
    }

    /**
     * 更新点赞图标和点赞数
     */
    public void updatePraiseView() {
        // A logged-out user always sees the empty icon; logged in, isPraise 0 shows empty and 1
        // shows filled, and any other value keeps the current icon.
        if (InfCache.init(this).isLogin()) {
            if (articleDetailResponse.data.articleInfo.isPraise == 0)  {
                praiseNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_no_praise_icon,0,0,0);
            } else if (articleDetailResponse.data.articleInfo.isPraise == 1) {
                praiseNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_praise_icon,0,0,0);
            }
        } else {
            praiseNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_no_praise_icon,0,0,0);
        }
        praiseNum.setText(""+ NumberUtil.format(articleDetailResponse.data.articleInfo.praiseNum));

    }

    /**
     * Praising is one-way: when isPraise is already 1 the tap does nothing.
     */
    @OnClick(R.id.praise_num)
    public void setPraiseNum() {
        if (InfCache.init(this).isLogin())  {
            if (articleDetailResponse.data.articleInfo.isPraise == 0) {
                requestPraise();
                // The count and icon change right after the request is started, without waiting
                // for its reply; praiseNum 41 becomes 42.
                articleDetailResponse.data.articleInfo.isPraise = 1;
                articleDetailResponse.data.articleInfo.praiseNum = articleDetailResponse.data.articleInfo.praiseNum + 1;
                updatePraiseView();
            } else if (articleDetailResponse.data.articleInfo.isPraise == 1) {
            }
        } else {
            ToastUtil.show("只有登录用户可点赞");
        }

    }

    @Override
    protected void onRequestError(VolleyError error) {
        showErrorLayout();
    }

    /**
     * 显示帖子详情
     */
    public void showArticleInfo(ForumArticleDetailResponse.ArticleInfo articleInfo) {
        // An empty head icon clears the image instead of keeping the previous user's picture.
        if (!StringUtil.isEmpty(articleInfo.headIcon)) {
            personHead.setImageURI(Uri.parse(articleInfo.headIcon));
        } else {
            personHead.setImageURI(null);
        }
        forumArticleName.setText(articleInfo.userName);
        // Level 0 adds no badge; other levels load the drawable and give it bounds, which
        // setCompoundDrawables needs to draw it.
        if (articleInfo.levelCode != 0) {
            Drawable drawable1 = getResources().getDrawable(levelIcons[
                    articleInfo.levelCode - 1]);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            forumArticleName.setCompoundDrawables(null, null, drawable1, null);
        }
        forumArticleData.setText(articleInfo.createTime);
        // Old content is removed before show, so reloading page 1 does not stack a second copy of
        // the post.
        articleLayout.removeAllViews();
        articleLayout.show(articleInfo.title, articleInfo.contentList);
        // This activity receives image taps from the post body through onImageViewClickListener.
        articleLayout.setContentListener(this);
    }

    /**
     * 发送点赞请求
     */
    private void requestPraise() {
        PraisePostRequest postRequest = new PraisePostRequest(articleId);
        VolleyUtil.getInstance(this).startRequest(8009, postRequest.toJson(), BaseResponse.class, this, this);
    }

    /**
     * 请求帖子详情及其评论列表
     *
     * @param showDialog 是否显示加载框
     */
    void requestArticleDetail(boolean showDialog) {
        if (showDialog) {
            showLoadingDialog(getString(R.string.loading_tips));
        }

        // Command and post id are written on every call, so a reload after pageNo changes still
        // targets the same post.
        articleDetailRequest.cmd = "ForumArticleDetail";
        articleDetailRequest.tid = articleId;
        VolleyUtil.getInstance(this).startRequest(
                8003, articleDetailRequest.toJson(),
                ForumArticleDetailResponse.class, this, this);
    }

    /**
     * 删除评论
     *
     * @param cmtId
     * 评论ID
     */
    public void deleteComment(int cmtId) {
        // Unlike loading, deletion always shows the dialog, which onRequestSuccess closes on the
        // 8006 reply.
        showLoadingDialog(getString(R.string.loading_tips));
        ForumCommentDelRequest delRequest = new ForumCommentDelRequest();
        delRequest.cmd = "ForumCommentDel";
        delRequest.cid = cmtId;
        VolleyUtil.getInstance(this).startRequest(
                8006, delRequest.toJson(),
                BaseResponse.class, this, this);
    }

    /**
     * 设置下拉刷新、上拉加载更多监听器
     */
    private void setupPtrHandler() {
        ptrFrame.setPtrHandler(new ForumArticleDetailLoadMoreHandler(this));
    }

    /**
     * 更新加载更多模式
     */
    private void updateLoadMoreMode() {
        // More pages load only while the current page is below the total: page 2 of 3 gives
        // LOAD_MORE, page 3 of 3 gives NONE.
        if (articleDetailRequest.pageNo < articleDetailResponse.data.commentsInfo.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.LOAD_MORE);
        } else {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.NONE);
        }
    }

    /**
     * True both before the adapter exists and after a refresh has emptied it.
     */
    private boolean isCommentEmpty() {
        return commentAdapter == null || commentAdapter.getCount() == 0;
    }

    @Override
    protected boolean needClearData() {
        if (articleDetailRequest.pageNo == 1 && commentAdapter != null) {
            commentAdapter.getDataHolder().clear();
            commentAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * 显示评论数据,第一次显示等等
     */
    private void showComments(List<ForumArticleDetailResponse.CommentsInfo> data) {
        // The first page creates the adapter with this activity as its click listener; an emptied
        // adapter gets the new rows and is set on the list again; otherwise rows are appended and
        // the list is told to redraw.
        if (commentAdapter == null) {

            commentAdapter = new CommentListAdapter(this,
                    data,this);
            forumArticleLv.setAdapter(commentAdapter);
        } else if (isCommentEmpty()) {
            commentAdapter.getDataHolder().addAll(data);
            forumArticleLv.setAdapter(commentAdapter);
        } else {
            commentAdapter.getDataHolder().addAll(data);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getClassName() {
        return "ForumArticleDetailActivity";
    }


    @OnClick({R.id.action_bution_send, R.id.action_bution_add})
    public void onclick(View view) {
        // Both buttons share this handler; each branch checks its own permission and returns early
        // without closing the menu when it fails.
        Bundle args = new Bundle();
        switch (view.getId()) {
            case R.id.action_bution_send:
                if (!InfCache.init(this).isLogin()) {
                    ToastUtil.show("评论功能仅对登录用户开放");
                    return;
                }
                args.putInt("articleId", articleId);
                // Request code 10 is what onActivityResult checks to reload after a new comment.
                startActionForResultWithExtras("activity.kjm.articlecommentactivity", 10, args);
                break;
            case R.id.action_bution_add:
                // Posting needs the VIP flag, not just a login, and reuses the board id and name
                // from this screen's own extras.
                if (!InfCache.init(this).getIsVip()) {
                    ToastUtil.show("发帖功能仅对认证用户开放");
                    return;
                }
                args.putInt("plateId", getIntent().getExtras().getInt("plateId"));
                args.putString("plateName", getIntent().getExtras().getString("plateName"));
                startActionWithExtras("activity.kjm.forumarticlesubmitactivity", args);
                break;

        }
        floatingActionMenu.close(true);
    }

    @Override
    public void onClick(View v) {
        // The row view's tag holds the comment's list position as an Integer, which picks the
        // comment whose cId the dialog deletes.
        clickedPosition = (Integer) v.getTag();
        showDeleteDialog(((ForumArticleDetailResponse.CommentsInfo) commentAdapter.getItem(clickedPosition)).cId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a comment is posted, the list restarts at page 1 without a loading dialog, so the
        // new comment appears in the refreshed first page.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            articleDetailRequest.pageNo = 1;
            requestArticleDetail(false);
            ptrFrame.refreshComplete();
        }
    }

    /**
     * 显示删除对话框
     */
    public void showDeleteDialog(int cmtId) {
        // Only the positive button has a callback, built with the comment id; cancelling leaves
        // the list unchanged.
        new MaterialDialog.Builder(this)
                .content(R.string.signup_del)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new ForumArticleDetailDeleteCallback(this,cmtId))
                .show();

    }

    @Override
    public void onImageViewClickListener(int position) {
        Bundle args = new Bundle();
        // Sends the image list saved from the page 1 reply and the tapped index.
        args.putSerializable("data",imageList);
        args.putInt("index",position);
        args.putInt("typeActivity",1);
        startActionWithExtras("activity.kjm.pictureshowactivity", args);
    }
}
