// Stand-in of the app's server: make-up gigs (items) to list, grab, cancel and call.
package stubserver;

import static stubserver.StubServer.o;
import static stubserver.StubServer.page;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.Store.Item;
import stubserver.Store.User;

final class ItemCmds {

    private ItemCmds() {
    }

    static void register(StubServer s) {
        s.on("ItemList", ItemCmds::list);
        s.on("ItemDetail", ItemCmds::detail);
        s.on("ItemGet", ItemCmds::grab);
        s.on("ItemCancel", ItemCmds::cancel);
        s.on("ItemValid", ItemCmds::valid);
        s.on("ItemMyList", ItemCmds::myList);
    }

    private static boolean past(Item i) {
        return !i.presetTime.isEmpty() && i.presetTime.compareTo(StubServer.now()) < 0;
    }

    /** Still up for grabs: nobody took it, not cancelled, not finished, its time not yet past. */
    static boolean isOpen(Item i) {
        return i.takerId == 0 && !i.cancelled && !i.finished && !past(i);
    }

    /**
     * Status as the viewer sees it: 0 can grab, 1 grabbed by me (can cancel), 2 confirmed for me, 3 done
     * with ratings, 4 cancelled by me (撤单, no grabbing again), 5 withdrawn by the client after I took it,
     * 6 no longer open to me (cancelled, taken by someone else or expired).
     */
    static int status(Item i, User viewer) {
        int me = viewer == null ? -1 : viewer.id;
        if (i.revokedBy.contains(me)) {
            return 4;
        }
        if (i.takerId != 0 && i.takerId == me) {
            return i.cancelled ? 5 : i.finished ? 3 : i.confirmed ? 2 : 1;
        }
        return i.cancelled || i.takerId != 0 || past(i) || i.finished ? 6 : 0;
    }

    private static boolean priceFits(String price, int type) {
        int p;
        try {
            p = (int) Math.round(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            p = 0;
        }
        switch (type) {
            case 1:
                return p == 0;
            case 2:
                return p > 0 && p <= 100;
            case 3:
                return p > 100 && p <= 500;
            case 4:
                return p > 500 && p <= 1000;
            case 5:
                return p > 1000;
            default:
                return true;
        }
    }

    private static boolean inArea(Item i, int range, int areaId) {
        if (areaId == 0) {
            return true;
        }
        return range == 1 ? i.xcode == areaId : range == 3 ? i.acode == areaId : i.hcode == areaId;
    }

    private static int provinceOf(Store st, int cityCode) {
        for (Store.Area p : st.seed.areas) {
            for (Store.Area city : p.children) {
                if (city.code == cityCode) {
                    return p.code;
                }
            }
        }
        for (Item i : st.seed.items) {
            if (i.hcode == cityCode) {
                return i.xcode;
            }
        }
        return 0;
    }

    private static List<Item> filter(Call c, int range, int areaId) {
        int cat = c.i("category");
        int priceType = c.i("priceType");
        User viewer = c.userOrNull();
        List<Item> out = new ArrayList<>();
        for (Item i : StubServer.reversed(c.st.seed.items)) {
            if (i.searchType == 1 && isOpen(i) && status(i, viewer) == 0 && inArea(i, range, areaId) && (cat == 0 || i.category == cat)
                    && priceFits(i.price, priceType)) {
                out.add(i);
            }
        }
        return out;
    }

    private static Object list(Call c) {
        List<Item> found;
        int isProvince = 0;
        if (c.i("searchType") == 2) {
            User u = c.user();
            found = new ArrayList<>();
            for (Item i : StubServer.reversed(c.st.seed.items)) {
                if (i.searchType == 2 && i.appointUserId == u.id && !i.cancelled) {
                    found.add(i);
                }
            }
        } else {
            int range = c.i("areaRange");
            int areaId = c.i("areaId");
            found = filter(c, range, areaId);
            if (found.isEmpty() && c.i("isFirst") == 1 && range == 2) {
                int province = provinceOf(c.st, areaId);
                if (province != 0) {
                    found = filter(c, 1, province);
                    isProvince = 1;
                }
            }
        }
        User viewer = c.userOrNull();
        List<Object> rows = new ArrayList<>();
        for (Item i : found) {
            rows.add(row(i, viewer));
        }
        return o("isProvince", isProvince, "itemInfo", page(rows, c.pageNo()));
    }

    private static JsonObject row(Item i, User viewer) {
        return o("id", i.id, "title", i.title, "address", i.address, "category", i.category,
                "presetTime", i.presetTime, "price", i.price, "status", status(i, viewer), "xcode", i.xcode,
                "hcode", i.hcode, "acode", i.acode);
    }

    private static Item item(Call c) {
        Item i = c.st.item(c.i("itemId"));
        if (i == null) {
            throw new Fail("1001", "该单不存在");
        }
        return i;
    }

    private static Object detail(Call c) {
        Item i = item(c);
        JsonObject r = row(i, c.userOrNull());
        r.addProperty("subsidy", i.subsidy);
        r.addProperty("contacts", i.contacts);
        r.addProperty("contactNumber", i.contactNumber);
        r.addProperty("presetNum", i.presetNum);
        r.addProperty("remark", i.remark);
        r.addProperty("latitude", i.latitude);
        r.addProperty("longitude", i.longitude);
        r.addProperty("commentDesc", i.commentDesc);
        r.addProperty("serviceScore", i.serviceScore);
        r.addProperty("timelyScore", i.timelyScore);
        r.addProperty("attitudeScore", i.attitudeScore);
        return r;
    }

    private static Object grab(Call c) {
        User u = c.vip();
        Item i = item(c);
        if (status(i, u) != 0) {
            throw new Fail("1002", "该单已被抢或已失效");
        }
        if (i.searchType == 2 && i.appointUserId != u.id) {
            throw new Fail("1003", "该单只对被预约的化妆师开放");
        }
        i.takerId = u.id;
        i.confirmed = i.searchType == 2;
        PersonalCmds.notify(c.st, u.id, "抢单成功", "您已抢到「" + i.title + "」，请按时到达：" + i.address);
        c.desc = "抢单成功";
        return null;
    }

    private static Object cancel(Call c) {
        User u = c.user();
        Item i = item(c);
        if (status(i, u) != 1) {
            throw new Fail("1004", "该单不能取消");
        }
        i.takerId = 0;
        i.revokedBy.add(u.id);
        c.desc = "已取消";
        return null;
    }

    private static Object valid(Call c) {
        User u = c.vip();
        int st = status(item(c), u);
        if (st >= 4) {
            throw new Fail("1005", "该单已失效，无法联系");
        }
        return null;
    }

    private static Object myList(Call c) {
        User u = c.user();
        List<Object> rows = new ArrayList<>();
        for (Item i : StubServer.reversed(c.st.seed.items)) {
            if (i.takerId == u.id || i.revokedBy.contains(u.id)) {
                rows.add(row(i, u));
            }
        }
        return page(rows, c.pageNo());
    }
}
