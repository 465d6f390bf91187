/*
 * Fills a detail screen entirely from data handed in by the launching intent. initData reads the
 * serialized object under "meika", which MeikaListActivity.onItemClick puts there, then copies its
 * two images, three texts and work description into the bound views. No network request is made
 * here.
 */
package com.galberio.app.activity.sort;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.error.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.webView.KJMWebView;
import com.galberio.app.http.response.SortGreatListResponse;

/**
 * 美咖详情
 */
public class MeikaDetailActivity extends BaseActivity {

    @Bind(R.id.draweeView)
    SimpleDraweeView draweeView;

    @Bind(R.id.meika_icon)
    SimpleDraweeView meikaIcon;

    @Bind(R.id.meika_name)
    TextView meikaName;

    @Bind(R.id.meika_job)
    TextView meikaJob;

    @Bind(R.id.meika_desc)
    TextView meikaDesc;

    @Bind(R.id.kjm_webview)
    KJMWebView kjmWebview;



    /**
     * Stays null until initData reads it from the extras.
     */
    SortGreatListResponse.Meika meika = null;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_meika_detail);
        ButterKnife.bind(this);
    }
    @Override
    protected void initData() {

        Bundle extras = this.getIntent().getExtras();
        if(extras != null) {
            meika = (SortGreatListResponse.Meika)extras.getSerializable("meika");
        }
        // bigIcon and iconPath are parsed as URIs for the drawee views to load.
        draweeView.setImageURI(Uri.parse(meika.bigIcon));
        meikaIcon.setImageURI(Uri.parse(meika.iconPath));
        meikaName.setText(meika.nickName);
        meikaJob.setText(meika.jobTitle);
        meikaDesc.setText(meika.shortDesc);

        kjmWebview.loadData(meika.workDesc);
    }

    /**
     * Both request callbacks are empty because this screen starts no request of its own.
     */
    @Override
    protected void onRequestSuccess(Object resp, int id) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public String getClassName() {
        return "MeikaDetailActivity";
    }
}
