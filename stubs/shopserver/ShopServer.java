/*
 * A stand-in for the shop app's backend server, for tests and local runs. It is NOT the real
 * backend: everything lives in memory, the catalogue comes from seed.json, SMS codes are printed to
 * the log, and payment is never confirmed by the server itself (tests call ShopServer.markPaid).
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
 * - Opening: the shop is open within the seed's working hours (goodsDefaults.workTime, e.g.
 *   "08:00-22:00") by this machine's clock at the time of the request.
 * - Membership: a user becomes a member when an order of the membership goods is paid; its refund
 *   ends the membership. An order of a members-only SKU ("会员" in its name) needs a member.
 * - Evaluation grades: best = 4 or 5 stars, medium = 3, poor = 1 or 2; havePic = has images.
 *   Several grade filters combine with OR, havePic narrows the result. evaluateGoodsPercent is the
 *   share of best grades ("100%" while a goods has no evaluation).
 * - Order status: "0" unpaid, "1" paid / waiting for delivery, "2" delivering, "3" completed,
 *   "4" closed (cancelled), "5" refund requested. List filter: "" or absent = all, "0".."3" = that
 *   status, any other value (e.g. "4") = closed-like orders (status not 0..3).
 *   Goods of an order can be evaluated once it is completed ("3").
 * - Tokens last 2 hours; /app/refresh/token needs a token this server issued to that user (an
 *   expired one is fine) and issues a new one; every token runs out on its own.
 */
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
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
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
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Charset UTF8 = StandardCharsets.UTF_8;
    static final Charset LATIN1 = StandardCharsets.ISO_8859_1;
    static final double FREE_DELIVERY_FROM = 37;
    static final double DELIVERY_FEE = 5;
    static final long TOKEN_LIFETIME = 2 * 3600_000L;
    static final int PICTURE_SIZE = 64;
    static final PublicKey PUBLIC_KEY;
    static final PrivateKey PRIVATE_KEY;

    static {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PUBLIC_KEY = keyFactory.generatePublic(new X509EncodedKeySpec(decodeBase64(Rsa.SERVICE_PUBLIC)));
            PRIVATE_KEY = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(decodeBase64(Rsa.SERVICE_PRIVATE)));
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // ---- state (guarded by this) ----
    static class User {
        int dbId = 0;
        int id;
        String phoneNumber, nickName, avatar;
        long lastLoginTime;
        int isMember;
    }

    static class Token {
        int userId;
        long expiry;
    }

    static class Address {
        int id;
        String name, phoneNumber, area, address, ifDefault;
        int userId;
    }

    static class CartLine {
        int id, goodsId, skuId, count, activityId, userId;
        String remark;
    }

    static class Item {
        int id, goodsId, skuId, count;
        String name, annex, remark;
        double price;
        boolean evaluated;
    }

    static class Evaluation {
        int id, orderId, userId;
        String goodsId, goodsName, annex, comment, evaluate, images, nickName, orderNumber, phoneNumber, status;
        long commentTime;
    }

    static class Order {
        String remark, address = "", area = "", name = "", phoneNumber = "", description, ordersNum, prepayId, status = "0";
        Long cancelTime, doneTime;
        long createTime;
        int addressId, giveLotto, id, userId;
        double sendMoney, totalAmount;
        transient String sendTime, refundReason;
        transient List<Item> items = new ArrayList<>();
    }

    private final int requestedPort;
    private HttpServer httpServer;
    private HttpExchange currentExchange; // the request being handled (handling is serialised on this)
    private String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private JsonObject seed;
    private final Map<Integer, JsonObject> catalogue = new LinkedHashMap<>();
    private final Map<Integer, Integer> clicks = new HashMap<>();
    private final List<Evaluation> evaluations = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<CartLine> cart = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int sequence = 1000;

    interface Handler {
        Object run(Params params, User user) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> tokenRoutes = new HashSet<>();

    public ShopServer(int port) {
        requestedPort = port;
        routes();
    }

    // ---- public API ----
    public synchronized void start() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        baseUrl = "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
        loadSeed();
        httpServer.createContext("/", this::handle);
        httpServer.start();
    }

    public void stop() {
        // The lock is not held while stopping, so a request still being handled can finish.
        HttpServer running;
        synchronized (this) { running = httpServer; httpServer = null; }
        if (running != null) running.stop(0);
    }

    public String baseUrl() { return baseUrl; }

    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** Test only: every token issued so far is expired (it can still be refreshed). */
    public synchronized void expireTokens() { tokens.values().forEach(token -> token.expiry = 0); }

    /** Test only: the version the update check (/app/version/last/new) reports as the latest. */
    public synchronized void setLatestVersion(String version) {
        seed.getAsJsonArray("versions").forEach(entry -> entry.getAsJsonObject().addProperty("version", version));
    }

    /** Test only: the payment provider's notification. An unpaid order becomes paid ("1"). */
    public synchronized void markPaid(String ordersNum) {
        Order order = orderByNumber(ordersNum);
        if (order == null || !"0".equals(order.status)) throw new IllegalStateException("no unpaid order " + ordersNum);
        order.status = "1";
        for (Item item : order.items) {
            JsonObject goods = catalogue.get(item.goodsId);
            goods.addProperty("salesCount", goods.get("salesCount").getAsInt() + item.count);
            if (isMembership(item.goodsId) && users.containsKey(order.userId)) users.get(order.userId).isMember = 1;
        }
    }

    /** Test only: moves an order along (e.g. "2" delivering, "3" completed). */
    public synchronized void setOrderStatus(String ordersNum, String status) {
        Order order = Objects.requireNonNull(orderByNumber(ordersNum), ordersNum);
        order.status = status;
        if ("3".equals(status)) order.doneTime = System.currentTimeMillis();
        if ("4".equals(status)) order.cancelTime = System.currentTimeMillis();
    }

    public synchronized Integer userId(String phone) {
        User user = userByPhone(phone);
        return user == null ? null : user.id;
    }

    public synchronized JsonArray cartLines(int userId) { return cartOut(userId); }

    public synchronized JsonArray addresses(int userId) { return (JsonArray) GSON.toJsonTree(addressesOf(userId)); }

    public synchronized JsonArray orders(int userId) {
        JsonArray array = new JsonArray();
        orders.stream().filter(order -> order.userId == userId).forEach(order -> array.add(orderOut(order)));
        return array;
    }

    public static void main(String[] args) throws Exception {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        System.out.println("ShopServer (stand-in) listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        try {
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring(7));
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            boolean fileUpload = path.equals("/app/file/upload");
            Object result;
            synchronized (this) {
                currentExchange = exchange;
                try {
                    result = fileUpload ? upload(exchange, body) : routes.get(path).run(path.equals("/app/member/get")
                            ? new Params(new JsonObject()) : decode(body), tokenRoutes.contains(path) ? auth() : null);
                } catch (Failure failure) {
                    result = model(failure.code, failure.getMessage(), null);
                }
            }
            // A handler's result becomes a code-200 BaseModel, unless it already is one.
            boolean isModel = result instanceof JsonObject && ((JsonObject) result).has("code") && ((JsonObject) result).has("msg");
            JsonObject model = isModel ? (JsonObject) result : model(200, "操作成功", result);
            System.out.println("[shopserver] " + path + " -> " + model.get("code") + " " + model.get("msg").getAsString());
            String json = GSON.toJson(model);
            // The upload's answer is plain JSON, every other one the envelope.
            if (!fileUpload) json = GSON.toJson(jsonObject("data", encrypt(json), "sign", sign(json)));
            send(exchange, 200, "application/json; charset=UTF-8", json.getBytes(UTF8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static JsonObject model(int code, String message, Object data) {
        JsonObject model = new JsonObject();
        model.addProperty("code", code);
        model.addProperty("msg", message);
        if (data != null) model.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return model;
    }

    static JsonObject ok(String message, Object data) { return model(200, message, data); }

    /** A JSON object from key, value, key, value... */
    static JsonObject jsonObject(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            Object value = keysAndValues[index + 1];
            object.add((String) keysAndValues[index], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static void check(boolean ok, int code, String message) {
        if (!ok) throw new Failure(code, message);
    }

    static <T> T need(T value, int code, String message) {
        check(value != null, code, message);
        return value;
    }

    /** Request parameters. */
    static class Params {
        final JsonObject object;

        Params(JsonObject object) { this.object = object; }

        String text(String key) {
            JsonElement element = object.get(key);
            if (element == null || element.isJsonNull()) return "";
            return (element.isJsonPrimitive() ? element.getAsString() : element.toString()).trim();
        }

        int integer(int defaultValue, String key) {
            String value = text(key);
            return value.isEmpty() ? defaultValue : (int) Double.parseDouble(value);
        }

        JsonArray array(String key) {
            return object.get(key) != null && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : null;
        }
    }

    private Params decode(byte[] body) throws GeneralSecurityException {
        Params envelope = new Params(JsonParser.parseString(new String(body, UTF8)).getAsJsonObject());
        if (envelope.text("data").isEmpty()) return new Params(new JsonObject());
        String json = decrypt(envelope.text("data"));
        check(verify(json, envelope.text("sign")), 400, "签名校验失败");
        return new Params(JsonParser.parseString(json).getAsJsonObject());
    }

    /** The tokens in the current request's Authorization headers ("Bearer t" or raw "t"). */
    private List<String> presented() {
        return currentExchange.getRequestHeaders().getOrDefault("Authorization", Collections.emptyList()).stream()
                .map(header -> header.trim().replaceFirst("(?i)^Bearer\\s+", "")).collect(Collectors.toList());
    }

    private User auth() {
        boolean known = false;
        for (String presentedToken : presented()) {
            Token token = tokens.get(presentedToken);
            if (token == null) continue;
            known = true;
            if (token.expiry > System.currentTimeMillis() && users.containsKey(token.userId)) return users.get(token.userId);
        }
        throw new Failure(401, known ? "登录已过期" : "请先登录");
    }

    // ---- crypto (same algorithms as the app's Rsa class) ----
    static byte[] decodeBase64(String text) { return Base64.getMimeDecoder().decode(text); }

    static String encodeBase64(byte[] bytes) { return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(bytes) + "\n"; }

    static String encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, PUBLIC_KEY);
        return encodeBase64(blocks(cipher, text.getBytes(UTF8), 117));
    }

    static String decrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, PRIVATE_KEY);
        return new String(blocks(cipher, decodeBase64(text), 128), UTF8);
    }

    private static byte[] blocks(Cipher cipher, byte[] input, int blockSize) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            byte[] block = cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset));
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }

    static String sign(String text) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(PRIVATE_KEY);
        signature.update(text.getBytes(UTF8));
        return encodeBase64(signature.sign());
    }

    static boolean verify(String text, String sign) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(PUBLIC_KEY);
            signature.update(text.getBytes(UTF8));
            return signature.verify(decodeBase64(sign));
        } catch (Exception e) {
            return false;
        }
    }

    private String randomHex(int byteCount) {
        byte[] bytes = new byte[byteCount];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    // ---- seed ----
    private void loadSeed() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/seed.json")) {
            if (in == null) throw new IOException("resource shopserver/seed.json not on the class path");
            seed = JsonParser.parseString(new String(in.readAllBytes(), UTF8).replace("{base}", baseUrl)).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        catalogue.clear();
        evaluations.clear();
        JsonObject defaults = seed.getAsJsonObject("goodsDefaults");
        for (JsonElement element : seed.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            int id = goods.get("id").getAsInt();
            defaults.entrySet().forEach(entry -> {
                if (!goods.has(entry.getKey())) goods.add(entry.getKey(), entry.getValue().deepCopy());
            });
            if (!goods.has("createTime")) goods.addProperty("createTime", now);
            goods.addProperty("updateTime", goods.get("createTime").getAsLong());
            goods.addProperty("category", goods.get("category").getAsString());
            goods.addProperty("shareLink", baseUrl + "share/goods/" + id);
            goods.add("mapData", goods.has("mapData") ? new JsonPrimitive(goods.get("mapData").toString()) : null);
            JsonArray remarks = new JsonArray();
            int sort = 0;
            String made = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(goods.get("createTime").getAsLong()));
            for (JsonElement remark : goods.getAsJsonArray("goodsSkuRemarks")) {
                sort++;
                remarks.add(jsonObject("id", id * 100 + sort, "goodsId", id, "remarkName", remark, "sort", sort, "createTime", made));
            }
            goods.add("goodsSkuRemarks", remarks);
            sort = 0;
            if (goods.has("goodsSkus")) {
                for (JsonElement sku : goods.getAsJsonArray("goodsSkus")) {
                    JsonObject skuObject = sku.getAsJsonObject();
                    skuObject.addProperty("goodsId", id);
                    skuObject.addProperty("sort", ++sort);
                    if (!skuObject.has("skuWeight")) skuObject.addProperty("skuWeight", 0.0);
                }
            }
            catalogue.put(id, goods);
        }
        for (JsonElement element : seed.getAsJsonArray("evaluations")) {
            Evaluation evaluation = GSON.fromJson(element, Evaluation.class);
            JsonObject goods = catalogue.get(Integer.parseInt(evaluation.goodsId));
            evaluation.goodsName = string(goods, "name");
            evaluation.annex = thumbnail(goods);
            evaluation.status = "1";
            if (evaluation.orderNumber == null) evaluation.orderNumber = "";
            evaluations.add(evaluation);
        }
    }

    static String string(JsonObject object, String key) { return object.get(key).getAsString(); }

    static double number(JsonObject object, String key) { return object.get(key).getAsDouble(); }

    static String thumbnail(JsonObject goods) { return string(goods, "annex").split(",")[0]; }

    static double roundCents(double value) { return Math.round(value * 100) / 100.0; }

    int memberGoodsId() { return seed.getAsJsonObject("member").get("goodsId").getAsInt(); }

    /** The Member tab orders goodsId, VIPActivity its own membership goods (member.vipGoodsId). */
    boolean isMembership(int goodsId) {
        return goodsId == memberGoodsId() || goodsId == seed.getAsJsonObject("member").get("vipGoodsId").getAsInt();
    }

    String shopName() { return seed.get("shopName").getAsString(); }

    // ---- catalogue ----
    private List<JsonObject> listed(Predicate<JsonObject> predicate) {
        return catalogue.values().stream().filter(goods -> "1".equals(string(goods, "status"))).filter(predicate)
                .collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> all, Params params) {
        int size = params.integer(15, "page_size");
        int from = Math.min((params.integer(1, "page_num") - 1) * size, all.size());
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonArray goodsPage(List<JsonObject> all, Params params) {
        int userId = params.integer(0, "user_id");
        JsonArray array = new JsonArray();
        page(all, params).forEach(goods -> array.add(goodsOut(goods, userId)));
        return array;
    }

    private JsonObject goodsOut(JsonObject goods, int userId) {
        JsonObject out = goods.deepCopy();
        int id = out.get("id").getAsInt();
        out.addProperty("inCartCount", countInCart(userId, id));
        List<Evaluation> ofGoods = evaluations.stream().filter(evaluation -> evaluation.goodsId.equals(String.valueOf(id))).collect(Collectors.toList());
        out.addProperty("evaluateCount", ofGoods.size());
        out.addProperty("evaluateGoodsPercent", ofGoods.isEmpty() ? "100%"
                : Math.round(100.0 * ofGoods.stream().filter(evaluation -> grade(evaluation) >= 4).count() / ofGoods.size()) + "%");
        return out;
    }

    static int grade(Evaluation evaluation) { return Integer.parseInt(evaluation.evaluate); }

    private JsonObject sku(JsonObject goods, int skuId) {
        if (!goods.has("goodsSkus")) return null;
        for (JsonElement sku : goods.getAsJsonArray("goodsSkus")) {
            if (sku.getAsJsonObject().get("id").getAsInt() == skuId) return sku.getAsJsonObject();
        }
        return null;
    }

    private JsonObject goodsOf(Params params, String key) { return need(catalogue.get(params.integer(0, key)), 404, "商品不存在"); }

    private JsonArray categories(boolean hotOnly) {
        JsonArray array = new JsonArray();
        long time = catalogue.values().iterator().next().get("createTime").getAsLong();
        for (JsonElement element : seed.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (!hotOnly || category.get("hot").getAsInt() == 1) {
                array.add(jsonObject("id", category.get("id"), "name", category.get("name"), "icon", category.get("icon"), "preId", 0,
                        "preName", "", "level", 1, "hot", category.get("hot"), "operate", "", "createTime", time, "updateTime", time));
            }
        }
        return array;
    }

    private JsonArray evaluationList(Params params) {
        JsonObject goods = goodsOf(params, "goods_id");
        boolean best = !params.text("best").isEmpty();
        boolean medium = !params.text("medium").isEmpty();
        boolean poor = !params.text("poor").isEmpty();
        boolean withPictures = !params.text("havePic").isEmpty();
        boolean anyGrade = best || medium || poor;
        List<Evaluation> list = evaluations.stream().filter(evaluation -> evaluation.goodsId.equals(string(goods, "id")))
                .filter(evaluation -> {
                    int stars = grade(evaluation);
                    return !anyGrade || best && stars >= 4 || medium && stars == 3 || poor && stars <= 2;
                })
                .filter(evaluation -> !withPictures || evaluation.images != null && !evaluation.images.trim().isEmpty())
                .sorted(Comparator.comparingLong((Evaluation evaluation) -> evaluation.commentTime).reversed()).collect(Collectors.toList());
        return (JsonArray) GSON.toJsonTree(page(list, params));
    }

    /** Whether this machine's clock is within the seed's working hours, e.g. "08:00-22:00". */
    private boolean open() {
        String[] hours = string(seed.getAsJsonObject("goodsDefaults"), "workTime").split("-");
        LocalTime now = LocalTime.now();
        return !now.isBefore(LocalTime.parse(hours[0].trim())) && now.isBefore(LocalTime.parse(hours[1].trim()));
    }

    // ---- users ----
    private User userByPhone(String phone) {
        return users.values().stream().filter(user -> user.phoneNumber.equals(phone)).findFirst().orElse(null);
    }

    private JsonObject newToken(User user) {
        String value = randomHex(24);
        Token token = new Token();
        token.userId = user.id;
        token.expiry = System.currentTimeMillis() + TOKEN_LIFETIME;
        tokens.put(value, token);
        return jsonObject("access_token", value, "expires_in", String.valueOf(TOKEN_LIFETIME / 1000));
    }

    // ---- cart ----
    private JsonArray cartOut(int userId) {
        JsonArray array = new JsonArray();
        for (CartLine line : cart) {
            if (line.userId != userId) continue;
            JsonObject goods = catalogue.get(line.goodsId);
            JsonObject sku = sku(goods, line.skuId);
            double price = sku != null ? number(sku, "salePrice") : number(goods, "takeAwayPrice");
            array.add(jsonObject("id", line.id, "goodsId", line.goodsId, "goodsName", goods.get("name"), "annex", thumbnail(goods),
                    "format", sku != null ? sku.get("skuName") : goods.get("format"), "skuId", line.skuId, "remark", line.remark,
                    "shopName", shopName(), "count", line.count, "unitPrice", price, "totalAmount", roundCents(price * line.count),
                    "activityId", line.activityId, "category", Integer.parseInt(string(goods, "category")), "userId", line.userId));
        }
        return array;
    }

    private CartLine cartLine(User user, int goodsId, int skuId, String remark) {
        for (CartLine line : cart) {
            if (line.userId == user.id && line.goodsId == goodsId && line.skuId == skuId && line.remark.equals(remark)) {
                return line;
            }
        }
        CartLine line = new CartLine();
        line.id = ++sequence;
        line.userId = user.id;
        line.goodsId = goodsId;
        line.skuId = skuId;
        line.remark = remark;
        return line;
    }

    private void forSale(JsonObject goods) {
        check("1".equals(string(goods, "status")), 400, "商品已下架");
        check(number(goods, "storage") > 0, 400, string(goods, "name") + " 今日已抢光");
    }

    private void memberSku(JsonObject sku, User user) {
        check(sku == null || !string(sku, "skuName").contains("会员") || user.isMember == 1, 403, "会员专享规格，请先开通会员");
    }

    private int countInCart(int userId, int goodsId) {
        return cart.stream().filter(line -> line.userId == userId && line.goodsId == goodsId).mapToInt(line -> line.count).sum();
    }

    // ---- addresses ----
    private List<Address> addressesOf(int userId) {
        return addresses.stream().filter(address -> address.userId == userId).collect(Collectors.toList());
    }

    private Address fillAddress(Address address, Params params, User user) {
        address.name = params.text("name");
        address.phoneNumber = params.text("phone_number");
        address.area = params.text("area");
        address.address = params.text("address");
        check(!address.name.isEmpty() && !address.phoneNumber.isEmpty() && !address.area.isEmpty() && !address.address.isEmpty(),
                400, "请填写完整的收货信息");
        address.ifDefault = "1".equals(params.text("if_default")) ? "1" : "0";
        if (address.ifDefault.equals("1")) {
            addresses.stream().filter(other -> other.userId == user.id && other != address).forEach(other -> other.ifDefault = "0");
        }
        return address;
    }

    // ---- orders ----
    static class Calculation {
        List<Item> items = new ArrayList<>();
        double goodsMoney, sendMoney, totalMoney;
        int giveLotto;
        boolean delivery;
    }

    /** Prices a goods_list (V1 or V2 items) from the catalogue. user is null for the public calc endpoints. */
    private Calculation calculate(JsonArray list, User user) {
        check(list != null && list.size() > 0, 400, "请选择商品");
        Calculation calculation = new Calculation();
        double deliverable = 0;
        for (JsonElement element : list) {
            Params params = new Params(element.getAsJsonObject());
            JsonObject goods = goodsOf(params, "goods_id");
            check(number(goods, "storage") > 0, 400, string(goods, "name") + " 今日已抢光");
            Item item = new Item();
            item.count = params.integer(0, "count");
            check(item.count > 0, 400, "商品数量必须大于0");
            item.skuId = params.integer(0, "skuId");
            JsonObject sku = item.skuId == 0 ? null : need(sku(goods, item.skuId), 404, "规格不存在");
            if (user != null) memberSku(sku, user);
            item.goodsId = goods.get("id").getAsInt();
            item.name = string(goods, "name") + (sku != null ? " " + string(sku, "skuName") : "");
            item.annex = thumbnail(goods);
            item.remark = params.text("remark");
            item.price = sku != null ? number(sku, "salePrice") : number(goods, "takeAwayPrice");
            calculation.items.add(item);
            calculation.goodsMoney += item.price * item.count;
            if ("1".equals(string(goods, "ifSend"))) {
                deliverable += item.price * item.count;
                calculation.delivery = true;
            }
        }
        calculation.goodsMoney = roundCents(calculation.goodsMoney);
        calculation.sendMoney = calculation.delivery && deliverable < FREE_DELIVERY_FROM ? DELIVERY_FEE : 0;
        calculation.totalMoney = roundCents(calculation.goodsMoney + calculation.sendMoney);
        calculation.giveLotto = (int) (calculation.goodsMoney / 10);
        return calculation;
    }

    private JsonObject calculationOut(Params params) {
        Calculation calculation = calculate(params.array("goods_list"), null);
        return jsonObject("totalMoney", calculation.totalMoney, "giveLotto", calculation.giveLotto, "sendMoney", calculation.sendMoney);
    }

    private Order orderByNumber(String number) {
        return orders.stream().filter(order -> order.ordersNum.equals(number)).findFirst().orElse(null);
    }

    private Order myOrder(Params params, User user) {
        Order order = orderByNumber(params.text("orders_num"));
        check(order != null && order.userId == user.id, 404, "订单不存在");
        return order;
    }

    private JsonObject orderOut(Order order) {
        JsonObject out = GSON.toJsonTree(order).getAsJsonObject();
        out.addProperty("ifShowEvaluate", "3".equals(order.status) && order.items.stream().anyMatch(item -> !item.evaluated) ? 1 : 0);
        JsonArray goodsArray = new JsonArray();
        JsonArray detailList = new JsonArray();
        for (Item item : order.items) {
            goodsArray.add(jsonObject("goodsId", item.goodsId, "name", item.name, "annex", item.annex, "count", item.count, "shopName", shopName()));
        }
        detailList.add(jsonObject("shopName", shopName(), "goods", goodsArray));
        out.add("detailList", detailList);
        return out;
    }

    /** WeChat-style pay parameters; paySign is a SHA-256 over the signed fields (no real merchant key). */
    private JsonObject payParameters(Order order) throws GeneralSecurityException {
        JsonObject pay = seed.getAsJsonObject("pay");
        String nonce = randomHex(16);
        String appId = string(pay, "appid");
        String partnerId = string(pay, "partnerid");
        long timeStamp = System.currentTimeMillis() / 1000;
        String signed = "appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + order.prepayId + "&timestamp=" + timeStamp;
        String paySign = HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("SHA-256").digest(signed.getBytes(UTF8)));
        return jsonObject("package", "Sign=WXPay", "orderNo", order.ordersNum, "nonceStr", nonce, "prepay_id", order.prepayId,
                "prepayid", order.prepayId, "timeStamp", timeStamp, "totalAmount", Math.round(order.totalAmount * 100),
                "paySign", paySign, "appid", appId, "signType", "SHA256", "partnerid", partnerId,
                "giveLotto", order.giveLotto, "sendMoney", order.sendMoney);
    }

    private Order createOrder(Params params, User user) {
        Calculation calculation = calculate(params.array("goods_list"), user);
        Order order = new Order();
        order.addressId = params.integer(0, "address_id");
        Address address = addresses.stream().filter(candidate -> candidate.id == order.addressId && candidate.userId == user.id)
                .findFirst().orElse(null);
        check(address != null || !calculation.delivery, 400, "请选择收货地址");
        if (address != null) {
            order.name = address.name;
            order.phoneNumber = address.phoneNumber;
            order.area = address.area;
            order.address = address.address;
        }
        order.id = ++sequence;
        order.ordersNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.id;
        order.userId = user.id;
        order.createTime = System.currentTimeMillis();
        order.sendTime = params.text("send_time");
        order.remark = params.text("remark");
        order.prepayId = "wx" + randomHex(14);
        order.items = calculation.items;
        order.items.forEach(item -> item.id = ++sequence);
        order.totalAmount = calculation.totalMoney;
        order.sendMoney = calculation.sendMoney;
        order.giveLotto = calculation.giveLotto;
        order.description = calculation.items.stream().map(item -> item.name + "x" + item.count).collect(Collectors.joining("，"));
        orders.add(order);
        // Ordered quantities leave the cart.
        for (Item item : calculation.items) {
            for (CartLine line : cart) {
                if (line.userId == user.id && line.goodsId == item.goodsId && line.skuId == item.skuId && line.remark.equals(item.remark)) {
                    line.count -= item.count;
                }
            }
        }
        cart.removeIf(line -> line.count <= 0);
        return order;
    }

    // ---- files ----
    private JsonObject upload(HttpExchange exchange, byte[] body) {
        auth();
        String boundary = "--" + exchange.getRequestHeaders().getFirst("Content-Type").replaceFirst("^.*boundary=", "");
        for (String part : new String(body, LATIN1).split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"file\"")) continue;
            String extension = part.substring(0, headEnd).replaceFirst("(?s).*filename=\"[^\"]*?(\\.\\w+)?\".*", "$1");
            String name = "u" + ++sequence + extension.toLowerCase();
            files.put(name, part.substring(headEnd + 4, part.length() - 2).getBytes(LATIN1));
            return ok("上传成功", jsonObject("url", baseUrl + "files/" + name));
        }
        throw new Failure(400, "缺少文件参数file");
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, 200, type == null ? "application/octet-stream" : type, bytes != null ? bytes : picture(name));
    }

    /** A small PNG of one solid colour, which the file's name gives. */
    static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(PICTURE_SIZE, PICTURE_SIZE, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[PICTURE_SIZE * PICTURE_SIZE];
        Arrays.fill(pixels, name.hashCode() | 0x404040);
        image.setRGB(0, 0, PICTURE_SIZE, PICTURE_SIZE, pixels, 0, PICTURE_SIZE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- endpoints ----
    private void on(String path, boolean needsToken, Handler handler) {
        routes.put(path, handler);
        if (needsToken) tokenRoutes.add(path);
    }

    private void routes() {
        // catalogue and documents: no token needed
        on("/app/goods/kinds/hot/list", false, (params, user) -> categories(true));
        on("/app/goods/kinds/list", false, (params, user) -> categories(false));
        on("/app/goodsv2/list/by/categoryV2", false, (params, user) -> {
            int category = params.integer(0, "category");
            return goodsPage(listed(goods -> category <= 0 || string(goods, "category").equals(String.valueOf(category))), params);
        });
        on("/app/goodsv2/list/by/searchV2", false, (params, user) -> {
            String search = params.text("search").toLowerCase();
            return goodsPage(listed(goods -> string(goods, "name").toLowerCase().contains(search)), params);
        });
        on("/app/goods/guess/like", false, (params, user) -> {
            int userId = params.integer(0, "user_id");
            Set<Integer> inCart = cart.stream().filter(line -> line.userId == userId).map(line -> line.goodsId).collect(Collectors.toSet());
            List<JsonObject> list = listed(goods -> number(goods, "storage") > 0 && !inCart.contains(goods.get("id").getAsInt()));
            list.sort(Comparator.comparingInt((JsonObject goods) -> -clicks.getOrDefault(goods.get("id").getAsInt(), 0))
                    .thenComparingInt(goods -> -goods.get("salesCount").getAsInt())
                    .thenComparingInt(goods -> goods.get("id").getAsInt()));
            return goodsPage(list, params);
        });
        on("/app/goods/detail", false, (params, user) ->
                goodsOut(goodsOf(params, "id"), params.integer(0, "user_id")));
        on("/app/goods/addGoodsClick", false, (params, user) -> {
            int id = goodsOf(params, "goodsId").get("id").getAsInt();
            return clicks.merge(id, 1, Integer::sum);
        });
        on("/app/goods/if/open", false, (params, user) -> open());
        on("/app/doc/getAdImg", false, (params, user) -> {
            int type = params.integer(1, "type");
            for (JsonElement ad : seed.getAsJsonArray("ads")) {
                if (ad.getAsJsonObject().get("type").getAsInt() == type) return ad;
            }
            throw new Failure(404, "没有该类型的广告");
        });
        on("/app/goods/evaluate/list", false, (params, user) -> evaluationList(params));
        on("/app/doc/list", false, (params, user) -> {
            int type = params.integer(0, "type");
            JsonArray array = new JsonArray();
            for (JsonElement doc : seed.getAsJsonArray("docs")) {
                if (doc.getAsJsonObject().get("type").getAsInt() == type) {
                    array.add(jsonObject("doc", doc.getAsJsonObject().get("doc")));
                }
            }
            return array;
        });
        on("/app/doc/remind", false, (params, user) -> {
            int id = params.integer(3, "id");
            for (JsonElement doc : seed.getAsJsonArray("docs")) {
                if (doc.getAsJsonObject().get("id").getAsInt() == id) return jsonObject("doc", doc.getAsJsonObject().get("doc"));
            }
            throw new Failure(404, "文档不存在");
        });
        on("/app/version/last/new", false, (params, user) -> seed.getAsJsonArray("versions"));
        on("/app/member/get", false, (params, user) -> {
            JsonObject member = seed.getAsJsonObject("member");
            return jsonObject("price", String.format(Locale.ROOT, "%.2f", number(catalogue.get(memberGoodsId()), "takeAwayPrice")),
                    "picPath1", member.get("picPath1"), "picPath2", member.get("picPath2"));
        });

        // login
        on("/app/sms/send", false, (params, user) -> {
            String phone = params.text("phone_number");
            check(phone.matches("1\\d{10}"), 400, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, code);
            System.out.println("[shopserver] SMS to " + phone + ": verification code " + code);
            return ok("验证码已发送", null);
        });
        on("/app/login", false, (params, user) -> {
            String phone = params.text("phone_number");
            String code = params.text("v_code");
            check(!code.isEmpty() && code.equals(smsCodes.get(phone)), 400, "验证码错误");
            smsCodes.remove(phone);
            User loggedIn = userByPhone(phone);
            if (loggedIn == null) {
                loggedIn = new User();
                loggedIn.id = ++sequence;
                loggedIn.phoneNumber = phone;
                loggedIn.nickName = "用户" + phone.substring(phone.length() - 4);
                users.put(loggedIn.id, loggedIn);
            }
            loggedIn.lastLoginTime = System.currentTimeMillis();
            return ok("登录成功", newToken(loggedIn));
        });
        on("/app/refresh/token", false, (params, user) -> {
            // Not token-checked: the expired token must get through, but it has to be one issued to
            // user_id. Never answers 401, which would make the client's interceptor refresh again.
            int userId = params.integer(0, "user_id");
            User owner = need(users.get(userId), 404, "用户不存在");
            check(presented().stream().map(tokens::get).anyMatch(token -> token != null && token.userId == userId), 403, "请重新登录");
            // Older tokens run out on their own (parallel 401s each refresh).
            return ok("刷新成功", newToken(owner));
        });

        // user
        on("/app/user/info", true, (params, user) -> user);
        on("/app/user/set", true, (params, user) -> {
            String nickName = params.text("nick_name");
            String avatar = params.text("avatar");
            check(!nickName.isEmpty(), 400, "昵称不能为空");
            user.nickName = nickName;
            if (!avatar.isEmpty()) user.avatar = avatar;
            return ok("保存成功", user);
        });
        on("/app/user/delete", true, (params, user) -> {
            users.remove(user.id);
            tokens.values().removeIf(token -> token.userId == user.id);
            cart.removeIf(line -> line.userId == user.id);
            addresses.removeIf(address -> address.userId == user.id);
            return ok("账号已注销", null);
        });
        on("/app/member/judge", true, (params, user) -> user.isMember);

        // addresses
        on("/app/address/list", true, (params, user) -> addressesOf(user.id));
        on("/app/address/add", true, (params, user) -> {
            Address address = new Address();
            address.userId = user.id;
            fillAddress(address, params, user);
            address.id = ++sequence;
            addresses.add(address);
            return ok("添加成功", address.id);
        });
        on("/app/address/update", true, (params, user) -> {
            int id = params.integer(0, "id");
            Address address = need(addresses.stream().filter(candidate -> candidate.id == id && candidate.userId == user.id)
                    .findFirst().orElse(null), 404, "地址不存在");
            fillAddress(address, params, user);
            return ok("修改成功", address.id);
        });
        on("/app/address/delete", true, (params, user) -> {
            int id = params.integer(0, "id");
            check(addresses.removeIf(address -> address.id == id && address.userId == user.id), 404, "地址不存在");
            return ok("删除成功", null);
        });

        // cart
        on("/app/shopping/cartv2/list/mineV2", true, (params, user) -> cartOut(user.id));
        on("/app/shopping/cart/add/or/update", true, (params, user) -> {
            JsonObject goods = goodsOf(params, "goods_id");
            int id = goods.get("id").getAsInt();
            int delta = params.integer(0, "count");
            check(delta != 0, 400, "数量不能为0");
            check(!goods.has("goodsSkus"), 400, "请选择规格");
            CartLine line = cartLine(user, id, 0, "");
            if (delta > 0) {
                forSale(goods);
                check(line.count + delta <= number(goods, "storage"), 400, "库存不足");
            } else {
                check(line.count > 0, 400, "购物车中没有该商品");
            }
            line.count = Math.max(0, line.count + delta);
            line.activityId = params.integer(0, "activity_id");
            if (line.count == 0) {
                cart.remove(line);
            } else if (!cart.contains(line)) {
                cart.add(line);
            }
            return ok(delta > 0 ? "已加入购物车" : "已减少", countInCart(user.id, id));
        });
        on("/app/shopping/cartv2/add/or/updateV2", true, (params, user) -> {
            JsonObject goods = goodsOf(params, "goods_id");
            int id = goods.get("id").getAsInt();
            int count = params.integer(0, "count");
            int skuId = params.integer(0, "skuId");
            check(count > 0, 400, "数量必须大于0");
            forSale(goods);
            JsonObject sku = sku(goods, skuId);
            check(sku != null || skuId == 0 && !goods.has("goodsSkus"), 400, "请选择规格");
            check(count <= (sku != null ? number(sku, "skuStorage") : number(goods, "storage")), 400, "库存不足");
            CartLine line = cartLine(user, id, skuId, params.text("remark"));
            line.count = count;
            line.activityId = params.integer(0, "activity_id");
            if (!cart.contains(line)) cart.add(line);
            return ok("已加入购物车", countInCart(user.id, id));
        });
        on("/app/shopping/cart/remove", true, (params, user) -> {
            Set<Integer> ids = new HashSet<>();
            for (String id : params.text("ids").split(",")) {
                if (!id.isEmpty()) ids.add(Integer.parseInt(id.trim()));
            }
            cart.removeIf(line -> line.userId == user.id && ids.contains(line.id));
            return ok("删除成功", null);
        });

        // orders
        on("/app/order/calc/send/money", false, (params, user) -> calculationOut(params));
        on("/app/order/calc/send/moneyV2", false, (params, user) -> calculationOut(params));
        on("/app/order/wechat/creatV2", true, (params, user) -> ok("下单成功", payParameters(createOrder(params, user))));
        on("/app/order/will/pay", true, (params, user) -> {
            Order order = myOrder(params, user);
            check("0".equals(order.status), 400, "订单不是待支付状态");
            return ok("请完成支付", payParameters(order));
        });
        on("/app/order/list", true, (params, user) -> {
            String status = params.text("status");
            List<Order> list = orders.stream().filter(order -> order.userId == user.id)
                    .filter(order -> status.isEmpty() || status.matches("[0-3]") ? status.isEmpty() || order.status.equals(status)
                            : !order.status.matches("[0-3]"))
                    .sorted(Comparator.comparingInt((Order order) -> order.id).reversed()).collect(Collectors.toList());
            JsonArray array = new JsonArray();
            page(list, params).forEach(order -> array.add(orderOut(order)));
            return array;
        });
        on("/app/order/detail", true, (params, user) -> orderOut(myOrder(params, user)));
        on("/app/order/close", true, (params, user) -> {
            Order order = myOrder(params, user);
            check("0".equals(order.status), 400, "只能取消待支付的订单");
            order.status = "4";
            order.cancelTime = System.currentTimeMillis();
            return ok("订单已取消", null);
        });
        on("/app/goods/order/refund", true, (params, user) -> {
            Order order = myOrder(params, user);
            check(order.status.matches("[123]"), 400, "0".equals(order.status) ? "未支付的订单请直接取消" : "该订单不能退款");
            order.refundReason = params.text("reason");
            check(!order.refundReason.isEmpty(), 400, "请选择退款原因");
            order.status = "5";
            if (order.items.stream().anyMatch(item -> isMembership(item.goodsId))) user.isMember = 0;
            return ok("退款申请已提交", null);
        });
        on("/app/order/goods/evaluate/will/list", true, (params, user) -> {
            int id = params.integer(0, "order_id");
            Order order = need(orders.stream().filter(candidate -> candidate.id == id && candidate.userId == user.id)
                    .findFirst().orElse(null), 404, "订单不存在");
            JsonArray array = new JsonArray();
            if ("3".equals(order.status)) {
                for (Item item : order.items) {
                    if (!item.evaluated) {
                        array.add(jsonObject("id", String.valueOf(item.id), "goodsId", item.goodsId, "goodsName", item.name,
                                "annex", item.annex, "orderId", String.valueOf(order.id), "orderNumber", order.ordersNum,
                                "status", "0", "userId", user.id));
                    }
                }
            }
            return array;
        });
        on("/app/order/goods/evaluate", true, (params, user) -> {
            int id = params.integer(0, "id");
            for (Order order : orders) {
                for (Item item : order.items) {
                    if (item.id != id || order.userId != user.id) continue;
                    check("3".equals(order.status), 400, "订单完成后才能评价");
                    check(!item.evaluated, 400, "该商品已评价");
                    int grade = params.integer(0, "evaluate");
                    Evaluation evaluation = new Evaluation();
                    evaluation.id = ++sequence;
                    evaluation.goodsId = String.valueOf(item.goodsId);
                    evaluation.goodsName = string(catalogue.get(item.goodsId), "name");
                    evaluation.annex = item.annex;
                    evaluation.comment = params.text("comment");
                    evaluation.evaluate = String.valueOf(grade);
                    evaluation.images = params.text("images").isEmpty() ? null : params.text("images");
                    evaluation.nickName = user.nickName;
                    evaluation.phoneNumber = user.phoneNumber.replaceAll("^(\\d{3})\\d{4}", "$1****");
                    evaluation.orderId = order.id;
                    evaluation.orderNumber = order.ordersNum;
                    evaluation.status = "1";
                    evaluation.userId = user.id;
                    evaluation.commentTime = System.currentTimeMillis();
                    evaluations.add(evaluation);
                    item.evaluated = true;
                    return ok("评价成功", null);
                }
            }
            throw new Failure(404, "待评价商品不存在");
        });
    }
}
