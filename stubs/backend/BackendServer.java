/*
 * Stands in for the app's backend HTTP API (the enviroment/ConstantsURL paths on the bases "/", "/php/" and
 * "/java/"), which can't be had here. A plain com.sun.net.httpserver server on this machine: the catalogue, home
 * layout and users come from seed.json (class path resource /backend/seed.json), everything else is state kept
 * from what the app sends. It sends no SMS (it prints the code it would have sent) and takes no money (every
 * payment and VIP purchase stays unpaid). Replies are the BaseResp envelope {code, msg, data}; code 200 is
 * success, 401 a missing or stale token; a path with no handler answers 404 and is logged to stderr.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class BackendServer {

    interface Handler {
        Object answer(Req r) throws Exception;
    }

    /** A failure envelope: code and msg as the app shows them. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final JsonObject seed;
    private final PrivateKey key;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();          // userid -> user (with its "state")
    private final Map<String, String> tokens = new HashMap<>();             // token -> userid
    private final Map<String, String> refreshTokens = new HashMap<>();      // refreshToken -> userid
    private final Map<String, String> codes = new HashMap<>();              // phone -> SMS code sent
    private final JsonArray reviews = new JsonArray();
    private final JsonArray posts = new JsonArray();
    private final java.util.Set<String> usedCodes = new java.util.HashSet<>();
    private int nextId = 1;

    /** One request: its parameters (query, form or top-level JSON body keys) and the caller's token. */
    class Req {
        final Map<String, String> p = new HashMap<>();
        final String token, path;

        Req(HttpExchange ex, String path) throws IOException {
            this.path = path;
            token = ex.getRequestHeaders().getFirst("token");
            form(ex.getRequestURI().getRawQuery());
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                form(body);
            }
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String k) {
            if (s(k).isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return s(k);
        }

        JsonObject user() {
            String id = token == null ? null : tokens.get(token);
            if (id == null) throw new Fail(401, "登录已失效，请重新登录");
            return users.get(id);
        }

        /** The caller's list of the given name in its state, created empty on first use. */
        JsonArray list(String name) {
            JsonObject st = user().getAsJsonObject("state");
            if (!st.has(name)) st.add(name, new JsonArray());
            return st.getAsJsonArray(name);
        }

        /** Decrypts an RSA field the app encrypted with its public key (Base64 of the cipher text). */
        String rsa(String k) {
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.DECRYPT_MODE, key);
                return new String(c.doFinal(Base64.getDecoder().decode(need(k))), StandardCharsets.UTF_8);
            } catch (Fail f) {
                throw f;
            } catch (Exception e) {
                throw new Fail(400, "参数 " + k + " 无法解密");
            }
        }
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try {
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(str(seed, "rsaPrivateKey"))));
        } catch (Exception e) {
            throw new IOException(e);
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            users.put(str(user, "userid"), user);
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        JsonObject reply = new JsonObject();
        try {
            Handler h = routes.get(path);
            if (h == null) {
                System.err.println("[backend] no handler for " + ex.getRequestMethod() + " /" + path);
                throw new Fail(404, "后台替身未实现此接口: /" + path);
            }
            Object data;
            Req req = new Req(ex, path);
            synchronized (this) {
                data = h.answer(req);
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "success");
            if (data != null) reply.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ------------------------------------------------------------------ helpers

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        return bo.toByteArray();
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static String str(JsonObject j, String k) {
        return j != null && j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : "";
    }

    static double num(JsonObject j, String k) {
        String s = str(j, k);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String id() {
        return String.valueOf(System.currentTimeMillis() % 100000000L * 100 + nextId++ % 100);
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private void route(String paths, Handler h) {
        for (String p : paths.split(" ")) routes.put(p, h);
    }

    /** The element of the array whose field k equals v, or null. */
    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (str(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject must(JsonObject j, String what) {
        if (j == null) throw new Fail(404, what + "不存在");
        return j;
    }

    /** One page of a list as the app pages it: p (or page) from 1, size, with totals. */
    static JsonObject page(JsonArray all, Req r, String listKey) {
        int p = Math.max(1, r.i("p", r.i("page", 1))), size = r.i("size", 10);
        if (size <= 0) size = 10;
        JsonArray part = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) part.add(all.get(i));
        int pages = (all.size() + size - 1) / size;
        return o(listKey, part, "total", all.size(), "totalCount", all.size(), "totalPages", pages,
                "currentPage", p, "nextPage", p < pages ? p + 1 : 0);
    }

    static JsonArray reversed(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
        return r;
    }

    JsonArray products() {
        return seed.getAsJsonArray("products");
    }

    JsonObject product(String id) {
        return must(find(products(), "merchandiseId", id), "商品 " + id + " ");
    }

    /** The spec (merchTypeId) with its product's id, title and images. */
    JsonObject spec(String merchTypeId) {
        for (JsonElement e : products()) {
            JsonObject s = find(e.getAsJsonObject().getAsJsonArray("specs"), "merchTypeId", merchTypeId);
            if (s != null) {
                JsonObject p = e.getAsJsonObject(), j = s.deepCopy();
                for (String k : new String[]{"merchandiseId", "title", "abbreviation", "coverImage", "squareCoverImage"}) j.add(k, p.get(k));
                return j;
            }
        }
        throw new Fail(404, "规格 " + merchTypeId + " 不存在");
    }

    static int stock(JsonObject p) {
        int n = 0;
        for (JsonElement s : p.getAsJsonArray("specs")) n += s.getAsJsonObject().get("quantity").getAsInt();
        return n;
    }

    /** A product as the list and floor shapes read it. */
    static JsonObject item(JsonObject p) {
        JsonObject j = p.deepCopy();
        j.remove("specs");
        String id = str(p, "merchandiseId");
        j.addProperty("merchandiseid", id);
        j.addProperty("merchTypeId", str(p.getAsJsonArray("specs").get(0).getAsJsonObject(), "merchTypeId"));
        j.addProperty("contentType", 1);
        j.addProperty("contentId", id);
        j.addProperty("Id", Integer.parseInt(id));
        j.addProperty("imageUrl", str(p, "coverImage"));
        j.addProperty("image", str(p, "coverImage"));
        j.addProperty("soldout", stock(p) == 0 ? 1 : 0);
        return j;
    }

    JsonArray items(JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) a.add(item(product(id.getAsString())));
        return a;
    }

    JsonArray itemsWhere(java.util.function.Predicate<JsonObject> keep) {
        JsonArray a = new JsonArray();
        for (JsonElement e : products()) if (keep.test(e.getAsJsonObject())) a.add(item(e.getAsJsonObject()));
        return a;
    }

    /** The title of a province, city or district id from the seed regions. */
    String region(String id) {
        for (JsonElement pe : seed.getAsJsonArray("regions")) {
            JsonObject pr = pe.getAsJsonObject();
            if (str(pr, "districtId").equals(id)) return str(pr, "title");
            for (JsonElement ce : pr.getAsJsonArray("cityList")) {
                JsonObject c = ce.getAsJsonObject();
                if (str(c, "districtId").equals(id)) return str(c, "title");
                JsonObject d = find(c.getAsJsonArray("distinctList"), "districtId", id);
                if (d != null) return str(d, "title");
            }
        }
        return id;
    }

    JsonObject userByMobile(String phone) {
        for (JsonObject u : users.values()) if (str(u, "mobile").equals(phone)) return u;
        return null;
    }

    void sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail(400, "验证码错误");
        codes.remove(phone);
    }

    static void checkPayPassword(JsonObject u, String given) {
        if (str(u, "payPassword").isEmpty()) throw new Fail(400, "请先设置支付密码");
        if (!str(u, "payPassword").equals(given)) throw new Fail(400, "支付密码错误");
    }

    JsonObject login(JsonObject u) {
        String t = token(), rt = token();
        tokens.put(t, str(u, "userid"));
        refreshTokens.put(rt, str(u, "userid"));
        return o("token", t, "refreshToken", rt, "userid", str(u, "userid"), "mobile", str(u, "mobile"),
                "userType", u.get("userType"), "usergroupid", "", "oppass", "", "isInvited", u.get("isInvited"),
                "salerAndSeller", u.get("salerAndSeller"));
    }

    /** Seconds of membership left, from the user's svipEndTime (end of that day); 0 when none. */
    static long vipLeft(JsonObject u) {
        String end = str(u, "svipEndTime");
        if (end.isEmpty()) return 0;
        return Duration.between(LocalDateTime.now(), LocalDate.parse(end).plusDays(1).atStartOfDay()).getSeconds();
    }

    int ordersIn(JsonObject u, int status) {
        int n = 0;
        JsonObject st = u.getAsJsonObject("state");
        if (st.has("orders")) for (JsonElement e : st.getAsJsonArray("orders")) if (e.getAsJsonObject().get("orderStatus").getAsInt() == status) n++;
        return n;
    }

    static boolean valid(JsonObject card, boolean unexpired) {
        return unexpired == (LocalDate.parse(str(card, "endTime")).compareTo(LocalDate.now()) >= 0);
    }

    JsonArray cards(Req r, String kind) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.list(kind)) if (valid(e.getAsJsonObject(), r.i("expire", 1) == 1)) a.add(e);
        return a;
    }

    JsonObject order(Req r, String key) {
        return must(find(r.list("orders"), "orderId", r.need(key)), "订单");
    }

    int cartCount(Req r) {
        int n = 0;
        for (JsonElement e : r.list("cart")) n += e.getAsJsonObject().get("num").getAsInt();
        return n;
    }

    /** Applies fn to each cart line named in merchtypeid (comma separated). */
    void eachCartLine(Req r, java.util.function.Consumer<JsonObject> fn) {
        for (String id : r.need("merchtypeid").split(",")) {
            JsonObject line = find(r.list("cart"), "merchtypeid", id.trim());
            if (line != null) fn.accept(line);
        }
    }

    void message(JsonObject u, String type, String title, String content) {
        JsonObject st = u.getAsJsonObject("state");
        if (!st.has("messages")) st.add("messages", new JsonArray());
        st.getAsJsonArray("messages").add(o("id", id(), "type", type, "title", title, "content", content, "dateline", now(), "isRead", 0));
    }

    /** Creates an unpaid order of lines [{merchTypeId, quantity}] to the given address. */
    JsonObject newOrder(Req r, JsonArray lines, String addressId) {
        JsonObject address = addressId.isEmpty() ? null : find(r.list("addresses"), "addressId", addressId);
        if (address == null && r.list("addresses").size() > 0) address = r.list("addresses").get(0).getAsJsonObject();
        if (address == null) throw new Fail(400, "请先添加收货地址");
        JsonArray goods = new JsonArray();
        double amount = 0;
        boolean vip = vipLeft(r.user()) > 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject(), s = spec(str(l, "merchTypeId"));
            int q = Math.max(1, (int) num(l, "quantity"));
            if (q > s.get("quantity").getAsInt()) throw new Fail(400, str(s, "abbreviation") + " 库存不足");
            String price = str(s, vip ? "vipPrice" : "price");
            amount += Double.parseDouble(price) * q;
            s.addProperty("price", price);
            s.addProperty("quantity", q);
            s.addProperty("merchTypePic", str(s, "squareCoverImage"));
            goods.add(s);
        }
        if (goods.size() == 0) throw new Fail(400, "请选择商品");
        String orderId = id();
        JsonObject order = o("orderId", orderId, "orderCode", "PT" + orderId, "orderStatus", 1, "amount", money(amount),
                "realAmount", money(amount), "finalCost", money(amount), "expressFee", "0.00", "dateline", now(),
                "orderDateline", now(), "endime", String.valueOf(System.currentTimeMillis() / 1000 + 1800),
                "payStatus", "0", "expressId", "", "canConFirm", 0, "canShare", 0, "showMyShareOrder", 0, "payOrderType", 1,
                "address", address, "merchandiseList", goods);
        r.list("orders").add(order);
        message(r.user(), "2", "订单待支付", "订单 " + orderId + " 已提交，待支付 ¥" + money(amount));
        return order;
    }

    /** The answer to every payment request: nothing is charged, the order stays unpaid. */
    static JsonObject unpaid(JsonObject order) {
        return o("toWeixin", "1", "orderId", str(order, "orderId"), "appId", "", "partnerId", "", "prepayId", "",
                "nonceStr", "", "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "", "extended", "",
                "merchs", new JsonArray());
    }

    JsonObject addressFrom(Req r, JsonObject a) {
        for (String k : new String[]{"recipient", "tel", "address", "type", "province", "city", "district"})
            if (!r.s(k).isEmpty()) a.addProperty(k, r.s(k));
        if (!r.s("pcd").isEmpty()) {
            String[] pcd = r.s("pcd").split(",");
            if (pcd.length == 3) {
                a.addProperty("province", pcd[0]);
                a.addProperty("city", pcd[1]);
                a.addProperty("district", pcd[2]);
            }
        }
        if (str(a, "recipient").isEmpty() || str(a, "tel").isEmpty() || str(a, "address").isEmpty()) throw new Fail(400, "请填写完整的收货信息");
        a.addProperty("provinceName", region(str(a, "province")));
        a.addProperty("cityName", region(str(a, "city")));
        a.addProperty("districtName", region(str(a, "district")));
        JsonObject cat = find(seed.getAsJsonArray("addressCategories"), "categoryId", str(a, "type"));
        a.addProperty("typeName", cat == null ? "" : str(cat, "title"));
        a.addProperty("expressfee", "0");
        if (r.i("defaultAddress", 0) == 1) setDefault(r, str(a, "addressId"));
        return a;
    }

    void setDefault(Req r, String addressId) {
        for (JsonElement e : r.list("addresses"))
            e.getAsJsonObject().addProperty("defaultAddress", str(e.getAsJsonObject(), "addressId").equals(addressId) ? 1 : 0);
    }

    JsonObject defaultAddress(Req r) {
        JsonObject a = find(r.list("addresses"), "defaultAddress", "1");
        return a != null || r.list("addresses").size() == 0 ? a : r.list("addresses").get(0).getAsJsonObject();
    }

    JsonObject specs(JsonObject p, boolean vip) {
        JsonArray types = new JsonArray(), itemList = new JsonArray();
        boolean first = true;
        for (JsonElement e : p.getAsJsonArray("specs")) {
            JsonObject s = e.getAsJsonObject(), t = s.deepCopy();
            String id = str(s, "merchTypeId");
            t.addProperty("merchandiseId", Integer.parseInt(str(p, "merchandiseId")));
            t.addProperty("isDefault", first ? 1 : 0);
            t.addProperty("soldout", s.get("quantity").getAsInt() == 0 ? 1 : 0);
            t.addProperty("imgUrl", str(p, "squareCoverImage"));
            t.addProperty("merchTypePic", str(p, "squareCoverImage"));
            t.add("itemIdList", GSON.toJsonTree(new String[]{id}));
            t.add("merchTypeCondition", o("1", id));
            types.add(t);
            JsonArray ids = new JsonArray();
            ids.add(id);
            itemList.add(o("itemTitle", str(s, "content"), "status", 1, "itemId", id, "merchTypeIdList", ids, "condition", new JsonObject()));
            first = false;
        }
        JsonArray size = new JsonArray();
        size.add(o("classId", "1", "classTitle", "规格", "itemList", itemList));
        JsonObject s0 = p.getAsJsonArray("specs").get(0).getAsJsonObject();
        return o("merchandiseId", Integer.parseInt(str(p, "merchandiseId")), "price", str(s0, vip ? "vipPrice" : "price"),
                "couldBuy", 1, "onsale", 1, "couldDelivery", 1, "soldout", stock(p) == 0 ? 1 : 0, "surplusNum", stock(p),
                "showBuyNow", "1", "useSizeMapInfo", 1, "sizeMapInfo", size, "intgMerchTypeList", types, "expressFreeList", new JsonArray());
    }

    JsonObject floors(String which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("home").getAsJsonArray(which)) {
            JsonObject f = e.getAsJsonObject();
            out.add(o("id", f.get("id"), "type", f.get("type"), "bgimg", str(f, "bgimg"),
                    "header", o("img", str(f, "bgimg"), "urlType", 0, "urlId", ""), "floorRspList", items(f.getAsJsonArray("products"))));
        }
        return o("resourceRespList", out);
    }

    JsonObject wallet(JsonObject u) {
        double in = 0, out = 0;
        JsonObject st = u.getAsJsonObject("state");
        if (st.has("wallet")) for (JsonElement e : st.getAsJsonArray("wallet")) {
            double m = num(e.getAsJsonObject(), "money");
            if (m >= 0) in += m;
            else out -= m;
        }
        return o("income", money(in), "expenditure", money(out), "balance", str(u, "amount"));
    }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        // --- login, account, membership
        route("sms/mobileLogin sms/bindMobile sms/withDrawMobile sms/register", r -> {
            sendCode(r.rsa("phone"));
            return new JsonObject();
        });
        route("payencrypt/sendCaptcha", r -> {
            sendCode(str(r.user(), "mobile"));
            return new JsonObject();
        });
        route("signin/mobile", r -> {
            String phone = r.rsa("phone");
            checkCode(phone, r.s("captcha"));
            JsonObject u = userByMobile(phone);
            if (u == null) {
                String id = String.valueOf(20000 + users.size());
                u = o("userid", id, "mobile", phone, "nickname", "用户" + phone.substring(7), "avatar", "", "userType", 1,
                        "svip", 0, "rank", "0", "amount", "0.00", "withdrawamount", "0.00", "goldNum", "0", "recomcode", "U" + id,
                        "isInvited", 0, "salerAndSeller", 0, "payEncryptSet", 0, "state", new JsonObject());
                users.put(id, u);
            }
            return login(u);
        });
        route("refresh/refreshToken", r -> {
            String id = refreshTokens.get(r.s("refreshToken"));
            if (id == null) throw new Fail(401, "登录已失效，请重新登录");
            tokens.remove(r.s("token"));
            String t = token();
            tokens.put(t, id);
            return o("token", t);
        });
        route("user/saler/info", r -> {
            JsonObject u = r.user(), info = u.deepCopy();
            info.remove("state");
            info.remove("payPassword");
            info.addProperty("toPayNum", ordersIn(u, 1));
            info.addProperty("toShipNum", ordersIn(u, 2));
            info.addProperty("toReceiptNum", ordersIn(u, 3));
            info.addProperty("toEvaluationNum", ordersIn(u, 4));
            info.addProperty("toAfterSaleNum", r.list("afterSales").size());
            info.addProperty("couponNum", String.valueOf(r.list("coupons").size()));
            info.addProperty("giftCardNum", String.valueOf(r.list("giftCards").size()));
            info.addProperty("withdrawAmount", str(u, "withdrawamount"));
            info.addProperty("svip", vipLeft(u) > 0 ? u.get("svip").getAsInt() : 0);
            return info;
        });
        route("user/check-expiration-time", r -> {
            JsonObject u = r.user();
            long left = vipLeft(u);
            String end = str(u, "svipEndTime");
            String expired = end.isEmpty() ? "" : LocalDate.parse(end).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
            return o("expiredTime", expired, "leftTime", String.valueOf(Math.min(left, Integer.MAX_VALUE)),
                    "vipTitle", left > 0 ? "会员" : "非会员", "backgroundImg", "",
                    "bounceReminder", left > 0 ? "" : "开通会员，享会员专属价",
                    "renewFeeReminder", left > 0 && left < 7 * 86400 ? "您的会员将于" + expired + "到期，请尽快完成续费" : "");
        });
        route("user/saler/editinfo", r -> {
            JsonObject u = r.user();
            if (!r.s("nickname").isEmpty()) u.addProperty("nickname", r.s("nickname"));
            if (!r.s("avatar").isEmpty()) u.addProperty("avatar", r.s("avatar"));
            return null;
        });
        route("user/saler/editdescription", r -> {
            r.user().addProperty("description", r.s("description"));
            return null;
        });
        route("user/saler/bindphone user/saler/editmobile", r -> {
            JsonObject u = r.user();
            String phone = r.rsa("phone");
            checkCode(phone, r.s("captcha"));
            JsonObject other = userByMobile(phone);
            if (other != null && other != u) throw new Fail(400, "该手机号已绑定其他账号");
            u.addProperty("mobile", phone);
            return o("mobile", phone, "userid", str(u, "userid"), "userType", u.get("userType"),
                    "isInvited", u.get("isInvited"), "salerAndSeller", u.get("salerAndSeller"));
        });
        route("indexRecommend/updateUserFiled", r -> {
            r.user().addProperty("jpushid", r.s("jpushid"));
            return null;
        });
        route("windowpop/index-window-pop", r -> seed.get("popUp"));              // none configured in the seed
        route("java/windowpop/index-floating-layer", r -> seed.get("floatLayer"));
        route("privilege-center/check/receiveprize", r -> o("whetherShowEquity", seed.has("rightsCenter") ? 1 : 0));
        route("payencrypt/verifyCaptcha", r -> {
            checkCode(str(r.user(), "mobile"), r.s("captcha"));
            r.user().addProperty("pwdCaptchaOk", true);
            return null;
        });
        route("payencrypt/setPasswordByCaptcha", r -> {
            JsonObject u = r.user();
            if (!u.has("pwdCaptchaOk")) checkCode(str(u, "mobile"), r.s("captcha"));
            u.remove("pwdCaptchaOk");
            u.addProperty("payPassword", r.need("password"));
            u.addProperty("payEncryptSet", 1);
            return o("result", 1, "message", "支付密码已设置");
        });
        route("payencrypt/verification", r -> {
            checkPayPassword(r.user(), r.s("password"));
            return o("result", 1, "message", "验证通过");
        });
        route("payorder/get-vip-buy-result", r -> {
            r.user();
            return o("buyResult", 0);
        });

        // --- home, categories, search, product detail
        route("resource/resource-location", r -> {
            JsonArray diamonds = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                diamonds.add(o("Id", Integer.parseInt(str(c, "categoryId")), "contentType", 2, "contentId", str(c, "categoryId"),
                        "categoryId", Integer.parseInt(str(c, "categoryId")), "title", str(c, "title"), "imageUrl", str(c, "imageUrl")));
            }
            String avatar = r.token != null && tokens.containsKey(r.token) ? str(r.user(), "avatar") : "";
            return o("bannerRespList", seed.getAsJsonObject("home").get("banners"), "diamondPositionList", diamonds, "salerAvatar", avatar);
        });
        route("resource/up-floor-resource", r -> floors("upFloors"));
        route("resource/down-floor-resource", r -> floors("downFloors"));
        route("indexRecommend/new/promotion-package", r -> new JsonObject()); // the seed has no time-limited promotions
        route("home/specialTopicList", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : seed.getAsJsonObject("home").getAsJsonArray("subjects")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.add("merchandiseList", items(s.getAsJsonArray("products")));
                s.remove("products");
                all.add(s);
            }
            return page(all, r, "specialTopicList");
        });
        route("recommend/merchandise/v1.0", r -> {
            java.util.List<String> seen = java.util.Arrays.asList(r.s("merchandiseIds").split(","));
            return page(itemsWhere(p -> !seen.contains(str(p, "merchandiseId"))), r, "data");
        });
        route("indexRecommend/search-hot", r -> seed.get("hotWords"));
        route("merchandise/uptodate/search merchandise/search", r -> {
            String key = r.s("key");
            return page(itemsWhere(p -> str(p, "title").contains(key) || str(p, "abbreviation").contains(key)), r, "data");
        });
        route("merchandise/getClassList", r -> seed.get("categories"));
        route("merchandise/category/v1.0 merchandise/listCategory merchandise/category", r -> {
            String cat = r.s("categoryId").isEmpty() ? r.s("categoryid") : r.s("categoryId");
            return page(itemsWhere(p -> cat.isEmpty() || str(p, "categoryId").equals(cat)), r, "data");
        });
        route("merchandiseDetail/getBasicDetail", r -> {
            JsonObject p = item(product(r.need("merchandiseId")));
            JsonArray files = new JsonArray();
            files.add(o("id", "1", "type", 1, "imageUrl", str(p, "coverImage")));
            int sold = 0;
            for (JsonObject u : users.values()) {
                JsonObject st = u.getAsJsonObject("state");
                if (st.has("orders")) for (JsonElement o : st.getAsJsonArray("orders"))
                    for (JsonElement g : o.getAsJsonObject().getAsJsonArray("merchandiseList"))
                        if (str(g.getAsJsonObject(), "merchandiseId").equals(str(p, "merchandiseId"))) sold++;
            }
            p.addProperty("buyertotal", String.valueOf(sold));
            p.addProperty("explain", str(p, "sellingPoint"));
            p.add("fileList", files);
            p.add("modeTagList", new JsonArray());
            return p;
        });
        route("merchandiseDetail/cacheMerchTypeList merchandiseDetail/detailMerchTypeList", r -> {
            boolean vip = r.token != null && tokens.containsKey(r.token) && vipLeft(r.user()) > 0;
            return specs(product(r.need("merchandiseId")), vip);
        });
        route("merchandiseDetail/listCommends merchandiseDetail/pagedListCommends", r -> {
            String id = r.need("merchandiseId");
            JsonArray mine = new JsonArray();
            for (JsonElement e : reversed(reviews)) if (str(e.getAsJsonObject(), "merchandiseId").equals(id)) mine.add(e);
            JsonObject pg = page(mine, r, "data");
            pg.addProperty("merchandiseId", id);
            return pg;
        });
        route("merchandiseDetail/deliveryInfo", r -> {
            product(r.need("merchandiseId"));
            return o("explain", "全国包邮", "expressFee", "0.00", "deliveryTime", "付款后48小时内发货", "descriptionList", new JsonArray());
        });
        route("address/list-pcd", r -> o("provinceList", seed.get("regions")));

        // --- cart (php base)
        route("php/api/cart/count", r -> o("count", cartCount(r)));
        route("php/api/cart/push", r -> {
            JsonArray lines = r.s("list").startsWith("[") ? JsonParser.parseString(r.s("list")).getAsJsonArray() : new JsonArray();
            if (lines.size() == 0) lines.add(o("merchtypeid", r.need("merchtypeid"), "num", r.i("num", 1)));
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                JsonObject s = spec(str(l, "merchtypeid"));
                JsonObject line = find(r.list("cart"), "merchtypeid", str(l, "merchtypeid"));
                int n = Math.max(1, (int) num(l, "num")) + (line == null ? 0 : line.get("num").getAsInt());
                if (n > s.get("quantity").getAsInt()) throw new Fail(400, str(s, "abbreviation") + " 库存不足");
                if (line == null) r.list("cart").add(line = o("merchtypeid", str(l, "merchtypeid"), "selected", "1"));
                line.addProperty("num", n);
            }
            return o("count", cartCount(r));
        });
        route("php/api/cart/update", r -> {
            eachCartLine(r, l -> l.addProperty("num", Math.max(1, r.i("num", 1))));
            return o("count", cartCount(r));
        });
        route("php/api/cart/select", r -> {
            eachCartLine(r, l -> l.addProperty("selected", String.valueOf(r.i("status", 1))));
            return o("count", cartCount(r));
        });
        route("php/api/cart/remove", r -> {
            eachCartLine(r, l -> r.list("cart").remove(l));
            return o("count", cartCount(r));
        });
        route("php/api/cart/show", r -> {
            Map<String, JsonObject> byProduct = new java.util.LinkedHashMap<>();
            for (JsonElement e : r.list("cart")) {
                JsonObject l = e.getAsJsonObject(), s = spec(str(l, "merchtypeid"));
                JsonObject g = byProduct.get(str(s, "merchandiseId"));
                if (g == null) byProduct.put(str(s, "merchandiseId"), g = o("merchandiseid", str(s, "merchandiseId"), "title", str(s, "title"),
                        "abbreviation", str(s, "abbreviation"), "coverimage", str(s, "coverImage"), "squarecoverimage", str(s, "squareCoverImage"),
                        "onsale", "1", "soldout", 0, "deleted", "0", "saleitem", "0", "brokerage", "0.0", "tagid", "", "expressfee", 0,
                        "merchtype_list", new JsonArray()));
                g.getAsJsonArray("merchtype_list").add(o("merchtypeid", str(l, "merchtypeid"), "title", str(s, "content"),
                        "price", str(s, "price"), "originalprice", str(s, "price"), "num", l.get("num"), "quantity", s.get("quantity"),
                        "selected", str(l, "selected"), "image", str(s, "squareCoverImage"), "imgUrl", str(s, "squareCoverImage"), "valid", "1"));
            }
            return o("y", byProduct.values(), "yn", new JsonArray(), "n", new JsonArray(), "promote", new JsonObject());
        });
        route("php/api/cart/setaddress", r -> {
            must(find(r.list("addresses"), "addressId", r.need("address_id")), "地址");
            r.user().getAsJsonObject("state").addProperty("cartAddress", r.s("address_id"));
            return new JsonObject();
        });
        route("php/api/cart/check", r -> {
            double total = 0;
            for (JsonElement e : r.list("cart")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "selected").equals("1")) total += num(spec(str(l, "merchtypeid")), "price") * l.get("num").getAsInt();
            }
            String cents = String.valueOf(Math.round(total * 100));
            return o("total_price", cents, "total_amount", cents, "total_expressfee", "0", "free_shipping_amount", "0", "pass", "1");
        });
        route("api/cart/pay-trade-order", r -> {
            JsonArray lines = new JsonArray(), picked = new JsonArray();
            for (JsonElement e : r.list("cart")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "selected").equals("1")) {
                    lines.add(o("merchTypeId", str(l, "merchtypeid"), "quantity", l.get("num")));
                    picked.add(l);
                }
            }
            JsonObject order = newOrder(r, lines, str(r.user().getAsJsonObject("state"), "cartAddress"));
            for (JsonElement l : picked) r.list("cart").remove(l);
            return unpaid(order);
        });

        // --- addresses
        route("address/list-address", r -> {
            JsonObject pg = page(r.list("addresses"), r, "addressList");
            pg.addProperty("total", r.list("addresses").size());
            return pg;
        });
        route("address/list-shopping-address", r -> o("addressList", r.list("addresses")));
        route("address/get-shopping-address", r -> defaultAddress(r));
        route("address/detail-address", r -> must(find(r.list("addresses"), "addressId", r.need("addressId")), "地址"));
        route("address/list-category", r -> o("categoryList", seed.get("addressCategories")));
        route("address/create-address", r -> {
            JsonObject a = o("addressId", id(), "defaultAddress", 0, "dateline", now());
            addressFrom(r, a);
            r.list("addresses").add(a);
            if (r.list("addresses").size() == 1) setDefault(r, str(a, "addressId"));
            return o("addressId", str(a, "addressId"), "expressfee", "0");
        });
        route("address/update-address", r -> {
            JsonObject a = must(find(r.list("addresses"), "addressId", r.need("addressId")), "地址");
            addressFrom(r, a);
            return o("addressId", str(a, "addressId"), "expressfee", "0");
        });
        route("address/set-default", r -> {
            must(find(r.list("addresses"), "addressId", r.need("addressId")), "地址");
            setDefault(r, r.s("addressId"));
            return null;
        });
        route("address/delete-address", r -> {
            r.list("addresses").remove(must(find(r.list("addresses"), "addressId", r.need("addressId")), "地址"));
            return null;
        });

        // --- orders, payment (always unpaid), after-sale, reviews
        route("payorder/pay-trade-order", r -> {
            JsonArray lines = r.s("suborderListStr").startsWith("[") ? JsonParser.parseString(r.s("suborderListStr")).getAsJsonArray() : new JsonArray();
            return unpaid(newOrder(r, lines, r.s("addressId")));
        });
        route("payorder/to-pay order/pay-trade-order", r -> {
            JsonObject order = order(r, "orderId");
            if (order.get("orderStatus").getAsInt() != 1) throw new Fail(400, "订单无需支付");
            return unpaid(order);
        });
        route("balancepay/check-balance", r -> o("withdrawAmount", str(r.user(), "amount"), "balancediscount", "0"));
        route("payorder/list", r -> {
            int type = r.i("orderType", 0);
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(r.list("orders")))
                if (type == 0 || e.getAsJsonObject().get("orderStatus").getAsInt() == type) all.add(e);
            return page(all, r, "data");
        });
        route("payorder/detail", r -> {
            JsonObject order = order(r, "orderId"), info = order.deepCopy();
            info.remove("address");
            info.remove("merchandiseList");
            JsonArray goods = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("merchandiseList")) {
                JsonObject g = e.getAsJsonObject().deepCopy(), t = g.deepCopy();
                t.addProperty("orderStatus", order.get("orderStatus").getAsInt());
                t.addProperty("subOrderId", str(order, "orderId") + str(g, "merchTypeId"));
                g.add("merchTypeList", GSON.toJsonTree(new JsonObject[]{t}));
                g.addProperty("onsale", 1);
                goods.add(g);
            }
            JsonArray express = new JsonArray();
            express.add(o("expressId", "", "merchandiseDetailList", goods));
            return o("order", info, "address", order.get("address"), "expressMerchandiseList", express,
                    "payHistory", o("payType", "", "money", "0.00", "payOrderType", 1, "payStatus", str(order, "payStatus")));
        });
        route("revokeOrder/list-revoke-reason saleSupport/get-sale-support-reason", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("reasons")) a.add(o("title", e.getAsString(), "serviceReason", e.getAsString()));
            return a;
        });
        route("php/api/salesupport", r -> {
            JsonObject order = order(r, "orderid");
            if (order.get("orderStatus").getAsInt() != 1) throw new Fail(400, "订单已支付，请申请售后");
            order.addProperty("orderStatus", 6);
            order.addProperty("cancelReason", r.s("servicereason"));
            message(r.user(), "2", "订单已取消", "订单 " + str(order, "orderId") + " 已取消");
            return o("orderServiceId", str(order, "orderId"), "resultType", "1", "resultMsg", "订单已取消");
        });
        route("revokeOrder/show-revoke-status", r -> {
            JsonObject order = order(r, "orderId");
            return o("refundStatus", order.get("orderStatus").getAsInt() == 6 ? "1" : "0", "refundChannel", "", "refundFee", "0.00", "refundRecvAccout", "");
        });
        route("php/api/user/order/updatestatus", r -> {
            JsonObject order = order(r, "orderid");
            if (order.get("orderStatus").getAsInt() != 3) throw new Fail(400, "订单尚未发货，不能确认收货");
            order.addProperty("orderStatus", 4);
            order.addProperty("canConFirm", 0);
            return o("gold", "0");
        });
        route("saleSupport/apply-sale-support", r -> {
            String sub = r.need("suborderId");
            JsonObject order = null;
            for (JsonElement e : r.list("orders")) if (sub.startsWith(str(e.getAsJsonObject(), "orderId"))) order = e.getAsJsonObject();
            int status = must(order, "订单").get("orderStatus").getAsInt();
            if (status == 1 || status == 6) throw new Fail(400, "该订单未支付，不能申请售后");
            JsonObject req = GSON.toJsonTree(r.p).getAsJsonObject();
            req.addProperty("orderId", str(order, "orderId"));
            req.addProperty("serviceStatus", 1);
            req.addProperty("dateline", now());
            req.add("imageList", GSON.toJsonTree(r.s("imageList").isEmpty() ? new String[0] : r.s("imageList").split(",")));
            r.list("afterSales").add(req);
            return null;
        });
        route("saleSupport/check-sale-support revokeOrder/show-compensate-status", r -> {
            String key = r.s("suborderId").isEmpty() ? r.s("orderId") : r.s("suborderId");
            for (JsonElement e : reversed(r.list("afterSales"))) {
                JsonObject a = e.getAsJsonObject();
                if (key.isEmpty() || str(a, "suborderId").equals(key) || str(a, "orderId").equals(key)) {
                    JsonObject info = a.deepCopy();
                    info.addProperty("refundStatus", "0");
                    return info;
                }
            }
            throw new Fail(404, "没有售后申请");
        });
        route("shareorder/create", r -> {
            JsonObject order = order(r, "orderId"), u = r.user();
            if (order.get("orderStatus").getAsInt() != 4) throw new Fail(400, "确认收货后才能评价");
            String images = r.s("imageUrls");
            reviews.add(o("merchandiseId", r.need("merchandiseId"), "orderId", str(order, "orderId"), "userId", str(u, "userid"),
                    "avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "commentGrade", r.s("grade").isEmpty() ? "5" : r.s("grade"),
                    "commentDate", now(), "content", r.s("description"),
                    "imageList", GSON.toJsonTree(images.isEmpty() ? new String[0] : images.split(","))));
            order.addProperty("showMyShareOrder", 1);
            return null;
        });

        // --- money, coupons, gift cards, gold
        route("accountlog/my-amount", r -> wallet(r.user()));
        route("accountlog/list", r -> page(reversed(r.list("wallet")), r, "data"));
        route("gold", r -> o("totalGold", Integer.parseInt(str(r.user(), "goldNum"))));
        route("gold/trade", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(r.list("gold"))) {
                JsonObject g = e.getAsJsonObject();
                all.add(o("goldNum", str(g, "amount"), "goldMsg", str(g, "title"), "tradeDateline", str(g, "dateline")));
            }
            return page(all, r, "data");
        });
        route("coupon/myCoupons", r -> page(cards(r, r.i("category", 0) == 3 ? "giftCards" : "coupons"), r, "items"));
        route("coupon/myCouponNum", r -> {
            r.p.put("expire", "1");
            int gift = cards(r, "giftCards").size(), coupon = cards(r, "coupons").size();
            r.p.put("expire", "0");
            return o("numUnExpired", gift, "numExpired", cards(r, "giftCards").size(), "couponUnExpiredNum", coupon, "couponExpiredNum", cards(r, "coupons").size());
        });
        route("coupon/exchangeCoupon", r -> {
            String code = r.need("couponCode");
            JsonObject card = seed.getAsJsonObject("giftCodes").getAsJsonObject(code);
            if (card == null || usedCodes.contains(code)) throw new Fail(400, "兑换码无效或已被使用");
            usedCodes.add(code);
            JsonObject mine = card.deepCopy();
            mine.addProperty("couponId", id());
            mine.addProperty("usercouponId", str(mine, "couponId"));
            r.list("giftCards").add(mine);
            return mine;
        });
        route("withdraw/summary", r -> {
            JsonObject u = r.user();
            return o("withdraw", o("withdrawamount", str(u, "amount"), "canwithdraw", str(u, "amount"), "minmoney", "1.00",
                    "daylimit", "5000.00", "daywithdrawed", "0.00", "hints", new JsonArray()), "cards", r.list("cards"));
        });
        route("withdraw/bind", r -> {
            String phone = str(r.user(), "mobile");
            checkCode(phone, r.s("captcha"));
            String card = r.rsa("cardno");
            r.list("cards").add(o("debitcardid", id(), "cardno", "**** " + card.substring(Math.max(0, card.length() - 4)),
                    "idname", r.need("idname"), "idcard", r.s("idcard"), "bank", "银行卡"));
            return null;
        });
        route("withdraw/unbind", r -> {
            r.list("cards").remove(must(find(r.list("cards"), "debitcardid", r.need("debitcardid")), "银行卡"));
            return null;
        });
        route("withdraw", r -> {
            JsonObject u = r.user(), card = must(find(r.list("cards"), "debitcardid", r.need("debitcardid")), "银行卡");
            checkPayPassword(u, r.s("encryptPd"));
            double m = Double.parseDouble(r.need("money"));
            if (m < 1 || m > num(u, "amount")) throw new Fail(400, "提现金额超出可提现余额");
            u.addProperty("amount", money(num(u, "amount") - m));
            r.list("wallet").add(o("title", "提现", "money", money(-m), "type", "2", "dateline", now()));
            r.list("withdrawals").add(o("withdrawid", id(), "money", money(m), "idname", str(card, "idname"), "cardno", str(card, "cardno"),
                    "withdrawstatus", "0", "wdmsg", "审核中", "type", "1", "bill", "", "dateline", now()));
            return null;
        });
        route("withdraw/lists", r -> {
            JsonObject pg = page(reversed(r.list("withdrawals")), r, "withdrawlist");
            pg.add("hints", new JsonArray());
            return pg;
        });

        // --- messages
        route("message/has/unread message/getunreadmessagetotal", r -> {
            int n = 0;
            for (JsonElement e : r.list("messages")) if (e.getAsJsonObject().get("isRead").getAsInt() == 0) n++;
            return n;
        });
        route("message/catlist", r -> seed.get("messageCategories"));
        route("message/list", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(r.list("messages")))
                if (r.s("type").isEmpty() || str(e.getAsJsonObject(), "type").equals(r.s("type"))) all.add(e);
            JsonObject pg = page(all, r, "data");
            pg.addProperty("isNotRead", 0);
            return pg;
        });
        route("message/ack", r -> {
            for (JsonElement e : r.list("messages"))
                if (r.s("id").isEmpty() || str(e.getAsJsonObject(), "id").equals(r.s("id"))) e.getAsJsonObject().addProperty("isRead", 1);
            return null;
        });

        // --- posts ("stories") and favourites
        route("story/create", r -> {
            JsonObject u = r.user();
            String images = r.s("images");
            JsonObject post = o("storyid", id(), "sellerid", str(u, "userid"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                    "storybody", r.s("storybody"), "title", r.s("storybody"), "storytype", r.s("storytype"), "videopath", r.s("videopath"),
                    "coverimage", images.isEmpty() ? r.s("videoimg") : images.split(",")[0], "images", GSON.toJsonTree(images.isEmpty() ? new String[0] : images.split(",")),
                    "merchandiseid", r.s("merchandiseid"), "favornum", "0", "dateline", now(), "favoredBy", new JsonArray());
            posts.add(post);
            return o("storyid", str(post, "storyid"));
        });
        route("story/index", r -> {
            String me = str(r.user(), "userid");
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(posts)) {
                JsonObject s = e.getAsJsonObject();
                boolean favoured = s.getAsJsonArray("favoredBy").contains(GSON.toJsonTree(me));
                if ((r.s("userid").isEmpty() || str(s, "sellerid").equals(r.s("userid")))
                        && (r.s("merchandiseid").isEmpty() || str(s, "merchandiseid").equals(r.s("merchandiseid")))
                        && (!r.s("type").equals("favor") || favoured)) all.add(s);
            }
            JsonObject pg = page(all, r, "data");
            pg.addProperty("currentSystemTime", System.currentTimeMillis() / 1000);
            return pg;
        });
        route("story/detail", r -> {
            JsonArray one = new JsonArray();
            one.add(must(find(posts, "storyid", r.need("storyid")), "内容"));
            return o("data", one, "total", 1, "currentSystemTime", System.currentTimeMillis() / 1000);
        });
        route("story/delete story/deleteunpublished", r -> {
            JsonObject s = must(find(posts, "storyid", r.need("storyid")), "内容");
            if (!str(s, "sellerid").equals(str(r.user(), "userid"))) throw new Fail(403, "只能删除自己发布的内容");
            posts.remove(s);
            return null;
        });
        route("story/createfavor story/unfavor", r -> {
            JsonObject s = must(find(posts, "storyid", r.need("storyid")), "内容");
            JsonArray by = s.getAsJsonArray("favoredBy");
            JsonElement me = GSON.toJsonTree(str(r.user(), "userid"));
            by.remove(me);
            if (r.path.equals("story/createfavor")) by.add(me);
            s.addProperty("favornum", String.valueOf(by.size()));
            return null;
        });
        route("story/favorstatus", r -> {
            Map<String, String> st = new HashMap<>();
            String me = str(r.user(), "userid");
            for (JsonElement e : posts)
                st.put(str(e.getAsJsonObject(), "storyid"), e.getAsJsonObject().getAsJsonArray("favoredBy").contains(GSON.toJsonTree(me)) ? "1" : "0");
            return st;
        });
        route("story/merchandiseStory story/listStories", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(posts)) {
                JsonObject s = e.getAsJsonObject();
                if (str(s, "merchandiseid").equals(r.s("merchandiseId")))
                    all.add(o("storyDate", str(s, "dateline"), "storyContent", str(s, "storybody"), "collected", 0,
                            "nickname", str(s, "nickname"), "avatar", str(s, "avatar"), "imagesList", s.get("images")));
            }
            return page(all, r, "data");
        });
    }
}
