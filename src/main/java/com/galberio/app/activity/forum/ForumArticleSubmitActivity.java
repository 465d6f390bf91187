/*
 * Edits a forum post draft made of a title, a plate and an ordered list of text and image entries,
 * then hands it to the preview screen. initLayout loads the cached plate list and, after a state
 * restore, recovers the saved request and entries. initData then builds the list header and the
 * adapter over the entry list, and either creates a new request or shows the restored title and
 * plate. Adapter actions set selectedIndex, which the text editor result and the image upload
 * completion both use to find the entry to update. uploadDone holds back preview while an upload
 * is running, and an ArticleSubmitEvent closes this screen.
 */
package com.galberio.app.activity.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ObdeRex.base.util.JsonUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BasePicSelectActivity;
import com.galberio.app.common.cache.DataCache;
import com.galberio.app.event.ArticleSubmitEvent;
import com.galberio.app.forum.ArticleSubmitAdapter;
import com.galberio.app.forum.PlateListAdapter;
import com.galberio.app.http.bean.ArticleContentBean;
import com.galberio.app.http.bean.PlateBean;
import com.galberio.app.http.request.ForumArticleSubmitRequest;
import com.galberio.app.http.request.UpLoadRequest;
import com.galberio.app.http.response.UploadResponse;

import java.util.ArrayList;
import java.util.List;

public class ForumArticleSubmitActivity extends BasePicSelectActivity implements ArticleSubmitAdapter.OnItemActionListener {

    @Bind(R.id.article_ad_txt)
    TextView articleAdTxt;
    @Bind(R.id.article_ad_img)
    TextView articleAdImg;
    @Bind(R.id.forum_article_lv)
    ListView forumArticleLv;

    TextView titleTv;
    TextView plateTv;
    ArticleSubmitAdapter adapter;

    /**
     * The adapter shows this list, and request.content is pointed at it on save and before
     * preview. Replacing the field after initData would leave the adapter showing a different
     * list.
     */
    List<ArticleContentBean> contents = new ArrayList<>();

    ForumArticleSubmitRequest request;
    List<PlateBean> plates;
    /**
     * Position of the entry last edited or deleted. It must still point at the same entry when an
     * editor result or an upload arrives.
     */
    int selectedIndex;
    String savedPlateName;

    /**
     * False from the start of an upload until onUploadSuccess, and checked before preview.
     */
    private boolean uploadDone = true;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The entries are copied into the request before it is serialized. The plate name is saved
        // from the header text because the request keeps only the plate id.
        if (outState != null) {
            LogUtil.debug("log", "onSaveInstanceState");
            request.content = contents;
            outState.putSerializable("saveRequest", request);
            outState.putString("plateName", plateTv.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_article_submit);
        ButterKnife.bind(this);
        loadPlateList();
        registerEventBus();
        if(savedInstanceState != null) {
            request = (ForumArticleSubmitRequest) savedInstanceState.getSerializable("saveRequest");
            // titleTv and adapter are created in initData, which shows the restored values.
            savedPlateName = savedInstanceState.getString("plateName");
            // The restored list replaces the field before initData builds the adapter on it.
            if (request != null && request.content != null) {
                contents = request.content;
            }
        }
    }

    private void initPlateFromExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String name = bundle.getString("plateName");
            int id = bundle.getInt("plateId");
            // getInt returns 0 when the extra is missing, so an id of 0 leaves the plate
            // unselected.
            if (id != 0) {
                request.plateId = id;
                plateTv.setText(name);
            }
        }
    }

    private void loadPlateList() {
        String json = DataCache.init(this).getPlateList();
        // The cached plate list is parsed with a type token built on this activity.
        plates = JsonUtil.parseList(json, new ForumArticleSubmitPlateTypeToken(this));
        // the last cached plate is not offered for posting
        plates.remove(plates.size() - 1);
    }

    @Override
    protected void initData() {
        // The header is inflated without a parent; it holds the title and plate views that act as
        // inputs.
        View head = getLayoutInflater().inflate(R.layout.adapter_forum_article_submit_head, null);
        titleTv = (TextView) ButterKnife.findById(head, R.id.article_title_tv);
        plateTv = (TextView) ButterKnife.findById(head, R.id.article_plate_tv);

        titleTv.setOnClickListener(new ForumArticleSubmitTitleClickListener(this));
        plateTv.setOnClickListener(new ForumArticleSubmitPlateClickListener(this));


        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        forumArticleLv.addHeaderView(head);

        adapter = new ArticleSubmitAdapter(this, contents, this);
        forumArticleLv.setAdapter(adapter);

        // The request is created after the adapter, and initPlateFromExtras must follow it because
        // it writes into request.
        if (request == null) {
            request = new ForumArticleSubmitRequest();
            initPlateFromExtras();
        } else {
            titleTv.setText(request.title);
            plateTv.setText(savedPlateName);
        }
    }

    public void showTitleInput() {
        String content = titleTv.getText().toString();
        // The current title is prefilled, and type 1 is handed to the input callback.
        showInputDialog(1,"请输入标题", content);
    }


    public void showPlateDialog() {
        // The plate list loaded in initLayout backs the dialog, and the selection callback gets
        // this activity.
        new MaterialDialog.Builder(this)
                .adapter(new PlateListAdapter(this, plates),new ForumArticleSubmitPlateSelectionCallback(this))
                .show();
    }

    @Override
    protected void onRequestSuccess(Object model, int requestCommand) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public String getClassName() {
        return "ForumArticleSubmitActivity";
    }

    @Override
    protected String getUploadParams() {
        // Asking for upload parameters marks an upload as pending.
        uploadDone = false;
        return new UpLoadRequest("Upload", 1004).toJson();
    }

    @Override
    protected void onUploadSuccess(UploadResponse response) {
        // The uploaded URL is written into the entry at selectedIndex, the position recorded when
        // the image entry's edit action was chosen.
        contents.get(selectedIndex).contentValue = response.data.url;
        adapter.notifyDataSetChanged();
        uploadDone = true;
    }

    @OnClick({R.id.article_ad_txt, R.id.article_ad_img})
    public void addContent(View view) {
        switch (view.getId()) {
            case R.id.article_ad_txt:
                // Type 1 entries are edited as text and type 2 entries as images, as onEditContent
                // shows; other ids add nothing but still notify the adapter.
                contents.add(new ArticleContentBean(1));
                break;
            case R.id.article_ad_img:
                contents.add(new ArticleContentBean(2));
                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAction(View view, int position) {
        // The position is stored before the switch so a result that arrives later can find the
        // entry.
        selectedIndex = position;
        switch (view.getId()) {
            case R.id.article_edit_tv:
                onEditContent(contents.get(selectedIndex));
                break;
            case R.id.article_del_tv:
                // Removing an entry shifts every later entry down by one.
                contents.remove(selectedIndex);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void onEditContent(ArticleContentBean bean) {
        switch (bean.contentType) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("content", bean.contentValue);
                // Text entries open a separate editor with the current text, using request code
                // 99.
                startActionForResultWithExtras("activity.kjm.articleinputactivity", 99, bundle);
                break;
            case 2:
                // Image entries go through the base class's picker.
                showPickDialog(4);
                break;
        }
    }

    public void showInputDialog(int type, String hint, String content) {
        new MaterialDialog.Builder(this)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .positiveText(R.string.common_sure)
                .input(hint, content, false, new ForumArticleSubmitInputCallback(this, type))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode rather than requestCode, so the text editor must return 99 as
        // its result code for the text to be applied.
        if (resultCode == 99 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String content = bundle.getString("content");
                contents.get(selectedIndex).contentValue = content;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRightClickListener() {
        super.onRightClickListener();
        // The checks run in order: title, then plate (a plateId of -1 counts as none), then at
        // least one entry, then every entry having a value, then no upload pending. The first
        // failure shows a toast and stops.
        if(StringUtil.isEmpty(request.title)) {
            ToastUtil.show("请输入标题");
        } else if(request.plateId == -1) {
            ToastUtil.show("请选择板块");
        } else if(contents.size() == 0) {
            ToastUtil.show("请完善帖子内容");
        } else {
            for(ArticleContentBean bean : contents) {
                if(StringUtil.isEmpty(bean.contentValue)) {
                    ToastUtil.show("请完善帖子内容");
                    return;
                }
            }
            if(!uploadDone) {
                ToastUtil.show("图片加载中");
                return;
            }
            // The request is pointed at the live entry list just before it is serialized into the
            // preview extras.
            request.content = contents;
            Bundle bundle = new Bundle();
            bundle.putSerializable("request", request);
            startActionWithExtras("activity.kjm.forumarticlepreviewactivity", bundle);
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so finish runs there when
     * the preview reports a successful submit.
     */
    public void onEventMainThread(ArticleSubmitEvent event){
        LogUtil.print("ArticleSubmitEvent");
        finish();
    }
}
