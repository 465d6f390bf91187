/*
 * Robolectric tests drive the settings screen through a logged-in user, the app's caches and the
 * HTTP server that the base classes provide. They cover the version check and the update download,
 * the push switch, the about link, logout, and clearing the cache. The caches are shared app-wide
 * through init(app), so each test sets up its own login, cart and stored state before it opens a
 * screen. Each persisted change is proven by building a fresh SettingActivity and reading the view
 * again.
 */
package com.galberio.app.activity.personal;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.cache.DataCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.config.AppConfig;
import com.galberio.app.event.LoginStateEvent;
import com.galberio.app.http.bean.CartItemBean;
import com.ObdeRex.base.util.StorageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends PersonalTestBase {

    /**
     * Holds the last LoginStateEvent delivered after register(this). It stays null until a post
     * arrives, so the logout assertion on it can only pass if logout actually posts the event.
     */
    private LoginStateEvent posted;

    /**
     * greenrobot EventBus finds this subscriber by the public onEvent name and its parameter type.
     * It only records the event.
     */
    public void onEvent(LoginStateEvent e) {
        posted = e;
    }

    @Test
    public void sameVersionSwitchesLogout() throws Exception {
        loginAs("13800000001", "123456");
        // Seeds one cart item and a plate list so that the logout step can show that both caches
        // are emptied.
        CartCache.init(app).addCart(new CartItemBean("7", "", "口红", "59.00", "1", 0, "0", "", "0"));
        DataCache.init(app).setPlateList("[{\"plateId\":1}]");
        SettingActivity setting = fromTab5(R.id.mine_setting, SettingActivity.class);

        // In this state the tips line shows the installed version name, and tapping the row only
        // toasts that the app is already up to date.
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.update_tips)).getText().toString());
        setting.findViewById(R.id.update_layout).performClick();
        assertEquals("已经为最新版本，不需更新", toast());

        assertTrue(((CompoundButton) setting.findViewById(R.id.setting_msg_push_sb)).isChecked());
        ((CompoundButton) setting.findViewById(R.id.setting_msg_push_sb)).setChecked(false);
        // Switching push off clears only the receive flag, and the separate order-push flag stays
        // true.
        assertFalse(SysCache.init(app).getReceivePush());
        assertTrue(SysCache.init(app).getPushOrder());
        // A new instance reads the switch from SysCache, which shows the change was stored and not
        // just held by the view.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.setting_msg_push_sb)).isChecked());

        setting.findViewById(R.id.about_us_tv).performClick();
        follow(setting, AboutUsActivity.class);

        // Registering only here means that posted can only be set by the event that logout sends.
        EventBus.getDefault().register(this);
        setting.findViewById(R.id.setting_logout_tv).performClick();
        // Accepts the logout confirmation. After that the screen must be finishing, and the login,
        // cart and plate caches must be reset.
        confirm();
        assertTrue(setting.isFinishing());
        assertFalse(InfCache.init(app).isLogin());
        assertEquals(0, CartCache.init(app).getCart().size());
        assertEquals("", DataCache.init(app).getPlateList());
        assertFalse(posted.isLogin());
        // the logout setting is hidden once logged out
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(android.view.View.GONE, loggedOut.findViewById(R.id.setting_logout_tv).getVisibility());
    }

    @Test
    public void aNewerVersionIsDownloadedOnce() throws Exception {
        // Lowering the installed versionCode to 0 makes the server's version count as newer, so
        // the tips switch to the new-version text.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // the host numbers downloads from 0, which the app reads as "none yet": another download takes it
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // This request is never used again. It only advances the download numbering, so the
        // nonzero check below can only pass for the app's own request.
        downloads.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/other.bin")));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitForServer();
        assertEquals("发现新版本", ((TextView) setting.findViewById(R.id.update_tips)).getText().toString());
        setting.findViewById(R.id.update_layout).performClick();
        confirm();
        // getPlato holds the id of the app's own update download. Asserting it is nonzero shows
        // that a request was enqueued and stored.
        long id = SysCache.init(app).getPlato();
        assertNotEquals(0, id);
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        // The expected URI is the base URL cut just before "/interface", followed by the apk path.
        // For example, host/interface/... becomes host/files/apk/app-release.apk.
        assertEquals(server.getBaseUrl().substring(0, server.getBaseUrl().indexOf("/interface")) + "/files/apk/app-release.apk",
                shadowOf(request).getUri().toString());

        // while the system downloads it, a second confirm only tells so; after a failure it starts again
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        setting.findViewById(R.id.update_layout).performClick();
        confirm();
        assertEquals("APP下载中...", toast());
        // The same id means no second request was enqueued while the status read as running.
        assertEquals(id, (long) SysCache.init(app).getPlato());
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        setting.findViewById(R.id.update_layout).performClick();
        confirm();
        // After a failed status, confirming again enqueues a new request and replaces the stored
        // id.
        assertNotEquals(id, (long) SysCache.init(app).getPlato());
    }

    @Test
    public void clearCacheDeletesTheDownloadedPackages() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Builds the path the same way the app does, from the storage root plus APK_DIR. The click
        // has to remove the directory itself, not just old.apk.
        File apks = new File(StorageUtil.getRootDir(app) + AppConfig.DirConfig.APK_DIR);
        apks.mkdirs();
        assertTrue(new File(apks, "old.apk").createNewFile());
        setting.findViewById(R.id.clear_cache_tv).performClick();
        assertFalse(apks.exists());
        assertEquals("缓存已清除", toast());
    }
}
