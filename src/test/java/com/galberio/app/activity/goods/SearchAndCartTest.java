/*
 * Covers the search screen and the shopping cart. On the search side that means history kept in
 * SysCache, effect balloons, an empty query and the results list; on the cart side, counts,
 * totals, ticking, deletion and the empty cart's link back. withText is public and static so
 * AddressTest can find views by their text too. search builds the search screen from a
 * GoodsHomeResponse parsed from inline JSON, so its single effect exists without asking the
 * server.
 */
package com.galberio.app.activity.goods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.http.bean.CartItemBean;
import com.galberio.app.http.response.GoodsHomeResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchAndCartTest extends AppTestBase {

    /** The first view in the tree whose text is this. */
    public static View withText(View root, String text) {
        // Checks the root before its children and children in index order, so the first match in
        // that order wins. It returns null when nothing matches, and callers that cast or click
        // the result then fail.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private GoodsSearchActivity search() {
        // the hot-effect balloons float for good; frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // One effect: id 1, count 2.
        GoodsHomeResponse home = new Gson().fromJson(
                "{\"respCode\":\"0\",\"data\":{\"effectList\":[{\"id\":1,\"name\":\"保湿\",\"count\":2}]}}",
                GoodsHomeResponse.class);
        Intent intent = new Intent("activity.kjm.goodssearchactivity").putExtra("mGoodsHomeResponse", home);
        return Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
    }

    @Test
    public void typedWordsAreKeptNewestFirstAndOpenTheList() throws InterruptedException {
        GoodsSearchActivity search = search();
        EditText box = (EditText) search.findViewById(R.id.search_edit_view);
        // Searching 粉, 面膜 and 粉 leaves 面膜,粉, in history. The newest comes first, a repeat moves to
        // the front instead of appearing twice, and each word ends with a comma.
        for (String word : new String[]{"粉", "面膜", "粉"}) {
            box.setText(word);
            search.findViewById(R.id.search_text_view).performClick();
            idle(1);
        }
        assertEquals("面膜,粉,", SysCache.init(app).getSearchHistory());
        // an effect balloon searches by effect and is not kept
        while (shadowOf(search).getNextStartedActivity() != null) {
        }
        // The first balloon has view id 0. It searches by effect id 1 and leaves history
        // unchanged.
        search.findViewById(R.id.ballon_layout).findViewById(0).performClick();
        assertEquals("面膜,粉,", SysCache.init(app).getSearchHistory());
        assertEquals(1, shadowOf(search).getNextStartedActivity().getIntExtra("effectId", 0));

        box.setText("");
        // An empty query only shows the main_search_key_null toast.
        search.findViewById(R.id.search_text_view).performClick();
        assertEquals(app.getString(R.string.main_search_key_null), ShadowToast.getTextOfLatestToast());
        idle(1);

        box.setText("粉");
        search.findViewById(R.id.search_text_view).performClick();
        GoodsListActivity list = follow(search, GoodsListActivity.class);
        waitForServer();
        idle(1);
        // A search for 粉 lists two goods.
        assertEquals(2, ((android.widget.GridView) list.findViewById(R.id.goods_gridview)).getAdapter().getCount());
    }

    @Test
    public void theCartChangesCountsTotalsTickedRowsAndDeletes() throws InterruptedException {
        loginAs("13800000002", "123456");
        // One row: goods 2 at 89.00, count 1.
        CartCache.init(app).addCart(new CartItemBean("2", "", "雅研定妆散粉", "89.00", "1", 0, "0.00", "", "0.00"));
        GoodsShoppingCartActivity cart = Robolectric.buildActivity(GoodsShoppingCartActivity.class,
                new Intent("activity.kjm.goodsshoppingcartactivity")).setup().get();
        cart.findViewById(R.id.settlement_view).performClick();
        // Settlement is refused while no row is ticked.
        assertEquals("请先勾选商品", ShadowToast.getTextOfLatestToast());
        idle(0);

        ListView rows = (ListView) cart.findViewById(R.id.shop_index_hot_lv);
        shadowOf(rows).populateItems();
        View row = rows.getChildAt(0);
        // Minus at count 1 is refused with a toast, so the count stays at 1.
        row.findViewById(R.id.minus_view).performClick();
        assertEquals("购买数量要大于0", ShadowToast.getTextOfLatestToast());
        // Plus raises the count to 2 and writes it to CartCache straight away.
        row.findViewById(R.id.add_view).performClick();
        assertEquals("2", CartCache.init(app).getCart().get(0).count);
        // Rows are laid out again so getChildAt returns the current row view.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.checkbox_view).performClick();
        // The ticked row totals 89.00 × 2 = 178.0.
        assertEquals("￥178.0", ((TextView) cart.findViewById(R.id.total_money_view)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.delete_view).performClick();
        // Deleting takes two confirm presses on the latest SweetAlert dialog before the cart is
        // empty.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(0, CartCache.init(app).getCart().size());
        // the empty cart leads back to the mall
        idle(0);
        ((Button) withText(cart.getWindow().getDecorView(), "返回商城")).performClick();
        assertTrue(cart.isFinishing());
        assertEquals("activity.kjm.goodslistactivity", shadowOf(cart).getNextStartedActivity().getAction());
    }
}
