// Stand-in of the app's server: feedback, collections, schedule and message cmds.
package stubserver;

import static stubserver.StubServer.o;
import static stubserver.StubServer.page;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.Store.Msg;
import stubserver.Store.User;

final class PersonalCmds {

    private PersonalCmds() {
    }

    static void register(StubServer s) {
        s.on("FeedbackList", PersonalCmds::feedbackList);
        s.on("FeedbackPost", PersonalCmds::feedbackPost);
        s.on("MyCollectList", PersonalCmds::collectList);
        s.on("MyCollectDel", PersonalCmds::collectDel);
        s.on("Schedule", PersonalCmds::schedule);
        s.on("ScheduleSubmit", PersonalCmds::scheduleSubmit);
        s.on("ScheduleDel", PersonalCmds::scheduleDel);
        s.on("MsgList", PersonalCmds::msgList);
        s.on("MsgDel", PersonalCmds::msgDel);
    }

    private static Object feedbackList(Call c) {
        User u = c.user();
        List<Object> rows = new ArrayList<>();
        for (Store.Feedback f : StubServer.reversed(Store.of(c.st.feedback, u.id))) {
            rows.add(o("id", f.id, "askContent", f.askContent, "askTime", f.askTime,
                    "answerContent", f.answerContent, "answerTime", f.answerTime));
        }
        return o("welcomeText", c.st.seed.feedback.welcomeText, "defaultReply", c.st.seed.feedback.defaultReply,
                "feedbackList", page(rows, c.pageNo()));
    }

    private static Object feedbackPost(Call c) {
        User u = c.user();
        String ask = c.need("askContent", "反馈内容");
        if (ask.length() > 200) {
            throw new Fail("102", "反馈内容不能超过200字");
        }
        Store.Feedback f = new Store.Feedback();
        f.id = c.st.nextId();
        f.askContent = ask;
        f.askTime = StubServer.now();
        Store.of(c.st.feedback, u.id).add(f);
        c.desc = "反馈已提交";
        return null;
    }

    private static Object collectList(Call c) {
        User u = c.user();
        List<Object> rows = new ArrayList<>();
        for (Store.Collect col : StubServer.reversed(Store.of(c.st.collects, u.id))) {
            Store.Train t = c.st.train(col.targetId);
            if (t != null) {
                rows.add(o("id", col.id, "targetId", t.id, "targetType", t.category, "targetName", t.title,
                        "targetIcon", c.st.url(t.iconPath), "targetDesc", t.trainDesc, "createTime", col.createTime));
            }
        }
        return page(rows, c.pageNo());
    }

    private static Object collectDel(Call c) {
        User u = c.user();
        int id = c.i("collectId");
        if (!Store.of(c.st.collects, u.id).removeIf(col -> col.id == id)) {
            throw new Fail("701", "收藏不存在");
        }
        c.desc = "已取消收藏";
        return null;
    }

    private static String day(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    /** Own entries (type 9) plus grabbed gigs (1), activity sign-ups (2) and training sign-ups (3). */
    private static Object schedule(Call c) {
        User u = c.user();
        List<Object> rows = new ArrayList<>();
        for (Store.Schedule s : Store.of(c.st.schedules, u.id)) {
            rows.add(o("scheduleId", s.scheduleId, "scheduleDate", s.scheduleDate, "scheduleType", 9,
                    "targetName", s.value, "targetValue", 0));
        }
        for (Store.Item i : c.st.seed.items) {
            if (i.takerId == u.id && !i.cancelled && !day(i.presetTime).isEmpty()) {
                rows.add(o("scheduleDate", day(i.presetTime), "scheduleType", 1, "targetName", i.title,
                        "targetValue", i.id));
            }
        }
        for (Store.SignUp s : Store.of(c.st.signUps, u.id)) {
            if (s.signType == 2) {
                Store.Active a = c.st.active(s.targetId);
                if (a != null && !day(a.showStart).isEmpty()) {
                    rows.add(o("scheduleDate", day(a.showStart), "scheduleType", 2, "targetName", a.title,
                            "targetValue", a.id));
                }
            } else {
                Store.Train t = c.st.train(s.targetId);
                if (t != null && !day(t.startDate).isEmpty()) {
                    rows.add(o("scheduleDate", day(t.startDate), "scheduleType", 3, "targetName", t.title,
                            "targetValue", t.id));
                }
            }
        }
        return o("scheduleList", rows);
    }

    private static Object scheduleSubmit(Call c) {
        User u = c.user();
        String date = c.s("scheduleDate");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Fail("102", "日期格式不正确");
        }
        String value = c.need("scheduleValue", "日程内容");
        if (value.length() > 50) {
            throw new Fail("102", "日程内容不能超过50字");
        }
        List<Store.Schedule> list = Store.of(c.st.schedules, u.id);
        int id = c.i("scheduleId");
        Store.Schedule found = null;
        for (Store.Schedule s : list) {
            if (id != 0 ? s.scheduleId == id : s.scheduleDate.equals(date)) {
                found = s;
            }
        }
        if (found == null && id != 0) {
            throw new Fail("801", "日程不存在");
        }
        if (found == null) {
            found = new Store.Schedule();
            found.scheduleId = c.st.nextId();
            list.add(found);
        }
        found.scheduleDate = date;
        found.value = value;
        c.desc = "保存成功";
        return null;
    }

    private static Object scheduleDel(Call c) {
        User u = c.user();
        String date = c.s("scheduleDate");
        if (!Store.of(c.st.schedules, u.id).removeIf(s -> s.scheduleDate.equals(date))) {
            throw new Fail("801", "日程不存在");
        }
        c.desc = "删除成功";
        return null;
    }

    private static boolean visible(Msg m, User u) {
        return (m.userId == 0 || m.userId == u.id) && !m.deletedBy.contains(u.id);
    }

    static int unread(Store st, User u) {
        int n = 0;
        for (Msg m : st.seed.messages) {
            n += visible(m, u) && !m.readBy.contains(u.id) ? 1 : 0;
        }
        return n;
    }

    /** Sends a system message to one user. */
    static void notify(Store st, int userId, String title, String content) {
        Msg m = new Msg();
        m.id = st.nextId();
        m.userId = userId;
        m.msgType = 1;
        m.title = title;
        m.content = content;
        m.createTime = StubServer.now();
        st.seed.messages.add(m);
    }

    private static Object msgList(Call c) {
        User u = c.user();
        int type = c.i("msgType");
        List<Msg> mine = new ArrayList<>();
        for (Msg m : StubServer.reversed(c.st.seed.messages)) {
            if (m.msgType == type && visible(m, u)) {
                mine.add(m);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Msg m : mine) {
            rows.add(o("id", m.id, "title", m.title, "content", m.content, "createTime", m.createTime,
                    "status", m.readBy.contains(u.id) ? 1 : 0));
        }
        Object reply = page(rows, c.pageNo());
        int from = (c.pageNo() - 1) * 10;
        for (int i = from; i < Math.min(from + 10, mine.size()); i++) {
            mine.get(i).readBy.add(u.id);
        }
        return reply;
    }

    private static Object msgDel(Call c) {
        User u = c.user();
        int id = c.i("msgId");
        for (Msg m : c.st.seed.messages) {
            if (m.id == id && m.msgType == c.i("msgType") && visible(m, u)) {
                m.deletedBy.add(u.id);
                c.desc = "删除成功";
                return null;
            }
        }
        throw new Fail("901", "消息不存在");
    }
}
