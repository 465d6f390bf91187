/*
 * Forum entry screen: on start it requests the plate list under code 8001 behind a loading dialog,
 * and on an OK reply caches the plates as JSON in DataCache and fills the grid with them. Tapping
 * a plate opens either the user's own article list or that plate's article list. The title bar's
 * right button opens the submit screen for VIP users only. plateListResponse is shared between the
 * reply handler and the grid click handler.
 */
package com.galberio.app.activity.forum;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.forum.PlateAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.DataCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.view.InScrollGridView;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.PlateBean;
import com.galberio.app.http.request.SimpleRequest;
import com.galberio.app.http.response.ForumPlateListResponse;
import com.ObdeRex.base.util.JsonUtil;
import com.ObdeRex.base.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
* <p>社区列表，入口<p/>
*/
public class ForumIndexActivity extends BaseActivity
{

    @Bind(R.id.plateList_gv)
    InScrollGridView plateListGv;

    /**
     * Set by the 8001 reply; goArticleList indexes its plate list by grid position, and it is set
     * by then because the grid gets an adapter only after an OK reply.
     */
    private ForumPlateListResponse plateListResponse;

    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_forum_index);

        // Binding must follow setContentView so plateList_gv can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        requestPlateList();
    }

    private void requestPlateList()
    {
        // Closed again in onRequestSuccess.
        showLoadingDialog(getString(R.string.loading_tips));

        SimpleRequest request = new SimpleRequest("ForumPlateList");

        // onRequestSuccess casts every reply to ForumPlateListResponse, as 8001 is the only
        // request this screen sends.
        VolleyUtil.getInstance(this).startRequest(8001, request.toJson(), ForumPlateListResponse.class, this, this);
    }

    @OnItemClick(R.id.plateList_gv)
    public void goArticleList(int position)
    {
        // Grid position maps straight to plateList, since the adapter was built from that same
        // list.
        ForumPlateListResponse.Plate plate = plateListResponse.data.plateList.get(position);

        // 0 查看我的发帖
        if(plate.id == 0)
        {
            // 我的发帖列表
            startAction("activity.kjm.myarticlelistactivity");
        }
        else
        {
            // 各个板块的发帖列表
            Bundle bundle = new Bundle();
            // The whole plate object travels as a Serializable extra under the key plate.
            bundle.putSerializable("plate", plate);

            startActionWithExtras("activity.kjm.forumarticlelistactivity", bundle);
        }
    }

    @Override
    public void onRightClickListener()
    {
        super.onRightClickListener();

        // Non-VIP users get a toast and stay here; the super call runs first either way.
        if(!InfCache.init(this).getIsVip())
        {
            ToastUtil.show("发帖功能仅对认证用户开放");

            return;
        }
        else
        {
            startAction("activity.kjm.forumarticlesubmitactivity");
        }
    }

    @Override
    protected void onRequestSuccess(Object responseObject, int requestCode)
    {
        dismissLoadingDialog();

        // Stored before the isOK check, so a failed reply also replaces the field.
        plateListResponse = (ForumPlateListResponse) responseObject;
        if(plateListResponse.isOK())
        {
            // The cache is written before the grid is shown.
            savePlateList();

            showPlateGrid();
        }
        else
        {
            ToastUtil.show(plateListResponse.respDesc);
        }
    }

    private void savePlateList()
    {
        List<PlateBean> plates = new ArrayList<>();

        for (ForumPlateListResponse.Plate plate : plateListResponse.data.plateList)
        {
            // Each plate is reduced to its id and name for the cache.
            plates.add(new PlateBean(plate.id, plate.name));
        }

        // Stored as one JSON string of PlateBean objects; ForumArticleSubmitPlateTypeToken
        // describes that list type.
        DataCache.init(this).setPlateList(JsonUtil.toJson(plates));
    }

    private void showPlateGrid()
    {
        // 禁用 GridView 按钮点击时候的背景色
        plateListGv.setSelector(new ColorDrawable(0));

        // The adapter wraps the same plateList that goArticleList indexes.
        PlateAdapter adapter = new PlateAdapter(this, plateListResponse.data.plateList);

        plateListGv.setAdapter(adapter);
    }

    @Override
    protected void onRequestError(VolleyError error)
    {

    }

    @Override
    public String getClassName()
    {
        return "ForumIndexActivity";
    }
}
