// Stand-in of the app's server: account, profile, VIP, score and upload cmds.
package stubserver;

import static stubserver.StubServer.o;
import static stubserver.StubServer.page;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.Store.User;

final class AccountCmds {

    private static final Random RND = new Random();
    private static final long VCODE_TTL = 10 * 60 * 1000L;

    private AccountCmds() {
    }

    static void register(StubServer s) {
        s.on("VCode", AccountCmds::vcode);
        s.on("UserReg", AccountCmds::register);
        s.on("UserLogin", AccountCmds::login);
        s.on("UserFindPwd", AccountCmds::findPwd);
        s.on("UserChangePwd", AccountCmds::changePwd);
        s.on("UserInfo", c -> userInfo(c.user()));
        s.on("UserLogout", AccountCmds::logout);
        s.on("Vervion", c -> o("versionCode", c.st.seed.version.versionCode, "versionName", c.st.seed.version.versionName,
                "versionText", c.st.seed.version.versionText, "downPath", c.st.url(c.st.seed.version.downPath)));
        s.on("BdPushBind", AccountCmds::pushBind);
        s.on("UserInfoEdit", AccountCmds::infoEdit);
        s.on("UserHome", AccountCmds::userHome);
        s.on("UserDetail", AccountCmds::userDetail);
        s.on("UserWorkDel", AccountCmds::workDel);
        s.on("UserCommentsList", AccountCmds::comments);
        s.on("UserVipInfo", c -> o("vipInfo", c.user().vipInfo));
        s.on("UserApplyVip", AccountCmds::applyVip);
        s.on("MyScore", c -> score(c.user()));
        s.on("MyScoreChange", AccountCmds::scoreChange);
        s.on("Upload", AccountCmds::upload);
        s.on("UploadDB", AccountCmds::upload);
    }

    private static String mobile(Call c, String key) {
        String m = c.need(key, "手机号");
        if (!m.matches("1\\d{10}")) {
            throw new Fail("201", "手机号格式不正确");
        }
        return m;
    }

    private static String password(Call c, String key) {
        String p = c.need(key, "密码");
        if (p.length() < 6 || p.length() > 20) {
            throw new Fail("202", "密码长度为6-20位");
        }
        return p;
    }

    private static Object vcode(Call c) {
        String mobile = mobile(c, "sendMobile");
        int type = c.i("smsType");
        User u = c.st.userByMobile(mobile);
        if (type == 1 && u != null) {
            throw new Fail("203", "该手机号已注册");
        }
        if (type == 2 && u == null) {
            throw new Fail("204", "该手机号未注册");
        }
        if (type != 1 && type != 2) {
            throw new Fail("102", "短信类型错误");
        }
        Store.VCode v = new Store.VCode();
        v.code = String.format("%06d", RND.nextInt(1000000));
        v.sendId = c.st.nextId();
        v.expires = System.currentTimeMillis() + VCODE_TTL;
        c.st.vcodes.put(mobile + ":" + type, v);
        c.desc = "验证码已发送";
        return o("smsCode", v.code, "sendId", v.sendId, "startPosition", 0, "smsLength", v.code.length());
    }

    /** Checks and uses up the code sent to this mobile for this sms type. */
    private static void checkCode(Call c, String mobile, int type) {
        Store.VCode v = c.st.vcodes.get(mobile + ":" + type);
        String code = c.need("vcode", "验证码");
        if (v == null || v.sendId != c.i("sendId") || !v.code.equals(code)) {
            throw new Fail("205", "验证码错误");
        }
        if (v.expires < System.currentTimeMillis()) {
            throw new Fail("206", "验证码已过期");
        }
        c.st.vcodes.remove(mobile + ":" + type);
    }

    private static Object register(Call c) {
        String mobile = mobile(c, "loginName");
        String pwd = password(c, "password");
        if (c.st.userByMobile(mobile) != null) {
            throw new Fail("203", "该手机号已注册");
        }
        String invite = c.s("fInviteCode");
        User inviter = null;
        if (!invite.isEmpty()) {
            for (User u : c.st.users.values()) {
                if (u.inviteCode.equalsIgnoreCase(invite)) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw new Fail("207", "邀请码不存在");
            }
        }
        checkCode(c, mobile, 1);
        User u = new User();
        u.id = c.st.nextId();
        u.mobile = mobile;
        u.password = pwd;
        u.nickName = "用户" + mobile.substring(7);
        u.inviteCode = Integer.toString(u.id, 36).toUpperCase() + mobile.substring(9);
        u.invitedBy = inviter == null ? 0 : inviter.id;
        u.channelId = c.s("channelId");
        c.st.users.put(u.id, u);
        c.desc = "注册成功";
        return loginReply(c.st, u);
    }

    private static Object login(Call c) {
        String mobile = c.need("loginName", "账号");
        String pwd = c.need("password", "密码");
        User u = c.st.userByMobile(mobile);
        if (u == null) {
            throw new Fail("204", "该手机号未注册");
        }
        if (!u.password.equals(pwd)) {
            throw new Fail("208", "密码错误");
        }
        if (!c.s("channelId").isEmpty()) {
            u.channelId = c.s("channelId");
        }
        c.desc = "登录成功";
        return loginReply(c.st, u);
    }

    private static Object loginReply(Store st, User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return o("token", u.token, "userInfo", o("id", u.id, "mobile", u.mobile, "nickName", u.nickName,
                "headIcon", st.url(u.headIcon), "inviteCode", u.inviteCode, "score", u.score, "mCoin", u.mCoin,
                "isVip", u.isVip));
    }

    private static Object findPwd(Call c) {
        String mobile = mobile(c, "loginName");
        String pwd = password(c, "password");
        User u = c.st.userByMobile(mobile);
        if (u == null) {
            throw new Fail("204", "该手机号未注册");
        }
        checkCode(c, mobile, 2);
        u.password = pwd;
        u.token = null;
        c.desc = "密码已重置";
        return null;
    }

    private static Object changePwd(Call c) {
        User u = c.user();
        if (!u.password.equals(c.s("oldPassword"))) {
            throw new Fail("208", "原密码错误");
        }
        u.password = password(c, "newPassword");
        c.desc = "密码修改成功";
        return null;
    }

    private static Object logout(Call c) {
        User u = c.userOrNull();
        if (u != null) {
            u.token = null;
        }
        c.desc = "已退出登录";
        return null;
    }

    private static Object pushBind(Call c) {
        User u = c.userOrNull();
        if (u != null) {
            u.channelId = c.s("channelId");
        }
        return null;
    }

    private static Object userInfo(User u) {
        return o("isVip", u.isVip, "mobile", u.mobile, "nickName", u.nickName,
                "sex", u.sex, "birthdate", u.birthdate, "alipay", u.alipay, "qq", u.qq, "wechat", u.wechat,
                "email", u.email, "introduction", u.introduction, "hcode", u.hcode, "xcode", u.xcode);
    }

    private static Object infoEdit(Call c) {
        User u = c.user();
        String v = c.s("editValue");
        switch (c.i("editType")) {
            case 1:
                u.nickName = limit(v, 1, 20, "昵称");
                break;
            case 2:
                // The app's date wheel sends month and day unpadded, e.g. 1990-5-20.
                String[] ymd = v.split("-");
                if (!v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                    throw new Fail("102", "生日格式不正确");
                }
                v = String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                if (v.compareTo(StubServer.today()) > 0) {
                    throw new Fail("102", "生日格式不正确");
                }
                u.birthdate = v;
                break;
            case 3:
                if (!v.equals("1") && !v.equals("2")) {
                    throw new Fail("102", "性别错误");
                }
                u.sex = Integer.parseInt(v);
                break;
            case 4:
                String[] codes = v.split("-");
                try {
                    int x = Integer.parseInt(codes[0].trim());
                    int h = codes.length > 1 ? Integer.parseInt(codes[1].trim()) : 0;
                    u.xcode = x;
                    u.hcode = h;
                } catch (NumberFormatException e) {
                    throw new Fail("102", "地区错误");
                }
                break;
            case 5:
                u.alipay = limit(v, 0, 40, "支付宝");
                break;
            case 6:
                if (!v.matches("\\d{0,15}")) {
                    throw new Fail("102", "QQ号格式不正确");
                }
                u.qq = v;
                break;
            case 7:
                u.wechat = limit(v, 0, 20, "微信");
                break;
            case 8:
                if (!v.isEmpty() && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Fail("102", "邮箱格式不正确");
                }
                u.email = limit(v, 0, 50, "邮箱");
                break;
            case 9:
                u.introduction = limit(v, 0, 200, "简介");
                break;
            default:
                throw new Fail("102", "修改类型错误");
        }
        c.desc = "修改成功";
        return null;
    }

    private static String limit(String v, int min, int max, String what) {
        if (v.length() < min || v.length() > max) {
            throw new Fail("102", what + "长度应为" + min + "-" + max + "个字符");
        }
        return v;
    }

    private static Object userHome(Call c) {
        User u = c.user();
        int items = 0;
        for (Store.Item i : c.st.seed.items) {
            if (i.takerId == u.id) {
                items++;
            }
        }
        int orders = 0;
        for (Store.Order ord : c.st.orders.values()) {
            if (ord.userId == u.id && ord.status != 99) {
                orders++;
            }
        }
        return o("itemCount", items, "signCount", Store.of(c.st.signUps, u.id).size(), "orderCount", orders,
                "nickName", u.nickName, "headIcon", c.st.url(u.headIcon), "score", u.score, "mCoin", u.mCoin,
                "isVip", u.isVip, "levelCode", level(u), "isBadge", u.isBadge);
    }

    static int level(User u) {
        return Math.max(1, Math.min(10, u.levelCode));
    }

    private static Object userDetail(Call c) {
        int uid = c.i("uId");
        User u = uid == 0 ? c.user() : c.st.users.get(uid);
        if (u == null) {
            throw new Fail("204", "用户不存在");
        }
        List<Object> works = new ArrayList<>();
        for (Store.Work w : u.works) {
            works.add(o("id", w.id, "imgPath", c.st.url(w.imgPath), "imgDesc", w.imgDesc));
        }
        return o("userInfo", o("id", u.id, "headIcon", c.st.url(u.headIcon), "nickName", u.nickName,
                "levelCode", level(u), "isBadge", u.isBadge, "hcode", u.hcode, "xcode", u.xcode,
                "experience", u.experience, "serviceScore", u.serviceScore, "timelyScore", u.timelyScore,
                "attitudeScore", u.attitudeScore, "introduction", u.introduction), "workList", works);
    }

    private static Object workDel(Call c) {
        User u = c.user();
        int id = c.i("workId");
        if (!u.works.removeIf(w -> w.id == id)) {
            throw new Fail("301", "作品不存在");
        }
        c.desc = "删除成功";
        return null;
    }

    private static Object comments(Call c) {
        User u = c.st.users.get(c.i("uId"));
        if (u == null) {
            throw new Fail("204", "用户不存在");
        }
        return page(StubServer.reversed(u.reviews), c.pageNo());
    }

    private static Object applyVip(Call c) {
        User u = c.user();
        if (u.isVip == 1) {
            throw new Fail("302", "您已是认证用户");
        }
        if (u.vipInfo != null && u.vipInfo.status == 1) {
            throw new Fail("303", "认证申请审核中");
        }
        Store.VipInfo v = new Store.VipInfo();
        v.realName = c.need("realName", "真实姓名");
        v.idCard = c.need("idCard", "身份证号");
        v.idCardFrontPath = c.need("idCardFrontPath", "身份证正面照");
        v.idCardBackPath = c.need("idCardBackPath", "身份证反面照");
        v.goodat = c.s("goodat");
        v.workingLife = c.i("workingLife");
        if (v.workingLife < 1 || v.workingLife > 4) {
            throw new Fail("102", "请选择从业年限");
        }
        StringBuilder certs = new StringBuilder();
        for (String p : c.s("certificatePath").split(",")) {
            if (!p.trim().isEmpty()) {
                certs.append(certs.length() == 0 ? "" : ",").append(p.trim());
            }
        }
        v.certificatePath = certs.toString();
        v.status = 1;
        u.vipInfo = v;
        u.isVip = 2;
        c.desc = "申请已提交，请等待审核";
        return null;
    }

    private static Object score(User u) {
        return o("leaveScore", u.score, "leaveMcoin", u.mCoin);
    }

    private static Object scoreChange(Call c) {
        User u = c.user();
        int n = c.i("score");
        if (n <= 0) {
            throw new Fail("102", "请输入兑换的积分");
        }
        if (n > u.score) {
            throw new Fail("304", "积分不足");
        }
        u.score -= n;
        u.mCoin += n;
        c.desc = "兑换成功";
        return score(u);
    }

    /** Upload / UploadDB: stores the file; spaceCode 1001 sets the avatar, 1003 adds a work. */
    private static Object upload(Call c) {
        User u = c.user();
        if (c.upload.file == null || c.upload.file.length == 0) {
            throw new Fail("102", "没有上传的文件");
        }
        Store.Upload up = c.st.saveUpload(c.upload.file, c.upload.fileName, c.upload.fileType);
        String url = c.st.url(up.name);
        int id = up.id;
        switch (c.i("spaceCode")) {
            case 1001:
                u.headIcon = up.name;
                break;
            case 1003:
                if (u.works.size() >= 15) {
                    throw new Fail("305", "作品最多15张");
                }
                Store.Work w = new Store.Work();
                w.id = id;
                w.imgPath = up.name;
                u.works.add(w);
                break;
            default:
                break;
        }
        c.desc = "上传成功";
        return o("id", id, "url", url, "imgPath", url);
    }
}
