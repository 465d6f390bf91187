/*
 * Drives the address screens under Robolectric. The tests open the chooser with or without the
 * fromMine extra, add an address through the add screen and its three-level area picker, then
 * check what a tap, a long press and a save do. The helpers chain together: withOneAddress opens
 * the chooser and follows its request to the add screen. It fills that screen with fill, which
 * uses pick at each picker level and input for each dialog field, then saves and hands the OK
 * result back to the chooser. The account must start with no saved address, since the add link has
 * to show and exactly one row must result.
 */
package com.galberio.app.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.personal.ChooseCityActivity;
import com.galberio.app.activity.personal.ChooseCountiesActivity;
import com.galberio.app.activity.personal.ChooseProvinceActivity;
import com.galberio.app.common.cache.InfCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestBase {

    /**
     * Builds the chooser from its action intent. The extra is put only when fromMine is true, so
     * the false case carries no extra at all. The wait after setup lets the list that the screen
     * loads at start arrive before the caller reads it.
     */
    private ChooseAddressActivity chooseAddress(boolean fromMine) throws InterruptedException {
        Intent intent = new Intent("activity.kjm.chooseaddressactivity");
        if (fromMine) {
            intent.putExtra("fromMine", true);
        }
        ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class, intent).setup().get();
        waitForServer();
        return choose;
    }

    /** Types into the input dialog that the row opens. */
    private static void input(AddressAddActivity add, int row, String text) {
        add.findViewById(row).performClick();
        // Runs the work the click queued before the newest dialog is read, so the dialog taken is
        // the one this row opened.
        idle(0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        // The positive button hands the typed text to the add screen. The second idle lets that
        // land before the caller clicks the next row.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(0);
    }

    private static void pick(Activity picker) {
        // Every picker level is read through the same provinceList id, so one helper serves
        // province, city and county. It always takes row 0, which is why the area comes out as the
        // first entry at each level.
        ListView list = (ListView) picker.findViewById(R.id.provinceList);
        list.performItemClick(null, 0, 0);
    }

    /** Fills the add screen, its area through the province → city → county picker. */
    private void fill(AddressAddActivity add, String name, String zip) {
        // The area cannot be typed; it is set only by walking the three pickers, each follow
        // taking the screen its predecessor started.
        add.findViewById(R.id.address_area_layout).performClick();
        ChooseProvinceActivity province = follow(add, ChooseProvinceActivity.class);
        pick(province);
        ChooseCityActivity city = follow(province, ChooseCityActivity.class);
        pick(city);
        ChooseCountiesActivity county = follow(city, ChooseCountiesActivity.class);
        pick(county);
        // Picking a county finishes the county screen, which must happen before the remaining
        // fields are typed.
        assertTrue(county.isFinishing());
        idle(0);
        // Detail, name, phone and zip are entered in turn. Name and zip come from the caller so
        // the validation test can pass values that should fail.
        input(add, R.id.detail_address_layout, "景山前街4号");
        input(add, R.id.address_name_layout, name);
        input(add, R.id.photo_layout, "13900000000");
        input(add, R.id.code_layout, zip);
    }

    /** From the empty address screen, through 去添加, to a saved address in the list. */
    private ChooseAddressActivity withOneAddress(boolean fromMine) throws InterruptedException {
        ChooseAddressActivity choose = chooseAddress(fromMine);
        // The add link is found by its text because it is reached without an id here.
        SearchAndCartTest.withText(choose.getWindow().getDecorView(), "去添加").performClick();
        // The chooser starts the add screen for a result. The request is kept so the same intent
        // can be handed back through receiveResult below.
        ShadowActivity.IntentForResult asked = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals("activity.kjm.addressaddactivity", asked.intent.getAction());
        // A copy of the requested intent builds the add screen, as the system would start it.
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, new Intent(asked.intent)).setup().get();
        fill(add, "李四", "100009");
        // The area view joins the three picked entries with spaces.
        assertEquals("北京 北京市 东城区", ((TextView) add.findViewById(R.id.address_area_view)).getText().toString());
        add.findViewById(R.id.address_add_layout).performClick();
        waitForServer();
        // Saving waits on the server, after which the add screen must report RESULT_OK and be
        // finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        // The result is delivered to the chooser by hand. The wait that follows lets the chooser
        // reload its list, so the caller sees the new row.
        shadowOf(choose).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitForServer();
        return choose;
    }

    @Test
    public void anAddressAddedThroughThePickerIsChosenForTheOrder() throws InterruptedException {
        loginAs("13800000002", "123456");
        ChooseAddressActivity choose = withOneAddress(false);
        ListView list = (ListView) choose.findViewById(R.id.listview_lv);
        assertEquals(1, list.getAdapter().getCount());
        // Without fromMine, a tap stores the chosen receiver in InfCache and closes the chooser.
        // The stored address is the area text followed directly by the detail, with no space
        // between.
        list.performItemClick(null, 0, 0);
        assertEquals("北京 北京市 东城区景山前街4号", InfCache.init(app).getReceiveAddress());
        assertEquals("李四", InfCache.init(app).getReceiveName());
        assertTrue(choose.isFinishing());
    }

    @Test
    public void fromMineATapStaysAndALongPressDeletes() throws InterruptedException {
        loginAs("13800000002", "123456");
        ChooseAddressActivity choose = withOneAddress(true);
        ListView list = (ListView) choose.findViewById(R.id.listview_lv);
        // With fromMine set, the same tap leaves the chooser open.
        list.performItemClick(null, 0, 0);
        assertFalse(choose.isFinishing());
        // The rows are laid out so that getChildAt(0) returns a real view to pass to the
        // long-press listener.
        shadowOf(list).populateItems();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Once the positive button confirms the delete and the server answers, the list is empty
        // and the add link shows again.
        waitForServer();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(SearchAndCartTest.withText(choose.getWindow().getDecorView(), "去添加").isShown());
    }

    @Test
    public void theAddScreenChecksItsFields() throws InterruptedException {
        loginAs("13800000002", "123456");
        // Opened directly, not from the chooser, so there is no result to hand back.
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class,
                new Intent("activity.kjm.addressaddactivity")).setup().get();
        add.findViewById(R.id.address_add_layout).performClick();
        // Saving with nothing entered stops at the missing area.
        assertEquals("请输入所在地区", ShadowToast.getTextOfLatestToast());
        idle(0);
        // A nine-character name is rejected; the eight-character name entered below passes on to
        // the next check.
        fill(add, "一二三四五六七八九", "100009");
        add.findViewById(R.id.address_add_layout).performClick();
        assertEquals("请输入正确的收件人名字", ShadowToast.getTextOfLatestToast());
        idle(0);
        input(add, R.id.address_name_layout, "一二三四五六七八");
        // A five-digit zip is rejected, while the six-digit 100009 passes.
        input(add, R.id.code_layout, "10000");
        add.findViewById(R.id.address_add_layout).performClick();
        assertEquals("请输入正确的邮编格式", ShadowToast.getTextOfLatestToast());
        idle(0);
        // new char[51] holds 51 NUL characters, and replacing each one gives a 51-character
        // detail, which is rejected. The four-character detail used in fill passes.
        input(add, R.id.detail_address_layout, new String(new char[51]).replace('\0', '号'));
        add.findViewById(R.id.address_add_layout).performClick();
        assertEquals("请输入正确的详细地址", ShadowToast.getTextOfLatestToast());
        // None of the saves went through, so the add screen is still open.
        assertFalse(add.isFinishing());
    }
}
