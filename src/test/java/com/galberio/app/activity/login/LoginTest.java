/*
 * Tests login under Robolectric. The submit helper builds the login screen, fills in phone and
 * password, clicks submit and waits for the server; tests then check InfCache, the latest toast,
 * whether the screen finished, and the login-state events. The test object itself registers on the
 * default EventBus, so onEvent records each LoginStateEvent's flag into events in arrival order.
 */
package com.galberio.app.activity.login;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.event.LoginStateEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {
    /**
     * Login flags in arrival order. The list stays empty until the test registers with the bus.
     */
    private final List<Boolean> events = new ArrayList<>();

    /**
     * EventBus finds this public onEvent method by its name and parameter type once the test
     * object is registered.
     */
    public void onEvent(LoginStateEvent event) {
        events.add(event.isLogin());
    }

    private LoginActivity submit(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent("activity.kjm.loginactivity")).setup().get();
        ((TextView) login.findViewById(R.id.login_phone_edt)).setText(phone);
        ((TextView) login.findViewById(R.id.login_pwd_edt)).setText(password);
        login.findViewById(R.id.login_submit_tv).performClick();
        waitForServer();
        return login;
    }

    @Test
    public void logsInAndKeepsTheSession() throws Exception {
        // Registering before submit means the single login event is captured.
        EventBus.getDefault().register(this);
        LoginActivity login = submit("13800000001", "123456");
        InfCache cache = InfCache.init(app);
        assertTrue(cache.isLogin());
        assertEquals("13800000001", cache.getMobile());
        assertTrue(cache.getUserId() > 0);
        assertTrue(cache.getIsVip());
        // Exactly one event arrives, and its flag is true.
        assertEquals(List.of(true), events);
        assertTrue(login.isFinishing());
    }

    @Test
    public void localChecksStopTheRequest() throws Exception {
        // Each case holds a phone, a password and the expected toast. They cover a blank phone, a
        // ten-digit phone, an eleven-digit phone with a rejected prefix, and a whitespace-only
        // password, which counts as empty.
        String[][] cases = {{"", "123456", "请输入手机号码"}, {"1380000000", "123456", "请输入正确的手机号码"},
                {"12800000001", "123456", "请输入正确的手机号码"}, {"13800000001", "  ", "请输入密码"}};
        for (String[] c : cases) {
            LoginActivity login = submit(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // Each case leaves the screen open, and none of them logs in.
            assertFalse(login.isFinishing());
        }
        assertFalse(InfCache.init(app).isLogin());
    }

    @Test
    public void theServerRefusesAWrongPassword() throws Exception {
        LoginActivity login = submit("13800000001", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(InfCache.init(app).isLogin());
    }

    @Test
    public void anExpiredLoginClearsTheCachesAndOpensTheLoginScreen() throws Exception {
        loginAs("13800000002", "123456");
        // Registering after loginAs means its login event is missed, so only the logout event is
        // recorded.
        EventBus.getDefault().register(this);
        // The server does not know this token, so the next authenticated request is answered as an
        // expired login.
        InfCache.init(app).setToken("a-token-the-server-no-longer-knows");
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class,
                new Intent("activity.kjm.changepwdactivity")).setup().get();
        ((TextView) change.findViewById(R.id.old_pwd_edt)).setText("123456");
        ((TextView) change.findViewById(R.id.new_pwd_edt)).setText("abcdef");
        ((TextView) change.findViewById(R.id.confim_pwd_edt)).setText("abcdef");
        change.findViewById(R.id.change_pwd_submit_tv).performClick();
        waitForServer();
        assertFalse(InfCache.init(app).isLogin());
        // The mobile is cleared to an empty string.
        assertEquals("", InfCache.init(app).getMobile());
        assertEquals(List.of(false), events);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The expiry seen on the change-password request opens the login screen from that same
        // screen.
        follow(change, LoginActivity.class);
    }

    @Test
    public void anExpiredLoginSeenByAPageAlsoOpensTheLoginScreen() throws Exception {
        loginAs("13800000001", "123456");
        InfCache.init(app).setToken("a-token-the-server-no-longer-knows");
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                new Intent("activity.kjm.tabmainactivity")).setup().get();
        ((ViewPager) main.findViewById(R.id.tabmain_viewPager)).setCurrentItem(4, false);
        waitForServer();
        assertFalse(InfCache.init(app).isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        follow(main, LoginActivity.class);
    }
}
