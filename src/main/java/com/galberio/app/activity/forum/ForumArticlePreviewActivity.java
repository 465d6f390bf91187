/*
 * Shows a draft article passed from the submit screen and, when the title bar's right button is
 * pressed, sends it to the server. A successful reply posts an ArticleSubmitEvent, which the
 * submit screen in this package listens for and uses to finish, and then closes this screen.
 */
package com.galberio.app.activity.forum;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.ArticleLayout;
import com.galberio.app.event.ArticleSubmitEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.ForumArticleSubmitRequest;
import com.galberio.app.http.response.BaseResponse;

import de.greenrobot.event.EventBus;

public class ForumArticlePreviewActivity extends BaseActivity {

    @Bind(R.id.article_layout)
    ArticleLayout articleLayout;

    private ForumArticleSubmitRequest request;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_article_preview);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            request = (ForumArticleSubmitRequest) bundle.getSerializable("request");
            // The draft is displayed only when it has a non-empty title and at least one content
            // entry.
            if (!TextUtils.isEmpty(request.title) && !CollectionUtil.isEmpty(request.content)) {
                articleLayout.show(request.title, request.content);
            }
        }
    }

    @Override
    public void onRightClickListener() {
        super.onRightClickListener();
        submitArticle();
    }

    private void submitArticle() {
        showLoadingDialog(getString(R.string.loading_tips));
        // This activity receives the reply through onRequestSuccess or onRequestError.
        VolleyUtil.getInstance(this).startRequest(8004, request.toJson(), BaseResponse.class, this, this);
    }

    @Override
    protected void onRequestSuccess(Object model, int requestCommand) {
        // The dialog is dismissed before the result is checked, and the server's description is
        // shown as a toast in both branches.
        dismissLoadingDialog();
        BaseResponse res = (BaseResponse) model;
        if (res.isOK()) {
            ToastUtil.show(res.respDesc);
            // The event is posted before finish, so the submit screen behind this one closes as
            // well.
            EventBus.getDefault().post(new ArticleSubmitEvent());
            finish();
        } else {
            ToastUtil.show(res.respDesc);
        }
    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public String getClassName() {
        return "ForumArticlePreviewActivity";
    }
}
