// Stand-in of the app's server: a small in-memory HTTP server that answers the app's JSON cmds.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One POST endpoint under /app-service/interface/ that dispatches on the body's {@code cmd}, plus GET of
 * uploaded and seeded files under /app-service/files/. All state lives in {@link Store}, seeded from seed.json.
 */
public final class StubServer {

    static final String CTX = "/app-service";
    static final Gson GSON = new Gson();

    /** One cmd handler: returns the reply's {@code data} (or null), throws {@link Fail} for an error code. */
    interface Cmd {
        Object run(Call c);
    }

    private final HttpServer server;
    private final Map<String, Cmd> cmds = new HashMap<>();
    final Store store;

    private StubServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String seed = System.getProperty("stubserver.seed", "stubs/stubserver/seed.json");
            StubServer s = new StubServer(http, Store.load(seed));
            s.store.filesUrl = "http://127.0.0.1:" + http.getAddress().getPort() + CTX + "/files/";
            AccountCmds.register(s);
            HomeCmds.register(s);
            PersonalCmds.register(s);
            ItemCmds.register(s);
            ShopCmds.register(s);
            ForumCmds.register(s);
            http.createContext(CTX + "/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + CTX + "/interface/%s";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println(s.getBaseUrl());
    }

    void on(String cmd, Cmd handler) {
        cmds.put(cmd, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith(CTX + "/files/")) {
                Store.Upload up = store.upload(path.substring((CTX + "/files/").length()));
                if (up == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, up.contentType, up.bytes);
                }
                return;
            }
            if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith(CTX + "/interface/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Upload.Parsed parsed = Upload.parse(type, raw, ex.getRequestURI().getRawQuery());
            byte[] reply;
            synchronized (store) {
                reply = GSON.toJson(dispatch(parsed)).getBytes(StandardCharsets.UTF_8);
            }
            send(ex, 200, "application/json; charset=utf-8", reply);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Upload.Parsed parsed) {
        JsonObject env = new JsonObject();
        Call c = new Call(store, parsed.params, parsed);
        try {
            String cmd = c.s("cmd");
            Cmd h = cmds.get(cmd);
            if (h == null) {
                throw new Fail("101", "未知的接口: " + cmd);
            }
            Object data = h.run(c);
            env.addProperty("respCode", "0");
            env.addProperty("respDesc", c.desc);
            if (data != null) {
                env.add("data", GSON.toJsonTree(data));
            }
        } catch (Fail f) {
            env.addProperty("respCode", f.code);
            env.addProperty("respDesc", f.getMessage());
        }
        env.addProperty("serviceTime", now());
        env.addProperty("respScore", c.score);
        env.addProperty("respCoin", c.coin);
        return env;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    // ---- helpers shared by the cmd classes ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
            }
        }
        return o;
    }

    /** One page (10 a page, pageNo from 1) of the list, with totalCount, totalPages, pageNo, pageSize, elements. */
    static JsonObject page(List<?> all, int pageNo) {
        int size = 10;
        int p = Math.max(pageNo, 1);
        int from = Math.min((p - 1) * size, all.size());
        List<?> part = all.subList(from, Math.min(from + size, all.size()));
        return o("totalCount", all.size(), "totalPages", (all.size() + size - 1) / size, "pageNo", p,
                "pageSize", size, "elements", new ArrayList<>(part));
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static long cents(String money) {
        if (money == null || money.isEmpty()) {
            return 0;
        }
        return Math.round(Double.parseDouble(money) * 100);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A failure reply: respCode other than "0" and the respDesc shown to the user. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** One request being answered: the body's fields, the store and the score/coin deltas of the reply. */
    static final class Call {
        final Store st;
        final JsonObject body;
        final Upload.Parsed upload;
        String desc = "操作成功";
        int score;
        int coin;

        Call(Store st, JsonObject body, Upload.Parsed upload) {
            this.st = st;
            this.body = body;
            this.upload = upload;
        }

        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) {
                return 0;
            }
            try {
                return e.getAsInt();
            } catch (RuntimeException ex) {
                throw new Fail("102", "参数错误: " + k);
            }
        }

        int pageNo() {
            return Math.max(1, i("pageNo"));
        }

        /** The logged-in user whose userId and accessToken the body carries, or null for a guest. */
        Store.User userOrNull() {
            Store.User u = st.users.get(i("userId"));
            String token = s("accessToken");
            return u != null && u.token != null && u.token.equals(token) ? u : null;
        }

        /** The logged-in user; a guest or a stale token gets "104" (login expired). */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) {
                throw new Fail("104", "登录已失效，请重新登录");
            }
            return u;
        }

        /** The logged-in user who must be an approved VIP. */
        Store.User vip() {
            Store.User u = user();
            if (u.isVip != 1) {
                throw new Fail("105", "成为认证用户才可操作");
            }
            return u;
        }

        String need(String k, String what) {
            String v = s(k);
            if (v.isEmpty()) {
                throw new Fail("102", what + "不能为空");
            }
            return v;
        }
    }

    /** Request body: JSON, or multipart/form-data holding the JSON params in a text part and the file. */
    static final class Upload {
        static final class Parsed {
            JsonObject params = new JsonObject();
            byte[] file;
            String fileName;
            String fileType;
        }

        static Parsed parse(String contentType, byte[] raw, String query) {
            Parsed p = new Parsed();
            String ct = contentType == null ? "" : contentType;
            if (ct.toLowerCase().startsWith("multipart/")) {
                int bi = ct.indexOf("boundary=");
                String boundary = bi < 0 ? "" : ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
                for (Part part : parts(raw, boundary)) {
                    if (part.fileName != null) {
                        p.file = part.body;
                        p.fileName = part.fileName;
                        p.fileType = part.type;
                    } else {
                        JsonObject j = asJson(new String(part.body, StandardCharsets.UTF_8));
                        if (j != null) {
                            p.params = j;
                        } else if (part.name != null) {
                            p.params.addProperty(part.name, new String(part.body, StandardCharsets.UTF_8));
                        }
                    }
                }
            } else {
                JsonObject j = asJson(new String(raw, StandardCharsets.UTF_8));
                if (j != null) {
                    p.params = j;
                } else if (raw.length > 0) {
                    p.file = raw;
                    p.fileType = ct.isEmpty() ? "application/octet-stream" : ct;
                }
            }
            if (query != null) {
                for (String kv : query.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) {
                        String v = java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
                        JsonObject j = asJson(v);
                        if (j != null) {
                            j.entrySet().forEach(e -> p.params.add(e.getKey(), e.getValue()));
                        } else if (!p.params.has(kv.substring(0, eq))) {
                            p.params.addProperty(kv.substring(0, eq), v);
                        }
                    }
                }
            }
            return p;
        }

        private static JsonObject asJson(String s) {
            String t = s.trim();
            if (!t.startsWith("{")) {
                return null;
            }
            try {
                return JsonParser.parseString(t).getAsJsonObject();
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static final class Part {
            String name;
            String fileName;
            String type = "application/octet-stream";
            byte[] body;
        }

        private static List<Part> parts(byte[] raw, String boundary) {
            List<Part> out = new ArrayList<>();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(raw, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) {
                    break;
                }
                Part part = new Part();
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                for (String line : head.split("\r\n")) {
                    String l = line.toLowerCase();
                    if (l.startsWith("content-disposition:")) {
                        part.name = attr(line, "name");
                        part.fileName = attr(line, "filename");
                    } else if (l.startsWith("content-type:")) {
                        part.type = line.substring(13).trim();
                    }
                }
                int bodyEnd = next - 2; // CRLF before the delimiter
                part.body = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, bodyEnd));
                out.add(part);
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String key) {
            for (String seg : line.split(";")) {
                String t = seg.trim();
                if (t.startsWith(key + "=")) {
                    return t.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
