// Stand-in of the app's server: goods, orders, addresses and the VIP's own shop.
package stubserver;

import static stubserver.StubServer.cents;
import static stubserver.StubServer.money;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.Store.Goods;
import stubserver.Store.Order;
import stubserver.Store.OrderLine;
import stubserver.Store.ShopGoods;
import stubserver.Store.Spec;
import stubserver.Store.User;

final class ShopCmds {

    private ShopCmds() {
    }

    static void register(StubServer s) {
        s.on("GoodsHome", ShopCmds::goodsHome);
        s.on("GoodsSearch", ShopCmds::goodsSearch);
        s.on("GoodsDetail", ShopCmds::goodsDetail);
        s.on("GoodsAddToShop", ShopCmds::addToShop);
        s.on("GoodsOrderSubmit", ShopCmds::orderSubmit);
        s.on("GoodsPayValid", ShopCmds::payValid);
        s.on("MyOrderList", ShopCmds::orderList);
        s.on("MyOrderDetail", ShopCmds::orderDetail);
        s.on("MyOrderCancel", ShopCmds::orderCancel);
        s.on("AddressList", ShopCmds::addressList);
        s.on("AddressSubmit", ShopCmds::addressSubmit);
        s.on("AddressDel", ShopCmds::addressDel);
        s.on("ShopGoodsList", ShopCmds::shopList);
        s.on("ShopGoodsStatus", ShopCmds::shopStatus);
        s.on("ShopGoodsDel", ShopCmds::shopDel);
        s.on("ShopGoodsCharge", ShopCmds::shopCharge);
    }

    // ---- goods ----

    private static List<Goods> onSale(Store st) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : st.seed.goods) {
            if (!g.offShelf) {
                out.add(g);
            }
        }
        return out;
    }

    private static List<Object> effects(Store st) {
        List<Object> out = new ArrayList<>();
        for (Store.Named e : st.seed.effects) {
            int n = 0;
            for (Goods g : onSale(st)) {
                n += g.effectIds.contains(e.id) ? 1 : 0;
            }
            out.add(o("id", e.id, "name", e.name, "count", n));
        }
        return out;
    }

    private static Object goodsHome(Call c) {
        List<Object> hot = new ArrayList<>();
        for (Goods g : onSale(c.st)) {
            if (g.hot) {
                hot.add(o("goodsId", g.id, "imgPath", c.st.url(g.smallIcon)));
            }
        }
        return o("topAdList", HomeCmds.ads(c.st, c.st.seed.goodsAds), "hotSellList", hot, "effectList", effects(c.st));
    }

    private static Object goodsSearch(Call c) {
        int brand = c.i("brandId");
        int cat = c.i("category");
        int effect = c.i("effectId");
        String name = c.s("goodsName");
        List<Object> rows = new ArrayList<>();
        for (Goods g : onSale(c.st)) {
            if ((brand == 0 || g.brandId == brand) && (cat == 0 || g.category == cat)
                    && (effect == 0 || g.effectIds.contains(effect)) && (name.isEmpty() || g.goodsName.contains(name))) {
                rows.add(o("id", g.id, "displayCount", g.displayCount, "goodsCount", stock(g), "goodsName", g.goodsName,
                        "price", g.price, "smallIcon", c.st.url(g.smallIcon)));
            }
        }
        List<Object> brands = new ArrayList<>();
        for (Store.Named b : c.st.seed.brands) {
            int n = 0;
            for (Goods g : onSale(c.st)) {
                n += g.brandId == b.id ? 1 : 0;
            }
            brands.add(o("id", b.id, "name", b.name, "count", n));
        }
        return o("brandList", brands, "effectList", effects(c.st), "goodsInfo", page(rows, c.pageNo()));
    }

    private static int stock(Goods g) {
        if (g.specList.isEmpty()) {
            return g.goodsCount;
        }
        int n = 0;
        for (Spec s : g.specList) {
            n += s.specCount;
        }
        return n;
    }

    private static Goods goods(Call c, int id) {
        Goods g = c.st.goods(id);
        if (g == null || g.offShelf) {
            throw new Fail("3010", "该商品已下架");
        }
        return g;
    }

    private static String urls(Store st, String commaList) {
        StringBuilder b = new StringBuilder();
        for (String p : commaList.split(",")) {
            if (!p.trim().isEmpty()) {
                b.append(b.length() == 0 ? "" : ",").append(st.url(p.trim()));
            }
        }
        return b.toString();
    }

    private static Object goodsDetail(Call c) {
        Goods g = goods(c, c.i("goodsId"));
        return o("id", g.id, "goodsName", g.goodsName, "goodsCount", stock(g), "businesId", g.businesId,
                "freight", g.freight, "isFreight", g.isFreight, "goldMoney", g.goldMoney, "goldNum", g.goldNum,
                "price", g.price, "bigIcon", urls(c.st, g.bigIcon), "smallIcon", c.st.url(g.smallIcon),
                "guaranteed", g.guaranteed, "oldPrice", g.oldPrice, "displayCount", g.displayCount,
                "params", g.params, "content", g.content, "commission", g.commission, "specList", g.specList);
    }

    private static Object addToShop(Call c) {
        User u = c.vip();
        Goods g = goods(c, c.i("goodsId"));
        if (u.alipay.isEmpty()) {
            throw new Fail("103", "请先在个人资料中填写支付宝账号，用于结算佣金");
        }
        if (g.businesId == -9999) {
            throw new Fail("3011", "该商品不能加入店铺");
        }
        List<ShopGoods> shop = Store.of(c.st.shops, u.id);
        for (ShopGoods sg : shop) {
            if (sg.goodsId == g.id) {
                throw new Fail("3012", "该商品已在您的店铺中");
            }
        }
        ShopGoods sg = new ShopGoods();
        sg.goodsId = g.id;
        sg.isOpenGold = c.i("isOpenGold") == 1 ? 1 : 0;
        shop.add(sg);
        c.desc = "已加入我的美店";
        return null;
    }

    // ---- orders ----

    private static String payParams(Order ord) {
        return "out_trade_no=\"" + ord.orderCode + "\"&total_fee=\"" + money(ord.total) + "\"&pay_type=\""
                + ord.payType + "\"";
    }

    private static Object orderSubmit(Call c) {
        User u = c.user();
        String name = c.need("userName", "收货人");
        String mobile = c.need("userMobile", "联系电话");
        String address = c.need("address", "收货地址");
        int payType = c.i("payType");
        if (payType != 1 && payType != 2) {
            throw new Fail("102", "请选择支付方式");
        }
        JsonElement list = c.body.get("goodsList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Fail("102", "请选择商品");
        }
        Order ord = new Order();
        ord.userId = u.id;
        long goodsTotal = 0;
        for (JsonElement e : (JsonArray) list) {
            JsonObject line = e.getAsJsonObject();
            Goods g = goods(c, line.get("goodsId").getAsInt());
            int specId = line.has("specId") ? line.get("specId").getAsInt() : 0;
            int n = line.has("payNum") ? line.get("payNum").getAsInt() : 0;
            if (n <= 0) {
                throw new Fail("102", "购买数量错误");
            }
            Spec spec = null;
            for (Spec s : g.specList) {
                spec = s.id == specId ? s : spec;
            }
            if (spec == null && !g.specList.isEmpty()) {
                throw new Fail("3013", "请选择商品规格");
            }
            if (n > (spec == null ? g.goodsCount : spec.specCount)) {
                throw new Fail("3014", g.goodsName + " 库存不足");
            }
            OrderLine l = new OrderLine();
            l.goodsId = g.id;
            l.specId = specId;
            l.specName = spec == null ? "" : spec.specName;
            l.goodsName = g.goodsName;
            l.smallIcon = g.smallIcon;
            l.businesId = g.businesId;
            l.price = cents(g.price) + (spec == null ? 0 : cents(spec.specPrice)); // a spec adds its price to the base
            l.buyCount = n;
            User inviter = c.st.users.get(u.invitedBy);
            if (inviter != null) {
                for (ShopGoods sg : Store.of(c.st.shops, inviter.id)) {
                    l.shopOwnerId = sg.goodsId == g.id && sg.status == 1 ? inviter.id : l.shopOwnerId;
                }
            }
            ord.lines.add(l);
            goodsTotal += l.price * n;
            ord.freight += cents(g.freight);
            if (c.i("isGold") == 1) {
                ord.goldNum += g.goldNum * n;
                ord.goldMoney += cents(g.goldMoney) * n;
            }
        }
        if (ord.goldNum > u.mCoin) {
            throw new Fail("3015", "美币不足");
        }
        ord.total = goodsTotal + ord.freight - ord.goldMoney;
        if (Math.abs(ord.total - c.i("totalPrice")) > 1) {
            throw new Fail("3016", "订单金额有误，请重新下单");
        }
        for (OrderLine l : ord.lines) {
            Goods g = c.st.goods(l.goodsId);
            for (Spec s : g.specList) {
                s.specCount -= s.id == l.specId ? l.buyCount : 0;
            }
            if (g.specList.isEmpty()) {
                g.goodsCount -= l.buyCount;
            }
        }
        u.mCoin -= ord.goldNum;
        c.coin = -ord.goldNum;
        ord.orderCode = "D" + System.currentTimeMillis() + c.st.nextId();
        ord.contactName = name;
        ord.contactNumber = mobile;
        ord.address = address;
        ord.payType = payType;
        ord.orderTime = StubServer.now();
        c.st.orders.put(ord.orderCode, ord);
        if (ord.total <= 0) {
            paid(c.st, ord);
        }
        c.desc = "下单成功";
        return o("orderCode", ord.orderCode, "paymentParams", ord.total <= 0 ? "0" : payParams(ord));
    }

    /** Marks the order paid: sales counts go up and the buyer is told. */
    static void paid(Store st, Order ord) {
        ord.status = 1;
        for (OrderLine l : ord.lines) {
            Goods g = st.goods(l.goodsId);
            if (g != null) {
                g.displayCount += l.buyCount;
            }
        }
        PersonalCmds.notify(st, ord.userId, "订单支付成功", "您的订单 " + ord.orderCode + " 已支付，我们会尽快发货。");
    }

    static Order latestOrderFor(Store st, int userId, int goodsId) {
        Order found = null;
        for (Order ord : st.orders.values()) {
            if (ord.userId == userId && ord.status != 99) {
                for (OrderLine l : ord.lines) {
                    found = l.goodsId == goodsId ? ord : found;
                }
            }
        }
        return found;
    }

    private static Order order(Call c, User u) {
        Order ord = c.st.orders.get(c.s("orderCode"));
        if (ord == null || ord.userId != u.id || ord.status == 99) {
            throw new Fail("3017", "订单不存在");
        }
        return ord;
    }

    private static Object payValid(Call c) {
        return o("orderStatus", order(c, c.user()).status);
    }

    private static Object orderList(Call c) {
        User u = c.user();
        List<Object> rows = new ArrayList<>();
        for (Order ord : StubServer.reversed(new ArrayList<>(c.st.orders.values()))) {
            if (ord.userId != u.id || ord.status == 99) {
                continue;
            }
            OrderLine first = ord.lines.get(0);
            int count = 0;
            for (OrderLine l : ord.lines) {
                count += l.buyCount;
            }
            rows.add(o("id", ord.orderCode.hashCode(), "orderCode", ord.orderCode,
                    "goodsName", first.goodsName + (ord.lines.size() > 1 ? " 等" + ord.lines.size() + "件商品" : ""),
                    "goodsPrice", money(first.price), "buyCount", count, "goldNum", ord.goldNum,
                    "goldMoney", money(ord.goldMoney), "price", money(ord.total), "wuliuCode", ord.wuliuCode,
                    "wuliuComp", ord.wuliuComp, "specName", first.specName, "freight", money(ord.freight),
                    "smallIcon", c.st.url(first.smallIcon), "status", ord.status, "isSend", ord.isSend,
                    "orderTime", ord.orderTime));
        }
        return page(rows, c.pageNo());
    }

    private static Object orderDetail(Call c) {
        Order ord = order(c, c.user());
        List<Object> goods = new ArrayList<>();
        for (OrderLine l : ord.lines) {
            goods.add(o("id", l.goodsId, "businesId", l.businesId, "smallIcon", c.st.url(l.smallIcon),
                    "specName", l.specName, "goodsName", l.goodsName, "price", money(l.price), "buyCount", l.buyCount));
        }
        String params = ord.status == 0 ? payParams(ord) : "";
        return o("orderInfo", o("id", ord.orderCode.hashCode(), "orderCode", ord.orderCode,
                "contactName", ord.contactName, "contactNumber", ord.contactNumber, "address", ord.address,
                "freight", money(ord.freight), "price", money(ord.total), "goldNum", ord.goldNum,
                "goldMoney", money(ord.goldMoney), "status", ord.status, "payType", ord.payType, "isSend", ord.isSend,
                "wuliuCode", ord.wuliuCode, "wuliuComp", ord.wuliuComp, "orderTime", ord.orderTime),
                "goodsList", goods, "alipayPayParams", ord.payType == 1 ? params : "",
                "wechatPayParams", ord.payType == 2 ? params : "");
    }

    private static Object orderCancel(Call c) {
        User u = c.user();
        Order ord = order(c, u);
        if (ord.status != 0) {
            throw new Fail("3018", "已支付的订单不能取消");
        }
        ord.status = 99;
        for (OrderLine l : ord.lines) {
            Goods g = c.st.goods(l.goodsId);
            for (Spec s : g.specList) {
                s.specCount += s.id == l.specId ? l.buyCount : 0;
            }
            if (g.specList.isEmpty()) {
                g.goodsCount += l.buyCount;
            }
        }
        u.mCoin += ord.goldNum;
        c.coin = ord.goldNum;
        c.desc = "订单已取消";
        return null;
    }

    // ---- addresses ----

    private static Object addressList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.Address a : StubServer.reversed(Store.of(c.st.addresses, c.user().id))) {
            rows.add(o("id", a.id, "contactName", a.contactName, "contactNumber", a.contactNumber, "address", a.address));
        }
        return o("addressList", rows);
    }

    private static Object addressSubmit(Call c) {
        List<Store.Address> list = Store.of(c.st.addresses, c.user().id);
        if (list.size() >= 10) {
            throw new Fail("3020", "最多保存10个地址");
        }
        Store.Address a = new Store.Address();
        a.contactName = c.need("contactName", "收货人");
        a.contactNumber = c.need("contactNumber", "联系电话");
        if (!a.contactNumber.matches("[0-9\\-+ ]{7,20}")) {
            throw new Fail("102", "联系电话格式不正确");
        }
        a.address = c.need("address", "收货地址");
        a.zipCode = c.s("zipCode");
        a.id = c.st.nextId();
        list.add(a);
        c.desc = "地址已保存";
        return null;
    }

    private static Object addressDel(Call c) {
        int id = c.i("addressId");
        if (!Store.of(c.st.addresses, c.user().id).removeIf(a -> a.id == id)) {
            throw new Fail("3021", "地址不存在");
        }
        c.desc = "删除成功";
        return null;
    }

    // ---- own shop ----

    private static int sold(Store st, int ownerId, int goodsId) {
        int n = 0;
        for (Order ord : st.orders.values()) {
            for (OrderLine l : ord.lines) {
                n += ord.status == 1 && l.shopOwnerId == ownerId && l.goodsId == goodsId ? l.buyCount : 0;
            }
        }
        return n;
    }

    private static Object shopList(Call c) {
        User u = c.vip();
        int brand = c.i("brandId");
        int cat = c.i("category");
        List<ShopGoods> mine = new ArrayList<>();
        Set<Integer> brandIds = new LinkedHashSet<>();
        for (ShopGoods sg : Store.of(c.st.shops, u.id)) {
            Goods g = c.st.goods(sg.goodsId);
            if (g == null) {
                continue;
            }
            brandIds.add(g.brandId);
            if ((brand == 0 || g.brandId == brand) && (cat == 0 || g.category == cat)) {
                mine.add(sg);
            }
        }
        int sort = c.i("sellSort");
        if (sort == 1 || sort == 2) {
            Comparator<ShopGoods> bySales = Comparator.comparingInt(sg -> sold(c.st, u.id, sg.goodsId));
            mine.sort(sort == 1 ? bySales : bySales.reversed());
        }
        List<Object> rows = new ArrayList<>();
        String shopUrl = c.st.seed.shopUrl + "?shopId=" + u.id;
        for (ShopGoods sg : mine) {
            Goods g = c.st.goods(sg.goodsId);
            rows.add(o("id", g.id, "status", sg.status, "smallIcon", c.st.url(g.smallIcon), "goodsName", g.goodsName,
                    "price", g.price, "proxyCount", sold(c.st, u.id, g.id), "displayCount", g.displayCount,
                    "commission", g.commission, "goldMoney", sg.isOpenGold == 1 ? g.goldMoney : "0.00",
                    "goldNum", sg.isOpenGold == 1 ? g.goldNum : 0, "goodsUrl", shopUrl + "&goodsId=" + g.id));
        }
        List<Object> brands = new ArrayList<>();
        for (Store.Named b : c.st.seed.brands) {
            if (brandIds.contains(b.id)) {
                brands.add(o("id", b.id, "name", b.name));
            }
        }
        return o("shopUrl", shopUrl, "brandList", brands, "goodsInfo", page(rows, c.pageNo()));
    }

    private static ShopGoods shopGoods(Call c, User u) {
        int id = c.i("goodsId");
        for (ShopGoods sg : Store.of(c.st.shops, u.id)) {
            if (sg.goodsId == id) {
                return sg;
            }
        }
        throw new Fail("3022", "店铺中没有该商品");
    }

    private static Object shopStatus(Call c) {
        User u = c.vip();
        ShopGoods sg = shopGoods(c, u);
        int status = c.i("status");
        if (status != 0 && status != 1) {
            throw new Fail("102", "状态错误");
        }
        if (status == 1 && goodsOffShelf(c, sg.goodsId)) {
            throw new Fail("3010", "该商品已下架");
        }
        sg.status = status;
        c.desc = status == 1 ? "已上架" : "已下架";
        return null;
    }

    private static boolean goodsOffShelf(Call c, int goodsId) {
        Goods g = c.st.goods(goodsId);
        return g == null || g.offShelf;
    }

    private static Object shopDel(Call c) {
        User u = c.vip();
        ShopGoods sg = shopGoods(c, u);
        if (sg.status == 1) {
            throw new Fail("3023", "请先下架该商品再删除");
        }
        Store.of(c.st.shops, u.id).remove(sg);
        c.desc = "删除成功";
        return null;
    }

    private static Object shopCharge(Call c) {
        User u = c.vip();
        int sellCount = 0;
        long commission = 0;
        List<Object> rows = new ArrayList<>();
        for (Order ord : StubServer.reversed(new ArrayList<>(c.st.orders.values()))) {
            for (OrderLine l : ord.lines) {
                if (ord.status != 1 || l.shopOwnerId != u.id) {
                    continue;
                }
                Goods g = c.st.goods(l.goodsId);
                long cm = (g == null ? 0 : cents(g.commission)) * l.buyCount;
                sellCount += l.buyCount;
                commission += cm;
                rows.add(o("goodsName", l.goodsName, "buyCount", l.buyCount, "commission", money(cm),
                        "orderCode", ord.orderCode, "orderTime", ord.orderTime));
            }
        }
        return o("sellCount", String.valueOf(sellCount), "commission", money(commission),
                "balanceNum", money(commission), "shopOrderInfo", page(rows, c.pageNo()));
    }
}
