/*
 * Tests registration. A phone is entered and the code button asks the server for a code, which
 * then appears in the code field; submitting phone, code and password registers the user and logs
 * them in. The open helper builds the register screen from its action, and fill sets the three
 * fields at once. Tests check toasts, cleared fields, the code button's label and lock, and
 * InfCache.
 */
package com.galberio.app.activity.login;

import android.content.Intent;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.KJMWebViewActivity;
import com.galberio.app.common.cache.InfCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTestBase {

    private RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class, new Intent("activity.kjm.registeractivity"))
                .setup().get();
    }

    private static TextView text(RegisterActivity reg, int id) {
        return (TextView) reg.findViewById(id);
    }

    private static void fill(RegisterActivity reg, String phone, String code, String password) {
        text(reg, R.id.reg_phone_edt).setText(phone);
        text(reg, R.id.reg_code_edt).setText(code);
        text(reg, R.id.reg_pwd_edt).setText(password);
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeAndIsLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Starting from the login screen lets the test check that a successful registration
        // finishes that screen too.
        login.findViewById(R.id.reg_tv).performClick();
        RegisterActivity reg = follow(login, RegisterActivity.class);
        text(reg, R.id.reg_phone_edt).setText("13912345678");
        reg.findViewById(R.id.get_code_tv).performClick();
        waitForServer();
        String code = text(reg, R.id.reg_code_edt).getText().toString();
        assertEquals(6, code.length());
        // The agreement link opens a web screen whose url extra ends with the registration page
        // path.
        reg.findViewById(R.id.agreement).performClick();
        idle(0);
        KJMWebViewActivity agreement = follow(reg, KJMWebViewActivity.class);
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("/wap/registered.html"));
        text(reg, R.id.reg_pwd_edt).setText("secret1");
        reg.findViewById(R.id.reg_submit_tv).performClick();
        waitForServer();
        assertTrue(InfCache.init(app).isLogin());
        assertEquals("13912345678", InfCache.init(app).getMobile());
        assertTrue(reg.isFinishing());
        // Both screens finish once registration succeeds.
        assertTrue(login.isFinishing());
        // Logging in afresh shows that the new password was stored.
        loginAs("13912345678", "secret1");
    }

    @Test
    public void theCodeButtonIsLockedForThirtySeconds() throws Exception {
        RegisterActivity reg = open();
        text(reg, R.id.reg_phone_edt).setText("13912345678");
        reg.findViewById(R.id.get_code_tv).performClick();
        waitForServer();
        // The code field is emptied so that a second code, if one were sent, would show.
        text(reg, R.id.reg_code_edt).setText("");
        reg.findViewById(R.id.get_code_tv).performClick();
        waitForServer();
        // The field is still empty, because the button ignores clicks while it is locked.
        assertEquals("", text(reg, R.id.reg_code_edt).getText().toString());
        // After thirty seconds the button shows its initial label again and works once more.
        idle(30);
        assertEquals("获取验证码", text(reg, R.id.get_code_tv).getText().toString());
        reg.findViewById(R.id.get_code_tv).performClick();
        waitForServer();
        assertEquals(6, text(reg, R.id.reg_code_edt).getText().length());
    }

    @Test
    public void localChecksNeedACodeAndAPasswordOfSix() throws Exception {
        RegisterActivity reg = open();
        // Each case holds a code, a password and the expected toast: an empty code, an empty
        // password, and a five-character password, one short of six.
        String[][] cases = {{"", "123456", "请输入接收到的短信验证码"}, {"123456", "", "请输入密码"},
                {"123456", "12345", "请输入正确的密码"}};
        for (String[] c : cases) {
            // The same screen is reused, and fill overwrites all three fields each time.
            fill(reg, "13912345678", c[0], c[1]);
            reg.findViewById(R.id.reg_submit_tv).performClick();
            idle(0);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(reg.isFinishing());
    }

    @Test
    public void theServerRefusesARegisteredMobile() throws Exception {
        RegisterActivity reg = open();
        text(reg, R.id.reg_phone_edt).setText("13800000001");
        reg.findViewById(R.id.get_code_tv).performClick();
        waitForServer();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // After this refusal the button is not locked and keeps its initial label.
        assertEquals("获取验证码", text(reg, R.id.get_code_tv).getText().toString());
    }

    @Test
    public void aWrongCodeOrNoneRequestedIsRefusedAndClearsTheFields() throws Exception {
        RegisterActivity reg = open();
        // no code requested yet: the submit still reaches the server, which refuses it
        fill(reg, "13912345678", "111111", "secret1");
        reg.findViewById(R.id.reg_submit_tv).performClick();
        waitForServer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused submit clears the phone field.
        assertEquals("", text(reg, R.id.reg_phone_edt).getText().toString());

        text(reg, R.id.reg_phone_edt).setText("13912345678");
        reg.findViewById(R.id.get_code_tv).performClick();
        waitForServer();
        String code = text(reg, R.id.reg_code_edt).getText().toString();
        // Picks a code sure to differ from the one that was sent: 000000, or 000001 if 000000
        // happens to be the real code.
        fill(reg, "13912345678", code.equals("000000") ? "000001" : "000000", "secret1");
        reg.findViewById(R.id.reg_submit_tv).performClick();
        waitForServer();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // This time the code field is checked as cleared, and no session has been created.
        assertEquals("", text(reg, R.id.reg_code_edt).getText().toString());
        assertFalse(InfCache.init(app).isLogin());
    }
}
