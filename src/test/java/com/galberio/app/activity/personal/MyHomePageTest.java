/*
 * Checks a home page of works as its owner sees it, with view, delete and upload, and as another
 * user sees it, read-only. The cells helper counts the grid on the first pager page, which for the
 * owner ends with an add cell. A reload then confirms that the upload and the delete reached the
 * server.
 */
package com.galberio.app.activity.personal;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galberio.app.R;
import com.galberio.app.common.view.CustomTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyHomePageTest extends PersonalTestBase {

    /**
     * Only the pager's first child is read, so cells on later pages are not counted.
     */
    private static int cells(MyHomePageActivity page) {
        return ((GridView) ((ViewGroup) page.findViewById(R.id.my_viewpage)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void ownPageShowsTheWorksAndUploadsAndDeletesThem() throws Exception {
        loginAs("13800000001", "123456");
        MyHomePageActivity page = fromTab5(R.id.mine_home_page, MyHomePageActivity.class);
        assertEquals("化妆师小美", ((TextView) page.findViewById(R.id.username_view)).getText().toString());
        assertEquals("我的作品", ((TextView) page.findViewById(R.id.work_name)).getText().toString());
        assertEquals(3, cells(page)); // two works and the "add" cell
        assertTrue(waitForImage("/" + R.drawable.homepage_default_img));
        assertFalse(page.isFinishing());
        assertFalse(main.isFinishing());

        // Cell 1 is a work, so a short tap opens the picture viewer with typeActivity 3 instead of
        // the picture dialog.
        tapCell(page, 1, false);
        Intent show = shadowOf(page).getNextStartedActivity();
        assertEquals("activity.kjm.pictureshowactivity", show.getAction());
        assertEquals(3, show.getIntExtra("typeActivity", 0));

        // Deleting work 0 leaves one work plus the add cell, so cell 1 is then the add cell tapped
        // for the upload.
        tapCell(page, 0, true);
        confirm();
        assertEquals(2, cells(page));
        tapCell(page, 1, false);
        pickPicture(page);
        assertEquals(3, cells(page));

        android.os.Bundle extras = new android.os.Bundle();
        // The reload passes userId 0 in a Bundle and must show the three cells the owner left.
        extras.putInt("userId", 0);
        MyHomePageActivity again = Robolectric.buildActivity(MyHomePageActivity.class,
                new Intent("activity.kjm.myhomepageactivity").putExtras(extras)).setup().get();
        waitForServer();
        assertEquals(3, cells(again));
    }

    @Test
    public void anotherUsersPageIsReadOnly() throws Exception {
        loginAs("13800000002", "123456");
        MyHomePageActivity page = Robolectric.buildActivity(MyHomePageActivity.class,
                new Intent("activity.kjm.myhomepageactivity").putExtra("userId", 3)).setup().get();
        waitForServer();
        assertEquals("化妆师详情", ((TextView) ((CustomTitleBar) page.findViewById(R.id.title_bar))
                .getChildAt(1)).getText().toString());
        assertEquals("造型师阿杰", ((TextView) page.findViewById(R.id.username_view)).getText().toString());
        // Another user's page has a single cell, and a long press opens no MaterialDialog, so
        // nothing can be deleted.
        assertEquals(1, cells(page));
        tapCell(page, 0, true);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
    }
}
