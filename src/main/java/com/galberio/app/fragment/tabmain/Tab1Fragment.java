/*
 * Shows the home tab. It requests home data for the cached city under id 3001, and on an OK reply
 * it caches the returned codes and message flag, then fills the hot-roll strip, ad banner and
 * training list. The city can change through a Baidu location fix, which offers a switch dialog
 * when it differs from the cached city, or through an AreaSelectEvent, which requests data at
 * once. requestHomeDataForCity raises cityChangePending, and selectedCity is written to SysCache
 * only when that reply succeeds. VIP users can sign in for the day with request 3002, which shows
 * a countdown dialog on success.
 */
package com.galberio.app.fragment.tabmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ObdeRex.base.ptrLoadmore.PtrFrameLayout;
import com.ObdeRex.base.util.CollectionUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galberio.app.R;
import com.galberio.app.activity.train.BeautySchoolActivity;
import com.galberio.app.adapter2.TrainAdapter;
import com.galberio.app.common.base.BaseRequestFragment;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.dialog.CountDownDialog;
import com.galberio.app.common.view.HotRollView;
import com.galberio.app.common.view.InScrollListView;
import com.galberio.app.common.view.ptrLoadmore.PtrAnimFrameLayout;
import com.galberio.app.event.AreaSelectEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ItemBean;
import com.galberio.app.http.request.HomeRequest;
import com.galberio.app.http.request.SimpleRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.HomeResponse;
import com.galberio.app.temp.SampleIndexActivity;

import java.util.ArrayList;
import java.util.List;

public class Tab1Fragment extends BaseRequestFragment
{

	@Bind(R.id.ptr_frame)
	PtrAnimFrameLayout mPtrFrame;

	@Bind(R.id.convenient_banner)
	ConvenientBanner convenientBanner;

	@Bind(R.id.index_meika_tv)
	TextView indexMeikaTv;

	@Bind(R.id.index_meiba_tv)
	TextView indexMeibaTv;

	@Bind(R.id.index_meidian_tv)
	TextView indexMeidianTv;

	@Bind(R.id.index_sign_tv)
	TextView indexSignTv;

	@Bind(R.id.index_hot_roll_layout)
	LinearLayout indexHotRollLayout;

	@Bind(R.id.index_hot_roll)
	HotRollView indexHotRoll;

	@Bind(R.id.beauty_lv)
	InScrollListView beautyLv;

	@Bind(R.id.index_scroll)
	ScrollView indexScroll;

	@Bind(R.id.index_address)
	TextView indexAddress;

	@Bind(R.id.index_titlebar)
	ImageView indexTitlebar;

	@Bind(R.id.index_msg)
	ImageView indexMsg;

	/**
	 * Last OK home response; it stays null until the first success and is not replaced by a failed
	 * one, and the click and bind methods index into its lists.
	 */
	private HomeResponse homeResponse;

    /**
     * Raised by requestHomeDataForCity and lowered when a 3001 reply is handled or the request
     * fails; while raised, an OK reply commits selectedCity as the cached location.
     */
    private boolean cityChangePending = false;

    private String selectedCity;

    /**
     * Created only in initLocation when location is enabled; showCitySwitchDialog is called only
     * from LocationReceiver, whose instance is registered in that same branch.
     */
    private MaterialDialog.Builder dialogBuilder;

    private LocationClient locationClient;

    private LocationReceiver locationListener;

	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		setContentView(R.layout.fragment_tabmain_index);
		ButterKnife.bind(this, getContentView());
        initLocation();
		initPtrFrame();
		registerEventBus();
	}

	@Override
	protected void loadData()
	{
		indexAddress.setText(SysCache.init(context).getLocation());
		requestHomeData();
	}

    /**
     * 加载城市数据
     */
	public void requestHomeData()
	{
		// Sends the cached city with the xcode and hcode that applyHomeResponse stored from the
		// previous OK reply; the answer is handled under case 3001 in onDataReceived.
		String locationCase = SysCache.init(context).getLocation();
		int xcode = SysCache.init(context).getXcode();
		int hcode = SysCache.init(context).getHcode();
		HomeRequest request = new HomeRequest(locationCase, xcode, hcode);
		VolleyUtil.getInstance(context).startRequest(3001,
				request.toJson(), HomeResponse.class, this, this);
	}

    /**
     * 加载签到功能
     */

    public void requestDaySign()
    {
        // This loading indicator is dismissed by onDataReceived, which calls dismissLoading for
        // every response id.
        showLoading(getResources().getString(R.string.loading_tips));
        VolleyUtil.getInstance(context).startRequest(3002,
                new SimpleRequest("DayReg").toJson(), BaseResponse.class,
                this, this);
    }

	@Override
	protected void onFragmentShow()
	{
		super.onFragmentShow();
		// Restarts the banner's indicator and turning, which onFragmentHide stops, but only once
		// an OK reply with ads exists, because updateBannerIndicator reads homeResponse's ad list.
		if (homeResponse != null
				&& !CollectionUtil.isEmpty(homeResponse.data.topAdList))
		{
			updateBannerIndicator();
		}
		indexScroll.smoothScrollTo(0, 0);
		updateMsgIcon();
	}

	private void updateMsgIcon()
	{
		// The flag is refreshed from each OK home reply's hasMsg in onDataReceived, so the icon
		// follows the latest reply whenever the tab is shown.
		if (InfCache.init(context).getMsgFlag())
		{
			indexMsg.setImageResource(R.drawable.index_has_msg);
		}
		else
		{
			indexMsg.setImageResource(R.drawable.index_msg);
		}
	}

    /**
     * 根据定位用户信息弹出跳转对话框
     */

    private void showCitySwitchDialog() {
        // Clearing the flag makes later initLocation calls skip starting the location client; it
        // is cleared even when no dialog follows.
        SysCache.init(context).setOpenLocation(false);
        // 获取用户所选城市
        String locationCase = SysCache.init(context).getLocation();
        // The dialog appears only when the fix gave a non-empty city that differs from the cached
        // one; a fix in the cached city shows nothing.
        if (!StringUtil.isEmpty(selectedCity)&& !selectedCity.equals(locationCase))
        {
            dialogBuilder
                    .title("当前定位:" + selectedCity)
                    .content("是否切换至该城市下数据？")
                    .positiveText(R.string.agree)
                    .negativeText(R.string.disagree)
                    .onPositive(new Tab1DialogButtonListener(this))
                    .show();
        }
    }

    /**
     * Raises cityChangePending before sending, so that an OK 3001 reply is treated as a city
     * change; the request carries zeros for both codes rather than the cached ones.
     */
    final void requestHomeDataForCity()
    {
        cityChangePending = true;
        VolleyUtil.getInstance(context).startRequest(3001,
                new HomeRequest(selectedCity, 0, 0).toJson(),
                HomeResponse.class, this, this);
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        if (convenientBanner.isTurning()) {
            convenientBanner.stopTurning();
        }
    }

    /**
     * 初始化百度地图定位参数
     */
    private void initLocation()
    {
        // Location is started only while SysCache's open-location flag is set, and
        // showCitySwitchDialog clears it after the first fix that has a city.
        if(SysCache.init(context).getOpenLocation())
        {
            dialogBuilder = new MaterialDialog.Builder(context);
            this.locationClient = new LocationClient(getAppContext());
            this.locationListener = new LocationReceiver();
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            option.setLocationNotify(true);
            option.setIsNeedLocationDescribe(true);
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

	/**
	 * ptr 初始化
	 */
	private void initPtrFrame()
	{
		mPtrFrame.disableWhenHorizontalMove(true);
		mPtrFrame.setMode(PtrFrameLayout.PtrMode.REFRESH);
		mPtrFrame.setPtrHandler(new Tab1RefreshHandler(this));
	}

	private void bindBeautyList()
	{
		// An empty list clears the previous adapter.
		if (!CollectionUtil.isEmpty(homeResponse.data.trainList))
		{
			beautyLv.setAdapter(new TrainAdapter(getActivity(),
					homeResponse.data.trainList));
		}
		else
		{
			beautyLv.setAdapter(null);
		}
	}

    @OnItemClick(R.id.beauty_lv)
	public void goBeautySchoolDetail(int position)
	{
		Bundle bundle = new Bundle();
		// position indexes the same trainList that bindBeautyList gave the adapter, so tapping the
		// third row, for example, sends trainList.get(2).id as "trainId".
		bundle.putInt("trainId", homeResponse.data.trainList.get(position).id);
		openActivity(BeautySchoolActivity.class, bundle);
	}

    @OnClick(R.id.index_hot_roll)
	public void goItemList()
	{
		openAction("activity.kjm.itemindexactivity");
	}
	
	public void bindHotRoll()
    {
        if(!CollectionUtil.isEmpty(homeResponse.data.itemList))
        {
            indexHotRollLayout.setVisibility(View.VISIBLE);
            List<View> viewList = new ArrayList<View>();
            for(ItemBean bean: homeResponse.data.itemList)
            {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.hotroll_layout_view, null);
                ((TextView)v.findViewById(R.id.index_hotname)).setText(bean.title);
                ((TextView)v.findViewById(R.id.index_hotarea)).setText(bean.getShortAddress());
                ((TextView)v.findViewById(R.id.index_hotdate)).setText(bean.presetTime);
                viewList.add(v);
            }
            indexHotRoll.setAdapter(viewList);
            // Rolling starts with a 5000 delay only when there are at least two rows; with a
            // single row it is stopped, so that entry stays put.
            if(viewList.size() > 1)
            {
                indexHotRoll.setDelayed(5000).start();
            }
            else
            {
                indexHotRoll.stop();
            }
        }
        else
        {
            indexHotRoll.stop();
            indexHotRoll.removeAllViews();
            indexHotRollLayout.setVisibility(View.GONE);
        }
    }

	private void bindTopAds()
	{
		if (!CollectionUtil.isEmpty(homeResponse.data.topAdList))
		{
			convenientBanner.setPages(new Tab1BannerHolderCreator(this),
					homeResponse.data.topAdList);
			updateBannerIndicator();
		}
	}

	private void updateBannerIndicator()
	{
		// Callers check that homeResponse and its ad list exist. Two or more ads get a centred
		// two-state indicator and turning every 5000 ms; a single ad disables manual paging and
		// hides the indicator points.
		if (homeResponse.data.topAdList.size() > 1)
		{
			convenientBanner
					.setPageIndicator(
							new int[] { R.drawable.ic_page_indicator,
									R.drawable.ic_page_indicator_focused })
					.setPageIndicatorAlign(
							ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
			convenientBanner.startTurning(5000L);
		}
		else
		{
			convenientBanner.setManualPageable(false);
			convenientBanner.setPointViewVisible(false);
		}
	}

	@OnClick({ R.id.index_address, R.id.index_msg, R.id.index_meika_tv,
			R.id.index_meiba_tv, R.id.index_meidian_tv, R.id.index_sign_tv })
	public void onClickView(View v)
	{
		Bundle bundle = new Bundle();
		switch (v.getId())
		{
		case R.id.index_address:
			// The tag carries CHOOSE_CITY_KEY, the same key onEventMainThread checks on
			// AreaSelectEvent before switching city.
			bundle.putInt("tag", AreaSelectEvent.CHOOSE_CITY_KEY);
			openAction("activity.kjm.chooseprovinceactivity", bundle);
			break;

		case R.id.index_msg:
			openAction("activity.kjm.msgactivity");
			break;

		case R.id.index_meika_tv:
			openAction("activity.kjm.meikalistactivity");
			break;

		case R.id.index_meiba_tv:
			openAction("activity.kjm.forumindexactivity");
			break;

		case R.id.index_meidian_tv:
			openAction("activity.kjm.shopindexactivity");
			break;

		case R.id.index_sign_tv:
			// Only users flagged VIP in InfCache send the sign request; others get a toast and no
			// request.
			if (InfCache.init(context).getIsVip())
			{
                requestDaySign();
            }
			else
            {
                ToastUtil.showShort("只有已登录的认证用户才可签到");
            }
			break;
		}
	}

    @OnClick(R.id.index_titlebar)
    public void goSampleActivity()
    {
		openActivity(SampleIndexActivity.class, null);
    }

	@Override
	public String getPageName()
	{
		return null;
	}

	@Override
	protected void onDataReceived(Object obj, int requestId)
	{
		dismissLoading();
		switch ((requestId))
		{
		case 3001:
			// The field is replaced only after the status check, so a failed response keeps
			// the previous data.
			HomeResponse resp = (HomeResponse) obj;
			if (resp.isOK())
			{
				homeResponse = resp;
				InfCache.init(getContext()).setMsgFlag(homeResponse.data.hasMsg);
				applyHomeResponse();
				bindHotRoll();
				bindTopAds();
				bindBeautyList();
			}
			else
			{
				// A rejected reply ends any pending city change without caching selectedCity, so
				// the old location stays.
				cityChangePending = false;
				ToastUtil.showLong(resp.respDesc);
			}
			break;
		case 3002:
            BaseResponse signResp = (BaseResponse) obj;
            if(signResp.isOK())
            {
                showSignDialog();
            }
            else
            {
                ToastUtil.showShort(signResp.respDesc);
            }
			break;
		}
	}

	private void applyHomeResponse()
	{
		SysCache.init(context).setXcode(homeResponse.data.xcode);
		SysCache.init(context).setHcode(homeResponse.data.hcode);
        // Only a reply to requestHomeDataForCity finds the flag raised; the new city is cached and
        // shown, then the flag is lowered so a later plain refresh leaves the location alone.
        if(cityChangePending)
        {
            SysCache.init(context).setLocation(selectedCity);
            indexAddress.setText(SysCache.init(context).getLocation());
            cityChangePending = false;
        }
	}

	@Override
	protected void onRequestFailed(VolleyError error)
	{
		// A network failure also ends any pending city change, leaving the cached city as it was.
		cityChangePending = false;
	}

    public class LocationReceiver implements BDLocationListener
    {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes without a city are ignored and the client keeps running; the first fix with a
            // city sets selectedCity, may offer the switch dialog, then stops the client.
            if (bdLocation.getCity() != null) {
                LogUtil.debug("百度定位成功》 " + bdLocation.getCity());
                selectedCity = bdLocation.getCity();
                showCitySwitchDialog();
                locationClient.stop();
            }
        }
    }

    private void showSignDialog()
    {
        CountDownDialog sign = new CountDownDialog(context, R.style.DialogTheme);
        sign.showAndCountDown();
    }

	public void onEventMainThread(AreaSelectEvent event)
	{
		// Only choose-city events switch the city, and other types are ignored here; the chosen
		// city is requested at once with no dialog and is cached only if the reply is OK.
		if (event.cityType == AreaSelectEvent.CHOOSE_CITY_KEY)
		{
            selectedCity = event.cName;
            requestHomeDataForCity();
		}
	}
}
