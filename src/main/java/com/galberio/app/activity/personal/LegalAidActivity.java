/*
 * Shows the activity_legal_aid layout with five clickable text views. initView binds the views and
 * routes all five clicks to onclick. The screen sends no requests, so the request callbacks and
 * initData are empty.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;

public class LegalAidActivity extends BaseActivity {
    @Bind(R.id.leg_aid_tv)
    TextView legAidTv;
    @Bind(R.id.legal_technology_tv)
    TextView legalTechnologyTv;
    @Bind(R.id.legal_product_tv)
    TextView legalProductTv;
    @Bind(R.id.legal_consumer_tv)
    TextView legalConsumerTv;
    @Bind(R.id.legal_civil_tv)
    TextView legalCivilTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_legal_aid);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRequestSuccess(Object data, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public String getPageName() {
        return "LegalAidActivity";
    }

    /**
     * Each id listed here routes to this method, and the switch chooses the action by view id.
     */
    @OnClick({R.id.leg_aid_tv, R.id.legal_technology_tv, R.id.legal_product_tv, R.id.legal_consumer_tv, R.id.legal_civil_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.leg_aid_tv:
                break;
            case R.id.legal_technology_tv:
                break;
        }
    }
}
