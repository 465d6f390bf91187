// Stand-in of the app's server: its in-memory state, seeded from seed.json.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Everything the stand-in server knows. Seed entities are read from the JSON file with Gson. */
final class Store {

    // ---- seed file shape and entities (field names as in seed.json) ----

    static final class Version {
        int versionCode;
        String versionName = "";
        String versionText = "";
        String downPath = "";
    }

    static final class Area {
        int code;
        String name = "";
        List<Area> children = new ArrayList<>();
    }

    static final class Work {
        int id;
        String imgPath = "";
        String imgDesc = "";
    }

    static final class Review {
        String userName = "";
        String content = "";
        String createTime = "";
    }

    static final class VipInfo {
        String realName = "";
        String idCard = "";
        String goodat = "";
        int workingLife;
        String certificatePath = "";
        String idCardFrontPath = "";
        String idCardBackPath = "";
        int status; // 1 pending, 2 refused (editable), 3 approved
    }

    static final class User {
        int id;
        String mobile = "";
        String password = "";
        String nickName = "";
        String headIcon = "";
        String inviteCode = "";
        int score;
        int mCoin;
        int isVip; // 0 none, 1 VIP, 2 pending
        int levelCode = 1;
        int isBadge;
        int sex = 1;
        String birthdate = "";
        String alipay = "";
        String qq = "";
        String wechat = "";
        String email = "";
        String introduction = "";
        int xcode;
        int hcode;
        int experience;
        String serviceScore = "5.0";
        String timelyScore = "5.0";
        String attitudeScore = "5.0";
        int invitedBy;
        String token;
        String channelId = "";
        String lastDayReg = "";
        VipInfo vipInfo;
        List<Work> works = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
    }

    static final class Spec {
        int id;
        String specName = "";
        int specCount;
        String specPrice = "0.00";
    }

    static final class Goods {
        int id;
        String goodsName = "";
        int brandId;
        int category;
        List<Integer> effectIds = new ArrayList<>();
        String price = "0.00";
        String oldPrice = "0.00";
        String smallIcon = "";
        String bigIcon = "";
        int goodsCount;
        int displayCount;
        int businesId;
        String freight = "0.00";
        int isFreight;
        String goldMoney = "0.00";
        int goldNum;
        String guaranteed = "";
        String params = "";
        String content = "";
        String commission = "0.00";
        boolean hot;
        boolean offShelf;
        List<Spec> specList = new ArrayList<>();
    }

    static final class Named {
        int id;
        String name = "";
    }

    static final class Ad {
        int id;
        String title = "";
        String iconPath = "";
        String redirect = "";
    }

    static final class Plate {
        int id;
        String name = "";
        String iconPath = "";
        String bigIcon = "";
        String description = "";
        int moderatorId;
    }

    static final class Content {
        int index;
        int contentType; // 1 text, 2 image URL
        String contentValue = "";
    }

    static final class Comment {
        int cId;
        int userId;
        String content = "";
        String createTime = "";
    }

    static final class Article {
        int id;
        int plateId;
        int userId;
        String title = "";
        String createTime = "";
        int readNum;
        List<Content> content = new ArrayList<>();
        Set<Integer> praisers = new HashSet<>();
        List<Comment> comments = new ArrayList<>();
    }

    static final class Train {
        int id;
        int category; // 1 beauty school, 2 institution style
        int trainType; // 101..104
        String title = "";
        String iconPath = "";
        String trainDesc = "";
        String createTime = "";
        String startDate = "";
        int readNum;
        int isVideo;
        String videoIcon = "";
        String videoUrl = "";
        String content = "";
        int canSign; // 1 when sign-up is open
        int goodsId; // >0 when the course must be paid through a goods order
        String sharePath = "";
        String shareLink = "";
        boolean onHome;
    }

    static final class Prizer {
        int userId;
        String realName = "";
        String introduction = "";
        int ranking;
        String rankingName = "";
        List<Work> works = new ArrayList<>();
    }

    static final class Active {
        int id;
        String title = "";
        String smallIcon = "";
        String bigIcon = "";
        String address = "";
        String showStart = "";
        String showEnd = "";
        String signEnd = "";
        boolean needSignup;
        String sponsorName = "";
        String sponsorDesc = "";
        String introduction = "";
        String sharePath = "";
        String shareLink = "";
        List<Work> pictures = new ArrayList<>();
        List<Prizer> prizers = new ArrayList<>();
    }

    static final class Meika {
        int id;
        String nickName = "";
        String iconPath = "";
        String bigIcon = "";
        String jobTitle = "";
        String shortDesc = "";
        String workDesc = "";
        String createTime = "";
    }

    static final class Item {
        int id;
        int searchType; // 1 cast (open to all), 2 appointed to appointUserId
        int appointUserId;
        String title = "";
        int category;
        String price = "0";
        String subsidy = "";
        String address = "";
        int xcode;
        int hcode;
        int acode;
        String latitude = "0";
        String longitude = "0";
        String presetTime = "";
        int presetNum = 1;
        String contacts = "";
        String contactNumber = "";
        String remark = "";
        int takerId;
        boolean confirmed; // the client accepted the taker
        boolean finished;
        boolean cancelled;
        Set<Integer> revokedBy = new HashSet<>(); // takers who cancelled it, and may not grab it again
        String commentDesc = "";
        int serviceScore;
        int timelyScore;
        int attitudeScore;
    }

    static final class Msg {
        int id;
        int userId; // 0 = to everyone
        int msgType; // 1 system, 2 chat
        String title = "";
        String content = "";
        String createTime = "";
        Set<Integer> readBy = new HashSet<>();
        Set<Integer> deletedBy = new HashSet<>();
    }

    static final class FeedbackText {
        String welcomeText = "";
        String defaultReply = "";
    }

    static final class Seed {
        Version version = new Version();
        List<Area> areas = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Named> brands = new ArrayList<>();
        List<Named> effects = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Ad> homeAds = new ArrayList<>();
        List<Ad> goodsAds = new ArrayList<>();
        List<Plate> plates = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Train> trains = new ArrayList<>();
        List<Active> actives = new ArrayList<>();
        List<Meika> meikas = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        FeedbackText feedback = new FeedbackText();
        int dayRegScore = 5;
        String shopUrl = "";
    }

    // ---- state made at run time ----

    static final class Order {
        String orderCode;
        int userId;
        List<OrderLine> lines = new ArrayList<>();
        String contactName = "";
        String contactNumber = "";
        String address = "";
        long freight; // cents
        long total; // cents to pay
        int goldNum;
        long goldMoney; // cents
        int payType;
        int status; // 0 unpaid, 1 paid, 99 cancelled/failed
        int isSend;
        String wuliuCode = "";
        String wuliuComp = "";
        String orderTime = "";
    }

    static final class OrderLine {
        int goodsId;
        int specId;
        String specName = "";
        String goodsName = "";
        String smallIcon = "";
        int businesId;
        long price; // cents per piece
        int buyCount;
        int shopOwnerId; // the VIP whose shop sold it, 0 none
    }

    static final class ShopGoods {
        int goodsId;
        int status = 1; // 0 off, 1 on sale
        int isOpenGold;
    }

    static final class Address {
        int id;
        String contactName = "";
        String contactNumber = "";
        String address = "";
        String zipCode = "";
    }

    static final class Feedback {
        int id;
        String askContent = "";
        String askTime = "";
        String answerContent = "";
        String answerTime = "";
    }

    static final class Schedule {
        int scheduleId;
        String scheduleDate = "";
        String value = "";
    }

    static final class Collect {
        int id;
        int targetId;
        String createTime = "";
    }

    static final class SignUp {
        int id;
        int signType; // 1 training, 2 activity
        int targetId;
        String createTime = "";
    }

    static final class VCode {
        String code;
        int sendId;
        long expires;
    }

    static final class Upload {
        int id;
        String name;
        String contentType;
        byte[] bytes;
    }

    final Seed seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, VCode> vcodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, List<ShopGoods>> shops = new HashMap<>();
    final Map<Integer, List<Address>> addresses = new HashMap<>();
    final Map<Integer, List<Feedback>> feedback = new HashMap<>();
    final Map<Integer, List<Schedule>> schedules = new HashMap<>();
    final Map<Integer, List<Collect>> collects = new HashMap<>();
    final Map<Integer, List<SignUp>> signUps = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    String filesUrl = "";
    /** The seed file's folder, holding the pictures that the seed names. */
    Path seedFolder;
    private int nextId = 10000;

    private Store(Seed seed) {
        this.seed = seed;
        for (User u : seed.users) {
            users.put(u.id, u);
        }
    }

    static Store load(String path) {
        try {
            String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            Store store = new Store(StubServer.GSON.fromJson(json, Seed.class));
            store.seedFolder = Paths.get(path).toAbsolutePath().getParent();
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("seed file not readable: " + path, e);
        }
    }

    int nextId() {
        return ++nextId;
    }

    /** A seed path such as "img/a.png" becomes a URL under this server; full URLs stay as they are. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path == null ? "" : path;
        }
        return filesUrl + path;
    }

    /** An uploaded file of that name, else the seed's picture of that name, else null. */
    Upload upload(String name) throws IOException {
        Path seeded = seedFolder.resolve(name);
        if (uploads.containsKey(name) || !Files.isRegularFile(seeded)) {
            return uploads.get(name);
        }
        Upload up = new Upload();
        up.name = name;
        up.bytes = Files.readAllBytes(seeded);
        up.contentType = "image/png";
        return up;
    }

    Upload saveUpload(byte[] bytes, String fileName, String type) {
        Upload up = new Upload();
        up.id = nextId();
        String ext = fileName != null && fileName.lastIndexOf('.') > 0
                ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        up.name = "up/" + up.id + "-" + UUID.randomUUID().toString().substring(0, 8) + ext;
        up.bytes = bytes;
        up.contentType = type == null ? "application/octet-stream" : type;
        uploads.put(up.name, up);
        return up;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Goods goods(int id) {
        for (Goods g : seed.goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    Train train(int id) {
        for (Train t : seed.trains) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    Active active(int id) {
        for (Active a : seed.actives) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Item item(int id) {
        for (Item i : seed.items) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }

    Article article(int id) {
        for (Article a : seed.articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Area area(int code) {
        for (Area p : seed.areas) {
            if (p.code == code) {
                return p;
            }
            for (Area c : p.children) {
                if (c.code == code) {
                    return c;
                }
                for (Area d : c.children) {
                    if (d.code == code) {
                        return d;
                    }
                }
            }
        }
        return null;
    }

    static <T> List<T> of(Map<Integer, List<T>> m, int userId) {
        return m.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    String userName(int userId) {
        User u = users.get(userId);
        return u == null ? "" : u.nickName;
    }

    String userIcon(int userId) {
        User u = users.get(userId);
        return u == null ? "" : url(u.headIcon);
    }
}
