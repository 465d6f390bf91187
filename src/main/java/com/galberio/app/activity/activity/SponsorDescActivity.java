/*
 * Shows a sponsor's introduction: it reads sponsorDesc and activeId from the launching intent and
 * renders the text in a web view, without any request.
 */
package com.galberio.app.activity.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.webView.KJMWebView;

public class SponsorDescActivity extends BaseActivity {
    @Bind(R.id.kjm_webview)
    KJMWebView kjmWebview;
    String sponsorDesc;
    int activeId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sponsordesc);
        // The intent must carry extras, otherwise getString cannot be called.
        Bundle bundle = getIntent().getExtras();
        sponsorDesc = bundle.getString("sponsorDesc");
        activeId = bundle.getInt("activeId");
        // Binding must come before loadData, since kjmWebview is null until it is bound.
        ButterKnife.bind(this);
        kjmWebview.loadData(sponsorDesc);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRequestSuccess(Object result, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public String getClassName() {
        return "SponsorDescActivity";
    }
}
