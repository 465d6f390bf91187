/*
 * Drives the gig market screens under Robolectric against the test server. Each test logs in, then
 * builds an activity from its intent action or follows one started by a click, and after each
 * request waits before asserting on list counts, button texts, visibility, toasts and started
 * intents. The open, tap and pick helpers work the drop-down filter bar: clicking a tab shows a
 * popup whose content's first child is that tab's page, and list rows are clicked by building them
 * from the list's adapter. The market and open(int) helpers start the list and detail screens
 * directly; market first stores the two region codes that decide where the list starts.
 */
package com.galberio.app.activity.item;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.common.view.CustomTitleBar;
import com.galberio.app.common.view.expandTab.ExpandTabItem;

import io.techery.properratingbar.ProperRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ItemTest extends AppTestBase {

    /** Opens filter tab {@code tab}, returns its drop-down page. */
    private ViewGroup open(ViewGroup tabs, int tab) {
        // The popup must be fetched straight after the click, because getLatestPopupWindow returns
        // whichever popup was shown most recently.
        tabs.getChildAt(tab).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The popup content is a ViewGroup whose child 0 is this tab's page. Callers then look
        // inside it for a single list, or for the area page's two lists.
        return (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
    }

    private static void tap(ListView list, int row) {
        // Builds a fresh row through the adapter with no convertView and clicks it. This runs the
        // row's own click listener, and it works even though the list was never laid out.
        list.getAdapter().getView(row, null, list).performClick();
    }

    /** Picks row {@code row} of the drop-down list of filter tab {@code tab}. */
    private void pick(ViewGroup tabs, int tab, int row) {
        // Only suits tabs whose page has the list as its first child. The area tab has two lists,
        // so the tests find those by id instead.
        tap((ListView) open(tabs, tab).getChildAt(0), row);
    }

    private static String text(ListView list, int row, int id) {
        // Reads a field of a freshly built row without needing layout. The id must name a TextView
        // inside that row's layout.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void vipOpensTheMarketFiltersGrabsAndCancels() throws Exception {
        // This is the account that LoginTest shows to be VIP.
        loginAs("13800000001", "123456");
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                new Intent("activity.kjm.tabmainactivity")).setup().get();
        waitForServer();
        main.findViewById(R.id.index_hot_roll).performClick();
        ItemIndexActivity index = follow(main, ItemIndexActivity.class);
        waitForServer();
        ListView list = (ListView) index.findViewById(R.id.cast_item_lv);
        // Two gigs appear in the default region before any filter is applied.
        assertEquals(2, list.getAdapter().getCount());
        // type 婚庆妆
        ViewGroup tabs = (ViewGroup) index.findViewById(R.id.expandtab_view);
        // Tab 1 is the type filter. Picking row 3 relabels the tab with the chosen type and
        // narrows the list to one gig.
        pick(tabs, 1, 3);
        waitForServer();
        assertEquals("婚庆妆", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("婚礼跟妆一天", text(list, 0, R.id.cast_item_title));

        // performItemClick with a null view goes through the ListView's item click listener, which
        // starts the detail screen that follow then picks up.
        list.performItemClick(null, 0, 0);
        ItemDetailActivity detail = follow(index, ItemDetailActivity.class);
        waitForServer();
        assertEquals("800元", ((TextView) detail.findViewById(R.id.item_price)).getText().toString());
        TextView opt = (TextView) detail.findViewById(R.id.opt_item_btn);
        assertEquals("抢单", opt.getText().toString());
        opt.performClick();
        waitForServer();
        // After the grab request has been answered, a SweetAlert dialog appears. Confirming it
        // finishes the detail screen.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(detail.isFinishing());

        ((CustomTitleBar) index.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        MyItemListActivity mine = follow(index, MyItemListActivity.class);
        waitForServer();
        ListView myList = (ListView) mine.findViewById(R.id.my_item_lv);
        assertEquals(2, myList.getAdapter().getCount()); // with a finished one of the seed
        assertEquals("婚礼跟妆一天", text(myList, 1, R.id.item_title));
        myList.performItemClick(null, 1, 1);
        detail = follow(mine, ItemDetailActivity.class);
        waitForServer();
        opt = (TextView) detail.findViewById(R.id.opt_item_btn);
        // For a gig this user now holds, the same button offers cancelling.
        assertEquals("撤单", opt.getText().toString());
        opt.performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The steps run in the opposite order from the grab. Here the dialog is confirmed first
        // and the wait comes after, since the cancel reply only arrives once the dialog is
        // confirmed.
        waitForServer();
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // a cancelled gig stays under "my gigs", ended for good
        detail = open(1);
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(R.drawable.item_state_revoke_icon,
                shadowOf(((ImageView) detail.findViewById(R.id.item_state)).getDrawable()).getCreatedFromResId());
    }

    /** Opens the market by its action, in the city that the home tab has stored (Beijing). */
    private ItemIndexActivity market() throws InterruptedException {
        // Province code, then city code. Both are set before the activity is built, because the
        // region it starts in follows them.
        SysCache.init(app).setXcode(110000);
        SysCache.init(app).setHcode(110100);
        ItemIndexActivity index = Robolectric.buildActivity(ItemIndexActivity.class,
                new Intent("activity.kjm.itemindexactivity")).setup().get();
        waitForServer();
        return index;
    }

    private ItemDetailActivity open(int itemId) throws InterruptedException {
        // The detail screen takes the gig id as the int extra itemId, so any seeded gig can be
        // opened without going through a list.
        Intent intent = new Intent("activity.kjm.itemdetailactivity").putExtra("itemId", itemId);
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        waitForServer();
        return detail;
    }

    @Test
    public void theAreaFilterWidensToTheProvinceAndNarrowsToACounty() throws Exception {
        loginAs("13800000001", "123456");
        SysCache.init(app).setXcode(440000);
        SysCache.init(app).setHcode(440300); // 深圳市: no gig there, one in 广州市
        ItemIndexActivity index = Robolectric.buildActivity(ItemIndexActivity.class,
                new Intent("activity.kjm.itemindexactivity")).setup().get();
        waitForServer();
        ViewGroup tabs = (ViewGroup) index.findViewById(R.id.expandtab_view);
        ListView list = (ListView) index.findViewById(R.id.cast_item_lv);
        // The tab starts on the whole province rather than the stored city, and the list shows the
        // province's one gig.
        assertEquals("广东省", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("广告拍摄影视妆", text(list, 0, R.id.cast_item_title));

        ViewGroup areas = open(tabs, 0);
        ListView cities = (ListView) areas.findViewById(R.id.listView);
        ListView counties = (ListView) areas.findViewById(R.id.listView2);
        // Row 0 is the whole province, followed by its two cities. The county list starts with the
        // whole-area entry.
        assertEquals(3, cities.getAdapter().getCount()); // the province first, then its cities
        assertEquals("全省", ((ExpandTabItem) counties.getAdapter().getItem(0)).value);
        tap(cities, 2); // 深圳市
        tap(counties, 2); // 南山区
        waitForServer();
        assertEquals("南山区", ((TextView) tabs.getChildAt(0)).getText().toString());
        // That county has no gig, so the list is empty while the tab keeps the county's name.
        assertEquals(0, list.getAdapter().getCount());

        areas = open(tabs, 0);
        tap((ListView) areas.findViewById(R.id.listView), 1); // 广州市
        tap((ListView) areas.findViewById(R.id.listView2), 0); // 全市
        waitForServer();
        // Choosing the whole city brings back the one gig.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aMunicipalityHasNoProvinceEntry() throws Exception {
        loginAs("13800000001", "123456");
        ItemIndexActivity index = market();
        ViewGroup areas = open((ViewGroup) index.findViewById(R.id.expandtab_view), 0);
        ListView cities = (ListView) areas.findViewById(R.id.listView);
        // With the Beijing codes set by market there is a single city row; a municipality gets no
        // whole-province entry.
        assertEquals(1, cities.getAdapter().getCount());
        assertEquals("北京市", ((ExpandTabItem) cities.getAdapter().getItem(0)).value);
    }

    @Test
    public void anOpenGigIsCalledAfterTheServerAgreesAndShowsItsMarker() throws Exception {
        loginAs("13800000001", "123456");
        ItemDetailActivity detail = open(2);
        // Gig 2 is open: its price is shown as text rather than an amount, and its state badge is
        // hidden.
        assertEquals("面议", ((TextView) detail.findViewById(R.id.item_price)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.item_state).getVisibility());
        // The map marker is only counted after idle(2), so it is not expected straight after
        // setup.
        idle(2);
        BaiduMap map = ((TextureMapView) detail.findViewById(R.id.baidu_map)).getMap();
        assertEquals(1, map.getOverlays().size());
        detail.findViewById(R.id.contact_item_btn).performClick();
        // No dial intent exists right after the click; one appears only once the server has
        // answered.
        assertNull(shadowOf(detail).getNextStartedActivity());
        waitForServer();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the contact returned for this gig.
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void aFinishedGigShowsItsRatingsAndNoMapNorButtons() throws Exception {
        loginAs("13800000001", "123456");
        ItemDetailActivity detail = open(5);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.item_detail_comment_layout).getVisibility());
        // Gig 5 is finished. getRating returns an int, which is compared with the seeded attitude
        // score of 4.
        assertEquals(4, ((ProperRatingBar) detail.findViewById(R.id.item_attitude_score)).getRating());
        assertEquals(View.GONE, detail.findViewById(R.id.baidu_map).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void anAppointedGigIsConfirmedOnGrabAndThenCalledDirectly() throws Exception {
        loginAs("13800000001", "123456");
        ItemIndexActivity index = market();
        ((ViewPager) index.findViewById(R.id.fragment_tabmain_viewPager)).setCurrentItem(1);
        waitForServer();
        ListView list = (ListView) index.findViewById(R.id.appoint_item_lv);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ItemDetailActivity detail = follow(index, ItemDetailActivity.class);
        waitForServer();
        // Grabbing an appointed gig needs no dialog to be confirmed, unlike grabbing an open
        // market gig.
        detail.findViewById(R.id.opt_item_btn).performClick();
        waitForServer();

        // Gig 4, reopened by id, has no operate button in its view tree at all, so findViewById
        // returns null rather than a hidden view.
        detail = open(4);
        assertNull(detail.findViewById(R.id.opt_item_btn)); // contact only
        detail.findViewById(R.id.contact_item_btn).performClick();
        // Here the dial intent is checked without waiting for the server, so the call is started
        // at once.
        assertEquals("tel:13900000004", shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
