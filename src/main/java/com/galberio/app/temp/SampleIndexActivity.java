/*
 * Launches the sample screens. Each button, bound through ButterKnife in onCreate, either starts
 * one sample activity or, for the last button, posts a notification and shows a window through
 * WindowUtils.
 */
package com.galberio.app.temp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galberio.app.R;
import com.galberio.app.util.NotificationUtil;
import com.galberio.app.util.WindowUtils;

public class SampleIndexActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_index);
        // Must follow setContentView, because the generated binder looks up the buttons in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.sample_0_btn)
    public void sample_0() {
        startActivity(new Intent(this, FactoryModuleActivity.class));
    }

    @OnClick(R.id.sample_1_btn)
    public void sample_1() {
        startActivity(new Intent(this, Sample_Sweet_Alert_Activity.class));
    }

    @OnClick(R.id.sample_4_btn)
    public void sample_4() {
        startActivity(new Intent(this, Sample_Web_Js_Activity.class));
    }

    @OnClick(R.id.sample_5_btn)
    public void sample_5() {
        startActivity(new Intent(this, Sample_Material_Dialogs_Activity.class));
    }

    @OnClick(R.id.sample_12_btn)
    public void sample_12() {
        // The intent carries msg twice. putExtras copies the bundle's msg over the value put just
        // before, so the final extra is the bundle's string with its leading space.
        Intent intent = new Intent("android.intent.action.notify");
        intent.putExtra("msg","hello receiver.");
        Bundle bundle = new Bundle();
        bundle.putString("msg"," hello world");
        intent.putExtras(bundle);

        NotificationUtil.showNotification(this,"来自示例应用","史上最强化妆师客户端",intent);
        WindowUtils.show(this);
    }
}
