/*
 * Tests orders from placing through listing, paying, cancelling and shipping. placeOrder buys from
 * a goods detail screen via the order confirmation screen and returns its orderCode; myOrders
 * opens the order list; row lays out that list to read one row's views. TestHooks changes order
 * state on the test server without the app's knowledge. PayTask's result status, set by some tests
 * and reset after each one, decides what the payment step reports. confirmTwice handles SweetAlert
 * dialogs that first ask a question and then show the outcome in the same dialog.
 */
package com.galberio.app.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.goods.GoodsDetailActivity;
import com.galberio.app.activity.goods.GoodsListActivity;
import com.galberio.app.activity.goods.OrderSureActivity;
import com.galberio.app.activity.goods.PayResultActivity;
import com.galberio.app.activity.goods.SearchAndCartTest;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.http.response.MyOrderListResponse;
import com.galberio.app.order.OrderListAdapter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.TestHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestBase {

    @After
    public void unpaidAgain() {
        // Runs after every test, so a test that switched to a paying status does not affect the
        // next one.
        PayTask.setResultStatus("4000");
    }

    /** Buys one piece at once from the detail screen and submits it; Alipay answers unpaid. */
    private String placeOrder(int goodsId, boolean withCoins) throws InterruptedException {
        Intent intent = new Intent("activity.kjm.goodsdetailactivity").putExtra("goodsId", goodsId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitForServer();
        detail.findViewById(R.id.now_order_view).performClick();
        ViewGroup specs = (ViewGroup) detail.findViewById(R.id.property_radio_group);
        // Only goods with specs have this radio group. For those, the first spec is chosen and a
        // second button confirms the order; without specs, the first click already leads to the
        // confirmation screen.
        if (specs != null) {
            specs.getChildAt(0).performClick();
            detail.findViewById(R.id.order_view).performClick();
        }
        OrderSureActivity sure = follow(detail, OrderSureActivity.class);
        // The receiver details go into InfCache before pay is clicked.
        InfCache.init(app).setReceiveName("李四");
        InfCache.init(app).setReceiveMobile("13900000000");
        InfCache.init(app).setReceiveAddress("北京 北京市 东城区景山前街4号");
        if (withCoins) {
            // Coin deduction gets no server wait, only idle(0).
            sure.findViewById(R.id.deduction_view).performClick();
            idle(0);
        }
        sure.findViewById(R.id.pay_view).performClick();
        // The helper waits twice, covering two rounds of server work after pay is clicked.
        waitForServer();
        waitForServer();
        // orderCode is read directly as a field of the confirmation screen.
        return sure.orderCode;
    }

    private OrderListActivity myOrders() throws InterruptedException {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent("activity.kjm.orderlistactivity")).setup().get();
        waitForServer();
        return list;
    }

    private static View row(OrderListActivity list, int position) {
        ListView rows = (ListView) list.findViewById(R.id.order_lv);
        // populateItems makes the ListView build its child rows so that getChildAt can return
        // them.
        shadowOf(rows).populateItems();
        return rows.getChildAt(position);
    }

    /** Confirms the question, then the answer that the same dialog shows once the server has replied. */
    private static void confirmTwice() throws InterruptedException {
        // The dialog is kept in a variable because the answer appears in this same dialog after
        // the wait.
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitForServer();
        alert.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void anOrderPlacedShowsInMyOrdersAndCancellingRemovesIt() throws InterruptedException {
        loginAs("13800000002", "123456");
        String code = placeOrder(2, false);
        OrderListActivity list = myOrders();
        View row = row(list, 0);
        // The newest order is in row 0.
        assertEquals("订单号：" + code, text(row, R.id.order_no_view));
        assertEquals("未支付", text(row, R.id.status_view));
        // One piece of goods 2 totals 89.00.
        assertEquals("合计：￥89.00", text(row, R.id.total_view));

        row.findViewById(R.id.cancle_order_view).performClick();
        confirmTwice();
        // The adapter drops the cancelled row without a reload.
        assertEquals(0, list.adapter.getCount());
        // the server has it cancelled too
        list.requestOrderList();
        waitForServer();
        // A fresh request shows the empty-list text, which proves the server cancelled the order
        // as well.
        assertTrue(SearchText.in(list, "还没有订单哦"));
    }

    @Test
    public void theDetailPaysAgainAndThePaidRowIsMarked() throws InterruptedException {
        loginAs("13800000002", "123456");
        String code = placeOrder(2, false);
        OrderListActivity list = myOrders();
        ((ListView) list.findViewById(R.id.order_lv)).performItemClick(null, 0, 0);
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        waitForServer();
        assertEquals("订单编号：" + code, text(detail.getWindow().getDecorView(), R.id.order_no_view));

        // From here on the payment reports success, and the server marks the order as paid to
        // match.
        PayTask.setResultStatus("9000");
        TestHooks.orderPaid(server, code);
        detail.findViewById(R.id.go_pay_view).performClick();
        waitForServer();
        PayResultActivity result = follow(detail, PayResultActivity.class);
        idle(5);
        waitForServer();
        // After five seconds and a server round, the list row shows the awaiting-shipment status
        // even though the list screen was never reopened.
        assertEquals("待发货", text(row(list, 0), R.id.status_view));
        result.findViewById(R.id.confim_tv).performClick();
        // Confirming the result also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancellingInTheDetailRemovesTheRowOfTheList() throws InterruptedException {
        loginAs("13800000002", "123456");
        placeOrder(2, false);
        String second = placeOrder(2, false);
        OrderListActivity list = myOrders();
        ((ListView) list.findViewById(R.id.order_lv)).performItemClick(null, 1, 1);
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        waitForServer();
        detail.findViewById(R.id.cancle_order_view).performClick();
        confirmTwice();
        assertTrue(detail.isFinishing());
        // Only the second order is left, in row 0, and no reload was needed.
        assertEquals(1, list.adapter.getCount());
        assertEquals("订单号：" + second, text(row(list, 0), R.id.order_no_view));
    }

    @Test
    public void anOrderPaidMeanwhileIsNotCancelledAndStays() throws InterruptedException {
        loginAs("13800000002", "123456");
        String code = placeOrder(2, false);
        OrderListActivity list = myOrders();
        ((ListView) list.findViewById(R.id.order_lv)).performItemClick(null, 0, 0);
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        detail.findViewById(R.id.goods_detail_layout).performClick(); // before the detail has come
        waitForServer();
        // The order is paid only on the server, so the app still shows it as unpaid and still
        // offers cancelling.
        TestHooks.orderPaid(server, code);
        detail.findViewById(R.id.cancle_order_view).performClick();
        confirmTwice();
        // The cancel fails for the now-paid order, so the detail stays open. The same happens from
        // the list row, which keeps its place.
        assertFalse(detail.isFinishing());
        row(list, 0).findViewById(R.id.cancle_order_view).performClick();
        confirmTwice();
        assertEquals(1, list.adapter.getCount());
    }

    @Test
    public void eachStatusHasItsTextAndASentOrderItsLogistics() throws InterruptedException {
        loginAs("13800000002", "123456");
        String sent = placeOrder(2, false);
        String paid = placeOrder(2, false);
        placeOrder(2, false);
        // The first order is paid and then sent with a carrier and tracking number, the second is
        // only paid, and the third stays unpaid. The rows therefore run third, second, first.
        TestHooks.orderPaid(server, sent);
        TestHooks.orderSent(server, sent, "shunfeng", "SF100");
        TestHooks.orderPaid(server, paid);
        OrderListActivity list = myOrders();
        assertEquals("未支付", text(row(list, 0), R.id.status_view));
        assertTrue(row(list, 0).findViewById(R.id.cancle_order_view).isShown());
        assertEquals("待发货", text(row(list, 1), R.id.status_view));
        assertFalse(row(list, 1).findViewById(R.id.cancle_order_view).isShown());
        assertFalse(row(list, 1).findViewById(R.id.logistics_view).isShown());
        View sentRow = row(list, 2);
        assertEquals("已发货", text(sentRow, R.id.status_view));
        assertFalse(sentRow.findViewById(R.id.cancle_order_view).isShown());
        assertTrue(sentRow.findViewById(R.id.logistics_view).isShown());
        sentRow.findViewById(R.id.logistics_view).performClick();
        // The logistics button opens a tracking page whose query carries the carrier and the
        // tracking number.
        assertEquals("http://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF100",
                shadowOf(list).getNextStartedActivity().getDataString());

        // Status 99 is built with Gson and rendered directly through OrderListAdapter, which gives
        // it the failed-trade text.
        MyOrderListResponse.OrderVO failed = new Gson().fromJson("{\"status\":99,\"orderCode\":\"X\",\"goldNum\":0}",
                MyOrderListResponse.OrderVO.class);
        List<MyOrderListResponse.OrderVO> one = new ArrayList<>();
        one.add(failed);
        // getView with a null convertView and a new parent builds the row outside any list.
        View failedRow = new OrderListAdapter(list, one, list).getView(0, null, new FrameLayout(list));
        assertEquals("交易失败", text(failedRow, R.id.status_view));
    }

    @Test
    public void payingAgainNeedsTheCoinsTheOrderDeducts() throws InterruptedException {
        loginAs("13800000002", "123456");
        // Goods 1 bought with coin deduction leaves the user with no coins.
        placeOrder(1, true);
        assertEquals(0, InfCache.init(app).getCoin());
        OrderListActivity list = myOrders();
        // The total shows the money plus the 10 coins that were deducted.
        assertEquals("合计：￥133.00+10美币", text(row(list, 0), R.id.total_view));
        ((ListView) list.findViewById(R.id.order_lv)).performItemClick(null, 0, 0);
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        waitForServer();
        detail.findViewById(R.id.go_pay_view).performClick();
        // Paying again needs those coins once more, so a toast stops it without any server wait.
        assertEquals("对不起，美币不足无法抵扣", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutOrdersTheListLeadsToTheMall() throws InterruptedException {
        loginAs("13800000002", "123456");
        OrderListActivity list = myOrders();
        // The empty list offers a button, found here by its text, that leads to the mall.
        SearchText.find(list, "去商城").performClick();
        follow(list, GoodsListActivity.class);
        // Going to the mall finishes the order list.
        assertTrue(list.isFinishing());
    }

    /** Finds a view by its text in the activity's tree. */
    static final class SearchText {
        static View find(Activity activity, String text) {
            // Searches from the decor view, so the whole window is looked through.
            return SearchAndCartTest.withText(activity.getWindow().getDecorView(), text);
        }

        static boolean in(Activity activity, String text) {
            View v = find(activity, text);
            // The in check treats a missing view as absent and also requires the view to be shown.
            return v != null && v.isShown();
        }
    }
}
