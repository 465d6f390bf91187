/*
 * Opens demo screens from the sample launcher and checks that each shows its widget: a progress
 * alert that turns into a success alert, a set of material dialogs, a JavaScript web page from the
 * assets, and a posted notification. index() reaches the launcher through the home title bar. Each
 * test then taps a numbered launcher button and follows the started screen; only the notification
 * button acts without opening a screen.
 */
package com.galberio.app.temp;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SampleScreensTest extends AppTestBase {

    /** The Home tab's title-bar logo opens the sample launcher. */
    private SampleIndexActivity index() {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.findViewById(R.id.index_titlebar).performClick();
        return follow(main, SampleIndexActivity.class);
    }

    @Test
    public void theSweetAlertButtonShowsAProgressThatEndsInSuccess() {
        SampleIndexActivity index = index();
        index.findViewById(R.id.sample_1_btn).performClick();
        Sample_Sweet_Alert_Activity sample = follow(index, Sample_Sweet_Alert_Activity.class);
        sample.findViewById(R.id.sweet_progress_btn).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, dialog.getAlerType());
        // The same dialog object switches type in place after idle(6).
        idle(6);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlerType());
    }

    @Test
    public void eachMaterialDialogsButtonShowsItsDialog() {
        SampleIndexActivity index = index();
        index.findViewById(R.id.sample_5_btn).performClick();
        Sample_Material_Dialogs_Activity sample = follow(index, Sample_Material_Dialogs_Activity.class);
        ViewGroup buttons = (ViewGroup) sample.findViewById(R.id.sample_buttons);
        List<String> titles = new ArrayList<>();
        Dialog last = null;
        // Each child of sample_buttons, in order, must open a new dialog. assertNotSame catches a
        // tap that showed nothing, because getLatestDialog would still return the previous dialog.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
            idle(0);
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertNotSame(last, dialog);
            assertTrue(dialog.isShowing());
            titles.add(dialog.getTitleView().getText().toString());
            // Cancelling and idling before the next tap keeps the previous dialog from being
            // counted again.
            dialog.cancel();
            idle(0);
            last = dialog;
        }
        // One title per button in child order, 25 in all. An empty string marks a dialog with no
        // title, and repeated titles come from separate buttons.
        assertEquals(Arrays.asList("Use location services?", "", "Long content", "Dialog with icon", "Stacked buttons",
                "Neutral button", "Button callbacks", "List", "", "Long list", "Long items", "Single choice",
                "Single choice, long items", "Multi choice", "Choose at most two", "Multi choice, long items",
                "Custom list", "Connect to network", "Dark theme", "Show, cancel, dismiss", "Input", "Input",
                "Progress", "Progress", "Progress"), titles);
    }

    @Test
    public void theWebSampleLoadsItsAssetPage() throws Exception {
        SampleIndexActivity index = index();
        index.findViewById(R.id.sample_4_btn).performClick();
        Sample_Web_Js_Activity sample = follow(index, Sample_Web_Js_Activity.class);
        // The sample sets the WebView as its whole content, so it is the first child of
        // android.R.id.content.
        WebView web = (WebView) ((ViewGroup) sample.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/test.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        try (InputStream page = app.getAssets().open("test.html")) {
            // The "\\A" delimiter makes next() return the whole stream as one token.
            assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<script>"));
        }
    }

    @Test
    public void theNotificationButtonPostsANotification() {
        // This button posts the notification from the launcher itself, so there is no screen to
        // follow.
        index().findViewById(R.id.sample_12_btn).performClick();
        idle(0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
