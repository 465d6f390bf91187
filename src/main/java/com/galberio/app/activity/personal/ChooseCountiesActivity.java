/*
 * Shows the counties of one province and city as a list and reports the chosen one through the
 * event bus. initView reads the "pId" and "cId" extras, attaches an adapter backed by countieList,
 * then fills that list from AreaCache. A tap builds an AreaSelectEvent with both ids and the
 * county's aId, posts it and closes the screen.
 */
package com.galberio.app.activity.personal;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.adapter.AreaCountyAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.AreaCache;
import com.galberio.app.event.AreaSelectEvent;

import java.util.ArrayList;
import java.util.List;
import de.greenrobot.event.EventBus;

/**
 * Description :选择区县
 */
public class ChooseCountiesActivity extends BaseActivity {
    @Bind(R.id.provinceList)
    ListView provinceList;

    AreaCountyAdapter adapter;
    /**
     * The adapter keeps this same list instance, so the list is refilled in place rather than
     * replaced.
     */
    private List<AreaCache.Countie> countieList = new ArrayList<>();

    private int provinceId, cityId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_province_layout);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        provinceId = bundle.getInt("pId");
        cityId = bundle.getInt("cId");
        adapter = new AreaCountyAdapter(this, countieList);
        provinceList.setAdapter(adapter);
        // Must run after the adapter is created, because loadCounties notifies it.
        loadCounties();
    }

    @Override
    protected void initData() {

    }

    private void loadCounties() {
        countieList.clear();
        // The list is cleared before addAll so that a repeated call does not duplicate rows.
        countieList.addAll(AreaCache.init(this).getCountieList(provinceId, cityId));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestSuccess(Object data, int requestCode) {

    }

    @Override
    protected void onRequestError(VolleyError error) {

    }

    @Override
    public String getPageName() {
        return "ChooseCountiesActivity";
    }

    @OnItemClick(R.id.provinceList)
    public void onOnItemClick(int position) {
        AreaCache.Countie countie = (AreaCache.Countie) adapter.getItem(position);
        AreaSelectEvent selectEvent = new AreaSelectEvent(AreaSelectEvent.RECE_ADDRESS_KEY, provinceId, cityId, countie.aId);
        EventBus.getDefault().post(selectEvent);
        // Finishing only after the post means the event is already sent when this screen closes.
        finish();
    }
}
