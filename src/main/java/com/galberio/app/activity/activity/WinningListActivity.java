/*
 * Shows the winners of one activity in a list and, when a winner's view is clicked, loads that
 * winner's works and opens a picture screen with them. initLayout binds the views and reads
 * activeId from the launching intent, then initData sends the winners request. Both requests use
 * activeId and pass their type code to VolleyUtil with this activity as callback. onRequestSuccess
 * switches on that code to cast and handle the matching response.
 */
package com.galberio.app.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.activity.WinningListAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.view.DefaultLayout;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.ActiveAboutRequest;
import com.galberio.app.http.request.ActivityDetailRequest;
import com.galberio.app.http.response.ActiveAboutResponse;
import com.galberio.app.http.response.ActivePrizerListResponse;

import java.util.List;

public class WinningListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{


    @Bind(R.id.winning_lv)
    ListView winningLv;

    /**
     * Set once in initLayout from the intent's "activeId" extra; Bundle.getInt yields 0 when the
     * key is absent.
     */
    int activeId;         
    WinningListAdapter winningAdapter; 

    ActivePrizerListResponse prizerResponse;




    //活动获奖名单列表
    private final int REQUEST_TYPE_ACTIVE_PRIZER=6003;
    //获取作品详情
    private final int REQUEST_TYPE_ACTIVE_ABOUT=6004;
     


    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_winning_list);
        ButterKnife.bind(this);

        // Requires the launching intent to carry extras, since getExtras() returns null when there
        // are none.
        activeId=getIntent().getExtras().getInt("activeId");
        winningLv.setOnItemClickListener(this);

    }




    @Override
    protected void initData()
    {
        requestPrizerList();
    }




    @Override
    protected void onRequestSuccess(Object response, int type)
    {
        // Dismissed before the switch so the loading dialog closes on every success path,
        // including a response that is not OK.
        dismissLoadingDialog();
        //获取奖品信息
        switch (type)
        {
            case REQUEST_TYPE_ACTIVE_PRIZER:
                prizerResponse = (ActivePrizerListResponse)response;
                if (prizerResponse.isOK())
                {
                    // An OK response with a null or empty prize list shows the empty placeholder
                    // instead of a list.
                    if(!CollectionUtil.isEmpty(prizerResponse.data.prizeList))
                    {
                        showPrizerList(prizerResponse.data.prizeList);
                    }
                    else
                    {
                        showEmptyView();
                    }
                }
                else
                {
                    ToastUtil.showMessage(prizerResponse.respDesc);
                }
                break;
            case REQUEST_TYPE_ACTIVE_ABOUT: //获取作品展示
                ActiveAboutResponse aboutResponse = (ActiveAboutResponse)response;
                if (aboutResponse.isOK())
                {
                    if(!CollectionUtil.isEmpty(aboutResponse.data.aboutList))
                    {
                        Bundle bundle=new Bundle();
                        // The whole data object travels to the next screen, which is opened by
                        // action string rather than by class.
                        bundle.putSerializable("data",aboutResponse.data);
                        bundle.putInt("typeActivity",4);
                        startActionWithExtras("activity.kjm.pictureshowactivity",bundle);
                    }
                    else {
                        ToastUtil.showMessage("现在还没有获取作品展示哦");
                    }
                }
                else
                {
                    ToastUtil.showMessage(aboutResponse.respDesc);
                }
                break;
        }
    }




    @Override
    protected void onRequestError(VolleyError error)
    {
        // Network failures from either request end here and show the error layout.
        showErrorLayout();
    }




    /**
     * 获奖名单为空时显示空白提示
     */
    private void showEmptyView()
    {
        new DefaultLayout(this).setIcon(R.drawable.empty_item_list_icon).setTips("精彩内容,敬请期待...").showAsActivity();

    }




    /**
     * 请求获奖名单
     */
    public void requestPrizerList()
    {
        // The loading dialog shown here is dismissed in onRequestSuccess.
        showLoadingDialog(getString(R.string.loading_tips));
        ActivityDetailRequest activePrizerRequest = new ActivityDetailRequest();
        activePrizerRequest.cmd = "ActivePrizerList";
        activePrizerRequest.activeId = activeId;
        VolleyUtil.getInstance(this).startRequest(REQUEST_TYPE_ACTIVE_PRIZER, activePrizerRequest.toJson(), ActivePrizerListResponse.class, this, this);
    }


    /**
     * 请求作品展示
     */
    public void requestActiveAbout(int winnerID)
    {
        showLoadingDialog(getString(R.string.loading_tips));
        ActiveAboutRequest activeAboutRequest = new ActiveAboutRequest();
        activeAboutRequest.cmd = "ActiveAbout";
        activeAboutRequest.activeId = activeId;
        // winnerID is the userId read from the clicked winner's tag in onClick.
        activeAboutRequest.winnerId=winnerID;
        activeAboutRequest.searchType=2;
        VolleyUtil.getInstance(this).startRequest(REQUEST_TYPE_ACTIVE_ABOUT, activeAboutRequest.toJson(), ActiveAboutResponse.class, this, this);
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    }




    private void showPrizerList(List<ActivePrizerListResponse.ActivePrizer> data)
    {
        // There are three cases. With no adapter yet, one is created with this activity as the
        // third argument, and its onClick expects a winner as the view tag. An adapter with zero
        // rows gets the new data and is set on the list again. Otherwise the data is swapped and
        // notifyDataSetChanged redraws the rows in place.
        if (winningAdapter == null)
        {
            winningAdapter = new WinningListAdapter(this, data,this);
            winningLv.setAdapter(winningAdapter);
        } else
        {
            if (isAdapterEmpty())
            {
                winningAdapter.getDataHolder().setData(data);
                winningLv.setAdapter(winningAdapter);
            } else
            {
                winningAdapter.getDataHolder().setData(data);
                winningAdapter.notifyDataSetChanged();
            }
        }
    }




    private boolean isAdapterEmpty()
    {
        // True when no adapter exists or it holds zero rows.
        if (winningAdapter == null || winningAdapter.getCount() == 0)
            return true;
        else
            return false;
    }




    @Override
    public String getClassName()
    {
        return "WinningListActivity";
    }




    @Override
    public void onClick(View v)
    {
        // The clicked view must carry an ActivePrizer tag; another tag type throws
        // ClassCastException, and a null tag throws NullPointerException on the next line.
        ActivePrizerListResponse.ActivePrizer activePrizer= (ActivePrizerListResponse.ActivePrizer) v.getTag();
        int winnerID=activePrizer.userId;
        requestActiveAbout(winnerID);
    }
}
