/*
 * Shows one forum plate's header (name, description, counts, moderator, icon) above a paged list
 * of its articles. initData reads the plate from the intent extras, fills the header and creates
 * the request whose pageNo drives paging. The pull frame's handler is built with this activity,
 * and the request field and requestArticleList are package-visible. On success, page 1 clears the
 * list, new articles are appended, and the frame allows load-more only while pages remain; on
 * failure pageNo steps back. Item clicks and the title bar's right button open the detail and
 * submit screens with the plate's id and name.
 */
package com.galberio.app.activity.forum;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.forum.ArticleListAdapter;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.ForumArticleListRequest;
import com.galberio.app.http.response.ForumArticleListResponse;
import com.galberio.app.http.response.ForumPlateListResponse;

import java.util.List;

public class ForumArticleListActivity extends BaseActivity {

    @Bind(R.id.forum_article_lv)
    ListView forumArticleLv;

    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;
    @Bind(R.id.list_empty_view)
    TextView listEmptyTv;

    @Bind(R.id.plate_info_layout)
    RelativeLayout plateInfo;
    @Bind(R.id.plate_title)
    TextView plateTitle;
    @Bind(R.id.plate_desc)
    TextView plateDesc;
    @Bind(R.id.plate_tiezi)
    TextView plateTiezi;
    @Bind(R.id.plate_huifu)
    TextView plateHuifu;
    @Bind(R.id.moderator_name)
    TextView moderatorName;
    @Bind(R.id.plate_icon)
    SimpleDraweeView plateIcon;

    private ArticleListAdapter adapter;
    /**
     * Null until initData finds a plate, so every later method that reads pageNo depends on a
     * plate having been passed in.
     */
    ForumArticleListRequest request;
    private ForumArticleListResponse response;
    private ForumPlateListResponse.Plate plate;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_article_list);
        ButterKnife.bind(this);
        initPtrFrame();
    }

    private void initPtrFrame() {
        // The handler gets this activity so it can drive further requests through the shared
        // request.
        ptrFrame.setPtrHandler(new ForumArticleListRefreshHandler(this));
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a "plate" extra, the title and header are left as they are and no request is
            // ever sent.
            plate = (ForumPlateListResponse.Plate) bundle.getSerializable("plate");
            if (plate != null) {
                getTitleBar().setTitleText(plate.name);
                fillPlateInfo();
                request = new ForumArticleListRequest(plate.id);
                requestArticleList();
            }
        }
    }

    final void requestArticleList() {
        showLoadingDialog(getString(R.string.loading_tips));
        // This activity is passed as both the success and the error listener, so the reply arrives
        // in onRequestSuccess or onRequestError.
        VolleyUtil.getInstance(this).startRequest(8002, request.toJson(), ForumArticleListResponse.class, this, this);
    }

    private void fillPlateInfo() {
        plateTitle.setText(plate.name);
        plateDesc.setText(plate.description);
        // The formatted count gets a text suffix; formatting is left to NumberUtil.
        plateTiezi.setText(NumberUtil.formatCount(plate.posts) + "个帖子");
        plateHuifu.setText(NumberUtil.formatCount(plate.commentNum) + "个回复");
        fillModerator();
        if(!StringUtil.isEmpty(plate.bigIcon)) {
            plateIcon.setImageURI(Uri.parse(plate.bigIcon));
        } else {
            // Passing null clears any image the view already showed when the plate has no large
            // icon.
            plateIcon.setImageURI(null);
        }
        plateInfo.setVisibility(View.VISIBLE);
    }

    private void fillModerator() {
        // A moderatorId of 0 means no moderator, and the name view keeps the visibility set in the
        // layout.
        if(plate.moderatorId != 0) {
            moderatorName.setVisibility(View.VISIBLE);
            moderatorName.setText("版主：" + plate.moderatorName);
        }
    }

    @Override
    protected void onRequestSuccess(Object model, int requestCommand) {
        // The steps run in order: the frame mode is set from the new totalPages, page 1 is
        // cleared, and only then are articles appended, so a refresh replaces the list instead of
        // adding to it.
        response = (ForumArticleListResponse) model;
        if (response.isOK()) {
            updatePtrMode();
            needClearData();
            if (!CollectionUtil.isEmpty(response.data.elements)) {
                listEmptyTv.setVisibility(View.GONE);
                showArticles(response.data.elements);
            } else {
                showEmptyIfFirstPage();
            }
        } else if (request.pageNo > 1) {
            request.pageNo--;
        }
        // The dialog is dismissed on both the OK and the rejected path.
        dismissLoadingDialog();
    }

    private void showEmptyIfFirstPage() {
        // An empty later page keeps the rows already shown; only an empty first page shows the
        // placeholder.
        if (request.pageNo == 1) {
            showEmptyView(R.drawable.empty_item_list_icon, "暂无新帖");
        }
    }

    private void updatePtrMode() {
        // Example: pageNo 2 with totalPages 3 gives BOTH, so the user can still load more; pageNo
        // 3 with totalPages 3 gives REFRESH only.
        if (request.pageNo < response.data.totalPages) {
            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
        } else {
            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    private boolean isAdapterEmpty() {
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    protected boolean needClearData() {
        // Only a first-page result clears the rows. The method always returns true, and
        // onRequestSuccess ignores the value.
        if (request.pageNo == 1 && adapter != null) {
            adapter.getDataHolder().clear();
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    private void showArticles(List<ForumArticleListResponse.Article> articles) {
        // The first batch creates the adapter over the article list. If the adapter exists but was
        // emptied by a refresh, the new rows are added and the adapter is set on the list again;
        // otherwise the rows are appended and the list is notified.
        if (adapter == null) {
            adapter = new ArticleListAdapter(this, articles);
            forumArticleLv.setAdapter(adapter);
        } else {
            if (isAdapterEmpty()) {
                adapter.getDataHolder().addAll(articles);
                forumArticleLv.setAdapter(adapter);
            } else {
                adapter.getDataHolder().addAll(articles);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {
        // Mirrors the rejected-response branch by stepping pageNo back after a network error; the
        // loading dialog is not dismissed here.
        if (request.pageNo > 1) {
            request.pageNo--;
        }
    }

    @Override
    public String getClassName() {
        return "ForumArticleListActivity";
    }

    @OnItemClick(R.id.forum_article_lv)
    public void goDetail(int position) {
        // The ListView position is used directly as the adapter index.
        ForumArticleListResponse.Article article = (ForumArticleListResponse.Article) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("articleId", article.id);
        bundle.putInt("plateId", plate.id);
        bundle.putString("plateName", plate.name);
        startActionWithExtras("activity.kjm.forumarticlefetailactivity", bundle);
    }

    @Override
    public void onRightClickListener() {
        super.onRightClickListener();
        // Only users cached as VIP can open the submit screen; everyone else sees a toast.
        if (!InfCache.init(this).getIsVip()) {
            ToastUtil.show("发帖功能仅对认证用户开放");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("plateId", plate.id);
            bundle.putString("plateName", plate.name);
            startActionWithExtras("activity.kjm.forumarticlesubmitactivity", bundle);
        }
    }
}
