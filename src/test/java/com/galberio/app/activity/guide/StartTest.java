/*
 * Checks how the app starts. On first run the welcome screen moves to the guide after a delay;
 * later runs go straight to the main tabs. The guide leaves from its last page, and a denied
 * permission sends the welcome screen through PermissionsActivity for a result. The first-run flag
 * in SysCache picks the path. Denying the camera permission makes the welcome screen ask for a
 * result first; RESULT_OK then lets its timer run, while result code 1 finishes it.
 */
package com.galberio.app.activity.guide;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.base.PermissionsActivity;
import com.galberio.app.common.cache.SysCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Nothing has started after idle(1); after a further idle(3) the guide has, and the
        // welcome screen is finishing.
        idle(1);
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        idle(3);
        GuideActivity guide = follow(welcome, GuideActivity.class);
        assertTrue(welcome.isFinishing());
        // The first-run flag is cleared once the guide has been reached.
        assertFalse(SysCache.init(app).getFirstIntoApp());
        // a tap on the last page leaves the guide
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.page);
        // Index 3 is the fourth page, and its layout's click opens the main tabs.
        pager.setCurrentItem(3);
        guide.findViewById(R.id.guide_four_re).performClick();
        follow(guide, TabMainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        // With the first-run flag cleared, idle(4) leads to the main tabs instead of the guide.
        SysCache.init(app).setFirstIntoApp(false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(4);
        assertEquals("activity.kjm.tabmainactivity", shadowOf(welcome).getNextStartedActivity().getAction());
    }

    @Test
    public void aDeniedPermissionAsksAndQuittingThereFinishesTheApp() {
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The permission screen is started for a result with request code 9527.
        assertEquals(9527, asked.requestCode);

        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, asked.intent).setup().get();
        // A denied result makes the permission screen show a dialog. Its negative button sets
        // result code 1 and finishes the screen.
        permissions.onRequestPermissionsResult(0, new String[]{android.Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        help.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(1, shadowOf(permissions).getResultCode());
        assertTrue(permissions.isFinishing());

        // Result code 1 handed back to the welcome screen finishes it.
        shadowOf(welcome).receiveResult(asked.intent, 1, null);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void anotherResultStartsTheSplashTimer() {
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        SysCache.init(app).setFirstIntoApp(false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(welcome).getNextStartedActivityForResult();
        // RESULT_OK keeps the welcome screen open and starts its timer, so after idle(4) the main
        // tabs start.
        shadowOf(welcome).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertFalse(welcome.isFinishing());
        idle(4);
        assertEquals("activity.kjm.tabmainactivity", shadowOf(welcome).getNextStartedActivity().getAction());
    }

    @Test(expected = RuntimeException.class)
    public void thePermissionScreenNeedsItsPermissions() {
        // Built with a plain intent that carries no permissions, setup throws a RuntimeException.
        Robolectric.buildActivity(PermissionsActivity.class, new Intent()).setup();
    }
}
