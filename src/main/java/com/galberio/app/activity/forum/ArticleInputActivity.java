/*
 * Edits a piece of text and hands it back to the previous screen. initData fills the box from an
 * optional "content" extra. The right title button checks that the trimmed text is not blank and
 * then returns it. The left button and the back key both go through confirmExit, which asks
 * whether to save only when text remains.
 */
package com.galberio.app.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;

public class ArticleInputActivity extends BaseActivity {
    @Bind(R.id.content_edt)
    EditText contentEdt;

    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_forum_article_input);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        Bundle bundle = getIntent().getExtras();
        // Extras are optional; without them the box starts empty.
        if(bundle!= null)
        {
            contentEdt.setText(bundle.getString("content"));
        }
    }

    @Override
    protected void onRequestSuccess(Object response, int type)
    {

    }

    @Override
    protected void onRequestError(VolleyError error)
    {

    }

    @Override
    public String getClassName()
    {
        return "ArticleInputActivity";
    }

    @Override
    public void onRightClickListener()
    {
        super.onRightClickListener();

        //表单信息校验
        if (StringUtil.isEmpty(contentEdt.getText().toString().trim()))
        {
            ToastUtil.showHint("请输入内容");
        } else
        {
            // This returns the trimmed text to the caller and closes the screen.
            returnContent();
        }
    }


    /**
     * 将输入的内容返回给上一界面并关闭
     */
    final void returnContent()
    {

        Intent intent = new Intent("activity.kjm.forumarticlesubmitactivity");
        Bundle bundle = new Bundle();
        bundle.putString("content", contentEdt.getText().toString().trim());
        intent.putExtras(bundle);
        // Result code 99 carries the trimmed text under "content", so a caller reading it has to
        // check for that code.
        setResult(99, intent);
        finish();

    }

    @Override
    public void onLeftClickListener()
    {
        confirmExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is routed to confirmExit, and false is returned for every key, so this method
        // reports no key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            confirmExit();
        }
        return false;
    }

    /**
     * 退出前确认
     */
    private void confirmExit()
    {
        // Trimmed as in onRightClickListener, so only blank text closes without asking.
        if (!StringUtil.isEmpty(contentEdt.getText().toString().trim()))
        {
            showSaveDialog();
        }
        else
        {
            finish();
        }

    }

    public void showSaveDialog()
    {
        // The negative and positive buttons hand off to ArticleInputCloseCallback and
        // ArticleInputConfirmCallback, each built with this activity.
        new MaterialDialog.Builder(this)
                .content("是否保存编辑的文字内容？")
                .positiveText(R.string.common_sure)
                .negativeText(R.string.common_diss)
                .onNegative(new ArticleInputCloseCallback(this))
                .onPositive(new ArticleInputConfirmCallback(this))
                .show();
    }
}
