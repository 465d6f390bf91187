/*
 * Paged list of the signed-in user's own forum articles, with pull-to-refresh, load-more, tap to
 * open an article and long press to delete one after confirming. pageRequest.pageNo is shared with
 * MyArticleListRefreshHandler, which moves it and then calls requestArticleList; an OK list reply
 * (8007) commits that page to loadedPageNo, while a failed one rolls pageNo back to it. A
 * confirmed delete (8008) removes the long-pressed row locally using selectedPosition, which
 * delArticle sets first, and may reload page 1 when the shown page empties.
 */
package com.galberio.app.activity.forum;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.forum.ArticleListAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.MyArticleDelRequest;
import com.galberio.app.http.request.PageListRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.ForumArticleListResponse;

import java.util.List;

/**
* <p>我的发帖<p/>
*/
public class MyArticleListActivity extends BaseActivity
{

    @Bind(R.id.forum_article_lv)
    ListView forumArticleLv;

    @Bind(R.id.ptr_frame)
    PtrAnimFrameLayout ptrFrame;

    /**
     * Null until initData creates it; the refresh handler reads and changes its pageNo.
     */
    PageListRequest pageRequest;

    /**
     * Created on the first non-empty page and reused afterwards; its data holder is the list shown
     * on screen.
     */
    private ArticleListAdapter articleAdapter;
    private ForumArticleListResponse articleListResponse;
    /**
     * Row index from the latest long press; onDeleteSuccess removes this row once the delete reply
     * is OK.
     */
    private int selectedPosition;
    /**
     * Page number of the last list page that loaded successfully.
     */
    private int loadedPageNo;

    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        requiresLogin = true;

        setContentView(R.layout.activity_my_article_list);

        ButterKnife.bind(this);

        initPtrFrame();
    }

    private void initPtrFrame()
    {
        // The handler changes pageRequest.pageNo and then calls requestArticleList.
        ptrFrame.setPtrHandler(new MyArticleListRefreshHandler(this));
    }

    @Override
    protected void initData()
    {
        pageRequest = new PageListRequest();
        pageRequest.cmd = "ForumMyArticleList";
        // Starting loadedPageNo at the request's first page means a failed first load restores
        // that same page.
        loadedPageNo = pageRequest.pageNo;

        requestArticleList();
    }

    /**
     * Fetches the page given by pageRequest.pageNo under code 8007.
     */
    final void requestArticleList()
    {
        showLoadingDialog(getString(R.string.loading_tips));

        VolleyUtil.getInstance(this).startRequest(8007, pageRequest.toJson(), ForumArticleListResponse.class, this, this);
    }

    void deleteArticleById(int articleId)
    {
        showLoadingDialog(getString(R.string.loading_tips));

        MyArticleDelRequest request = new MyArticleDelRequest(articleId);

        // Only the article id goes in the request; the row to drop is found later from
        // selectedPosition.
        VolleyUtil.getInstance(this).startRequest(8008, request.toJson(), BaseResponse.class, this, this);
    }

    @Override
    protected void onRequestSuccess(Object responseObject, int requestCode)
    {
        switch (requestCode)
        {
            case 8007:
                articleListResponse = (ForumArticleListResponse) responseObject;
                if (articleListResponse.isOK())
                {
                    // Commit point: only an OK 8007 reply moves loadedPageNo to the page just
                    // fetched.
                    loadedPageNo = pageRequest.pageNo;

                    // Uses the new totalPages; example: totalPages 3 and pageNo 2 allows
                    // load-more, pageNo 3 allows refresh only.
                    updateRefreshMode();

                    // Called before showArticles so a page-1 reply replaces the rows instead of
                    // being appended after the old ones; its return value is ignored here.
                    needClearData();

                    if (!CollectionUtil.isEmpty(articleListResponse.data.elements))
                    {
                        showArticles(articleListResponse.data.elements);
                    }
                    else
                    {
                        // An empty page shows the empty layout only when it is page 1 or the
                        // server reports no pages, as showEmptyView checks.
                        showEmptyView();
                    }
                }
                else
                {
                    ToastUtil.show(articleListResponse.respDesc);
                    // Undoes the increment or reset the refresh handler made; example: a failed
                    // load-more from page 2 to 3 puts pageNo back to 2, so the next load-more asks
                    // for 3 again.
                    pageRequest.pageNo = loadedPageNo;
                }
                break;
            case 8008:
                BaseResponse baseResponse = (BaseResponse) responseObject;
                if (baseResponse.isOK())
                {
                    onDeleteSuccess();
                }
                else
                {
                    ToastUtil.show(baseResponse.respDesc);
                }
            default:
                break;
        }

        // Runs after both reply types, so the loading dialog from either request is closed here.
        dismissLoadingDialog();
    }

    private void onDeleteSuccess()
    {
        // 从列表中删除删除掉的文章
        articleAdapter.getDataHolder().remove(selectedPosition);
        // notifyDataSetChanged redraws the ListView from the shrunk holder.
        articleAdapter.notifyDataSetChanged();

        ToastUtil.show("删除成功");

        // 如果列表为空，说明这一页的文章全部被删除完了
        if (articleAdapter.getDataHolder().size() == 0)
        {
            // 如果列表还有下一页文章，重新请求第一页文章列表
            if (pageRequest.pageNo < articleListResponse.data.totalPages)
            {
                // Example: on page 1 of 3 with its last row deleted, pageNo becomes 1 and page 1
                // is fetched again, which needClearData clears before refilling.
                pageRequest.pageNo = 1;

                requestArticleList();
            }
            else
            // 如果没有下一页文章，显示空白页
            {
                // Here showEmptyView still draws only when pageNo is 1 or totalPages is 0.
                showEmptyView();
            }
        }
    }

    private void showEmptyView()
    {
        // Example: a load-more that returns page 4 empty, with totalPages non-zero, leaves the
        // current rows on screen.
        if(articleListResponse.data.totalPages == 0 || pageRequest.pageNo == 1)
        {
            new DefaultLayout(this).setIcon(R.drawable.empty_my_item_icon).setTips("还未发帖哟").showAsActivity();
        }
    }

    private void updateRefreshMode()
    {
        // The less-than test also gives REFRESH when totalPages is 0 or pageNo is past it.
        if (pageRequest.pageNo < articleListResponse.data.totalPages)
        {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.BOTH);
        }
        else
        {
            ptrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
        }
    }

    private boolean isAdapterEmpty()
    {
        // True before any adapter exists and when its rows are all gone, for example after
        // needClearData cleared page 1.
        return articleAdapter == null || articleAdapter.getCount() == 0;
    }

    @Override
    protected boolean needClearData()
    {
        // Only page 1 clears existing rows; later pages keep them so showArticles appends. Returns
        // true whatever it did.
        if (pageRequest.pageNo == 1 && articleAdapter != null)
        {
            articleAdapter.getDataHolder().clear();
            articleAdapter.notifyDataSetChanged();
        }

        return true;
    }

    private void showArticles(List<ForumArticleListResponse.Article> articles)
    {
        if (articleAdapter == null)
        {
            // First non-empty page: the adapter is built on this articles list and attached.
            articleAdapter = new ArticleListAdapter(this, articles);

            forumArticleLv.setAdapter(articleAdapter);
        }
        else if (isAdapterEmpty())
        {
            // Holder was emptied, for example by a page-1 clear, so it is refilled and the adapter
            // set on the ListView again.
            articleAdapter.getDataHolder().addAll(articles);

            forumArticleLv.setAdapter(articleAdapter);
        }
        else
        {
            // Later pages are appended to the rows already in the holder.
            articleAdapter.getDataHolder().addAll(articles);

        }
    }

    @Override
    protected void onRequestError(VolleyError error)
    {
        // Go back to the last page that loaded, so the next pull asks for the same page again.
        pageRequest.pageNo = loadedPageNo;
    }

    @Override
    public String getClassName()
    {
        return "ForumArticleListActivity";
    }

    @OnItemClick(R.id.forum_article_lv)
    public void goDetail(int position)
    {
        // position indexes the adapter rows, and the article's id is the only extra passed to the
        // detail screen.
        ForumArticleListResponse.Article article = (ForumArticleListResponse.Article) articleAdapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putInt("articleId", article.id);

        startActionWithExtras("activity.kjm.forumarticlefetailactivity", bundle);
    }

    @OnItemLongClick(R.id.forum_article_lv)
    public boolean delArticle(int position)
    {
        // Saved for onDeleteSuccess, which runs only after the user confirms and the 8008 reply is
        // OK.
        selectedPosition = position;

        int articleId = ((ForumArticleListResponse.Article) articleAdapter.getItem(position)).id;

        // Only the positive button has a callback, so declining sends no request.
        new MaterialDialog.Builder(this).content(R.string.signup_del).positiveText(R.string.agree).negativeText(R.string.disagree).onPositive(new MyArticleListDeleteConfirmCallback(this, articleId)).show();

        // Returning true marks the long press handled, so the item click for goDetail does not
        // also fire.
        return true;
    }

    @Override
    public void onRightClickListener()
    {
        super.onRightClickListener();

        // Same VIP check as ForumIndexActivity: non-VIP users get a toast and the submit screen is
        // not opened.
        if(!InfCache.init(this).getIsVip())
        {
            ToastUtil.show("发帖功能仅对认证用户开放");

            return;
        }
        else
        {
            startAction("activity.kjm.forumarticlesubmitactivity");
        }
    }
}
