/*
 * Lists the cities of one province, read from AreaCache, and acts on the chosen city according to
 * a mode taken from the launching intent: open the county chooser, or post an AreaSelectEvent on
 * the default EventBus, and then close.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter.AreaCityAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.AreaCache;
import com.galberio.app.event.AreaSelectEvent;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市的页面
 *
 */
public class ChooseCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Static, so every instance shares it; initLayout overwrites it from the "tag" extra,
     * defaulting to 0, and a mode matching neither checked key falls through to the personal info
     * branch.
     */
    public static int chooseMode = 0;
    @Bind(R.id.provinceList)
    ListView mProvinceList;

    private int provinceId;
    private String provinceName;
    private AreaCityAdapter adapter;
    private List<AreaCache.City> cities = new ArrayList<>();

    @Override
    protected void onRequestSuccess(Object object, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_province_layout);
        ButterKnife.bind(this);
        // The intent must carry extras, and pId is read before loadCities runs because it picks
        // the province's cities.
        Bundle b = getIntent().getExtras();
        provinceId = b.getInt("pId");
        provinceName = b.getString("pName");
        chooseMode = getIntent().getIntExtra("tag", 0);
        adapter = new AreaCityAdapter(this, cities);
        mProvinceList.setAdapter(adapter);
        mProvinceList.setOnItemClickListener(this);
        loadCities();
    }

    @Override
    protected void initData() {

    }

    /**
     * Refills the same list object that was handed to the adapter, then notifies the adapter.
     */
    private void loadCities() {
        cities.clear();
        cities.addAll(AreaCache.init(this).getCityList(provinceId));
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getClassName() {
        return "ChooseCityActivity";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent instanceof ListView) {
            AreaCache.City city = (AreaCache.City) adapter.getItem(position);
            // In the address mode the county chooser receives both ids and this screen closes; the
            // city choice mode posts the city's id and name instead.
            if (chooseMode == AreaSelectEvent.RECE_ADDRESS_KEY) {
                //选择地区
                Bundle b = new Bundle();
                b.putInt("pId", provinceId);
                b.putInt("cId", city.cId);
                startActionWithExtras("activity.kjm.choosecountiesactivity", b);
                finish();
            } else if (chooseMode == AreaSelectEvent.CHOOSE_CITY_KEY) {
                EventBus.getDefault().post(new AreaSelectEvent(AreaSelectEvent.CHOOSE_CITY_KEY, city.cId, city.cName));
                finish();
            } else {
                //个人信息
                EventBus.getDefault().post(new AreaSelectEvent(AreaSelectEvent.PERSON_INFO_KEY, provinceId, city.cId));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // References are dropped after the base teardown, and cities is emptied before being
        // nulled.
        super.onDestroy();
        mProvinceList = null;
        provinceName = null;
        if (cities != null) {
            cities.clear();
            cities = null;
        }
        adapter = null;
    }
}
