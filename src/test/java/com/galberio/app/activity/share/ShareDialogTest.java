/*
 * Tests for the share sheet, opened with the implicit share action and a ShareEntity extra. The
 * entity's sourceCode decides which platforms the grid offers and what text each ShareWay carries
 * once it is clicked. Clicking an item fills in that ShareWay in place. Running the looper then
 * delivers the share result, which shows a toast and finishes the sheet.
 */
package com.galberio.app.activity.share;

import android.content.Intent;
import android.widget.GridView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.http.bean.ShareEntity;
import com.galberio.app.http.bean.ShareWay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareDialogTest extends AppTestBase {

    /**
     * Passes the entity under the "share" key and runs setup, so onCreate has already read it and
     * filled the grid.
     */
    private ShareDialogActivity open(ShareEntity share) {
        return Robolectric.buildActivity(ShareDialogActivity.class,
                new Intent("activity.kjm.sharedialogactivity").putExtra("share", share)).setup().get();
    }

    @Test
    public void aShopShareOffersWechatOnlyCarriesTheQrAndClosesWhenShared() {
        ShareEntity share = new ShareEntity();
        share.dlgTitle = "分享我的美店";
        share.title = "王老师的美店";
        share.content = "王老师";
        share.url = "http://127.0.0.1/shop/1";
        share.iconQcode = "http://127.0.0.1/shop/1";
        // Source 4 is a shop share. It offers two ways, and WeChat friends is the second.
        share.sourceCode = 4;
        ShareDialogActivity sheet = open(share);
        GridView grid = (GridView) sheet.findViewById(R.id.shareWaylist);
        assertEquals(2, grid.getAdapter().getCount());
        ShareWay wechat = (ShareWay) grid.getAdapter().getItem(1);
        assertEquals("微信好友", wechat.shareTypeName);

        // The click mutates this same ShareWay object. It gets a bitmap 250 pixels wide for the QR
        // and a sentence built around the shop owner's name from content.
        shadowOf(grid).performItemClick(1);
        assertEquals(250, wechat.iconData.getWidth());
        assertEquals("美妆生活，美丽人生，一切尽在王老师的美店", wechat.content);
        // idle(0) runs the queued result callback, which makes the success toast and the finish
        // visible.
        idle(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void theAppShareOffersAllFivePlatformsWithItsOwnText() {
        ShareEntity share = new ShareEntity();
        share.url = "http://127.0.0.1/app";
        // Source 6 is the app share. It offers five platforms, and item 4 gets the app's fixed
        // slogan even though no title or content was set.
        share.sourceCode = 6;
        ShareDialogActivity sheet = open(share);
        GridView grid = (GridView) sheet.findViewById(R.id.shareWaylist);
        assertEquals(5, grid.getAdapter().getCount());
        ShareWay qzone = (ShareWay) grid.getAdapter().getItem(4);
        shadowOf(grid).performItemClick(4);
        assertEquals("全心全意，尽善尽美，你身边的悦颜汇", qzone.content);
        idle(0);
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void withoutAShareTheSheetClosesAtOnce() {
        // Without the "share" extra, the sheet finishes during setup and toasts an error.
        ShareDialogActivity sheet = Robolectric.buildActivity(ShareDialogActivity.class,
                new Intent("activity.kjm.sharedialogactivity")).setup().get();
        assertTrue(sheet.isFinishing());
        assertEquals("抱歉~分享出现异常", ShadowToast.getTextOfLatestToast());
    }
}
