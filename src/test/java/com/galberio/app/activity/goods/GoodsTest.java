/*
 * Exercises the goods list, detail screen and cart rules against the test server. The tests cover
 * filtering the list by brand, the spec that must be chosen before adding to the cart, and the
 * cart's duplicate and full checks. They also cover the quantity range, buying now, goods without
 * a business, and a VIP adding goods to their shop. Detail tests open a screen through openDetail
 * with a goods id, and the server's goods differ in ways the tests rely on: goods 1 has specs,
 * goods 2 is added in one tap, and goods 3 hides the cart and shop buttons. Cart state is read
 * back straight from CartCache.
 */
package com.galberio.app.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.view.MultiLineRadioGroup;
import com.galberio.app.http.bean.CartItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends AppTestBase {

    private GoodsDetailActivity openDetail(int goodsId) throws InterruptedException {
        // goodsId is passed as an int extra. The wait after setup lets the details the screen
        // fetches at start be shown.
        Intent intent = new Intent("activity.kjm.goodsdetailactivity").putExtra("goodsId", goodsId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitForServer();
        return detail;
    }

    @Test
    public void theListFiltersAndOpensTheDetail() throws InterruptedException {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent("activity.kjm.goodslistactivity")).setup().get();
        waitForServer();
        GridView grid = (GridView) list.findViewById(R.id.goods_gridview);
        // Unfiltered, the grid holds three goods.
        assertEquals(3, grid.getAdapter().getCount());
        // the brand tab is filled from the first answer: 全部, 花漾, 雅研
        GridView brands = (GridView) list.brandView.getChildAt(0);
        // Lays out the brand cells so getChildAt works. Child 1 is the first brand after the
        // all-brands cell.
        shadowOf(brands).populateItems();
        brands.getChildAt(1).performClick();
        waitForServer();
        // Filtering by that brand leaves a single goods.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        GoodsDetailActivity detail = follow(list, GoodsDetailActivity.class);
        waitForServer();
        assertEquals("花漾保湿粉底液", ((TextView) detail.findViewById(R.id.goods_name_view)).getText().toString());
        // The detail shows the price with two decimals after a full-width yen sign.
        assertEquals("￥128.00", ((TextView) detail.findViewById(R.id.money_view)).getText().toString());
    }

    @Test
    public void aSpecMustBeChosenBeforeTheCartTakesTheGoods() throws InterruptedException {
        loginAs("13800000002", "123456");
        GoodsDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.add_to_card_view).performClick();
        // With no spec chosen, the cart button only shows a toast and adds nothing.
        assertEquals("请选择规格属性", ShadowToast.getTextOfLatestToast());
        View sheet = detail.findViewById(R.id.property_radio_group);
        ((MultiLineRadioGroup) sheet).getChildAt(1).performClick();
        // One press raises the quantity from 1 to 2 before the spec sheet confirms into the cart.
        detail.findViewById(R.id.add_view).performClick();
        detail.findViewById(R.id.add_goods_car_view).performClick();
        List<CartItemBean> cart = CartCache.init(app).getCart();
        assertEquals(1, cart.size());
        // The cart row id joins the goods id and the chosen spec as 1_12, and price and count are
        // kept as strings.
        assertEquals("1_12", cart.get(0).id);
        assertEquals("138.0", cart.get(0).price);
        assertEquals("2", cart.get(0).count);
        // The badge counts cart rows, not units: one row of count 2 shows 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.cart_count_view)).getText().toString());
    }

    @Test
    public void theDetailKeepsTheCartAndQuantityRulesAndBuysNow() throws InterruptedException {
        loginAs("13800000002", "123456");
        for (int i = 0; i < 3; i++) {
            // Three filler rows, ids 90 to 92, take up cart space before the screen opens.
            CartCache.init(app).addCart(new CartItemBean("9" + i, "", "x", "1.00", "1", 0, "0.00", "", "0.00"));
        }
        GoodsDetailActivity detail = openDetail(2);
        detail.findViewById(R.id.add_to_card_view).performClick();
        idle(0);
        // Goods 2 went in on the first tap, so a second tap finds it already in the cart and
        // refuses.
        detail.findViewById(R.id.add_to_card_view).performClick();
        assertEquals("购物车中已存在该商品", ShadowToast.getTextOfLatestToast());
        // A fourth filler brings the cart to five rows: four fillers plus goods 2.
        CartCache.init(app).addCart(new CartItemBean("93", "", "x", "1.00", "1", 0, "0.00", "", "0.00"));
        idle(0);
        detail.findViewById(R.id.add_to_card_view).performClick();
        assertEquals("购物车已满", ShadowToast.getTextOfLatestToast());
        // At five rows, the add is refused and the size stays at 5.
        assertEquals(5, CartCache.init(app).getCart().size());

        idle(0);
        detail.findViewById(R.id.property_view).performClick();
        TextView number = (TextView) detail.findViewById(R.id.number_view);
        // Minus at 1 leaves 1, so the quantity never drops below 1.
        detail.findViewById(R.id.minus_view).performClick();
        assertEquals("1", number.getText().toString());
        // A hundred presses from 1 stop at 99, which is the upper bound.
        for (int i = 0; i < 100; i++) {
            detail.findViewById(R.id.add_view).performClick();
        }
        assertEquals("99", number.getText().toString());
        // Buying now skips the cart. It starts the order screen with a chooseList whose first item
        // is this goods at the chosen count.
        detail.findViewById(R.id.order_view).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals("activity.kjm.ordersureactivity", order.getAction());
        CartItemBean item = ((List<CartItemBean>) order.getSerializableExtra("chooseList")).get(0);
        assertEquals("2", item.id);
        assertEquals("99", item.count);
    }

    @Test
    public void goodsWithoutABusinessHideTheCartAndShop() throws InterruptedException {
        // No one is logged in here. Goods 3 hides both buttons, and buying now only shows the
        // login-required toast.
        GoodsDetailActivity detail = openDetail(3);
        assertEquals(View.GONE, detail.findViewById(R.id.add_to_card_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.join_shop_view).getVisibility());
        detail.findViewById(R.id.now_order_view).performClick();
        assertEquals("当前模块仅对登录用户开放，请登录后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipAddsTheGoodsToTheirShop() throws InterruptedException {
        // This account can add goods to a shop. The join button needs a second confirming press
        // before the request is sent.
        loginAs("13800000001", "123456");
        GoodsDetailActivity detail = openDetail(2);
        detail.findViewById(R.id.join_shop_view).performClick();
        detail.findViewById(R.id.make_sure_add_view).performClick();
        waitForServer();
        assertEquals("商品加入店铺成功", ShadowToast.getTextOfLatestToast());
    }
}
