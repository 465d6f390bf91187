// Test-only hooks on the server stand-in: what the payment service and the shop's back office tell the
// server. Payment is a billing service that is not rebuilt, so the server keeps every order unpaid until a
// test's own call here says otherwise; nothing in the app or the server calls these.
package stubserver;

public final class TestHooks {

    private TestHooks() {
    }

    /** The payment service's notice that the order has been paid. */
    public static void orderPaid(StubServer s, String orderCode) {
        synchronized (s.store) {
            ShopCmds.paid(s.store, s.store.orders.get(orderCode));
        }
    }

    /** The back office's notice that the order has been sent with this carrier and waybill number. */
    public static void orderSent(StubServer s, String orderCode, String wuliuComp, String wuliuCode) {
        synchronized (s.store) {
            Store.Order ord = s.store.orders.get(orderCode);
            ord.isSend = 1;
            ord.wuliuComp = wuliuComp;
            ord.wuliuCode = wuliuCode;
        }
    }
}
