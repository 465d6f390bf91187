/*
 * Lets a logged-in user post a comment on one forum post. initLayout reads articleId from the
 * intent, and onSend checks login and text length before submitComment sends the
 * ForumCommentsSubmit request. onRequestSuccess then shows a toast, returns RESULT_OK to the
 * caller and closes the screen; on failure it shows the server's message instead.
 */
package com.galberio.app.activity.forum;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.ForumCommentsSubmitRequest;
import com.galberio.app.http.response.BaseResponse;

//帖子制定的回复
public class ArticleCommentActivity extends BaseActivity {
    @Bind(R.id.et_sendmessage)
    EditText etSendmessage;
    @Bind(R.id.btn_send)
    TextView btnSend;

    /**
     * Read from the "articleId" extra and sent as tid with the comment.
     */
    int articleId;


    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_article_comment);

        ButterKnife.bind(this);
        articleId = getIntent().getExtras().getInt("articleId");
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void onRequestSuccess(Object response, int type)
    {
        dismissLoadingDialog();
        // Cast without checking the type, since submitComment issues this screen's only request.
        BaseResponse baseResponse = (BaseResponse)response;
        if (baseResponse.isOK())
        {
            ToastUtil.showMessage("评论成功");
            setResult(RESULT_OK);
            finish();
        }
        else
        {
            ToastUtil.showMessage(baseResponse.respDesc);
        }
    }

    @Override
    protected void onRequestError(VolleyError error)
    {

    }

    @OnClick(R.id.btn_send)
    public void onSend()
    {
        // The checks run in order: login first, then empty text, then length. String.length counts
        // UTF-16 units, so 140 passes and 141 is rejected.
        if (InfCache.init(this).isLogin())
        {
            if (StringUtil.isEmpty(etSendmessage.getText().toString()))
            {
                ToastUtil.showHint("请输入评论内容");
            }
            else if (etSendmessage.getText().toString().length() > 140)
            {
                ToastUtil.showMessage("评论内容不能超过140个字");
            }
            else
            {
                submitComment();
            }
        }
        else
        {
            ToastUtil.showMessage("评论功能仅对登录用户开放");
        }
    }

    @Override
    public String getClassName()
    {
        return "ArticleCommentActivity";
    }

    private void submitComment()
    {
        // The dialog stays up until onRequestSuccess dismisses it.
        showLoadingDialog(getString(R.string.loading_tips));
        //请求数据
        ForumCommentsSubmitRequest submitRequest = new ForumCommentsSubmitRequest();
        submitRequest.cmd = "ForumCommentsSubmit";
        submitRequest.tid = articleId;
        submitRequest.content = etSendmessage.getText().toString();
        // 8005 is the type code passed back to onRequestSuccess, which does not inspect it.
        VolleyUtil.getInstance(this).startRequest(8005, submitRequest.toJson(), BaseResponse.class, this, this);

    }
}
