/*
 * Lets the user switch the app's debug flag, its encryption flag and its server URL, all persisted
 * through SysCache. initLayout fills the two checkboxes and the URL field from the cache. It also
 * loads a spinner with a fixed list of named server URLs; choosing one copies its URL into the
 * field, where it can still be edited by hand. Submit writes all three values back, shows a toast
 * and closes the screen. The request callbacks inherited from BaseActivity do nothing here.
 */
package com.galberio.app.temp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.ObdeRex.base.adapter.BaseListAdapter;
import com.ObdeRex.base.adapter.ViewHolder;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FactoryModuleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private CheckBox debugCheckBox;
    private ClearEditText urlEditText;
    private Spinner urlSpinner;
    private Button submitButton;
    private CheckBox encryptCheckBox;
    /**
     * Starts true so that the first onItemSelected call is ignored. That call is the spinner
     * reporting its default position after setAdapter. The flag flips to false on that call and
     * never goes back.
     */
    private boolean skipInitialSelection = true;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_factory_module_layout);
        debugCheckBox = (CheckBox) findViewById(R.id.factory_debug);
        // Each control starts from the value saved by the last submit, read through SysCache.
        debugCheckBox.setChecked(SysCache.init(this).getFactoryModel());

        encryptCheckBox = (CheckBox) findViewById(R.id.factory_encrypt);
        encryptCheckBox.setChecked(SysCache.init(this).getFactoryEncrypt());

        urlEditText = (ClearEditText) findViewById(R.id.factory_url);
        urlEditText.setText(SysCache.init(this).getFactoryUrl());
        urlSpinner = (Spinner) findViewById(R.id.factory_urls);
        submitButton = (Button) findViewById(R.id.factory_submit);
        submitButton.setOnClickListener(this);
        // Each URL ends in a %s format slot and is stored as is. List order is spinner order, so
        // position 0 is the first entry added.
        List<ServerEntry> dataList = new ArrayList<>();
        dataList.add(new ServerEntry("251服务器-内网", "http://192.168.2.251:10020/kjm-beautician/interface/%s"));
        dataList.add(new ServerEntry("251服务器-外网", "http://203.0.113.73:10020/kjm-beautician/interface/%s"));
        dataList.add(new ServerEntry("开发者甲", "http://192.168.2.77:8080/kjm-beautician/interface/%s"));
        dataList.add(new ServerEntry("开发者乙", "http://192.168.2.70:8080/kjm-beautician/interface/%s"));
        dataList.add(new ServerEntry("开发者丙", "http://192.168.2.42:8080/kjm-beautician/interface/%s"));
        dataList.add(new ServerEntry("开发者丁", "http://192.168.2.82:8080/kjm-beautician/interface/%s"));
        // The spinner hands these same ServerEntry objects back through getItemAtPosition in
        // onItemSelected.
        ServerAdapter adapter = new ServerAdapter(this, dataList);
        urlSpinner.setAdapter(adapter);
        // A later selection overwrites the edit text; the initial one keeps the url loaded from the cache.
        urlSpinner.setOnItemSelectedListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRequestSuccess(Object o, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError volleyError) {

    }

    @Override
    public String getClassName() {
        return "FactoryModuleActivity";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.factory_submit:
                // Nothing reaches the cache until submit, so leaving the screen any other way
                // discards the edits. The URL is trimmed first, so a field holding only spaces is
                // saved as an empty string.
                SysCache.init(this).setFactoryModel(debugCheckBox.isChecked());
                SysCache.init(this).setFactoryEncrypt(encryptCheckBox.isChecked());
                SysCache.init(this).setFactoryUrl(urlEditText.getText().toString().trim());
                ToastUtil.show("切换成功");
                finish();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Consumes the flag on the first call only. Every later call falls through and overwrites
        // the field with the chosen entry's URL.
        if (skipInitialSelection) {
            skipInitialSelection = false;
            return;
        }
        // The cast holds because the adapter is backed by the ServerEntry list built in
        // initLayout.
        ServerEntry entry = (ServerEntry) parent.getItemAtPosition(position);
        urlEditText.setText(entry.url);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Pairs a label shown in a spinner row with the URL that gets copied into the edit field when
     * the row is chosen.
     */
    class ServerEntry implements Serializable {
        public String name;
        public String url;

        public ServerEntry(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    class ServerAdapter extends BaseListAdapter<ServerEntry> {
        public ServerAdapter(Context context, List<ServerEntry> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ServerEntry entry = (ServerEntry) getItem(position);
            // Passes convertView and position to ViewHolder.get, and the view to show is taken
            // from that holder's getConvertView. The row layout needs both text views filled in
            // below.
            ViewHolder viewHolder = ViewHolder.get(FactoryModuleActivity.this, R.layout.factory_module_list_item, position, convertView, parent);
            viewHolder.setText2(R.id.factory_user_tv, entry.name);
            viewHolder.setText2(R.id.factory_url_tv, entry.url);
            return viewHolder.getConvertView();
        }
    }
}
