package shopserver;

import cn.com.zalvara.lib_common.utils.Rsa;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.crypto.Cipher;

/**
 * A stand-in for the shop app's backend server, for tests and local runs. It is NOT the real
 * backend: everything lives in memory, the catalogue comes from seed.json, SMS codes are printed to
 * the log, and payment is never confirmed by the server itself (tests call {@link #markPaid}).
 *
 * Wire format: every response but the upload is {data: Base64(RSA(json) in 117-byte blocks),
 * sign: Base64(SHA256withRSA(json))} with the key pair held in Rsa.SERVICE_PUBLIC/SERVICE_PRIVATE;
 * requests come the same way (an empty {data:"", sign:""} means "no parameters").
 *
 * Rules of this stand-in:
 * - Prices: a line costs count x price, where price is the SKU's salePrice for a line with a skuId,
 *   else the goods' takeAwayPrice. Client totals and unit prices are ignored.
 * - Delivery fee: goods with ifSend "1" need delivery. If their subtotal is below 37 the fee is 5,
 *   from 37 on it is 0; an order of only ifSend "0" goods (the membership) has no fee.
 *   totalMoney / totalAmount = goods subtotal + fee.
 * - giveLotto: one lottery ticket per full 10 of goods subtotal.
 * - Evaluation grades: best = 4 or 5 stars, medium = 3, poor = 1 or 2; havePic = has images.
 *   Several grade filters combine with OR, havePic narrows the result. evaluateGoodsPercent is the
 *   share of best grades ("100%" while a goods has no evaluation).
 * - Order status: "0" unpaid, "1" paid / waiting for delivery, "2" delivering, "3" completed,
 *   "4" closed (cancelled), "5" refund requested. List filter: "" or absent = all, "0".."3" = that
 *   status, any other value (e.g. "4") = closed-like orders (status not 0..3).
 *   Goods of an order can be evaluated once it is completed ("3").
 * - Tokens last 2 hours by default; /app/refresh/token needs a token this server issued to that
 *   user (an expired one is fine) and issues a new one; every token runs out on its own.
 */
public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Charset UTF8 = StandardCharsets.UTF_8, ISO = StandardCharsets.ISO_8859_1;
    static final double FREE_FROM = 37, FEE = 5;
    static final PublicKey PUB;
    static final PrivateKey PRIV;

    static {
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PUB = kf.generatePublic(new X509EncodedKeySpec(b64d(Rsa.SERVICE_PUBLIC)));
            PRIV = kf.generatePrivate(new PKCS8EncodedKeySpec(b64d(Rsa.SERVICE_PRIVATE)));
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // ---- state (guarded by this) ----
    static class User { int dbId = 0; int id; String phoneNumber, nickName, avatar; long lastLoginTime; int isMember; }
    static class Tok { int uid; long exp; }
    static class Address { int id; String name, phoneNumber, area, address, ifDefault; int userId; }
    static class Line { int id, goodsId, skuId, count, activityId, userId; String remark; }
    static class Item { int id, goodsId, skuId, count; String name, annex, remark; double price; boolean evaluated; }
    static class Eval { int id, orderId, userId; String goodsId, goodsName, annex, comment, evaluate, images, nickName, orderNumber, phoneNumber, status; long commentTime; }
    static class Order {
        String remark, address = "", area = "", name = "", phoneNumber = "", description, ordersNum, prepayId, status = "0";
        Long cancelTime, doneTime;
        long createTime;
        int addressId, giveLotto, id, userId;
        double sendMoney, totalAmount;
        transient String sendTime, refundReason;
        transient List<Item> items = new ArrayList<>();
    }

    private final int wantPort;
    private long tokenLifetime;
    private HttpServer http;
    private HttpExchange cur; // the request being handled (handling is serialised on this)
    private String base;
    private final SecureRandom rnd = new SecureRandom();
    private JsonObject seed;
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Integer, Integer> clicks = new HashMap<>();
    private final List<Eval> evals = new ArrayList<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, Tok> tokens = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Line> cart = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int seq = 1000;

    interface H { Object run(Q q, User u) throws Exception; }
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> authed = new HashSet<>();

    public ShopServer(int port) { this(port, 2 * 3600_000L); }

    public ShopServer(int port, long tokenLifetimeMillis) {
        wantPort = port;
        tokenLifetime = tokenLifetimeMillis;
        routes();
    }

    // ---- public API ----
    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantPort), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        loadSeed();
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() { if (http != null) http.stop(0); http = null; }
    public int port() { return Integer.parseInt(base.replaceAll(".*:(\\d+)/$", "$1")); }
    public String baseUrl() { return base; }
    public synchronized void setTokenLifetime(long millis) { tokenLifetime = millis; }
    public synchronized String smsCode(String phone) { return sms.get(phone); }
    /** Test only: every token issued so far is expired (it can still be refreshed). */
    public synchronized void expireTokens() { tokens.values().forEach(t -> t.exp = 0); }

    /** Test only: the version the update check (/app/version/last/new) reports as the latest. */
    public synchronized void setLatestVersion(String version) { seed.getAsJsonArray("versions").forEach(v -> v.getAsJsonObject().addProperty("version", version)); }
    /** Test only: the payment provider's notification. An unpaid order becomes paid ("1"). */
    public synchronized void markPaid(String ordersNum) {
        Order o = orderByNum(ordersNum);
        if (o == null || !"0".equals(o.status)) throw new IllegalStateException("no unpaid order " + ordersNum);
        o.status = "1";
        for (Item it : o.items) {
            JsonObject g = goods.get(it.goodsId);
            g.addProperty("salesCount", g.get("salesCount").getAsInt() + it.count);
            if (isMembership(it.goodsId) && users.containsKey(o.userId)) users.get(o.userId).isMember = 1;
        }
    }

    /** Test only: moves an order along (e.g. "2" delivering, "3" completed). */
    public synchronized void setOrderStatus(String ordersNum, String status) {
        Order o = Objects.requireNonNull(orderByNum(ordersNum), ordersNum);
        o.status = status;
        if ("3".equals(status)) o.doneTime = System.currentTimeMillis();
        if ("4".equals(status)) o.cancelTime = System.currentTimeMillis();
    }

    public synchronized Integer userId(String phone) {
        User u = userByPhone(phone);
        return u == null ? null : u.id;
    }
    public synchronized JsonArray cartLines(int userId) { return cartOut(userId); }
    public synchronized JsonArray addresses(int userId) { return (JsonArray) GSON.toJsonTree(addressesOf(userId)); }
    public synchronized JsonArray orders(int userId) {
        JsonArray a = new JsonArray();
        orders.stream().filter(o -> o.userId == userId).forEach(o -> a.add(orderOut(o)));
        return a;
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.start();
        System.out.println("ShopServer (stand-in) listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceAll("(.)/$", "$1");
        String method = ex.getRequestMethod();
        try {
            if (path.startsWith("/files/") && method.equals("GET")) { serveFile(ex, path.substring(7)); return; }
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/app/file/upload")) {
                JsonObject m;
                synchronized (this) { cur = ex; m = call(() -> upload(ex, body)); }
                log(method, path, m);
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(m).getBytes(UTF8));
                return;
            }
            H h = routes.get(path);
            boolean get = path.equals("/app/member/get");
            int status = h == null ? 404 : get != method.equals("GET") ? 405 : 200;
            JsonObject m;
            if (status != 200) m = model(status, status == 404 ? "接口不存在" : "请求方法不支持", null);
            else synchronized (this) { cur = ex; m = call(() -> h.run(get ? new Q(new JsonObject()) : decode(body), authed.contains(path) ? auth() : null)); }
            log(method, path, m);
            String json = GSON.toJson(m);
            JsonObject env = new JsonObject();
            env.addProperty("data", encrypt(json));
            env.addProperty("sign", sign(json));
            send(ex, status, "application/json; charset=UTF-8", GSON.toJson(env).getBytes(UTF8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static void log(String method, String path, JsonObject m) {
        System.out.println("[shopserver] " + method + " " + path + " -> " + m.get("code") + " " + m.get("msg").getAsString());
    }

    interface Call { Object run() throws Exception; }

    /** Runs a handler: its result becomes a code-200 BaseModel (unless it already is one). */
    private JsonObject call(Call c) {
        try {
            Object r = c.run();
            if (r instanceof JsonObject && ((JsonObject) r).has("code") && ((JsonObject) r).has("msg")) return (JsonObject) r;
            return model(200, "操作成功", r);
        } catch (Fail f) {
            return model(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return model(500, "服务器错误: " + e, null);
        }
    }

    static JsonObject model(int code, String msg, Object data) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("msg", msg);
        if (data != null) m.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return m;
    }

    static JsonObject ok(String msg, Object data) { return model(200, msg, data); }

    /** A JSON object from key, value, key, value... */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    static void check(boolean ok, int code, String msg) { if (!ok) throw new Fail(code, msg); }
    static <T> T need(T v, int code, String msg) { check(v != null, code, msg); return v; }

    /** Request parameters, looked up under any of several spellings. */
    static class Q {
        final JsonObject o;
        Q(JsonObject o) { this.o = o; }
        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = o.get(k);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
        String t(String... keys) { String v = s(keys); return v == null ? "" : v.trim(); }
        int i(int def, String... keys) {
            String v = t(keys);
            try { return v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail(400, "参数错误: " + keys[0]); }
        }
        boolean has(String... keys) { return s(keys) != null; }
        JsonArray arr(String... keys) {
            for (String k : keys) if (o.get(k) != null && o.get(k).isJsonArray()) return o.getAsJsonArray(k);
            return null;
        }
    }

    private Q decode(byte[] body) {
        JsonObject env;
        try { env = JsonParser.parseString(new String(body, UTF8)).getAsJsonObject(); } catch (Exception e) { throw new Fail(400, "请求格式错误"); }
        Q e = new Q(env);
        if (e.t("data").isEmpty() && e.t("sign").isEmpty()) return new Q(new JsonObject());
        String json;
        try { json = decrypt(e.t("data")); } catch (Exception x) { throw new Fail(400, "解密失败"); }
        check(verify(json, e.t("sign")), 400, "签名校验失败");
        try { return new Q(JsonParser.parseString(json).getAsJsonObject()); } catch (Exception x) { throw new Fail(400, "请求格式错误"); }
    }

    /** The tokens in the current request's Authorization headers ("Bearer t" or raw "t"). */
    private List<String> presented() {
        return cur.getRequestHeaders().getOrDefault("Authorization", Collections.emptyList()).stream()
                .map(h -> h.trim().replaceFirst("(?i)^Bearer\\s+", "")).collect(Collectors.toList());
    }

    private User auth() {
        boolean known = false;
        for (String h : presented()) {
            Tok t = tokens.get(h);
            if (t == null) continue;
            known = true;
            if (t.exp > System.currentTimeMillis() && users.containsKey(t.uid)) return users.get(t.uid);
        }
        throw new Fail(401, known ? "登录已过期" : "请先登录");
    }

    /** The body's user_id, when given, must be the token's user. */
    private static void same(Q q, User u) {
        if (q.has("user_id", "userId")) check(q.i(-1, "user_id", "userId") == u.id, 403, "用户不匹配");
    }

    private static void samePhone(Q q, User u) {
        String p = q.t("phone_number", "phone", "phoneNumber");
        check(p.isEmpty() || p.equals(u.phoneNumber), 403, "手机号与登录用户不符");
    }

    // ---- crypto (same algorithms as the app's Rsa class) ----
    static byte[] b64d(String s) { return Base64.getMimeDecoder().decode(s); }
    static String b64e(byte[] b) { return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(b) + "\n"; }

    static String encrypt(String s) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, PUB);
        return b64e(blocks(c, s.getBytes(UTF8), 117));
    }

    static String decrypt(String s) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, PRIV);
        return new String(blocks(c, b64d(s), 128), UTF8);
    }

    private static byte[] blocks(Cipher c, byte[] in, int n) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += n) put(out, c.doFinal(in, i, Math.min(n, in.length - i)));
        return out.toByteArray();
    }

    static String sign(String s) throws GeneralSecurityException {
        Signature g = Signature.getInstance("SHA256withRSA");
        g.initSign(PRIV);
        g.update(s.getBytes(UTF8));
        return b64e(g.sign());
    }

    static boolean verify(String s, String sig) {
        try {
            Signature g = Signature.getInstance("SHA256withRSA");
            g.initVerify(PUB);
            g.update(s.getBytes(UTF8));
            return g.verify(b64d(sig));
        } catch (Exception e) {
            return false;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- seed ----
    private void loadSeed() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/seed.json")) {
            if (in == null) throw new IOException("resource shopserver/seed.json not on the class path");
            seed = JsonParser.parseString(new String(readAll(in), UTF8).replace("{base}", base)).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        goods.clear();
        evals.clear();
        JsonObject defs = seed.getAsJsonObject("goodsDefaults");
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            int id = g.get("id").getAsInt();
            defs.entrySet().forEach(d -> { if (!g.has(d.getKey())) g.add(d.getKey(), d.getValue().deepCopy()); });
            if (!g.has("createTime")) g.addProperty("createTime", now);
            g.addProperty("updateTime", g.get("createTime").getAsLong());
            g.addProperty("category", g.get("category").getAsString());
            g.addProperty("shareLink", base + "share/goods/" + id);
            g.add("mapData", g.has("mapData") ? new JsonPrimitive(g.get("mapData").toString()) : null);
            JsonArray remarks = new JsonArray();
            int n = 0;
            String made = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(g.get("createTime").getAsLong()));
            for (JsonElement r : g.getAsJsonArray("goodsSkuRemarks"))
                remarks.add(obj("id", id * 100 + ++n, "goodsId", id, "remarkName", r, "sort", n, "createTime", made));
            g.add("goodsSkuRemarks", remarks);
            n = 0;
            if (g.has("goodsSkus")) for (JsonElement s : g.getAsJsonArray("goodsSkus")) {
                JsonObject o = s.getAsJsonObject();
                o.addProperty("goodsId", id);
                o.addProperty("sort", ++n);
                if (!o.has("skuWeight")) o.addProperty("skuWeight", 0.0);
            }
            goods.put(id, g);
        }
        for (JsonElement e : seed.getAsJsonArray("evaluations")) {
            Eval v = GSON.fromJson(e, Eval.class);
            JsonObject g = goods.get(Integer.parseInt(v.goodsId));
            v.goodsName = str(g, "name");
            v.annex = thumb(g);
            v.status = "1";
            if (v.orderNumber == null) v.orderNumber = "";
            evals.add(v);
        }
    }

    static String str(JsonObject o, String k) { return o.get(k).getAsString(); }
    static double num(JsonObject o, String k) { return o.get(k).getAsDouble(); }
    static String thumb(JsonObject g) { return str(g, "annex").split(",")[0]; }
    static double r2(double d) { return Math.round(d * 100) / 100.0; }
    int memberGoodsId() { return seed.getAsJsonObject("member").get("goodsId").getAsInt(); }
    /** The Member tab orders goodsId, VIPActivity its own membership goods (member.vipGoodsId). */
    boolean isMembership(int goodsId) { return goodsId == memberGoodsId() || goodsId == seed.getAsJsonObject("member").get("vipGoodsId").getAsInt(); }
    String shopName() { return seed.get("shopName").getAsString(); }

    // ---- catalogue ----
    private List<JsonObject> listed(Predicate<JsonObject> p) {
        return goods.values().stream().filter(g -> "1".equals(str(g, "status"))).filter(p).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> all, Q q) {
        int page = Math.max(1, q.i(1, "page_num", "currentIndex", "page"));
        int size = Math.min(100, Math.max(1, q.i(15, "page_size", "pageSize", "size")));
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonArray goodsPage(List<JsonObject> all, Q q) {
        int uid = q.i(0, "user_id", "userId");
        JsonArray a = new JsonArray();
        page(all, q).forEach(g -> a.add(goodsOut(g, uid)));
        return a;
    }

    private JsonObject goodsOut(JsonObject g, int uid) {
        JsonObject o = g.deepCopy();
        int id = o.get("id").getAsInt();
        o.addProperty("inCartCount", cart.stream().filter(l -> l.userId == uid && l.goodsId == id).mapToInt(l -> l.count).sum());
        List<Eval> ev = evals.stream().filter(e -> e.goodsId.equals(String.valueOf(id))).collect(Collectors.toList());
        o.addProperty("evaluateCount", ev.size());
        o.addProperty("evaluateGoodsPercent", ev.isEmpty() ? "100%" : Math.round(100.0 * ev.stream().filter(e -> grade(e) >= 4).count() / ev.size()) + "%");
        return o;
    }

    static int grade(Eval e) { try { return (int) Double.parseDouble(e.evaluate); } catch (Exception x) { return 0; } }

    private JsonObject sku(JsonObject g, int skuId) {
        if (!g.has("goodsSkus")) return null;
        for (JsonElement s : g.getAsJsonArray("goodsSkus")) if (s.getAsJsonObject().get("id").getAsInt() == skuId) return s.getAsJsonObject();
        return null;
    }

    private JsonObject goodsOf(Q q, String... keys) { return need(goods.get(q.i(0, keys)), 404, "商品不存在"); }

    private JsonArray categories(boolean hotOnly) {
        JsonArray a = new JsonArray();
        long t = goods.values().iterator().next().get("createTime").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!hotOnly || c.get("hot").getAsInt() == 1)
                a.add(obj("id", c.get("id"), "name", c.get("name"), "icon", c.get("icon"), "preId", 0, "preName", "", "level", 1,
                        "hot", c.get("hot"), "operate", "", "createTime", t, "updateTime", t));
        }
        return a;
    }

    private JsonArray evalList(Q q) {
        JsonObject g = goodsOf(q, "goods_id", "goodsId", "id");
        boolean best = !q.t("best", "type1").isEmpty(), medium = !q.t("medium", "type2").isEmpty(), poor = !q.t("poor", "type3").isEmpty();
        boolean pic = !q.t("havePic").isEmpty(), anyGrade = best || medium || poor;
        List<Eval> l = evals.stream().filter(e -> e.goodsId.equals(str(g, "id")))
                .filter(e -> { int s = grade(e); return !anyGrade || best && s >= 4 || medium && s == 3 || poor && s <= 2; })
                .filter(e -> !pic || e.images != null && !e.images.trim().isEmpty())
                .sorted(Comparator.comparingLong((Eval e) -> e.commentTime).reversed()).collect(Collectors.toList());
        return (JsonArray) GSON.toJsonTree(page(l, q));
    }

    // ---- users ----
    private User userByPhone(String phone) { return users.values().stream().filter(u -> u.phoneNumber.equals(phone)).findFirst().orElse(null); }

    private JsonObject newToken(User u) {
        String t = hex(24);
        Tok k = new Tok();
        k.uid = u.id;
        k.exp = System.currentTimeMillis() + tokenLifetime;
        tokens.put(t, k);
        return obj("access_token", t, "expires_in", String.valueOf(tokenLifetime / 1000));
    }

    // ---- cart ----
    private JsonArray cartOut(int uid) {
        JsonArray a = new JsonArray();
        for (Line l : cart) {
            if (l.userId != uid) continue;
            JsonObject g = goods.get(l.goodsId), s = sku(g, l.skuId);
            double price = s != null ? num(s, "salePrice") : num(g, "takeAwayPrice");
            a.add(obj("id", l.id, "goodsId", l.goodsId, "goodsName", g.get("name"), "annex", thumb(g),
                    "format", (s != null ? s : g).get(s != null ? "skuName" : "format"), "skuId", l.skuId, "remark", l.remark,
                    "shopName", shopName(), "count", l.count, "unitPrice", price, "totalAmount", r2(price * l.count),
                    "activityId", l.activityId, "category", Integer.parseInt(str(g, "category")), "userId", l.userId));
        }
        return a;
    }

    private Line line(User u, int goodsId, int skuId, String remark) {
        for (Line l : cart) if (l.userId == u.id && l.goodsId == goodsId && l.skuId == skuId && l.remark.equals(remark)) return l;
        Line l = new Line();
        l.id = ++seq;
        l.userId = u.id;
        l.goodsId = goodsId;
        l.skuId = skuId;
        l.remark = remark;
        return l;
    }

    private void forSale(JsonObject g) {
        check("1".equals(str(g, "status")), 400, "商品已下架");
        check(num(g, "storage") > 0, 400, str(g, "name") + " 今日已抢光");
    }

    private void memberSku(JsonObject s, User u) {
        check(s == null || !str(s, "skuName").contains("会员") || u.isMember == 1, 403, "会员专享规格，请先开通会员");
    }

    private int inCart(User u, int goodsId) { return cart.stream().filter(l -> l.userId == u.id && l.goodsId == goodsId).mapToInt(l -> l.count).sum(); }

    // ---- addresses ----
    private List<Address> addressesOf(int uid) { return addresses.stream().filter(a -> a.userId == uid).collect(Collectors.toList()); }

    private Address fillAddress(Address a, Q q, User u) {
        a.name = q.t("name");
        a.phoneNumber = q.t("phone_number", "phoneNumber");
        a.area = q.t("area");
        a.address = q.t("address");
        check(!a.name.isEmpty() && !a.phoneNumber.isEmpty() && !a.area.isEmpty() && !a.address.isEmpty(), 400, "请填写完整的收货信息");
        a.ifDefault = "1".equals(q.t("if_default", "ifDefault")) ? "1" : "0";
        if (a.ifDefault.equals("1")) addresses.stream().filter(o -> o.userId == u.id && o != a).forEach(o -> o.ifDefault = "0");
        return a;
    }

    // ---- orders ----
    static class Calc { List<Item> items = new ArrayList<>(); double goods, send, total; int lotto; boolean delivery; }

    /** Prices a goods_list (V1 or V2 items) from the catalogue. u is null for the public calc endpoints. */
    private Calc calc(JsonArray list, User u) {
        check(list != null && list.size() > 0, 400, "请选择商品");
        Calc c = new Calc();
        double deliverable = 0;
        for (JsonElement e : list) {
            check(e.isJsonObject(), 400, "商品参数错误");
            Q q = new Q(e.getAsJsonObject());
            JsonObject g = goodsOf(q, "goods_id", "goodsId");
            check(num(g, "storage") > 0, 400, str(g, "name") + " 今日已抢光");
            Item it = new Item();
            it.count = q.i(0, "count");
            check(it.count > 0, 400, "商品数量必须大于0");
            it.skuId = q.i(0, "skuId", "sku_id");
            JsonObject s = it.skuId == 0 ? null : need(sku(g, it.skuId), 404, "规格不存在");
            if (u != null) memberSku(s, u);
            it.goodsId = g.get("id").getAsInt();
            it.name = str(g, "name") + (s != null ? " " + str(s, "skuName") : "");
            it.annex = thumb(g);
            it.remark = q.t("remark");
            it.price = s != null ? num(s, "salePrice") : num(g, "takeAwayPrice");
            c.items.add(it);
            c.goods += it.price * it.count;
            if ("1".equals(str(g, "ifSend"))) { deliverable += it.price * it.count; c.delivery = true; }
        }
        c.goods = r2(c.goods);
        c.send = c.delivery && deliverable < FREE_FROM ? FEE : 0;
        c.total = r2(c.goods + c.send);
        c.lotto = (int) (c.goods / 10);
        return c;
    }

    private JsonObject calcOut(Q q) {
        Calc c = calc(q.arr("goods_list", "list", "goodsList"), null);
        return obj("totalMoney", c.total, "giveLotto", c.lotto, "sendMoney", c.send);
    }

    private Order orderByNum(String num) { return orders.stream().filter(o -> o.ordersNum.equals(num)).findFirst().orElse(null); }

    private Order myOrder(Q q, User u) {
        Order o = orderByNum(q.t("orders_num", "ordersNum", "orderNo"));
        check(o != null && o.userId == u.id, 404, "订单不存在");
        return o;
    }

    private JsonObject orderOut(Order o) {
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        j.addProperty("ifShowEvaluate", "3".equals(o.status) && o.items.stream().anyMatch(i -> !i.evaluated) ? 1 : 0);
        JsonArray gs = new JsonArray(), dl = new JsonArray();
        for (Item i : o.items) gs.add(obj("goodsId", i.goodsId, "name", i.name, "annex", i.annex, "count", i.count, "shopName", shopName()));
        dl.add(obj("shopName", shopName(), "goods", gs));
        j.add("detailList", dl);
        return j;
    }

    /** WeChat-style pay parameters; paySign is a SHA-256 over the signed fields (no real merchant key). */
    private JsonObject payParams(Order o) throws GeneralSecurityException {
        JsonObject pay = seed.getAsJsonObject("pay");
        String nonce = hex(16), appid = str(pay, "appid"), partner = str(pay, "partnerid");
        long ts = System.currentTimeMillis() / 1000;
        String signed = "appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid=" + o.prepayId + "&timestamp=" + ts;
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signed.getBytes(UTF8))) sb.append(String.format("%02X", b));
        return obj("package", "Sign=WXPay", "orderNo", o.ordersNum, "nonceStr", nonce, "prepay_id", o.prepayId, "prepayid", o.prepayId,
                "timeStamp", ts, "totalAmount", Math.round(o.totalAmount * 100), "paySign", sb.toString(), "appid", appid,
                "signType", "SHA256", "partnerid", partner, "giveLotto", o.giveLotto, "sendMoney", o.sendMoney);
    }

    private Order createOrder(Q q, User u) {
        Calc c = calc(q.arr("goods_list", "goodsList"), u);
        Order o = new Order();
        o.addressId = q.i(0, "address_id", "addressId");
        Address a = addresses.stream().filter(x -> x.id == o.addressId && x.userId == u.id).findFirst().orElse(null);
        check(a != null || !c.delivery, 400, "请选择收货地址");
        if (a != null) { o.name = a.name; o.phoneNumber = a.phoneNumber; o.area = a.area; o.address = a.address; }
        o.id = ++seq;
        o.ordersNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.userId = u.id;
        o.createTime = System.currentTimeMillis();
        o.sendTime = q.t("send_time");
        o.remark = q.t("remark");
        o.prepayId = "wx" + hex(14);
        o.items = c.items;
        o.items.forEach(i -> i.id = ++seq);
        o.totalAmount = c.total;
        o.sendMoney = c.send;
        o.giveLotto = c.lotto;
        o.description = c.items.stream().map(i -> i.name + "x" + i.count).collect(Collectors.joining("，"));
        orders.add(o);
        for (Item i : c.items) // ordered quantities leave the cart
            for (Line l : cart) if (l.userId == u.id && l.goodsId == i.goodsId && l.skuId == i.skuId && l.remark.equals(i.remark)) l.count -= i.count;
        cart.removeIf(l -> l.count <= 0);
        return o;
    }

    // ---- files ----
    private JsonObject upload(HttpExchange ex, byte[] body) {
        auth();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        int bi = ct.indexOf("boundary=");
        check(ct.startsWith("multipart/") && bi >= 0, 400, "请使用multipart上传");
        String boundary = "--" + ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        String all = new String(body, ISO);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            if (!head.matches("(?is).*content-disposition:[^\r\n]*[;\\s]name=\"file\".*")) continue;
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            check(data.length() > 0, 400, "文件为空");
            check(data.length() <= 10 << 20, 400, "文件过大");
            java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})?\"").matcher(head);
            String ext = fm.find() && fm.group(1) != null ? fm.group(1).toLowerCase() : ".bin";
            String name = "u" + ++seq + ext;
            files.put(name, data.getBytes(ISO));
            return ok("上传成功", obj("url", base + "files/" + name));
        }
        throw new Fail(400, "缺少文件参数file");
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (this) { b = files.get(name); }
        String ext = name.replaceAll("^.*\\.", "").toLowerCase();
        String type = b == null ? "image/png" : ext.matches("png|gif|webp") ? "image/" + ext
                : ext.matches("jpe?g") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, b != null ? b : png(name));
    }

    /** A small generated checkerboard PNG whose colour depends on the name. */
    static byte[] png(String name) throws IOException {
        int w = 64, c = name.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) { int p = ((x / 8 + y / 8) & 1) == 0 ? c : ~c; raw.write(p >> 16); raw.write(p >> 8); raw.write(p); }
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
        put(out, new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO));
        crc.update(data);
        put(out, ByteBuffer.allocate(4).putInt(data.length).array());
        put(out, type.getBytes(ISO));
        put(out, data);
        put(out, ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static void put(ByteArrayOutputStream out, byte[] b) { out.write(b, 0, b.length); }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- endpoints ----
    private void on(String path, boolean auth, H h) { routes.put(path, h); if (auth) authed.add(path); }

    private void routes() {
        // catalogue and documents: no token needed
        on("/app/goods/kinds/hot/list", false, (q, u) -> categories(true));
        on("/app/goods/kinds/list", false, (q, u) -> categories(false));
        H byCategory = (q, u) -> {
            int cat = q.i(0, "category", "categoryId");
            return goodsPage(listed(g -> cat <= 0 || str(g, "category").equals(String.valueOf(cat))), q);
        };
        on("/app/goodsv2/list/by/categoryV2", false, byCategory);
        on("/app/goods/list/by/category", false, byCategory);
        on("/app/goodsv2/list/by/searchV2", false, (q, u) -> {
            String s = q.t("search", "content").toLowerCase();
            return goodsPage(listed(g -> str(g, "name").toLowerCase().contains(s)), q);
        });
        on("/app/goods/guess/like", false, (q, u) -> {
            int uid = q.i(0, "user_id", "userId");
            Set<Integer> inCart = cart.stream().filter(l -> l.userId == uid).map(l -> l.goodsId).collect(Collectors.toSet());
            List<JsonObject> l = listed(g -> num(g, "storage") > 0 && !inCart.contains(g.get("id").getAsInt()));
            l.sort(Comparator.comparingInt((JsonObject g) -> -clicks.getOrDefault(g.get("id").getAsInt(), 0))
                    .thenComparingInt(g -> -g.get("salesCount").getAsInt()).thenComparingInt(g -> g.get("id").getAsInt()));
            return goodsPage(l, q);
        });
        on("/app/goods/detail", false, (q, u) -> goodsOut(goodsOf(q, "id", "goods_id", "goodsId"), q.i(0, "user_id", "userId")));
        on("/app/goods/addGoodsClick", false, (q, u) -> {
            int id = goodsOf(q, "goodsId", "goods_id", "id").get("id").getAsInt();
            return clicks.merge(id, 1, Integer::sum);
        });
        on("/app/goods/if/open", false, (q, u) -> true); // this shop delivers everywhere, all day
        on("/app/doc/getAdImg", false, (q, u) -> {
            int type = q.i(1, "type");
            for (JsonElement e : seed.getAsJsonArray("ads")) if (e.getAsJsonObject().get("type").getAsInt() == type) return e;
            throw new Fail(404, "没有该类型的广告");
        });
        on("/app/goods/evaluate/list", false, (q, u) -> evalList(q));
        on("/app/doc/list", false, (q, u) -> {
            int type = q.i(0, "type");
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("docs"))
                if (e.getAsJsonObject().get("type").getAsInt() == type) a.add(obj("doc", e.getAsJsonObject().get("doc")));
            check(a.size() > 0, 404, "文档不存在");
            return a;
        });
        on("/app/doc/remind", false, (q, u) -> {
            int id = q.i(3, "id");
            for (JsonElement e : seed.getAsJsonArray("docs"))
                if (e.getAsJsonObject().get("id").getAsInt() == id) return obj("doc", e.getAsJsonObject().get("doc"));
            throw new Fail(404, "文档不存在");
        });
        on("/app/version/last/new", false, (q, u) -> {
            JsonArray all = seed.getAsJsonArray("versions"), a = new JsonArray();
            String type = q.t("app_type", "appType");
            for (JsonElement e : all) if (type.isEmpty() || e.getAsJsonObject().get("appType").getAsString().equals(type)) a.add(e);
            return a.size() > 0 ? a : all;
        });
        on("/app/member/get", false, (q, u) -> {
            JsonObject m = seed.getAsJsonObject("member");
            return obj("price", String.format(Locale.ROOT, "%.2f", num(goods.get(memberGoodsId()), "takeAwayPrice")),
                    "picPath1", m.get("picPath1"), "picPath2", m.get("picPath2"));
        });

        // login
        on("/app/sms/send", false, (q, u) -> {
            String phone = q.t("phone_number", "phone");
            check(phone.matches("1\\d{10}"), 400, "手机号格式不正确");
            String code = String.format("%06d", rnd.nextInt(1_000_000));
            sms.put(phone, code);
            System.out.println("[shopserver] SMS to " + phone + ": verification code " + code);
            return ok("验证码已发送", null);
        });
        on("/app/login", false, (q, u) -> {
            String phone = q.t("phone_number", "phone"), code = q.t("v_code", "code");
            check(!code.isEmpty() && code.equals(sms.get(phone)), 400, "验证码错误");
            sms.remove(phone);
            User user = userByPhone(phone);
            if (user == null) {
                user = new User();
                user.id = ++seq;
                user.phoneNumber = phone;
                user.nickName = "用户" + phone.substring(phone.length() - 4);
                users.put(user.id, user);
            }
            user.lastLoginTime = System.currentTimeMillis();
            return ok("登录成功", newToken(user));
        });
        on("/app/refresh/token", false, (q, u) -> {
            // Not token-checked: the expired token must get through, but it has to be one issued to
            // user_id. Never answers 401, which would make the client's interceptor refresh again.
            int uid = q.i(0, "user_id", "userId");
            User user = need(users.get(uid), 404, "用户不存在");
            check(presented().stream().map(tokens::get).anyMatch(t -> t != null && t.uid == uid), 403, "请重新登录");
            return ok("刷新成功", newToken(user)); // older tokens run out on their own (parallel 401s each refresh)
        });

        // user
        on("/app/user/info", true, (q, u) -> { samePhone(q, u); return u; });
        on("/app/user/set", true, (q, u) -> {
            samePhone(q, u);
            String nick = q.t("nick_name", "nickName"), avatar = q.t("avatar");
            check(!nick.isEmpty(), 400, "昵称不能为空");
            u.nickName = nick;
            if (!avatar.isEmpty()) u.avatar = avatar;
            return ok("保存成功", u);
        });
        on("/app/user/delete", true, (q, u) -> {
            same(q, u);
            users.remove(u.id);
            tokens.values().removeIf(t -> t.uid == u.id);
            cart.removeIf(l -> l.userId == u.id);
            addresses.removeIf(a -> a.userId == u.id);
            return ok("账号已注销", null);
        });
        on("/app/member/judge", true, (q, u) -> { samePhone(q, u); return u.isMember; });
        on("/app/member/user/edit", true, (q, u) -> {
            samePhone(q, u);
            int m = q.i(u.isMember, "is_member", "isMember");
            check(m == 0 || m == 1, 400, "is_member只能是0或1");
            return u.isMember = m;
        });

        // addresses
        on("/app/address/list", true, (q, u) -> { same(q, u); return addressesOf(u.id); });
        on("/app/address/add", true, (q, u) -> {
            same(q, u);
            Address a = new Address();
            a.userId = u.id;
            fillAddress(a, q, u);
            a.id = ++seq;
            addresses.add(a);
            return ok("添加成功", a.id);
        });
        on("/app/address/update", true, (q, u) -> {
            same(q, u);
            int id = q.i(0, "id");
            Address a = need(addresses.stream().filter(x -> x.id == id && x.userId == u.id).findFirst().orElse(null), 404, "地址不存在");
            Address copy = GSON.fromJson(GSON.toJson(a), Address.class);
            fillAddress(copy, q, u);
            addresses.set(addresses.indexOf(a), copy); // validated copy replaces the original
            return ok("修改成功", a.id);
        });
        on("/app/address/delete", true, (q, u) -> {
            int id = q.i(0, "id");
            check(addresses.removeIf(x -> x.id == id && x.userId == u.id), 404, "地址不存在");
            return ok("删除成功", null);
        });

        // cart
        on("/app/shopping/cartv2/list/mineV2", true, (q, u) -> { same(q, u); return cartOut(u.id); });
        on("/app/shopping/cart/add/or/update", true, (q, u) -> {
            same(q, u);
            JsonObject g = goodsOf(q, "goods_id", "goodsId");
            int id = g.get("id").getAsInt(), delta = q.i(0, "count");
            check(delta != 0, 400, "数量不能为0");
            check(!g.has("goodsSkus"), 400, "请选择规格");
            Line l = line(u, id, 0, "");
            if (delta > 0) {
                forSale(g);
                check(l.count + delta <= num(g, "storage"), 400, "库存不足");
            } else check(l.count > 0, 400, "购物车中没有该商品");
            l.count = Math.max(0, l.count + delta);
            l.activityId = q.i(0, "activity_id", "activityId");
            if (l.count == 0) cart.remove(l);
            else if (!cart.contains(l)) cart.add(l);
            return ok(delta > 0 ? "已加入购物车" : "已减少", inCart(u, id));
        });
        on("/app/shopping/cartv2/add/or/updateV2", true, (q, u) -> {
            same(q, u);
            JsonObject g = goodsOf(q, "goods_id", "goodsId");
            int id = g.get("id").getAsInt(), count = q.i(0, "count"), skuId = q.i(0, "skuId", "sku_id");
            check(count > 0, 400, "数量必须大于0");
            forSale(g);
            JsonObject s = sku(g, skuId);
            check(s != null || skuId == 0 && !g.has("goodsSkus"), 400, "请选择规格");
            memberSku(s, u);
            check(count <= (s != null ? num(s, "skuStorage") : num(g, "storage")), 400, "库存不足");
            String remark = q.t("remark");
            boolean known = remark.isEmpty();
            for (JsonElement r : g.getAsJsonArray("goodsSkuRemarks")) known |= str(r.getAsJsonObject(), "remarkName").equals(remark);
            check(known, 400, "备注选项不存在");
            Line l = line(u, id, skuId, remark);
            l.count = count;
            l.activityId = q.i(0, "activity_id", "activityId");
            if (!cart.contains(l)) cart.add(l);
            return ok("已加入购物车", inCart(u, id));
        });
        on("/app/shopping/cart/remove", true, (q, u) -> {
            Set<Integer> ids = new HashSet<>();
            for (String s : q.t("ids", "id").split("[,，\\s]+"))
                try { if (!s.isEmpty()) ids.add(Integer.parseInt(s)); } catch (NumberFormatException e) { throw new Fail(400, "参数错误: ids"); }
            check(!ids.isEmpty(), 400, "请选择要删除的商品");
            long mine = cart.stream().filter(l -> l.userId == u.id && ids.contains(l.id)).count();
            check(mine == ids.size(), 404, "购物车商品不存在");
            cart.removeIf(l -> ids.contains(l.id));
            return ok("删除成功", null);
        });

        // orders
        on("/app/order/calc/send/money", false, (q, u) -> calcOut(q));
        on("/app/order/calc/send/moneyV2", false, (q, u) -> calcOut(q));
        on("/app/order/wechat/creatV2", true, (q, u) -> { same(q, u); return ok("下单成功", payParams(createOrder(q, u))); });
        on("/app/order/will/pay", true, (q, u) -> {
            Order o = myOrder(q, u);
            check("0".equals(o.status), 400, "订单不是待支付状态");
            return ok("请完成支付", payParams(o));
        });
        on("/app/order/list", true, (q, u) -> {
            same(q, u);
            String st = q.t("status");
            List<Order> l = orders.stream().filter(o -> o.userId == u.id)
                    .filter(o -> st.isEmpty() || st.matches("[0-3]") ? st.isEmpty() || o.status.equals(st) : !o.status.matches("[0-3]"))
                    .sorted(Comparator.comparingInt((Order o) -> o.id).reversed()).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            page(l, q).forEach(o -> a.add(orderOut(o)));
            return a;
        });
        on("/app/order/detail", true, (q, u) -> orderOut(myOrder(q, u)));
        on("/app/order/close", true, (q, u) -> {
            Order o = myOrder(q, u);
            check("0".equals(o.status), 400, "只能取消待支付的订单");
            o.status = "4";
            o.cancelTime = System.currentTimeMillis();
            return ok("订单已取消", null);
        });
        on("/app/goods/order/refund", true, (q, u) -> {
            Order o = myOrder(q, u);
            check(o.status.matches("[123]"), 400, "0".equals(o.status) ? "未支付的订单请直接取消" : "该订单不能退款");
            o.refundReason = q.t("reason");
            check(!o.refundReason.isEmpty(), 400, "请选择退款原因");
            o.status = "5";
            if (o.items.stream().anyMatch(i -> isMembership(i.goodsId))) u.isMember = 0;
            return ok("退款申请已提交", null);
        });
        on("/app/order/goods/evaluate/will/list", true, (q, u) -> {
            int id = q.i(0, "order_id", "orderId");
            Order o = need(orders.stream().filter(x -> x.id == id && x.userId == u.id).findFirst().orElse(null), 404, "订单不存在");
            JsonArray a = new JsonArray();
            if ("3".equals(o.status)) for (Item i : o.items)
                if (!i.evaluated) a.add(obj("id", String.valueOf(i.id), "goodsId", i.goodsId, "goodsName", i.name, "annex", i.annex,
                        "orderId", String.valueOf(o.id), "orderNumber", o.ordersNum, "status", "0", "userId", u.id));
            return a;
        });
        on("/app/order/goods/evaluate", true, (q, u) -> {
            int id = q.i(0, "id");
            for (Order o : orders) for (Item i : o.items) {
                if (i.id != id || o.userId != u.id) continue;
                check("3".equals(o.status), 400, "订单完成后才能评价");
                check(!i.evaluated, 400, "该商品已评价");
                int grade = q.i(0, "evaluate");
                check(grade >= 1 && grade <= 5, 400, "评分须为1到5星");
                Eval e = new Eval();
                e.id = ++seq;
                e.goodsId = String.valueOf(i.goodsId);
                e.goodsName = str(goods.get(i.goodsId), "name");
                e.annex = i.annex;
                e.comment = q.t("comment");
                e.evaluate = String.valueOf(grade);
                e.images = q.t("images").isEmpty() ? null : q.t("images");
                e.nickName = u.nickName;
                e.phoneNumber = u.phoneNumber.replaceAll("^(\\d{3})\\d{4}", "$1****");
                e.orderId = o.id;
                e.orderNumber = o.ordersNum;
                e.status = "1";
                e.userId = u.id;
                e.commentTime = System.currentTimeMillis();
                evals.add(e);
                i.evaluated = true;
                return ok("评价成功", null);
            }
            throw new Fail(404, "待评价商品不存在");
        });
    }
}
