/*
 * Robolectric tests for the user's shop: adding goods from their detail page, listing, unlisting
 * and relisting them, the goods and shop QR dialogs, sharing, deleting, sorting by sales, and the
 * paged sales page. Setup that needs no screen goes straight to the stub server through send,
 * which posts a request by command id through VolleyUtil and waits for the reply. buyShopGoods2
 * places an order as the invited buyer and marks it paid so that sales exist. Rows are rebuilt
 * from the adapter after every server round trip, so each read shows the current data.
 */
package com.galberio.app.activity.shop;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.forum.ForumReadTest;
import com.galberio.app.activity.goods.GoodsDetailActivity;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.bean.ShareEntity;
import com.galberio.app.http.request.BaseRequest;
import com.galberio.app.http.request.GoodsAddToShopRequest;
import com.galberio.app.http.request.GoodsOrderSubmitRequest;
import com.galberio.app.http.response.BaseResponse;
import com.galberio.app.http.response.GoodsOrderSubmitResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.TestHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTestBase {

    private ShopIndexActivity shop() throws InterruptedException {
        ShopIndexActivity shop = Robolectric.buildActivity(ShopIndexActivity.class,
                new Intent("activity.kjm.shopindexactivity")).setup().get();
        waitForServer();
        return shop;
    }

    /**
     * Builds a fresh row view from the adapter with no convert view and no layout, so it shows the
     * adapter's current data and carries the listeners the adapter sets.
     */
    private static TextView row(ListView list, int row, int id) {
        return (TextView) list.getAdapter().getView(row, null, list).findViewById(id);
    }

    /**
     * Returns the pixel width of the bitmap in a QR image view; the cast expects a BitmapDrawable
     * there.
     */
    private static int qrWidth(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void goodsAddedFromTheirDetailAreListedUnlistedRelistedShownAsQrAndDeleted() throws Exception {
        loginAs("13800000001", "123456");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent("activity.kjm.goodsdetailactivity").putExtra("goodsId", 2)).setup().get();
        waitForServer();
        // Adding goods 2 to the shop takes the join view, then the confirm view.
        detail.findViewById(R.id.join_shop_view).performClick();
        detail.findViewById(R.id.make_sure_add_view).performClick();
        waitForServer();
        assertEquals("商品加入店铺成功", ShadowToast.getTextOfLatestToast());

        ShopIndexActivity shop = shop();
        ListView list = (ListView) shop.findViewById(R.id.shop_goods_lv);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("雅研定妆散粉", row(list, 0, R.id.shop_goods_name).getText().toString());
        TextView toggle = row(list, 0, R.id.shop_goods_opt_down_up);
        // The toggle's label changes after each round trip, showing the item being unlisted and
        // then relisted.
        assertEquals("下架", toggle.getText().toString());
        toggle.performClick();
        waitForServer();
        toggle = row(list, 0, R.id.shop_goods_opt_down_up);
        assertEquals("上架", toggle.getText().toString());
        toggle.performClick();
        waitForServer();
        assertEquals("下架", row(list, 0, R.id.shop_goods_opt_down_up).getText().toString());

        row(list, 0, R.id.shop_goods_opt_qcode).performClick();
        MaterialDialog qr = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("雅研定妆散粉", ((TextView) qr.findViewById(R.id.shop_goods_name)).getText().toString());
        // Both the goods QR and the shop QR are rendered 250 pixels wide.
        assertEquals(250, qrWidth((ImageView) qr.findViewById(R.id.shop_goods_qcode)));
        qr.dismiss();

        shop.findViewById(R.id.shop_index_qcode_iv).performClick();
        qr = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("化妆师小美的美店", ((TextView) qr.findViewById(R.id.shop_name)).getText().toString());
        assertEquals(250, qrWidth((ImageView) qr.findViewById(R.id.shop_qcode)));
        // Sharing from the shop QR dialog starts the share dialog with a ShareEntity whose source
        // code is 4 and whose url points at shop 1.
        qr.findViewById(R.id.shop_share).performClick();
        Intent share = shadowOf(shop).getNextStartedActivity();
        assertEquals("activity.kjm.sharedialogactivity", share.getAction());
        ShareEntity entity = (ShareEntity) share.getSerializableExtra("share");
        assertEquals(4, (int) entity.sourceCode);
        assertEquals("http://127.0.0.1/shop?shopId=1", entity.url);

        // The item is unlisted before it is deleted, because a listed item is refused, as the
        // third test shows.
        row(list, 0, R.id.shop_goods_opt_down_up).performClick();
        waitForServer();
        row(list, 0, R.id.shop_goods_opt_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitForServer();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void theShopQrWaitsForTheShopToLoad() throws Exception {
        loginAs("13800000001", "123456");
        // With the server stopped the shop never loads, so the QR icon must not open a dialog
        // holding the shop QR view.
        server.stop();
        shop().findViewById(R.id.shop_index_qcode_iv).performClick();
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || latest.findViewById(R.id.shop_qcode) == null);
    }

    @Test
    public void onlyUnlistedGoodsAreDeletedAndOnlyListedOnesGetAQr() throws Exception {
        loginAs("13800000001", "123456");
        // Goods 2 is added through command 7004 and starts listed, so delete is refused with a
        // toast and the row stays.
        send(7004, new GoodsAddToShopRequest(2, 0), BaseResponse.class);
        ShopIndexActivity shop = shop();
        ListView list = (ListView) shop.findViewById(R.id.shop_goods_lv);
        row(list, 0, R.id.shop_goods_opt_del).performClick();
        assertEquals("请先下架商品，再删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        row(list, 0, R.id.shop_goods_opt_down_up).performClick();
        waitForServer();
        // Clears the recorded dialogs so the null check below sees only dialogs opened after the
        // item was unlisted.
        ShadowDialog.reset();
        row(list, 0, R.id.shop_goods_opt_qcode).performClick();
        assertEquals("该商品已下架，请选择其他商品", ShadowToast.getTextOfLatestToast());
        row(list, 0, R.id.shop_goods_opt_share).performClick();
        // On an unlisted item, share opens neither a dialog nor an activity.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void paidOrdersOfShopGoodsCountAsSalesSortTheShopAndFillTheSalesPage() throws Exception {
        loginAs("13800000001", "123456");
        send(7004, new GoodsAddToShopRequest(1, 0), BaseResponse.class);
        send(7004, new GoodsAddToShopRequest(2, 0), BaseResponse.class);
        // The buyer orders goods 2 in one order line of 2 units.
        buyShopGoods2(1, 2);

        // Logs back in as the owner, because buyShopGoods2 switched to the buyer.
        loginAs("13800000001", "123456");
        ShopIndexActivity shop = shop();
        ListView list = (ListView) shop.findViewById(R.id.shop_goods_lv);
        ViewGroup tabs = (ViewGroup) shop.findViewById(R.id.expandtab_view);
        // The third tab opens a popup whose sort list sits two groups deep in its content view.
        tabs.getChildAt(2).performClick();
        ListView sorts = (ListView) ((ViewGroup) ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView())
                .getChildAt(0)).getChildAt(0);
        sorts.getAdapter().getView(1, null, sorts).performClick(); // 从高到低
        waitForServer();
        // Goods 2 now leads with 2 sales, and goods 1 follows with none.
        assertEquals("雅研定妆散粉", row(list, 0, R.id.shop_goods_name).getText().toString());
        assertEquals("销量:2", row(list, 0, R.id.shop_goods_proxy_count).getText().toString());
        assertEquals("销量:0", row(list, 1, R.id.shop_goods_proxy_count).getText().toString());

        ((ViewGroup) shop.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        // The title bar's right child leads to the sales page.
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals("activity.kjm.shopgoodschargeactivity", next.getAction());
        ShopGoodsChargeActivity sales = Robolectric.buildActivity(ShopGoodsChargeActivity.class, next).setup().get();
        waitForServer();
        // One paid order line of 2 units shows a sell count of 2 but only one row in the list.
        assertEquals("2 笔", ((TextView) sales.findViewById(R.id.charge_sellcount)).getText().toString());
        assertEquals("17.80 元", ((TextView) sales.findViewById(R.id.charge_commission)).getText().toString());
        assertEquals(1, ((ListView) sales.findViewById(R.id.shop_goods_charge_lv)).getAdapter().getCount());
    }

    @Test
    public void aSalesPageThatFailsToLoadIsAskedForAgain() throws Exception {
        loginAs("13800000001", "123456");
        send(7004, new GoodsAddToShopRequest(2, 0), BaseResponse.class);
        // Eleven order lines of one unit each give 11 sales rows, one more than the first page's
        // 10.
        buyShopGoods2(11, 1);
        loginAs("13800000001", "123456");
        ShopGoodsChargeActivity sales = Robolectric.buildActivity(ShopGoodsChargeActivity.class,
                new Intent("activity.kjm.shopgoodschargeactivity")).setup().get();
        waitForServer();
        ListView rows = (ListView) sales.findViewById(R.id.shop_goods_charge_lv);
        assertEquals(10, rows.getAdapter().getCount());
        String url = SysCache.init(app).getFactoryUrl();
        SysCache.init(app).setFactoryUrl("http://127.0.0.1:1/app-service/interface/%s"); // nothing answers there
        // The first pull fails against the unreachable URL. The second, made after the URL is
        // restored, still brings the eleventh row, so the failed page is asked for again.
        ForumReadTest.pullUp(sales.findViewById(R.id.ptr_frame));
        waitForServer();
        SysCache.init(app).setFactoryUrl(url);
        ForumReadTest.pullUp(sales.findViewById(R.id.ptr_frame));
        waitForServer();
        assertEquals(11, rows.getAdapter().getCount());
    }

    /** The user whom the shop's owner invited buys goods 2 in as many order lines, each of payNum; the order is paid. */
    private void buyShopGoods2(int lines, int payNum) throws InterruptedException {
        // The buyer is the second account.
        loginAs("13800000002", "123456");
        GoodsOrderSubmitRequest order = new GoodsOrderSubmitRequest();
        order.cmd = "GoodsOrderSubmit";
        order.userName = "张三";
        order.userMobile = "13800000002";
        order.address = "北京市东城区";
        order.payType = 1;
        // The price is 8900 per unit, so one line of 2 units totals 17800 and eleven lines of 1
        // unit total 97900.
        order.totalPrice = 8900 * lines * payNum;
        order.goodsList = new ArrayList<>();
        for (int i = 0; i < lines; i++) {
            // GoodsOrderVO is an inner class, so each line is created through the order instance.
            GoodsOrderSubmitRequest.GoodsOrderVO line = order.new GoodsOrderVO();
            line.goodsId = 2;
            line.payNum = payNum;
            order.goodsList.add(line);
        }
        GoodsOrderSubmitResponse submitted = send(7005, order, GoodsOrderSubmitResponse.class);
        // Marks the returned order code as paid on the stub server, so the order counts as a sale
        // without any payment screen.
        TestHooks.orderPaid(server, submitted.data.orderCode);
    }

    @SuppressWarnings("unchecked")
    private <T> T send(int id, BaseRequest request, Class<T> type) throws InterruptedException {
        final Object[] reply = new Object[1];
        VolleyUtil.getInstance(app).startRequest(id, request.toJson(), type, new VolleyUtil.SuccessListener() {
            @Override
            public void onSuccessResponse(Object result, int requestId) {
                reply[0] = result;
            }
        }, null);
        waitForServer();
        assertTrue(((BaseResponse) reply[0]).isOK());
        return (T) reply[0];
    }
}
