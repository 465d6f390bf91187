/*
 * Checks the screens with fixed content: the about-us links, the invite-code share screen and the
 * legal-aid menu. Each test opens its screen directly or from Tab5 and then inspects the intent it
 * starts, or the text and clipboard it leaves behind. Only the share test logs in; without a login
 * the copy button is hidden.
 */
package com.galberio.app.activity.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.activity.share.ShareDialogActivity;
import com.galberio.app.http.bean.ShareEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** About us, share the app and legal aid: the screens without server data of their own. */
public class InfoScreensTest extends PersonalTestBase {

    @Test
    public void aboutUsOpensItsFourPages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        int[] links = {R.id.about_corporate_culture, R.id.about_reg_agreement, R.id.about_user_agreement, R.id.about_privacy_agreement};
        // Pages line up with links by index, so link i must start the web view with page i's URL.
        String[] pages = {"culture", "registered", "agreement", "privacy"};
        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            idle(1);
            Intent web = shadowOf(about).getNextStartedActivity();
            assertEquals("activity.kjm.kjmwebviewactivity", web.getAction());
            assertEquals("http://www.app-site.example/wap/" + pages[i] + ".html", web.getStringExtra("url"));
        }
    }

    @Test
    public void shareShowsAndCopiesTheInviteCode() throws Exception {
        loginAs("13800000001", "123456");
        ShareActivity share = fromTab5(R.id.mine_share, ShareActivity.class);
        assertEquals("我的邀请码：MEI001", ((TextView) share.findViewById(R.id.invite_code)).getText().toString());
        share.findViewById(R.id.share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the code inside a sentence, not the bare code shown on screen.
        assertEquals("我的邀请码是MEI001,注册时记得填写哦！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        idle(1);
        share.findViewById(R.id.share_app).performClick();
        ShareDialogActivity dialog = follow(share, ShareDialogActivity.class);
        // The dialog is checked through the ShareEntity serialized into its intent, whose
        // sourceCode must be 6.
        assertEquals(Integer.valueOf(6), ((ShareEntity) dialog.getIntent().getSerializableExtra("share")).sourceCode);
    }

    @Test
    public void withoutAnInviteCodeThereIsNothingToCopy() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // With no logged-in user there is no code, and the button is GONE rather than just
        // disabled.
        assertEquals(View.GONE, share.findViewById(R.id.share_copy).getVisibility());
    }

    @Test
    public void legalAidShowsItsMenuAndItsTapsOpenNothing() {
        LegalAidActivity legal = Robolectric.buildActivity(LegalAidActivity.class).setup().get();
        assertEquals("民事纠纷", ((TextView) legal.findViewById(R.id.legal_civil_tv)).getText().toString());
        legal.findViewById(R.id.leg_aid_tv).performClick();
        // getNextStartedActivity gives null when nothing was started, which is what a tap on this
        // menu must produce.
        assertNull(shadowOf(legal).getNextStartedActivity());
    }
}
