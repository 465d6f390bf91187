/*
 * Shows the settings screen: two push switches kept in SysCache, rows for clearing the cache,
 * about and update, and a logout row shown only when logged in. initLayout binds the views and
 * restores the switches, then initData asks for version data, and its reply sets the update tip. A
 * click on the update row compares the server's version code with the installed one. Downloads use
 * the system DownloadManager and keep the enqueued id in SysCache. Logout sends a request; on
 * success it clears the login caches, posts the change on EventBus and closes the screen.
 */
package com.galberio.app.activity.personal;

import android.app.DownloadManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ObdeRex.base.util.FileUtil;
import com.ObdeRex.base.util.StorageUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.util.VersionUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.cache.DataCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.config.AppConfig;
import com.galberio.app.event.LoginStateEvent;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.SimpleRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.VervionResponse;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.update_tips)
    TextView updateTips;
    @Bind(R.id.setting_logout_tv)
    TextView extTv;
    @Bind(R.id.setting_msg_push_sb)
    SwitchButton settingMsgPushSb;
    @Bind(R.id.setting_item_push_sb)
    SwitchButton settingItemPushSb;

    /**
     * Set in initLayout. It holds the switch states and the stored download id used by
     * checkDownloadStatus and downloadNewVersion.
     */
    SysCache sysCache;

    /**
     * Null until the reply to the version request, code 1003, arrives. The update row click and
     * the update dialog read it.
     */
    VervionResponse versionResponse;
    /**
     * Worked out once when the class is initialised, so every download in one process uses the
     * same name: app_ followed by the millisecond count.
     */
    public static final String APK_FILE_NAME = "app_"+System.currentTimeMillis()+".apk";

    @Override
    public String getClassName() {
        return "SettingActivity";
    }

    @Override
    protected void onRequestSuccess(Object data, int serviceCode) {
        // The codes match the requests sent from this class: 2010 comes from requestLogout and
        // 1003 from requestVersion. Any other code is ignored.
        switch (serviceCode) {
            case 2010:
                // Closes the loading dialog opened by requestLogout before the result is checked.
                dismissLoadingDialog();
                BaseResponse lgoutRes = (BaseResponse) data;
                if (lgoutRes.isOK()) {
                    clearLoginData();
                } else {
                    ToastUtil.show(lgoutRes.respDesc);
                }
                break;
            case 1003:
                versionResponse = (VervionResponse) data;
                if (versionResponse.isOK()) {
                    // A successful reply with no data leaves the tip as it was.
                    if (versionResponse.data!=null){
                       // Example: a server versionCode of 12 against an installed 11 shows the
                       // new-version tip; 11 or lower shows the installed version name.
                       if (versionResponse.data.versionCode > VersionUtil.getVersionCode(this)){
                           showUpdateTips(true);
                       }else{
                           showUpdateTips(false);
                       }
                    }
                } else {
                    ToastUtil.showLong(versionResponse.respDesc);
                }
                break;
        }
    }

    public  void showUpdateTips(boolean hasUpdate){
        Drawable right ;
        if (hasUpdate){
            right = getResources().getDrawable(R.drawable.msg_type_item_arrow_new);
            updateTips.setText("发现新版本");
        }else{
            right = getResources().getDrawable(R.drawable.my_schedule_right_arrow);
            updateTips.setText(VersionUtil.getVersionName(this));
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's minimum size.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());

        updateTips.setCompoundDrawables(null, null, right, null);
    }

    /**
     * Clears the three local caches, posts LoginStateEvent(false) on the default EventBus, then
     * closes this screen.
     */
    private void clearLoginData() {
        InfCache.init(this).clear();
        DataCache.init(this).clear();
        CartCache.init(this).clear();
        EventBus.getDefault().post(new LoginStateEvent(false));
        finish();
    }

    @Override
    protected void onRequestError(VolleyError ee) {
    }

    @Override
    protected boolean needClearData() {
        return super.needClearData();
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        // Binding has to come after setContentView, so the ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        // sysCache is set before the switches are checked, so any change callback that reaches
        // checkedListener finds it non-null.
        sysCache = SysCache.init(this);
        settingMsgPushSb.setChecked(sysCache.getReceivePush());
        settingItemPushSb.setChecked(sysCache.getPushOrder());
        if (InfCache.init(this).isLogin()) {
            extTv.setVisibility(View.VISIBLE);
        } else {
            extTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Sends a version request each time this runs; the reply comes back through
        // onRequestSuccess with code 1003.
        requestVersion();
    }

    final void checkDownloadStatus() {
        long plato= sysCache.getPlato();
        // A stored id of 0 means nothing has been enqueued yet, so a new download starts;
        // otherwise the status of the stored download decides.
        if (plato==0){
            downloadNewVersion();
        }else{
        DownloadManager manager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(plato);
        Cursor cursor = null;
        cursor = manager.query(query);
        // The query is filtered by the stored id, so the first row, if any, is that download.
        if (cursor != null && cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
        switch (status) {
            // A finished download only shows a toast; nothing here opens the file.
            case DownloadManager.STATUS_SUCCESSFUL:
                ToastUtil.show("APP已下载...");
                break;
            case DownloadManager.STATUS_FAILED:
                /** 下载失败重新下载 */
                downloadNewVersion();
                break;
            // Paused, pending and running all show the same in-progress toast.
            case DownloadManager.STATUS_PAUSED:
                ToastUtil.show("APP下载中...");
                break;
            case DownloadManager.STATUS_PENDING:
                ToastUtil.show("APP下载中...");
                break;
            case DownloadManager.STATUS_RUNNING:
                ToastUtil.show("APP下载中...");
                break;
            default:
                break;
        }
        if (cursor != null) {
            cursor.close();
        }
    }
    }
    }

    /**
     * 通过系统下载管理器下载新版本安装包
     */
    public void downloadNewVersion() {
        // If the download path is empty, nothing is enqueued and the stored id stays as it was.
        if (!StringUtil.isEmpty(versionResponse.data.downPath)){
        DownloadManager manager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(versionResponse.data.downPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The file is saved in the public Downloads directory under APK_FILE_NAME.
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, APK_FILE_NAME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("示例商城");
        request.setDescription("示例商城正在下载");
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        // The id returned by enqueue is stored so that a later checkDownloadStatus can look up
        // this same download.
        Long plato = manager.enqueue(request);
        sysCache.setPlato(plato);
        }
    }

    @OnClick({R.id.clear_cache_tv, R.id.about_us_tv, R.id.setting_logout_tv,R.id.update_layout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.clear_cache_tv:
                // Deletes the APK directory under the storage root. The toast below shows whether
                // or not that directory existed.
                String apkPath = StorageUtil.getRootDir(context) + AppConfig.DirConfig.APK_DIR;
                File apkCache = new File(apkPath);
                if (apkCache.exists()) {
                    FileUtil.delete(apkCache);
                }

                ToastUtil.show("缓存已清除");
                break;
            case R.id.about_us_tv:
                this.startAction("activity.kjm.aboutusactivity");
                break;
            case R.id.update_layout:
                // Until the version reply arrives, versionResponse is null and a click on this row
                // does nothing.
                if (versionResponse!=null && versionResponse.data!=null){
                    if (versionResponse.data.versionCode > VersionUtil.getVersionCode(this)) {
                        showUpdateDialog();
                    } else {
                        ToastUtil.show("已经为最新版本，不需更新");
                    }
                }
                break;
            case R.id.setting_logout_tv:
                showLogoutDialog();
                break;
        }
    }

    public void showUpdateDialog() {
        // The dialog body is the server's versionText; the positive button runs
        // SettingLogoutCallback with this activity.
        new MaterialDialog.Builder(this)
                .title("版本更新")
                .content(versionResponse.data.versionText)
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new SettingLogoutCallback(this))
                .show();
    }

    @OnCheckedChanged({R.id.setting_msg_push_sb, R.id.setting_item_push_sb})
    public void checkedListener(CompoundButton button, boolean check) {
        // Each switch stores its new state in its own SysCache setting.
        switch (button.getId()) {
            case R.id.setting_msg_push_sb:
                sysCache.setReceivePush(check);
                break;
            case R.id.setting_item_push_sb:
                sysCache.setPushOrder(check);
                break;
        }
    }

    public void showLogoutDialog() {
        // Asks the user to confirm; the positive button runs SettingCancelCallback with this
        // activity.
        new MaterialDialog.Builder(this)
                .content(R.string.exit)
                .positiveText(R.string.common_sure)
                .negativeText(R.string.common_diss)
                .onPositive(new SettingCancelCallback(this))
                .show();
    }

    /**
     * 登出
     */
    final void requestLogout() {
        // The loading dialog stays open until onRequestSuccess handles code 2010.
        showLoadingDialog("正在加载");
        SimpleRequest request = new SimpleRequest("UserLogout");
        VolleyUtil.getInstance(this).startRequest(2010, request.toJson(), BaseResponse.class, this, this);
    }

    public void requestVersion() {
        SimpleRequest request = new SimpleRequest("Vervion");
        // The reply is parsed as VervionResponse and handled in onRequestSuccess under code 1003.
        VolleyUtil.getInstance(this).startRequest(1003, request.toJson(), VervionResponse.class, this, this);
    }
}
