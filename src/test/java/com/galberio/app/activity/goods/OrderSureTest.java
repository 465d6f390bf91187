/*
 * Takes the order confirmation screen from a cart checkout through payment. The tests cover the
 * address requirement, totals and coin deduction, and Alipay answers set through
 * PayTask.setResultStatus. They also cover a stopped server, the server's own paid check on the
 * result screen, and WeChat pay through its entry activity. orderFromCart builds each order the
 * way a user would, and receiveAt writes the receiver into InfCache just as choosing on the
 * address screen does. The Alipay status is reset after every test, so a test gets a paid answer
 * only if it sets one itself.
 */
package com.galberio.app.activity.goods;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.cache.InfCache;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.galberio.app.wxapi.WXPayEntryActivity;

import org.robolectric.shadows.ShadowActivity;

import stubserver.TestHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderSureTest extends AppTestBase {

    @After
    public void unpaidAgain() {
        // Puts back the status the other tests expect, so a 9000 set by one test does not carry
        // into the next.
        PayTask.setResultStatus("4000");
    }

    /** Goods put in the cart on the detail screen (its first spec, if it has specs), then settled from the cart. */
    private OrderSureActivity orderFromCart(int goodsId) throws InterruptedException {
        Intent intent = new Intent("activity.kjm.goodsdetailactivity").putExtra("goodsId", goodsId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitForServer();
        // For goods without specs this tap adds them directly; for goods with specs it opens the
        // spec sheet.
        detail.findViewById(R.id.add_to_card_view).performClick();
        ViewGroup specs = (ViewGroup) detail.findViewById(R.id.property_radio_group);
        // specs is null when the screen has no spec group, and then the sheet steps are skipped.
        if (specs != null) {
            specs.getChildAt(0).performClick();
            detail.findViewById(R.id.add_goods_car_view).performClick();
        }
        idle(0);
        // circle_layout opens the cart, which follow then picks up.
        detail.findViewById(R.id.circle_layout).performClick();
        GoodsShoppingCartActivity cart = follow(detail, GoodsShoppingCartActivity.class);
        ListView rows = (ListView) cart.findViewById(R.id.shop_index_hot_lv);
        // The rows are laid out and the first one ticked, since settlement needs a ticked row.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.checkbox_view).performClick();
        cart.findViewById(R.id.settlement_view).performClick();
        return follow(cart, OrderSureActivity.class);
    }

    /** The address that choosing one on the address screen keeps for the order. */
    private void receiveAt(String address) {
        // Name, mobile and address are what the order screen reads from InfCache when paying.
        InfCache.init(app).setReceiveName("李四");
        InfCache.init(app).setReceiveMobile("13900000000");
        InfCache.init(app).setReceiveAddress(address);
    }

    private static String title(android.app.Activity activity) {
        // The title text sits in child 1 of the title bar, and the result screen's title carries
        // the payment outcome.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.title_bar);
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    @Test
    public void anOrderNeedsAnAddressAndAnUnpaidAnswerShowsFailure() throws InterruptedException {
        loginAs("13800000002", "123456");
        OrderSureActivity sure = orderFromCart(2);
        // Goods 2 totals 89.0 here, shown with one decimal, unlike the detail screen's two.
        assertEquals("￥89.0", text(sure, R.id.total_money_view));
        sure.findViewById(R.id.pay_view).performClick();
        // With no receiver stored, paying stops at this toast.
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        idle(0);

        receiveAt("北京市东城区一号");
        sure.findViewById(R.id.pay_view).performClick();
        // After both waits the cart is empty, so the ordered rows leave the cart once the order is
        // placed, even though the payment then fails.
        waitForServer();
        waitForServer();
        assertEquals(0, CartCache.init(app).getCart().size());
        PayResultActivity result = follow(sure, PayResultActivity.class);
        assertEquals("支付失败", title(result));
        // The result screen gets the same order code that the confirmation screen holds.
        assertEquals(sure.orderCode, result.orderCode);
    }

    @Test
    public void anOrderThatNeverReachesTheServerLeavesTheCartAsItWas() throws InterruptedException {
        loginAs("13800000002", "123456");
        OrderSureActivity sure = orderFromCart(2);
        receiveAt("北京市东城区一号");
        // With the server stopped before paying, the order is never placed and the cart keeps its
        // one row.
        server.stop();
        sure.findViewById(R.id.pay_view).performClick();
        waitForServer();
        assertEquals(1, CartCache.init(app).getCart().size());
    }

    @Test
    public void coinsDeductWhenTheBalanceCoversThemAndThePaidAnswerIsCheckedByTheServer() throws InterruptedException {
        loginAs("13800000002", "123456");
        OrderSureActivity sure = orderFromCart(1);
        assertEquals("￥138.0", text(sure, R.id.total_money_view));
        sure.findViewById(R.id.deduction_view).performClick();
        idle(0);
        // Deduction takes 5 off: 138.0 becomes 133.0.
        assertEquals("￥133.0", text(sure, R.id.total_money_view));

        receiveAt("北京市东城区一号");
        PayTask.setResultStatus("9000");
        sure.findViewById(R.id.pay_view).performClick();
        waitForServer();
        waitForServer();
        PayResultActivity result = follow(sure, PayResultActivity.class);
        // Once paid, this account's coin balance reads 0.
        assertEquals(0, InfCache.init(app).getCoin());
        // Moving the clock on lets the result screen ask the server again before its title is
        // read.
        idle(5);
        waitForServer();
        // the server has heard nothing from the payment service yet
        assertEquals("提交成功", title(result));
    }

    @Test
    public void anOrderThatTheServerKnowsPaidShowsPaid() throws InterruptedException {
        loginAs("13800000002", "123456");
        OrderSureActivity sure = orderFromCart(2);
        receiveAt("北京市东城区一号");
        PayTask.setResultStatus("9000");
        sure.findViewById(R.id.pay_view).performClick();
        waitForServer();
        waitForServer();
        PayResultActivity result = follow(sure, PayResultActivity.class);
        // Marks the order paid on the test server. After the clock moves, the result screen's next
        // check reads paid.
        TestHooks.orderPaid(server, sure.orderCode);
        idle(5);
        waitForServer();
        assertEquals("支付成功", title(result));
        // OK closes the goods screens
        result.findViewById(R.id.confim_tv).performClick();
        assertTrue(sure.isFinishing());
        assertTrue(result.isFinishing());
    }

    @Test
    public void theCoinBalanceMustCoverTheDeduction() throws InterruptedException {
        // This account's coins fall short, so the deduction is refused and the total stays at
        // 138.0.
        loginAs("13800000003", "123456");
        OrderSureActivity sure = orderFromCart(1);
        sure.findViewById(R.id.deduction_view).performClick();
        assertEquals("对不起，美币不足无法抵扣", ShadowToast.getTextOfLatestToast());
        assertEquals("￥138.0", text(sure, R.id.total_money_view));
    }

    @Test
    public void weChatPayAnswersThroughItsEntryScreen() throws InterruptedException {
        loginAs("13800000002", "123456");
        OrderSureActivity sure = orderFromCart(2);
        receiveAt("北京市东城区一号");
        ((android.widget.CheckBox) sure.findViewById(R.id.weixin_pay_checkbox)).setChecked(true);
        assertFalse(((android.widget.CheckBox) sure.findViewById(R.id.ari_pay_checkbox)).isChecked());
        sure.findViewById(R.id.pay_view).performClick();
        waitForServer();
        ShadowActivity.IntentForResult charge = shadowOf(sure).getNextStartedActivityForResult();
        // The charge is started for a result with request code 100.
        assertEquals(100, charge.requestCode);
        // The entry activity is built from the charge intent. Its result code and intent are
        // passed back by hand, and here they make the screen report failure.
        WXPayEntryActivity weChat = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(charge.intent))
                .setup().get();
        shadowOf(sure).receiveResult(charge.intent, shadowOf(weChat).getResultCode(), shadowOf(weChat).getResultIntent());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("支付失败", title(follow(sure, PayResultActivity.class)));
    }
}
