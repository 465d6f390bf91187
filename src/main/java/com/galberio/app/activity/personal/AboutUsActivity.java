/*
 * Shows the about screen, whose four text entries each open a web page activity; onClick picks the
 * page address from the tapped view's id and passes it in a bundle under the key "url".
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

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.about_corporate_culture)
    TextView aboutCorporateCulture;
    @Bind(R.id.about_user_agreement)
    TextView aboutUserAgreement;
    @Bind(R.id.about_reg_agreement)
    TextView aboutRegAgreement;
    @Bind(R.id.about_privacy_agreement)
    TextView aboutPrivacyAgreement;

    @Override
    public String getClassName() {
        return "AboutUsActivity";
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aboutus);
        // Binding has to follow setContentView, because the bound fields are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRequestSuccess(Object object, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    /**
     * One handler serves all four ids; the switch only decides which address goes into the bundle,
     * and the launch below runs for every tap.
     */
    @OnClick({R.id.about_corporate_culture, R.id.about_user_agreement, R.id.about_reg_agreement, R.id.about_privacy_agreement})
    public void onClick(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.about_corporate_culture:
                mBundle.putString("url", "http://www.app-site.example/wap/culture.html");
                break;
            case R.id.about_reg_agreement:
                mBundle.putString("url", "http://www.app-site.example/wap/registered.html");
                break;
            case R.id.about_user_agreement:
                mBundle.putString("url", "http://www.app-site.example/wap/agreement.html");
                break;
            case R.id.about_privacy_agreement:
                mBundle.putString("url", "http://www.app-site.example/wap/privacy.html");
                break;
        }
        // A view id outside the switch would still start the page activity, with a bundle that
        // holds no "url".
        startActionWithExtras("activity.kjm.kjmwebviewactivity", mBundle);
    }
}
