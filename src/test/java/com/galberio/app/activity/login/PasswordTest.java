/*
 * Tests password recovery and password change. openFindPwd reaches the recovery screen through the
 * login screen's forgotten-password link, and changePwd builds the change screen, fills the old,
 * new and confirm fields and submits them. Each test then checks the latest toast, which fields
 * were cleared and whether the screen finished. A successful reset or change is proved by logging
 * in again with the new password.
 */
package com.galberio.app.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.common.cache.InfCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordTest extends AppTestBase {

    /**
     * Both set and get cast to TextView, so each id passed in must name a TextView in the
     * activity.
     */
    private static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String get(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private FindPwdActivity openFindPwd() {
        // This screen is built without an intent action, unlike the other screens here.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_pwd_tv).performClick();
        return follow(login, FindPwdActivity.class);
    }

    private ChangePwdActivity changePwd(String old, String newPwd, String confirm) throws InterruptedException {
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class,
                new Intent("activity.kjm.changepwdactivity")).setup().get();
        set(change, R.id.old_pwd_edt, old);
        set(change, R.id.new_pwd_edt, newPwd);
        set(change, R.id.confim_pwd_edt, confirm);
        change.findViewById(R.id.change_pwd_submit_tv).performClick();
        waitForServer();
        return change;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        FindPwdActivity find = openFindPwd();
        set(find, R.id.find_pwd_phone_edt, "13800000002");
        find.findViewById(R.id.get_code_tv).performClick();
        waitForServer();
        // After the code request, the code field holds a six-character code, so the test submits
        // without typing one.
        assertEquals(6, get(find, R.id.find_pwd_code_edt).length());
        set(find, R.id.find_pwd_edt, "newpass1");
        find.findViewById(R.id.find_pwd_submit_tv).performClick();
        waitForServer();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isFinishing());
        // Logging in with the new password proves that the reset reached the server.
        loginAs("13800000002", "newpass1");
    }

    @Test
    public void resetChecksThePhoneAndTheServerRefusesAnUnknownOneOrAWrongCode() throws Exception {
        FindPwdActivity find = openFindPwd();
        find.findViewById(R.id.get_code_tv).performClick();
        // There is no server wait here, because the empty phone fails the local check before any
        // request is made.
        idle(0);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        set(find, R.id.find_pwd_phone_edt, "13911112222");
        find.findViewById(R.id.get_code_tv).performClick();
        waitForServer();
        // The server refuses a number that is not registered.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // no code was sent: submitting a typed one is refused by the server and clears the fields
        set(find, R.id.find_pwd_phone_edt, "13800000002");
        set(find, R.id.find_pwd_code_edt, "123456");
        set(find, R.id.find_pwd_edt, "newpass1");
        find.findViewById(R.id.find_pwd_submit_tv).performClick();
        waitForServer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the server's refusal, the phone field is empty again.
        assertEquals("", get(find, R.id.find_pwd_phone_edt));
        assertFalse(find.isFinishing());
    }

    @Test
    public void aLoggedInUserChangesThePassword() throws Exception {
        loginAs("13800000002", "123456");
        ChangePwdActivity change = changePwd("123456", "abcdef", "abcdef");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // Logging in with the new password confirms that the change was stored.
        loginAs("13800000002", "abcdef");
    }

    @Test
    public void mismatchedNewPasswordsClearTheFields() throws Exception {
        // There is no login first; the mismatch is caught and reported without needing a session.
        ChangePwdActivity change = changePwd("123456", "abcdef", "abcdeg");
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());
        // All three password fields are cleared.
        for (int id : new int[]{R.id.old_pwd_edt, R.id.new_pwd_edt, R.id.confim_pwd_edt}) {
            assertEquals("", get(change, id));
        }
        assertFalse(change.isFinishing());
    }

    @Test
    public void theServerRefusesAWrongOldPassword() throws Exception {
        loginAs("13800000002", "123456");
        ChangePwdActivity change = changePwd("654321", "abcdef", "abcdef");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", get(change, R.id.old_pwd_edt));
        assertFalse(change.isFinishing());
        // A refused old password leaves the session logged in, and only the old-password field is
        // checked as cleared.
        assertTrue(InfCache.init(app).isLogin());
    }
}
