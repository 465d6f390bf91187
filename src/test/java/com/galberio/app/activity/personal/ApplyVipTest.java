/*
 * Drives the VIP application screen through its submit checks and a full submission, then reopens
 * it to see how a pending or an approved application is shown. The submit helper returns the
 * latest toast, so each step asserts a single message. One test goes from an empty form to a
 * pending application; the other logs in a user whose application is already approved.
 */
package com.galberio.app.activity.personal;

import android.widget.CheckBox;
import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.common.view.MultiLineRadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ApplyVipTest extends PersonalTestBase {

    private static void type(ApplyVipActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * If the click shows no new toast, this returns the previous toast's text, so each assertion
     * relies on this click showing one.
     */
    private static String submit(ApplyVipActivity a) throws InterruptedException {
        a.findViewById(R.id.apply_vip_submit).performClick();
        waitForServer();
        return toast();
    }

    @Test
    public void aNewApplicationIsSentWithItsPhotosAndThenPending() throws Exception {
        loginAs("13800000002", "123456");
        ApplyVipActivity apply = fromTab5(R.id.mine_auth, ApplyVipActivity.class);
        assertTrue(waitForImage("/" + R.drawable.homepage_default_img)); // the certificates' "add" cell
        assertFalse(apply.isFinishing());
        assertFalse(main.isFinishing());
        MultiLineRadioGroup years = apply.findViewById(R.id.apply_vip_years);
        assertEquals(4, years.getChildCount());
        assertTrue(apply.findViewById(R.id.apply_vip_submit).isEnabled());

        // the required fields are asked for in order
        assertEquals("真实姓名未填写，请填写完成后提交", submit(apply));
        // Each submit names only the first missing field, so the fields are filled one at a time
        // in the order the screen checks them: name, years, ID number, front photo, back photo.
        type(apply, R.id.apply_vip_name, "李小花");
        assertEquals("工作年限未勾选，请勾选完成后提交", submit(apply));
        years.getChildAt(1).performClick();
        assertEquals("身份证号未填写，请填写完成后提交", submit(apply));
        type(apply, R.id.apply_vip_idcard, "310101199001010022");
        assertEquals("请上传身份证正面", submit(apply));
        apply.findViewById(R.id.apply_vip_idcard_front).performClick();
        pickPicture(apply);
        assertEquals("请上传身份证反面", submit(apply));
        apply.findViewById(R.id.apply_vip_idcard_back).performClick();
        pickPicture(apply);
        // the empty cell adds a certificate
        tapCell(apply, 0, false);
        pickPicture(apply);

        assertEquals("提交认证成功，请耐心等待审核", submit(apply));
        assertTrue(apply.isFinishing());

        // A fresh activity loads the saved application, so these checks show it was stored: the
        // same name and year choice, with the form and submit disabled.
        ApplyVipActivity pending = Robolectric.buildActivity(ApplyVipActivity.class).setup().get();
        waitForServer();
        assertEquals("李小花", ((TextView) pending.findViewById(R.id.apply_vip_name)).getText().toString());
        assertTrue(((CheckBox) ((MultiLineRadioGroup) pending.findViewById(R.id.apply_vip_years)).getChildAt(1)).isChecked());
        assertFalse(pending.findViewById(R.id.apply_vip_submit).isEnabled());
        assertFalse(pending.findViewById(R.id.apply_vip_name).isEnabled());
        // one certificate and no "add" cell while it is reviewed
        tapCell(pending, 0, false);
        // While the application is under review the grid counts one cell, the uploaded certificate
        // alone.
        assertEquals(1, ((android.widget.GridView) ((android.view.ViewGroup) pending.findViewById(R.id.my_viewpage))
                .getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void anApprovedApplicationIsShownReadOnly() throws Exception {
        loginAs("13800000001", "123456");
        ApplyVipActivity approved = Robolectric.buildActivity(ApplyVipActivity.class).setup().get();
        waitForServer();
        assertEquals("110101199205200021", ((TextView) approved.findViewById(R.id.apply_vip_idcard)).getText().toString());
        // An approved application also disables submit, and tapping a photo opens no
        // MaterialDialog, so the photo can't be replaced.
        assertFalse(approved.findViewById(R.id.apply_vip_submit).isEnabled());
        approved.findViewById(R.id.apply_vip_idcard_front).performClick();
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
    }
}
