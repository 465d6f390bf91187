// Stand-in of the app's server: home tab, daily sign-in, rankings, training, activities and sign-ups.
package stubserver;

import static stubserver.StubServer.o;
import static stubserver.StubServer.page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.Store.Active;
import stubserver.Store.Train;
import stubserver.Store.User;

final class HomeCmds {

    private HomeCmds() {
    }

    static void register(StubServer s) {
        s.on("Home", HomeCmds::home);
        s.on("DayReg", HomeCmds::dayReg);
        s.on("SortList", HomeCmds::sortList);
        s.on("SortGreatList", HomeCmds::sortGreatList);
        s.on("TrainList", HomeCmds::trainList);
        s.on("TrainDetail", HomeCmds::trainDetail);
        s.on("TrainCollect", HomeCmds::trainCollect);
        s.on("SignUp", HomeCmds::signUp);
        s.on("SignUpList", HomeCmds::signUpList);
        s.on("SignUpDel", HomeCmds::signUpDel);
        s.on("ActiveList", HomeCmds::activeList);
        s.on("ActiveDetail", HomeCmds::activeDetail);
        s.on("ActivePrizerList", HomeCmds::prizerList);
        s.on("ActiveAbout", HomeCmds::activeAbout);
    }

    /** Province and city codes for the request: the sent codes, else the city found by name, else the first. */
    private static int[] area(Call c) {
        Store st = c.st;
        int x = c.i("xcode");
        int h = c.i("hcode");
        if (x != 0 && st.area(x) != null) {
            return new int[] {x, h};
        }
        String name = c.s("cityName").replace("市", "");
        for (Store.Area p : st.seed.areas) {
            for (Store.Area city : p.children) {
                if (!name.isEmpty() && city.name.replace("市", "").equals(name)) {
                    return new int[] {p.code, city.code};
                }
            }
        }
        Store.Area p = st.seed.areas.isEmpty() ? null : st.seed.areas.get(0);
        if (p == null) {
            return new int[] {0, 0};
        }
        return new int[] {p.code, p.children.isEmpty() ? 0 : p.children.get(0).code};
    }

    private static Object home(Call c) {
        User u = c.userOrNull();
        int[] a = area(c);
        List<Object> items = new ArrayList<>();
        for (Store.Item i : StubServer.reversed(c.st.seed.items)) {
            if (i.searchType == 1 && ItemCmds.isOpen(i) && (i.hcode == a[1] || a[1] == 0) && items.size() < 5) {
                items.add(o("id", i.id, "title", i.title, "presetTime", i.presetTime, "xcode", i.xcode,
                        "hcode", i.hcode, "acode", i.acode));
            }
        }
        List<Object> trains = new ArrayList<>();
        for (Train t : c.st.seed.trains) {
            if (t.onHome) {
                trains.add(o("id", t.id, "title", t.title, "iconPath", c.st.url(t.iconPath), "readNum", t.readNum,
                        "isVideo", t.isVideo));
            }
        }
        return o("hasMsg", u != null && PersonalCmds.unread(c.st, u) > 0 ? 1 : 0, "xcode", a[0], "hcode", a[1],
                "itemList", items, "topAdList", ads(c.st, c.st.seed.homeAds), "trainList", trains,
                "isVip", u == null ? 0 : u.isVip, "mCoin", u == null ? 0 : u.mCoin,
                "score", u == null ? 0 : u.score);
    }

    static List<Object> ads(Store st, List<Store.Ad> ads) {
        List<Object> out = new ArrayList<>();
        for (Store.Ad ad : ads) {
            out.add(o("id", ad.id, "title", ad.title, "iconPath", st.url(ad.iconPath), "redirect", ad.redirect));
        }
        return out;
    }

    private static Object dayReg(Call c) {
        User u = c.user();
        if (StubServer.today().equals(u.lastDayReg)) {
            throw new Fail("401", "今天已经签到过了");
        }
        u.lastDayReg = StubServer.today();
        u.score += c.st.seed.dayRegScore;
        c.score = c.st.seed.dayRegScore;
        c.desc = "签到成功，积分+" + c.st.seed.dayRegScore;
        return null;
    }

    /** Ranking of certified users by experience, then score. */
    private static Object sortList(Call c) {
        List<User> vips = new ArrayList<>();
        for (User u : c.st.users.values()) {
            if (u.isVip == 1) {
                vips.add(u);
            }
        }
        vips.sort(Comparator.comparingInt((User u) -> -u.experience).thenComparingInt(u -> -u.score));
        List<Object> rows = new ArrayList<>();
        for (User u : vips) {
            rows.add(o("id", u.id, "headIcon", c.st.url(u.headIcon), "nickName", u.nickName,
                    "levelCode", AccountCmds.level(u), "experience", u.experience, "introduction", u.introduction));
        }
        return page(rows, c.pageNo());
    }

    private static Object sortGreatList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.Meika m : c.st.seed.meikas) {
            rows.add(o("id", m.id, "iconPath", c.st.url(m.iconPath), "nickName", m.nickName, "jobTitle", m.jobTitle,
                    "shortDesc", m.shortDesc, "bigIcon", c.st.url(m.bigIcon), "workDesc", m.workDesc,
                    "createTime", m.createTime));
        }
        return page(rows, c.pageNo());
    }

    private static Object trainList(Call c) {
        int type = c.i("trainType");
        int cat = c.i("category");
        List<Train> list = new ArrayList<>(c.st.seed.trains);
        list.sort(Comparator.comparing((Train t) -> t.createTime).reversed());
        List<Object> rows = new ArrayList<>();
        for (Train t : list) {
            if ((cat == 0 || t.category == cat) && (type == 0 || t.trainType == type)) {
                rows.add(o("id", t.id, "title", t.title, "iconPath", c.st.url(t.iconPath), "readNum", t.readNum,
                        "trainDesc", t.trainDesc, "createTime", t.createTime, "isVideo", t.isVideo));
            }
        }
        return page(rows, c.pageNo());
    }

    private static Store.SignUp findSign(Store st, User u, int type, int targetId) {
        if (u == null) {
            return null;
        }
        for (Store.SignUp s : Store.of(st.signUps, u.id)) {
            if (s.signType == type && s.targetId == targetId) {
                return s;
            }
        }
        return null;
    }

    private static Object trainDetail(Call c) {
        Train t = c.st.train(c.i("trainId"));
        if (t == null) {
            throw new Fail("501", "课程不存在");
        }
        User u = c.userOrNull();
        t.readNum++;
        boolean signed = findSign(c.st, u, 1, t.id) != null;
        int payStatus = 0;
        String orderCode = "";
        if (t.goodsId > 0) {
            payStatus = 1;
            Store.Order ord = u == null ? null : ShopCmds.latestOrderFor(c.st, u.id, t.goodsId);
            if (ord != null) {
                payStatus = ord.status == 1 ? 3 : 2;
                orderCode = ord.orderCode;
            }
        }
        boolean collected = false;
        if (u != null) {
            for (Store.Collect col : Store.of(c.st.collects, u.id)) {
                collected |= col.targetId == t.id;
            }
        }
        return o("id", t.id, "isVideo", t.isVideo, "title", t.title, "createTime", t.createTime,
                "readNum", t.readNum, "content", t.content, "signStatus", t.canSign == 0 ? 0 : signed ? 2 : 1,
                "payStatus", payStatus, "isCollect", collected ? 1 : 0, "videoIcon", c.st.url(t.videoIcon),
                "videoUrl", c.st.url(t.videoUrl), "goodsId", t.goodsId, "orderCode", orderCode,
                "iconPath", c.st.url(t.iconPath), "trainDesc", t.trainDesc, "sharePath", c.st.url(t.sharePath),
                "shareLink", t.shareLink);
    }

    private static Object trainCollect(Call c) {
        User u = c.user();
        Train t = c.st.train(c.i("targetId"));
        if (t == null) {
            throw new Fail("501", "课程不存在");
        }
        List<Store.Collect> list = Store.of(c.st.collects, u.id);
        if (list.removeIf(col -> col.targetId == t.id)) {
            c.desc = "已取消收藏";
            return null;
        }
        Store.Collect col = new Store.Collect();
        col.id = c.st.nextId();
        col.targetId = t.id;
        col.createTime = StubServer.now();
        list.add(col);
        c.desc = "收藏成功";
        return null;
    }

    static boolean finished(Active a) {
        return !a.showEnd.isEmpty() && a.showEnd.compareTo(StubServer.now()) < 0;
    }

    static boolean signClosed(Active a) {
        return !a.signEnd.isEmpty() && a.signEnd.compareTo(StubServer.now()) < 0;
    }

    private static Object signUp(Call c) {
        int type = c.i("signType");
        int id = c.i("targetId");
        User u;
        if (type == 1) {
            u = c.vip();
            Train t = c.st.train(id);
            if (t == null) {
                throw new Fail("501", "课程不存在");
            }
            if (t.canSign == 0) {
                throw new Fail("502", "该课程不开放报名");
            }
        } else if (type == 2) {
            u = c.user();
            Active a = c.st.active(id);
            if (a == null) {
                throw new Fail("601", "活动不存在");
            }
            if (!a.needSignup || finished(a) || signClosed(a)) {
                throw new Fail("602", "报名已结束");
            }
        } else {
            throw new Fail("102", "报名类型错误");
        }
        if (findSign(c.st, u, type, id) != null) {
            throw new Fail("503", "您已报名");
        }
        Store.SignUp s = new Store.SignUp();
        s.id = c.st.nextId();
        s.signType = type;
        s.targetId = id;
        s.createTime = StubServer.now();
        Store.of(c.st.signUps, u.id).add(s);
        c.desc = "报名成功";
        return null;
    }

    private static Object signUpList(Call c) {
        User u = c.user();
        int type = c.i("searchType");
        List<Object> rows = new ArrayList<>();
        for (Store.SignUp s : StubServer.reversed(Store.of(c.st.signUps, u.id))) {
            if (s.signType != type) {
                continue;
            }
            if (type == 1) {
                Train t = c.st.train(s.targetId);
                if (t != null) {
                    rows.add(o("id", s.id, "targetId", t.id, "targetType", t.category, "iconPath", c.st.url(t.iconPath),
                            "startDate", t.startDate, "targetName", t.title, "targetValue", t.trainDesc));
                }
            } else {
                Active a = c.st.active(s.targetId);
                if (a != null) {
                    rows.add(o("id", s.id, "targetId", a.id, "targetType", 2, "iconPath", c.st.url(a.smallIcon),
                            "startDate", a.showStart, "targetName", a.title, "targetValue", a.address));
                }
            }
        }
        return page(rows, c.pageNo());
    }

    private static Object signUpDel(Call c) {
        User u = c.user();
        int type = c.i("delType");
        int id = c.i("targetId");
        if (type == 2) {
            Active a = c.st.active(id);
            if (a != null && finished(a)) {
                throw new Fail("603", "活动已结束，无法取消");
            }
        }
        if (!Store.of(c.st.signUps, u.id).removeIf(s -> s.signType == type && s.targetId == id)) {
            throw new Fail("504", "报名记录不存在");
        }
        c.desc = "已取消报名";
        return null;
    }

    static int signCount(Store st, int type, int id) {
        int n = 0;
        for (List<Store.SignUp> list : st.signUps.values()) {
            for (Store.SignUp s : list) {
                n += s.signType == type && s.targetId == id ? 1 : 0;
            }
        }
        return n;
    }

    private static Object activeList(Call c) {
        List<Active> list = new ArrayList<>(c.st.seed.actives);
        list.sort(Comparator.comparing((Active a) -> a.showStart).reversed());
        List<Object> rows = new ArrayList<>();
        for (Active a : list) {
            rows.add(o("id", a.id, "title", a.title, "smallIcon", c.st.url(a.smallIcon), "address", a.address,
                    "showStart", a.showStart, "addNum", signCount(c.st, 2, a.id), "isFinish", finished(a) ? 1 : 0));
        }
        return page(rows, c.pageNo());
    }

    private static Active active(Call c) {
        Active a = c.st.active(c.i("activeId"));
        if (a == null) {
            throw new Fail("601", "活动不存在");
        }
        return a;
    }

    private static Object activeDetail(Call c) {
        Active a = active(c);
        boolean signed = findSign(c.st, c.userOrNull(), 2, a.id) != null;
        return o("id", a.id, "bigIcon", c.st.url(a.bigIcon), "title", a.title, "showStart", a.showStart,
                "showEnd", a.showEnd, "address", a.address, "sponsorName", a.sponsorName,
                "sponsorDesc", a.sponsorDesc, "introduction", a.introduction, "isFinish", finished(a) ? 1 : 0,
                "isSignup", a.needSignup ? 1 : 0, "signStatus", signed ? 1 : 0,
                "signIsFinish", signClosed(a) ? 1 : 0, "sharePath", c.st.url(a.sharePath), "shareLink", a.shareLink);
    }

    private static Object prizerList(Call c) {
        Active a = active(c);
        List<Object> rows = new ArrayList<>();
        for (Store.Prizer p : a.prizers) {
            rows.add(o("userId", p.userId, "headIcon", c.st.userIcon(p.userId), "realName", p.realName,
                    "introduction", p.introduction, "ranking", p.ranking, "rankingName", p.rankingName));
        }
        return o("prizeList", rows);
    }

    private static Object activeAbout(Call c) {
        Active a = active(c);
        List<Store.Work> works = new ArrayList<>();
        if (c.i("searchType") == 2) {
            for (Store.Prizer p : a.prizers) {
                if (p.userId == c.i("winnerId")) {
                    works = p.works;
                }
            }
        } else {
            works = a.pictures;
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Work w : works) {
            rows.add(o("id", w.id, "imgPath", c.st.url(w.imgPath), "imgDesc", w.imgDesc));
        }
        return o("aboutList", rows);
    }
}
