// Stand-in of the app's server: forum plates, articles, comments and praise.
package stubserver;

import static stubserver.StubServer.o;
import static stubserver.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.Store.Article;
import stubserver.Store.User;

final class ForumCmds {

    private ForumCmds() {
    }

    static void register(StubServer s) {
        s.on("ForumPlateList", ForumCmds::plates);
        s.on("ForumArticleList", c -> articles(c, c.i("plateId"), 0));
        s.on("ForumMyArticleList", c -> articles(c, -1, c.user().id));
        s.on("ForumMyArticleDel", ForumCmds::myArticleDel);
        s.on("ForumArticleDetail", ForumCmds::detail);
        s.on("PraisePost", ForumCmds::praise);
        s.on("ForumCommentDel", ForumCmds::commentDel);
        s.on("ForumCommentsSubmit", ForumCmds::commentSubmit);
        s.on("ForumArticleSubmit", ForumCmds::submit);
    }

    /** The plates, then the "my posts" tile (id 0) that the app shows last and leaves out of the editor. */
    private static Object plates(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.Plate p : c.st.seed.plates) {
            int posts = 0;
            int comments = 0;
            for (Article a : c.st.seed.articles) {
                if (a.plateId == p.id) {
                    posts++;
                    comments += a.comments.size();
                }
            }
            rows.add(o("id", p.id, "name", p.name, "iconPath", c.st.url(p.iconPath), "bigIcon", c.st.url(p.bigIcon),
                    "description", p.description, "posts", posts, "commentNum", comments,
                    "moderatorId", p.moderatorId, "moderatorName", c.st.userName(p.moderatorId),
                    "headIcon", c.st.userIcon(p.moderatorId)));
        }
        User u = c.userOrNull();
        int mine = 0;
        int mineComments = 0;
        for (Article a : c.st.seed.articles) {
            if (u != null && a.userId == u.id) {
                mine++;
                mineComments += a.comments.size();
            }
        }
        rows.add(o("id", 0, "name", "我的发帖", "iconPath", "", "bigIcon", "", "description", "查看我发表的帖子",
                "posts", mine, "commentNum", mineComments, "moderatorId", 0, "moderatorName", "", "headIcon", ""));
        return o("plateList", rows);
    }

    private static Object articles(Call c, int plateId, int userId) {
        List<Object> rows = new ArrayList<>();
        for (Article a : StubServer.reversed(c.st.seed.articles)) {
            if (userId != 0 ? a.userId == userId : a.plateId == plateId) {
                rows.add(o("id", a.id, "title", a.title, "headIcon", c.st.userIcon(a.userId),
                        "userName", c.st.userName(a.userId), "readNum", a.readNum, "commentsNum", a.comments.size(),
                        "praiseNum", a.praisers.size(), "createTime", a.createTime));
            }
        }
        return page(rows, c.pageNo());
    }

    private static Article article(Call c) {
        Article a = c.st.article(c.i("tid"));
        if (a == null) {
            throw new Fail("801", "帖子不存在或已删除");
        }
        return a;
    }

    private static Object myArticleDel(Call c) {
        User u = c.user();
        Article a = article(c);
        if (a.userId != u.id) {
            throw new Fail("802", "只能删除自己的帖子");
        }
        c.st.seed.articles.remove(a);
        c.desc = "删除成功";
        return null;
    }

    private static Object detail(Call c) {
        Article a = article(c);
        User viewer = c.userOrNull();
        if (c.pageNo() == 1) {
            a.readNum++;
        }
        List<Object> images = new ArrayList<>();
        List<Object> content = new ArrayList<>();
        for (Store.Content ct : a.content) {
            int index = 0;
            if (ct.contentType == 2) {
                index = images.size();
                images.add(o("id", index, "imgPath", c.st.url(ct.contentValue), "imgDesc", ""));
            }
            content.add(o("index", index, "contentType", ct.contentType,
                    "contentValue", ct.contentType == 2 ? c.st.url(ct.contentValue) : ct.contentValue));
        }
        List<Object> comments = new ArrayList<>();
        for (Store.Comment cm : StubServer.reversed(a.comments)) {
            comments.add(o("cId", cm.cId, "content", cm.content, "headIcon", c.st.userIcon(cm.userId),
                    "createTime", cm.createTime, "userId", cm.userId, "userName", c.st.userName(cm.userId)));
        }
        User author = c.st.users.get(a.userId);
        int level = author != null && author.isVip == 1 ? AccountCmds.level(author) : 0;
        JsonObject info = o("id", a.id, "title", a.title, "headIcon", c.st.userIcon(a.userId),
                "userName", c.st.userName(a.userId), "levelCode", level, "score", author == null ? 0 : author.score,
                "readNum", a.readNum, "commentsNum", a.comments.size(), "praiseNum", a.praisers.size(),
                "createTime", a.createTime, "isPraise", viewer != null && a.praisers.contains(viewer.id) ? 1 : 0,
                "contentList", content);
        return o("imgList", images, "articleInfo", info, "commentsInfo", page(comments, c.pageNo()));
    }

    /** Praise toggles: a second praise by the same user takes it back. */
    private static Object praise(Call c) {
        User u = c.user();
        if (c.i("targetType") != 1) {
            throw new Fail("102", "点赞类型错误");
        }
        Article a = c.st.article(c.i("targetId"));
        if (a == null) {
            throw new Fail("801", "帖子不存在或已删除");
        }
        if (!a.praisers.remove(u.id)) {
            a.praisers.add(u.id);
            c.desc = "点赞成功";
        } else {
            c.desc = "已取消点赞";
        }
        return null;
    }

    private static Object commentDel(Call c) {
        User u = c.user();
        int cid = c.i("cid");
        for (Article a : c.st.seed.articles) {
            for (Store.Comment cm : a.comments) {
                if (cm.cId == cid) {
                    if (cm.userId != u.id) {
                        throw new Fail("803", "只能删除自己的评论");
                    }
                    a.comments.remove(cm);
                    c.desc = "删除成功";
                    return null;
                }
            }
        }
        throw new Fail("804", "评论不存在");
    }

    private static Object commentSubmit(Call c) {
        User u = c.user();
        Article a = article(c);
        String text = c.need("content", "评论内容");
        if (text.length() > 140) {
            throw new Fail("102", "评论不能超过140字");
        }
        Store.Comment cm = new Store.Comment();
        cm.cId = c.st.nextId();
        cm.userId = u.id;
        cm.content = text;
        cm.createTime = StubServer.now();
        a.comments.add(cm);
        c.desc = "评论成功";
        return null;
    }

    private static Object submit(Call c) {
        User u = c.user();
        String title = c.need("title", "标题");
        if (title.length() > 20) {
            throw new Fail("102", "标题不能超过20字");
        }
        int plateId = c.i("plateId");
        boolean plateFound = false;
        for (Store.Plate p : c.st.seed.plates) {
            plateFound |= p.id == plateId;
        }
        if (!plateFound) {
            throw new Fail("805", "请选择版块");
        }
        JsonElement body = c.body.get("content");
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw new Fail("102", "内容不能为空");
        }
        Article a = new Article();
        for (JsonElement e : (JsonArray) body) {
            JsonObject part = e.getAsJsonObject();
            Store.Content ct = new Store.Content();
            ct.contentType = part.has("contentType") ? part.get("contentType").getAsInt() : 1;
            ct.contentValue = part.has("contentValue") && !part.get("contentValue").isJsonNull()
                    ? part.get("contentValue").getAsString() : "";
            if ((ct.contentType != 1 && ct.contentType != 2) || ct.contentValue.trim().isEmpty()) {
                throw new Fail("102", "内容格式错误");
            }
            a.content.add(ct);
        }
        a.id = c.st.nextId();
        a.plateId = plateId;
        a.userId = u.id;
        a.title = title;
        a.createTime = StubServer.now();
        c.st.seed.articles.add(a);
        c.desc = "发帖成功";
        return null;
    }
}
