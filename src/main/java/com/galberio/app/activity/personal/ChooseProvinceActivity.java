/*
 * Lists every province from AreaCache and routes the user on according to the "tag" extra. When
 * the tag equals CHOOSE_CITY_KEY, a province whose name is in the fixed list ends the choice at
 * once by posting an AreaSelectEvent with its id and name. Any other tap opens the city chooser by
 * action string, passing pId, pName and tag. Each tap then finishes this screen.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.util.StringUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter.AreaProvinceAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.AreaCache;
import com.galberio.app.event.AreaSelectEvent;

import java.util.ArrayList;
import de.greenrobot.event.EventBus;

public class ChooseProvinceActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.provinceList)
    ListView mProvinceList;
    private AreaProvinceAdapter adapter;
    private ArrayList<AreaCache.Province> provinces = new ArrayList<>();
    /**
     * Static, so it holds the value from the most recent initView across instances; onItemClick
     * reads it and passes it on in the bundle.
     */
    public static int tag;

    @Override
    protected void onRequestSuccess(Object data, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError error) {
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_province_layout);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        tag = bundle.getInt("tag");
        adapter = new AreaProvinceAdapter(this, provinces);
        mProvinceList.setAdapter(adapter);
        // The activity itself is the click listener, which is why its view binder only binds the
        // field.
        mProvinceList.setOnItemClickListener(this);
        loadProvinces();
    }

    @Override
    protected void initData() {

    }

    private void loadProvinces() {
        provinces.clear();
        provinces.addAll(AreaCache.init(this).getProvinceList());
        adapter.notifyDataSetChanged();
    }


    @Override
    public String getPageName() {
        return "ChooseProvinceActivity";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent instanceof ListView) {
            Bundle bundle = new Bundle();
            AreaCache.Province province = (AreaCache.Province) adapter.getItem(position);
            if (tag == AreaSelectEvent.CHOOSE_CITY_KEY) {
                // municipalities have no city level to choose from
                if (StringUtil.isOneOf(province.pName, "北京,天津,上海,重庆")) {
                    AreaSelectEvent selectEvent = new AreaSelectEvent(AreaSelectEvent.CHOOSE_CITY_KEY, province.pId, province.pName);
                    EventBus.getDefault().post(selectEvent);
                } else {
                    bundle.putInt("pId", province.pId);
                    bundle.putString("pName", province.pName);
                    bundle.putInt("tag", tag);
                    startActionWithExtras("activity.kjm.choosecityactivity", bundle);
                }
            } else {
                // Uses the same extras as the non-listed branch above; for any other tag, every
                // province goes to the city chooser.
                bundle.putInt("pId", province.pId);
                bundle.putString("pName", province.pName);
                bundle.putInt("tag", tag);
                startActionWithExtras("activity.kjm.choosecityactivity", bundle);
            }
            // Runs on both branches, so this screen closes whether an event was posted or the city
            // chooser was opened.
            finish();
        }
    }
}
