/*
 * Shows a bottom-docked grid of share targets for the ShareEntity passed in the "share" intent
 * extra, and hands the chosen target to ShareSDK. initLayout reads the entity and sets up the SDK,
 * window and views, and initData builds the target list from the entity and grid that initLayout
 * set. A grid tap copies the entity's non-empty fields into the tapped ShareWay, rewrites its text
 * by sourceCode, stores it in selectedWay and routes it by shareTypeId to one platform method.
 * Each platform method reads selectedWay and registers this activity as listener, and completion,
 * error or cancel posts to the handler, which finishes the dialog.
 */
package com.galberio.app.activity.share;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ObdeRex.base.util.NumberUtil;
import com.ObdeRex.base.util.ScreenUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.error.VolleyError;
import com.github.yoojia.zxing.qrcode.Encoder;
import com.galberio.app.R;
import com.galberio.app.share.ShareWayAdapter;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.http.bean.ShareEntity;
import com.galberio.app.http.bean.ShareWay;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialogActivity extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener,PlatformActionListener{
	/** Handler消息变量 */
	private Handler handler = new FinishHandler(this);
	
	private GridView shareGrid;
	
	private ShareWayAdapter adapter;
	
	/**
	 * Set on each grid tap before dispatch; the platform methods and applyImageParams read it, so
	 * they need a tap first.
	 */
	private ShareWay selectedWay;
	private ShareEntity shareEntity;
	
	@Override
	protected void initLayout(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so these calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.share_layout_dialog);
		setupWindow();
		
		shareEntity = (ShareEntity) getIntent().getSerializableExtra("share");
		// Everything else depends on the entity; without it the dialog toasts and closes before
		// ShareSDK or the views are touched.
		if(shareEntity == null){
			ToastUtil.show("抱歉~分享出现异常");
			this.finish();
			return;
		}
		
		ShareSDK.initSDK(this);
		// Both timeouts are in milliseconds: 30 * 1000 is 30 seconds.
		ShareSDK.setReadTimeout(30 * 1000);
		ShareSDK.setConnTimeout(30 * 1000);
		ShareSDK.closeDebug();
		
		shareGrid=(GridView) this.findViewById(R.id.shareWaylist);
		shareGrid.setOnItemClickListener(this);
		findViewById(R.id.cancel_btn).setOnClickListener(this);
	
		((TextView) findViewById(R.id.title_view)).setText(shareEntity.dlgTitle);
	}

	@Override
	protected void initData() {
		List<ShareWay> list = new ArrayList<ShareWay>();
		// The WeChat Moments (3) and WeChat friends (2) entries are added for every entity; the
		// ids match the cases in dispatchShare.
		list.add(new ShareWay(3,"微信朋友圈"));
		list.add(new ShareWay(2,"微信好友"));
		
		// Weibo (1), QQ (4) and QZone (5) are added only for sourceCode 1, 2, 3 or 6; sourceCode
		// 4, for example, shows just the two WeChat entries.
		switch (shareEntity.sourceCode) {
		case 1:
		case 2:
		case 3:
		case 6:
			list.add(new ShareWay(1,"新浪微博"));
			list.add(new ShareWay(4,"QQ好友"));
			list.add(new ShareWay(5, "QQ空间"));
			break;
		default:
			break;
		}
		
		adapter=new ShareWayAdapter(this, list);
		shareGrid.setAdapter(adapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 对话框宽度占满屏幕并停靠在底部
	 */
	private void setupWindow(){
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = ScreenUtil.getScreenWidth(this);
		params.gravity=Gravity.BOTTOM;
		int height = ScreenUtil.getScreenHeight(context);
		// Heights under 500 get a fixed 300, others half the screen height, e.g. 1920 gives 960;
		// 30 dp converted to pixels is added either way.
		if(height < 500){
			height = 300;
		}else{
			height = height / 2;
		}
		params.height =  height + NumberUtil.dip2px(this,30);
		BitmapDrawable dw = new BitmapDrawable();
		getWindow().setBackgroundDrawable(dw);
		getWindow().setAttributes(params);
	}

	/**
	 * Mutates the passed item in place and returns it; an empty entity field leaves the item's own
	 * value unchanged.
	 */
	private ShareWay fillShareWay(ShareWay way){
		String content = shareEntity.content;
		String title = shareEntity.title;
		String url = shareEntity.url;
		String iconUrl = shareEntity.iconUrl;
		String iconPath = shareEntity.iconPath;
		String iconQcode = shareEntity.iconQcode;
		
		Bitmap mBitmap = null;
		if(!StringUtil.isEmpty(content)){
			way.content = content;
		}
		if(!StringUtil.isEmpty(title)){
			way.title = title;
		}
		if(!StringUtil.isEmpty(url)){
			way.url = url;
		}
		if(!StringUtil.isEmpty(iconUrl)){
			way.iconUrl = iconUrl;
		}
		if(!StringUtil.isEmpty(iconPath)){
			way.iconPath = iconPath;
		}
		// A non-empty iconQcode is encoded as a 250 by 250 UTF-8 QR bitmap with no padding and
		// becomes the image data.
		if(!StringUtil.isEmpty(iconQcode)){
			Encoder encoder = new Encoder.Builder()
								.setOutputBitmapWidth(250)
								.setOutputBitmapHeight(250)
								.setOutputBitmapPadding(0)
								.setCharset("UTF-8")
								.build();
			way.iconData = encoder.encode(iconQcode);
		}
		// Assigned after the QR step, so the launcher logo replaces any QR bitmap; if the asset
		// fails to load, iconData becomes null.
		if(shareEntity.isLogoBitmap){  //分享logo
			mBitmap = loadAssetBitmap("ic_launcher.png");
			way.iconData = mBitmap;
		}
		 
		// Runs after the copying, so templates wrap the copied content; e.g. sourceCode 2 with
		// content X gives X plus a fixed slogan, while 3, 6 and 7 discard the content and 6 and 7
		// also replace the title.
		switch (shareEntity.sourceCode) {
		case 1:
			way.content = "我在悦颜汇参加了" + way.content + "，收获颇多，好东西大家齐分享！";
			break;
		case 2:
			way.content = way.content + "，感受不一样的精彩，寻找最棒的培训机构。";
			break;
		case 3:
			way.content = "美妆学院，提高技能、提升专业素养的根据地；";
			break;
		case 4:
			way.content = "美妆生活，美丽人生，一切尽在" + way.content + "的美店";
			break;
		case 5:
			way.content = way.content + "，最优惠的价格，最全面的服务。";
			break;
		case 6:
		case 7:
			way.title = "悦颜汇，中国首个美妆师经纪人平台";
			way.content = "全心全意，尽善尽美，你身边的悦颜汇";
			break;
		default:
			break;
		}
		return way;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			this.finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 分享方式列表的条目点击
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ShareWay way = (ShareWay) adapter.getItem(position);
		way = fillShareWay(way);
		// Must be stored before dispatchShare, which reads selectedWay rather than taking the way
		// as an argument.
		selectedWay = way;
		LogUtil.d("log","title:" + way.title);
		LogUtil.d("log","content:" + way.content);
		LogUtil.d("log","url:" + way.url);
		dispatchShare();
	}
	
	private void dispatchShare(){
		// Any id other than 1 to 5 only shows a toast and leaves the dialog open.
		switch (selectedWay.shareTypeId) {
		case 1:
			shareToSinaWeibo();
			break;
		case 2:
			shareToWechat();
			break;
		case 3:
			shareToWechatMoments();
			break;
		case 4:
			shareToQQ();
			break;
		case 5:
			shareToQZone();
			break;	
		default:
			ToastUtil.show("抱歉，请换个方式分享吧");
			break;
		}
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		LogUtil.e("取消分享:" + action);
		// Finishing goes through the handler, so it runs on the thread the activity was created
		// on.
		handler.sendEmptyMessage(99);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		ToastUtil.show("分享成功");
		handler.sendEmptyMessage(99);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		ToastUtil.show("分享失败");
		LogUtil.e("分享失败:" + t.toString());
		handler.sendEmptyMessage(99);
	}
	
	@Override
	public void finish() {
		super.finish();
		// Called right after super.finish so the exit animation replaces the default transition,
		// with no enter animation.
		this.overridePendingTransition(0, R.anim.dialog_exit);
	}
	
	
	/**
	 * 新浪微博分享
	 */
	public void shareToSinaWeibo() {
		Platform sina = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		// Shares only when the Weibo client is valid; otherwise a toast shows and the dialog stays
		// open.
		if (sina.isClientValid()) {
			SinaWeibo.ShareParams sinaParam = new SinaWeibo.ShareParams();
			// The link is appended to the text itself; no title or URL parameter is set for Weibo.
			sinaParam.setText(selectedWay.content + " 链接:" +selectedWay.url);
			applyImageParams(sinaParam);
			sina.SSOSetting(true);
			sina.setPlatformActionListener(this);
			sina.share(sinaParam);
		} else {
			ToastUtil.show(R.string.weibo_client_inavailable);
		}
	}

	
	/**
	 * QQ空间分享
	 */
	public void shareToQZone() {
		// Every platform method fills a SinaWeibo.ShareParams; this one has no client check and
		// always calls share.
		SinaWeibo.ShareParams qzoneParam = new SinaWeibo.ShareParams();
		qzoneParam.setTitle(selectedWay.title);
		qzoneParam.setTitleUrl(selectedWay.url);
		qzoneParam.setText(selectedWay.content);
		applyImageParams(qzoneParam);
		// The site name is the app name and the site URL repeats the shared link.
		qzoneParam.setSite(getResources().getString(R.string.app_name));
		qzoneParam.setSiteUrl(selectedWay.url);
		Platform qzone = ShareSDK.getPlatform(this, QZone.NAME);
		qzone.SSOSetting(true);
		qzone.setPlatformActionListener(this);
		qzone.share(qzoneParam);
	}
	
	
	/**
	 * 分享QQ
	 */
	public void shareToQQ() {
		Platform qq = ShareSDK.getPlatform(this, QQ.NAME);
		if (qq.isClientValid()) {
			SinaWeibo.ShareParams qqParam = new SinaWeibo.ShareParams();
			qqParam.setText(selectedWay.content);
			applyImageParams(qqParam);
			qqParam.setTitle(selectedWay.title);
			qqParam.setTitleUrl(selectedWay.url);
			qq.setPlatformActionListener(this);
			qq.share(qqParam);
		} else {
			ToastUtil.show(R.string.qq_client_inavailable);
		}
	}
	
	/**
	 * 微信好友分享
	 */
	public void shareToWechat() {
		Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
		if (wechat.isClientValid()) {
			SinaWeibo.ShareParams wchatParam = new SinaWeibo.ShareParams();
			wchatParam.setTitle(selectedWay.title);
			wchatParam.setText(selectedWay.content);
			// Sent as a web page pointing at selectedWay.url, with title, text and any image.
			wchatParam.setShareType(Platform.SHARE_WEBPAGE);
			wchatParam.setUrl(selectedWay.url);
			applyImageParams(wchatParam);
			wechat.setPlatformActionListener(this);
			wechat.share(wchatParam);
		}else {
			ToastUtil.show(R.string.wechat_client_inavailable);
		}
		
	}
	/**
	 * 微信朋友圈分享
	 */
	public void shareToWechatMoments() {
		Platform wechatMoments = ShareSDK.getPlatform(this, WechatMoments.NAME);
		if (wechatMoments.isClientValid()) {
			SinaWeibo.ShareParams wchatParam = new SinaWeibo.ShareParams();
			wchatParam.setTitle(selectedWay.title);
			wchatParam.setText(selectedWay.content);
			wchatParam.setShareType(Platform.SHARE_WEBPAGE);
			wchatParam.setUrl(selectedWay.url);
			applyImageParams(wchatParam);
			wechatMoments.setPlatformActionListener(this);
			wechatMoments.share(wchatParam);
		}else {
			ToastUtil.show(R.string.wechat_client_inavailable);
		}
		
	}
	
	/**
	 * Sets each image source the selected way carries, skipping empty strings and a null bitmap;
	 * URL, path and bitmap may all be set together.
	 */
	private void applyImageParams(SinaWeibo.ShareParams params){
		if(!StringUtil.isEmpty(selectedWay.iconUrl)){
			params.setImageUrl(selectedWay.iconUrl);
		}
		if(!StringUtil.isEmpty(selectedWay.iconPath)){
			params.setImagePath(selectedWay.iconPath);
		}
		if(selectedWay.iconData != null){
			params.setImageData(selectedWay.iconData);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Drops references to the grid, adapter and share data before the base class tears down.
		shareGrid = null;
		adapter = null;
		shareEntity = null;
		selectedWay = null;
		super.onDestroy();
	}
	
	/**
	 * Returns null when the asset cannot be opened or decoded; the IOException is only printed.
	 */
	private Bitmap loadAssetBitmap(String name){
		Bitmap icon = null;
    	AssetManager am = getResources().getAssets();
    	InputStream is;
		try {
			is = am.open(name);
			icon = BitmapFactory.decodeStream(is);
	    	is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return icon;
	}

	/**
	 * Both request callbacks are empty because nothing in this activity issues a request.
	 */
	@Override
	protected void onRequestSuccess(Object response, int tag) {
		
	}
	@Override
	protected void onRequestError(VolleyError error) {
		
	}
	
	@Override
	public String getClassName() {
		// A fixed literal, so the value stays the same even if the class is renamed.
		return "ShareDialogActivity";
	}
	
}
