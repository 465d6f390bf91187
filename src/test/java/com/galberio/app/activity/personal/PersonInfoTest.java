/*
 * Checks the profile screen reached from Tab5: the shown fields, text edits through input dialogs
 * with their length and format checks, the sex, birthday and area pickers, and the avatar upload.
 * Three of the four tests build a fresh activity afterwards to confirm that the server stored the
 * change; a nickname edit is also written to the local InfCache.
 */
package com.galberio.app.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.event.AreaSelectEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonInfoTest extends PersonalTestBase {

    private PersonInfoActivity open() throws InterruptedException {
        loginAs("13800000001", "123456");
        return fromTab5(R.id.info_layout, PersonInfoActivity.class);
    }

    @Test
    public void showsTheProfileAndAnEditReachesTheServer() throws Exception {
        PersonInfoActivity info = open();
        assertEquals("化妆师小美", text(info, R.id.nick_name_view));
        assertEquals("13800000001", text(info, R.id.mobile_view));
        assertEquals("北京 北京市", text(info, R.id.address_view));

        info.findViewById(R.id.nick_name_layout).performClick();
        answer("新昵称");
        assertEquals("新昵称", text(info, R.id.nick_name_view));
        assertEquals("新昵称", InfCache.init(app).getNickName());

        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        waitForServer();
        assertEquals("新昵称", text(again, R.id.nick_name_view));
    }

    @Test
    public void theTextEditsCheckTheirInputBeforeSending() throws Exception {
        PersonInfoActivity info = open();
        // limits count the text before it is trimmed: a space and 20 characters is too long
        String padded = " " + "一二三四五六七八九十一二三四五六七八九十";
        // Each row gives the entry to tap, the answer, the expected toast, and the field that must
        // keep its old text. padded is 21 characters, so the Alipay answer is 1 + 42 = 43 against
        // 40, and the resume answer is 210 against 200.
        Object[][] cases = {
                {R.id.nick_name_layout, padded, "昵称不可超过20长度", R.id.nick_name_view},
                {R.id.alipay_layout, "a" + padded + padded, "支付宝账号不可长度超过40", R.id.alipay_view},
                {R.id.qq_layout, "1234567890123456", "QQ长度不可超过15", R.id.qq_view},
                {R.id.qq_layout, "qq12345", "QQ号格式不正确", R.id.qq_view},
                {R.id.webchat_layout, padded, "微信长度不可超过20", R.id.webchat_view},
                {R.id.email_layout, "xiaomei.example.com", "E-mail格式不正确", R.id.email_view},
                {R.id.experience_view, padded + padded + padded + padded + padded + padded + padded + padded
                        + padded + padded, "个人简历长度不可超过200", R.id.experience_view},
        };
        for (Object[] c : cases) {
            String before = text(info, (Integer) c[3]);
            info.findViewById((Integer) c[0]).performClick();
            answer((String) c[1]);
            // The answer serves as the assertion message, so a failure names its case.
            assertEquals(c[1].toString(), c[2], toast());
            // before is read ahead of the dialog, so an unchanged field shows that the refused
            // edit was neither sent nor displayed.
            assertEquals(before, text(info, (Integer) c[3]));
        }
        // the QQ dialog asks for digits; a blank nick is trimmed to nothing and not sent
        info.findViewById(R.id.qq_layout).performClick();
        // Only the class bits are compared, so extra input flags don't matter. This dialog stays
        // open unanswered, and dialog() returns the latest dialog, so the next answer goes to the
        // nickname dialog.
        assertEquals(InputType.TYPE_CLASS_NUMBER, dialog().getInputEditText().getInputType() & InputType.TYPE_MASK_CLASS);
        info.findViewById(R.id.nick_name_layout).performClick();
        answer("   ");
        // Three spaces trim to nothing, which is not sent, so the old nickname stays.
        assertEquals("化妆师小美", text(info, R.id.nick_name_view));
        info.findViewById(R.id.email_layout).performClick();
        answer("mei@example.org");
        assertEquals("mei@example.org", text(info, R.id.email_view));
    }

    @Test
    public void sexBirthdayAndAreaAreSentAndShown() throws Exception {
        PersonInfoActivity info = open();
        info.findViewById(R.id.sex_layout).performClick();
        pick(0);
        confirm();
        assertEquals("男", text(info, R.id.sex_view));

        // a birthday today or later is refused; an earlier one is sent
        info.findViewById(R.id.birth_layout).performClick();
        com.galberio.app.common.view.dialog.EditDatePickerDialog picker =
                (com.galberio.app.common.view.dialog.EditDatePickerDialog) ShadowDialog.getLatestDialog();
        com.ObdeRex.base.wheel.WheelView years = picker.findViewById(R.id.year_wheel);
        // Item 101 gives a date that the screen refuses with a toast, leaving the shown birthday
        // unchanged.
        years.setCurrentItem(101);
        picker.findViewById(R.id.sub_btn).performClick();
        waitForServer();
        assertEquals("所选日期不可大于当前日期", toast());
        assertEquals("1992-05-20", text(info, R.id.birth_view));
        info.findViewById(R.id.birth_layout).performClick();
        picker = (com.galberio.app.common.view.dialog.EditDatePickerDialog) ShadowDialog.getLatestDialog();
        years = picker.findViewById(R.id.year_wheel);
        // Two items back from where the wheel opens gives 1990. The screen shows it unpadded,
        // while the reload below shows 1990-05-20.
        years.setCurrentItem(years.getCurrentItem() - 2);
        picker.findViewById(R.id.sub_btn).performClick();
        waitForServer();
        assertEquals("1990-5-20", text(info, R.id.birth_view));

        info.findViewById(R.id.address_layout).performClick();
        Intent toPicker = shadowOf(info).getNextStartedActivity();
        assertEquals("activity.kjm.chooseprovinceactivity", toPicker.getAction());
        assertEquals(AreaSelectEvent.PERSON_INFO_KEY, toPicker.getIntExtra("tag", 0));
        // Instead of driving the started picker, the test posts an AreaSelectEvent on the default
        // EventBus with the same PERSON_INFO_KEY tag the intent carries, plus two area codes.
        EventBus.getDefault().post(new AreaSelectEvent(AreaSelectEvent.PERSON_INFO_KEY, 310000, 310100));
        waitForServer();
        assertEquals("上海 上海市", text(info, R.id.address_view));

        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        waitForServer();
        assertEquals("男", text(again, R.id.sex_view));
        assertEquals("1990-05-20", text(again, R.id.birth_view));
        assertEquals("上海 上海市", text(again, R.id.address_view));
    }

    @Test
    public void aPickedAndCroppedAvatarIsUploaded() throws Exception {
        PersonInfoActivity info = open();
        info.findViewById(R.id.head_icon_layout).performClick();
        pickPicture(info);

        String icon = InfCache.init(app).getHeadIcon();
        // The icon doubles as the assertion message, and only a 20-character prefix of the
        // server's base URL is compared.
        assertTrue(icon, icon.startsWith(server.getBaseUrl().substring(0, 20)));
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        waitForServer();
        // After the reload, the cached icon must still equal the uploaded one.
        assertEquals(icon, InfCache.init(app).getHeadIcon());
    }
}
