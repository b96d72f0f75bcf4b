/*
 * Stands in for the app's backend HTTP API (the enviroment/ConstantsURL paths on the bases "/", "/php/" and
 * "/java/"), which can't be had here. A plain com.sun.net.httpserver server on this machine: the catalogue, home
 * layout and users come from seed.json (class path resource /backend/seed.json), everything else is state kept
 * from what the app sends. It sends no SMS (it prints the code it would have sent) and takes no money (every
 * payment and VIP purchase stays unpaid); it issues the cloud-upload credentials and serves the few web pages
 * (seed "pages") its config replies point at, the rights figure and task rules pages (page()), the images (seed "images", WeChat QR codes users upload) at
 * their paths, a one-colour picture for each seed picture URL (moved to this server's address in the replies),
 * the update package at seed latestVersion's url, the share link (web/share) with its QR picture, and what the COS
 * stand-in uploads (cos/<key>). Replies are the BaseResp envelope {code, msg, data}; code
 * 200 is success, 401 a missing or stale token; a path with no handler answers 404 and is logged to stderr.
 * User types are the app's: 0 a selector, 1 a member, 2 no membership, 3 a seller.
 */
package backend;

import com.google.gson.Gson;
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

    /** A failure envelope: code and msg as the app shows them, and data when the code comes with some (the login's account states). */
    static class Fail extends RuntimeException {
        final int code;
        Object data;                                                        // sent along where the app reads data with the code

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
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
    private final JsonArray chatLog = new JsonArray();                      // live-room messages the app reported
    private final java.util.Set<String> usedCodes = new java.util.HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();             // path -> image served over http
    static final String IMG_HOST = "https://img.shop.example/";             // the seed's picture host: served here, under "img/" at this server's address
    private byte[] apk;                                                     // the package of seed latestVersion, at its url
    private final Map<String, JsonArray> pushes = new HashMap<>();          // JPush registration id -> pushes its device has not fetched
    private int nextId = 1;

    /** One request: its parameters (query, form or top-level JSON body keys) and the caller's token. */
    class Req {
        final Map<String, String> p = new HashMap<>();
        final String token, path, base, city;                                // city: the municAndCityId header (picked or located city)
        final String jpushid;                                                // the device's push id, sent in every request's headers

        Req(HttpExchange ex, String path) throws IOException {
            this.path = path;
            token = ex.getRequestHeaders().getFirst("token");
            city = ex.getRequestHeaders().getFirst("municAndCityId");         // RequestInsert.addMapParams: the picked city, else the located one
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            jpushid = ex.getRequestHeaders().getFirst("jpushid");
            form(ex.getRequestURI().getRawQuery());
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (body.startsWith("[")) {
                p.put("list", body);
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
            return stateList(user(), name);
        }

        /** A stored image path ("qr/...") as the URL the app loads it from; other values as they are. */
        String url(String v) {
            return images.containsKey(v) ? base + v : v;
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
            if (str(user, "svipEndTime").startsWith("+")) {                   // "+N": N days from today
                user.addProperty("svipEndTime", LocalDate.now().plusDays(Long.parseLong(str(user, "svipEndTime").substring(1))).toString());
            }
            users.put(str(user, "userid"), user);
        }
        for (JsonObject u : users.values()) credit(u);                      // the rewards the seed's orders have earned
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) images.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(IMG_HOST) + "([^\"]+)").matcher(seed.toString());
        while (m.find()) images.put("img/" + m.group(1), placeholder(m.group(1)));
        apk = pkg(str(seed.getAsJsonObject("latestVersion"), "versionname"));
        posts.addAll(seed.getAsJsonArray("stories").deepCopy());            // the sellers' posts the seed starts with
        routes();
        moreRoutes();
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

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/+", "/").replaceAll("^/|/$", "");   // the raw target: getPath() reads "//x/y" as host x
        JsonObject reply = new JsonObject();
        JsonObject pages = seed.getAsJsonObject("pages");
        if (pages.has(path)) {                                                 // the web pages the config endpoint points at; {host}: this server's address, URL-encoded
            String host = java.net.URLEncoder.encode("http://" + ex.getRequestHeaders().getFirst("Host") + "/", "UTF-8");
            send(ex, "text/html", ("<html><body>" + str(pages, path).replace("{host}", host) + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = page(ex, path);
        if (page != null) {
            send(ex, "text/html", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("cos/") && "PUT".equals(ex.getRequestMethod())) {   // an object the COS stand-in stores, served at the app's cloud host (Constants.qCloudHost)
            // Real COS checks each upload's signed authorization header. This accepts any PUT
            // under cos/ unchecked, keeps the body as an image served at the same path, and
            // answers with an empty body.
            images.put(path, read(ex.getRequestBody()));
            send(ex, "text/plain", new byte[0]);
            return;
        }
        if (path.equals("web/share") || path.equals("web/share/qr")) {        // the share link share() sends, and its QR picture
            Req r = new Req(ex, path);
            if (path.endsWith("qr")) {
                send(ex, "image/png", qr(r.base + "web/share?" + ex.getRequestURI().getRawQuery()));
                return;
            }
            JsonObject inviter = byRecomcode(r.s("inviter")), p = r.s("mid").isEmpty() ? null : find(products(), "merchandiseId", r.s("mid"));
            String html = inviter == null ? "<h1>邀请链接已失效</h1>" : "<h1>" + html(str(inviter, "nickname")) + " 邀请你一起逛</h1><p>邀请码 " + html(str(inviter, "recomcode")) + "，注册时填写一起享会员价</p>"
                    + (p == null ? "" : "<p><img src=\"" + str(p, "coverImage").replace(IMG_HOST, r.base + "img/") + "\" width=\"200\"></p><p>" + html(str(p, "title")) + "</p><p>¥" + str(p, "price") + "</p>");
            send(ex, "text/html", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] image = images.get(path);
        if (image != null) {
            send(ex, image[0] == (byte) 0xFF ? "image/jpeg" : "image/png", image);
            return;
        }
        if (!path.isEmpty() && path.equals(str(seed.getAsJsonObject("latestVersion"), "url"))) {   // the package message/checkversion announces
            send(ex, "application/vnd.android.package-archive", apk);
            return;
        }
        try {
            Handler h = routes.get(path);
            if (h == null && path.lastIndexOf('/') > 0) h = routes.get(path.substring(0, path.lastIndexOf('/') + 1));   // routes ending "/" take a path parameter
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
            reply.addProperty("msg", data instanceof String ? (String) data : "success");   // a String is a message, no data
            if (data != null && !(data instanceof String)) reply.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            if (f.data != null) reply.add("data", GSON.toJsonTree(f.data));
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("code", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        send(ex, "application/json", reply.toString().replace(IMG_HOST, base + "img/").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The pages built from the data, null for other paths: the rights tab's figure pages (seed "rights" *Url, opened with ?userid=)
     * from what each figure counts, as privilege-center/saler/v8.0 counts it; a limit task's rules page (its remark) from the task.
     */
    synchronized String page(HttpExchange ex, String path) throws IOException {
        JsonObject rights = seed.getAsJsonObject("rights"), t = find(seed.getAsJsonArray("limitTasks"), "remark", path);
        if (t != null) return "<html><head><title>奖励规则</title></head><body><h1>" + html(str(t, "title")) + " 奖励规则</h1><p>活动期间（" + str(t, "startTime").substring(0, 10)
                + " 至 " + str(t, "endTime").substring(0, 10) + "）您和团队成员已支付订单金额累计满" + str(t, "amounts") + "元，奖励" + str(t.getAsJsonObject("prizeJson"), "money")
                + "元，到账后在钱包收支记录中查看。</p></body></html>";
        String key = null;
        for (String k : new String[]{"dayOrderUrl", "monthOrderUrl", "memberUrl", "incomePageUrl"}) if (str(rights, k).equals(path)) key = k;
        if (key == null) return null;
        JsonObject u = users.get(new Req(ex, path).s("userid"));
        if (u == null) return "<html><body><p>用户不存在</p></body></html>";
        java.util.List<JsonObject> mine = new java.util.ArrayList<>(team(u));
        mine.add(u);
        String since = now().substring(0, key.equals("dayOrderUrl") ? 10 : 8), title, body;
        StringBuilder rows = new StringBuilder();
        int count = 0;
        if (key.equals("memberUrl")) {                                         // 会员: the team's members with a running membership
            for (JsonObject m : team(u))
                if (vipLeft(m) > 0) {
                    count++;
                    rows.append(tr(str(m, "nickname"), "会员至 " + str(m, "svipEndTime")));
                }
            title = "会员管理";
            body = "邀请的好友中会员有效期内的共 " + count + " 人";
        } else if (key.equals("incomePageUrl")) {                              // 预期收益: the rebate on this month's paid orders; 到账收益: the wallet's earnings
            for (JsonElement e : arr(u, "wallet")) if (num(e.getAsJsonObject(), "money") >= 0) rows.append(tr(str(e.getAsJsonObject(), "title"), str(e.getAsJsonObject(), "dateline"), "+" + str(e.getAsJsonObject(), "money")));
            double month = ordersSince(mine, since)[1], rate = num(rights, "rebateRate");
            title = "收益详情";
            body = "预期收益 ¥" + money(month * rate) + "（本月已支付订单 ¥" + money(month) + " × " + money(rate * 100) + "%，确认收货后到账）；到账收益 ¥" + str(wallet(u), "income") + "，明细如下";
        } else {                                                               // 当日订单, 当月订单: the orders of the caller and its team since the day or month began, as ordersSince counts them
            String[] status = {"", "待支付", "已支付", "已发货", "已收货", "", "已取消"};
            double[] n = ordersSince(mine, since, (m, order) -> rows.append(tr(str(m, "nickname"), str(order, "orderCode"), str(order, "orderDateline"), "¥" + str(order, "amount"),
                    status[order.get("orderStatus").getAsInt()])));
            title = key.equals("dayOrderUrl") ? "当日订单" : "当月订单";
            body = "和团队" + (key.equals("dayOrderUrl") ? "今日" : "本月") + "的订单共 " + (int) n[0] + " 单，已支付金额 ¥" + money(n[1]);
        }
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + html(str(u, "nickname")) + body + "</p><table>" + rows + "</table></body></html>";
    }

    /** A table row of the given texts, for a served page. */
    static String tr(String... cells) {
        StringBuilder b = new StringBuilder("<tr>");
        for (String c : cells) b.append("<td>").append(html(c)).append("</td>");
        return b.append("</tr>").toString();
    }

    static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A plain picture of one colour, taken from its path, standing in for a seed picture. */
    static byte[] placeholder(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[200 * 200];
        java.util.Arrays.fill(pixels, java.awt.Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65535f, 0.35f, 0.9f));
        img.setRGB(0, 0, 200, 200, pixels, 0, 200);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A text as a black and white QR picture (zxing's encoder, as the app's QRCodeUtils uses). */
    static byte[] qr(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    /** Text as it goes into a served page. */
    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The package of the given version: a zip naming it, standing in for the app's build. */
    static byte[] pkg(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(("pritefen " + version + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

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

    static String cents(double d) {
        return String.valueOf(Math.round(d * 100));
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
        JsonArray all = products().deepCopy();
        all.add(seed.get("vipProduct"));
        for (JsonElement e : all) {
            JsonObject s = find(e.getAsJsonObject().getAsJsonArray("specs"), "merchTypeId", merchTypeId);
            if (s != null) {
                JsonObject p = e.getAsJsonObject(), j = s.deepCopy();
                for (String k : new String[]{"merchandiseId", "title", "abbreviation", "coverImage", "squareCoverImage", "tagid"}) j.add(k, p.get(k));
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
    JsonObject item(JsonObject p) {
        JsonObject j = p.deepCopy();
        j.remove("specs");
        String id = str(p, "merchandiseId"), type = str(p.getAsJsonArray("specs").get(0).getAsJsonObject(), "merchTypeId");
        j.addProperty("merchandiseid", id);
        j.addProperty("merchTypeId", type);
        j.addProperty("minVipPriceMerchTypeId", Integer.parseInt(type));
        j.addProperty("svipDiscount", rate(p));
        j.addProperty("tagTitle", str(seed.getAsJsonObject("tags"), str(p, "tagid")));
        j.addProperty("brokerageAmount", money(num(p, "vipPrice") * num(seed.getAsJsonObject("rights"), "rebateRate")));
        j.addProperty("contentType", 1);
        j.addProperty("contentId", id);
        j.addProperty("Id", Integer.parseInt(id));
        j.addProperty("imageUrl", str(p, "coverImage"));
        j.addProperty("image", str(p, "coverImage"));
        j.addProperty("soldout", stock(p) == 0 ? 1 : 0);
        return j;
    }

    /** The member price as the percentage of the list price that the labels show ("89" for 89%, "SVIP 89折"); "0" without a discount. */
    static String rate(JsonObject p) {
        double price = num(p, "price"), vip = num(p, "vipPrice");
        return vip > 0 && vip < price ? String.valueOf(Math.round(vip * 100 / price)) : "0";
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

    /** How many times the product was ordered, by anybody, cancelled orders left out. */
    int sold(String merchandiseId) {
        int n = 0;
        for (JsonObject u : users.values())
            for (JsonElement o : arr(u, "orders"))
                for (JsonElement g : o.getAsJsonObject().getAsJsonArray("merchandiseList"))
                    if (str(g.getAsJsonObject(), "merchandiseId").equals(merchandiseId) && o.getAsJsonObject().get("orderStatus").getAsInt() != 6) n++;
        return n;
    }

    /** A list in a user's state, created empty on first use. */
    static JsonArray stateList(JsonObject u, String name) {
        JsonObject st = u.getAsJsonObject("state");
        if (!st.has(name)) st.add(name, new JsonArray());
        return st.getAsJsonArray(name);
    }

    /** A list in a user's state (empty when absent; not created). */
    static JsonArray arr(JsonObject u, String name) {
        JsonObject st = u.getAsJsonObject("state");
        return st.has(name) ? st.getAsJsonArray(name) : new JsonArray();
    }

    boolean vip(Req r) {
        return r.token != null && tokens.containsKey(r.token) && vipLeft(r.user()) > 0;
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
        if (!str(u, "payPassword").equals(given)) throw new Fail(1008, "支付密码错误");     // the app's PayResultMsg.ORDER_PWD_ERROR
    }

    JsonObject login(JsonObject u) {
        String t = token(), rt = token();
        tokens.put(t, str(u, "userid"));
        refreshTokens.put(rt, str(u, "userid"));
        return o("token", t, "refreshToken", rt, "userid", str(u, "userid"), "mobile", str(u, "mobile"),
                "userType", u.get("userType"), "usergroupid", "", "oppass", "", "isInvited", u.get("isInvited"),
                "salerAndSeller", u.get("salerAndSeller"));
    }

    /**
     * The account state a login answers with its token (the app's Constants): a selector application under review (300003)
     * or refused (300002), a WeChat or phone binding the account still owes ("bind": 300004, 300005), a member whose
     * membership has lapsed (300001: buy VIP); null when the account goes in.
     */
    static Fail loginState(JsonObject u) {
        JsonObject a = u.getAsJsonObject("application");
        int applied = a == null ? 1 : a.get("applyStatus").getAsInt();
        if (applied == 0) return new Fail(300003, "您的申请正在审核中");
        if (applied == 2) return new Fail(300002, "您的申请未通过");
        if (str(u, "bind").equals("wechat")) return new Fail(300004, "请先绑定微信");
        if (str(u, "bind").equals("mobile")) return new Fail(300005, "请先绑定手机号");
        if (u.get("userType").getAsInt() == 1 && !str(u, "svipEndTime").isEmpty() && vipLeft(u) <= 0) return new Fail(300001, "会员已过期，请开通会员");
        return null;
    }

    static final int RENEW_DAYS = 15;                                       // a membership ending within this many days is about to expire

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

    /**
     * The cart lines grouped by product as the cart list reads them, at the caller's prices (yuan; fen when
     * selectedOnly, for the settlement). sums gets per tag and "total" what is paid, "off" the promotion's reduction.
     */
    Map<String, JsonObject> cartGroups(Req r, boolean selectedOnly, Map<String, Double> sums) {
        Map<String, JsonObject> byProduct = new java.util.LinkedHashMap<>();
        boolean vip = vip(r);
        double total = 0, promoted = 0;
        for (JsonElement e : r.list("cart")) {
            JsonObject l = e.getAsJsonObject(), s = spec(str(l, "merchtypeid"));
            if (selectedOnly && !str(l, "selected").equals("1")) continue;
            int n = l.get("num").getAsInt();
            if (selectedOnly && n > s.get("quantity").getAsInt()) throw new Fail(400, str(s, "abbreviation") + " 库存不足");
            double unit = num(s, vip ? "vipPrice" : "price");
            total += unit * n;
            if (promotion(str(s, "merchandiseId")) != null) promoted += unit * n;
            if (sums != null) sums.merge(str(s, "tagid").isEmpty() ? "0" : str(s, "tagid"), unit * n, Double::sum);
            JsonObject g = byProduct.get(str(s, "merchandiseId"));
            if (g == null) byProduct.put(str(s, "merchandiseId"), g = o("merchandiseid", str(s, "merchandiseId"), "title", str(s, "title"),
                    "abbreviation", str(s, "abbreviation"), "coverimage", str(s, "coverImage"), "squarecoverimage", str(s, "squareCoverImage"),
                    "onsale", "1", "soldout", 0, "deleted", "0", "saleitem", "0", "brokerage", "0.0", "tagid", str(s, "tagid"), "expressfee", 0,
                    "merchtype_list", new JsonArray()));
            if (promotion(str(s, "merchandiseId")) != null) g.addProperty("promote_id", str(promotion(str(s, "merchandiseId")), "promote_id"));
            g.getAsJsonArray("merchtype_list").add(o("merchtypeid", str(l, "merchtypeid"), "title", str(s, "content"),
                    "price", selectedOnly ? cents(unit) : money(unit), "originalprice", selectedOnly ? cents(num(s, "price")) : str(s, "price"), "num", n, "quantity", s.get("quantity"),
                    "selected", str(l, "selected"), "image", str(s, "squareCoverImage"), "imgUrl", str(s, "squareCoverImage"), "valid", "1"));
        }
        if (sums != null) {
            sums.put("total", total);
            sums.put("off", reduction(seed.getAsJsonObject("promotion"), promoted));
        }
        return byProduct;
    }

    /** The seed's full-reduction promotion when the product is in it and it runs now; else null. */
    JsonObject promotion(String merchandiseId) {
        JsonObject pr = seed.getAsJsonObject("promotion");
        return pr.getAsJsonArray("products").contains(new JsonPrimitive(merchandiseId)) && now().compareTo(str(pr, "start_date")) >= 0
                && now().compareTo(str(pr, "end_date")) <= 0 ? pr : null;
    }

    /** Its rules as the app writes them: "满100减10 满200减25". */
    static String rulesText(JsonObject pr) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : pr.getAsJsonArray("promote_rules")) b.append(" 满").append(str(e.getAsJsonObject(), "k")).append("减").append(str(e.getAsJsonObject(), "v"));
        return b.toString().trim();
    }

    /** What the promotion takes off an amount of its products: the highest rule reached. */
    static double reduction(JsonObject pr, double amount) {
        double off = 0;
        for (JsonElement e : pr.getAsJsonArray("promote_rules")) if (amount >= num(e.getAsJsonObject(), "k")) off = Math.max(off, num(e.getAsJsonObject(), "v"));
        return off;
    }

    /** The promotion as a product's promote_info: running (status 2), variableType 1 full reduction, its rules and tag. */
    static JsonObject promoteInfo(JsonObject pr) {
        JsonArray tags = new JsonArray();
        tags.add(o("type", 1, "text", rulesText(pr)));
        long left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(str(pr, "end_date").replace(' ', 'T'))).getSeconds();
        return o("promote_id", pr.get("promote_id"), "status", 2, "variableType", "1", "template", "2", "amount", "0", "start_date", str(pr, "start_date"), "end_date", str(pr, "end_date"),
                "count_down", left, "promote_rules_type", pr.get("promote_rules_type"), "promote_rules", pr.get("promote_rules"), "tags", tags);
    }

    /**
     * Sends u a message of the message centre's row type (1 coupon, 2 order, 3 team, 6 reminder; extra is its extraData);
     * order messages go to tab "2" of seed messageCategories, the rest to tab "1".
     */
    void message(JsonObject u, int type, String title, String content, JsonObject extra) {
        JsonArray messages = stateList(u, "messages");
        messages.add(o("id", String.valueOf(messages.size() + 1), "type", type, "tab", type == 2 ? "2" : "1", "title", title, "content", content, "dateline", now(),
                "createtime", System.currentTimeMillis() / 1000, "isRead", 0, "extraData", extra));
        if (!str(u, "jpushid").isEmpty())                                     // pushed as JPush would, to the device the user's app registered
            pushes.computeIfAbsent(str(u, "jpushid"), k -> new JsonArray()).add(o("msg_content", content, "extras", o("messageId", String.valueOf(messages.size()),
                    "contentType", type, "title", title, "content", content, "platformData", extra)));
    }

    /** Creates an unpaid order of lines [{merchTypeId, quantity}] to the given address. */
    JsonObject newOrder(Req r, JsonArray lines, String addressId) {
        JsonObject address = addressId.isEmpty() ? null : find(r.list("addresses"), "addressId", addressId);
        if (address == null && r.list("addresses").size() > 0) address = r.list("addresses").get(0).getAsJsonObject();
        if (address == null && r.i("isSuperMemberMerchandise", 0) != 1) throw new Fail(400, "请先添加收货地址");
        JsonArray goods = new JsonArray();
        double amount = 0, promoted = 0;
        boolean vip = vip(r);
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject(), s = spec(str(l, "merchTypeId"));
            int q = Math.max(1, (int) num(l, "quantity"));
            if (q > s.get("quantity").getAsInt()) throw new Fail(400, str(s, "abbreviation") + " 库存不足");
            String price = str(s, vip ? "vipPrice" : "price");
            amount += Double.parseDouble(price) * q;
            if (promotion(str(s, "merchandiseId")) != null) promoted += Double.parseDouble(price) * q;
            s.addProperty("price", price);
            s.addProperty("quantity", q);
            s.addProperty("merchTypePic", str(s, "squareCoverImage"));
            goods.add(s);
        }
        if (goods.size() == 0) throw new Fail(400, "请选择商品");
        String couponId = r.s("userCouponId").isEmpty() ? r.s("couponId") : r.s("userCouponId");   // the cart sends couponId
        JsonObject coupon = couponId.isEmpty() ? null : find(r.list("coupons"), "couponId", couponId);
        double promo = reduction(seed.getAsJsonObject("promotion"), promoted);   // the full reduction on the promotion's products
        double due = amount - promo;
        double off = coupon == null ? 0 : Math.min(due, num(coupon, "money")), gift = 0;
        Map<JsonObject, Double> cards = new java.util.LinkedHashMap<>();     // the picked gift cards in turn, each up to its balance
        for (String id : r.s("giftCardIds").split(",")) {
            JsonObject c = id.trim().isEmpty() ? null : find(r.list("giftCards"), "usercouponId", id.trim());
            double use = c == null || !valid(c, true) ? 0 : Math.min(num(c, "balance"), due - off - gift);
            if (use > 0) cards.put(c, use);
            gift += use;
        }
        int gold = (int) Math.max(0, Math.min(Math.min(r.i("gold", 0), num(r.user(), "goldNum")), Math.floor(due - off - gift + 1e-9)));   // a coin a yuan
        double pay = due - off - gift - gold;
        checkBalancePay(r, pay);
        String orderId = id();
        if (coupon != null) r.list("coupons").remove(coupon);                // the picked coupon, gift cards and gold are used up by the order
        for (Map.Entry<JsonObject, Double> e : cards.entrySet()) {
            e.getKey().addProperty("balance", money(num(e.getKey(), "balance") - e.getValue()));
            r.list("giftCardTrades").add(o("usercouponId", str(e.getKey(), "usercouponId"), "userCouponTradeId", id(), "tradeType", 1, "money", money(e.getValue()),
                    "tradeRemark", "订单 " + orderId + " 抵扣", "dateline", now(), "orderId", orderId));
        }
        if (gold > 0) {
            r.user().addProperty("goldNum", String.valueOf((int) num(r.user(), "goldNum") - gold));
            r.list("gold").add(o("title", "订单 " + orderId + " 抵扣", "amount", String.valueOf(-gold), "dateline", now()));
        }
        JsonObject order = o("orderId", orderId, "orderCode", "PT" + orderId, "orderStatus", 1, "amount", money(amount),
                "promotionFee", money(promo), "saleOffer", money(promo), "couponMoney", money(off), "giftCardMoney", money(gift), "gold", String.valueOf(gold),
                "realAmount", money(pay), "finalCost", money(pay), "expressFee", "0.00", "dateline", now(),
                "orderDateline", now(), "endime", String.valueOf(System.currentTimeMillis() / 1000 + 1800),
                "payStatus", "0", "expressId", "", "canConFirm", 0, "canShare", 0, "showMyShareOrder", 0, "payOrderType", 1,
                "address", address, "merchandiseList", goods);
        if (coupon != null) order.add("usedCoupon", coupon);                 // given back if the order is cancelled
        r.list("orders").add(order);
        message(r.user(), 2, "订单待支付", "订单 " + orderId + " 已提交，待支付 ¥" + money(pay), o("orderId", orderId));
        return order;
    }

    /** An order's track, newest first: signed for, shipped, paid (at the order's times), placed. */
    static JsonArray track(JsonObject order) {
        int st = order.get("orderStatus").getAsInt();
        JsonArray steps = new JsonArray();
        if (st == 4) steps.add(o("time", str(order, "receiveTime"), "content", "已签收"));
        if (st == 3 || st == 4) steps.add(o("time", str(order, "deliveryTime"), "content", "已发货，运单号 " + str(order, "expressId")));
        if (st >= 2 && st <= 4) steps.add(o("time", str(order, "payTime"), "content", "已付款，仓库备货中"));
        steps.add(o("time", str(order, "dateline"), "content", "订单已提交"));
        return steps;
    }

    /** Gives back what a cancelled order took: its coupon, what it took off gift cards and its gold. */
    void giveBack(Req r, JsonObject order) {
        String orderId = str(order, "orderId");
        if (order.has("usedCoupon")) r.list("coupons").add(order.remove("usedCoupon"));
        for (JsonElement e : r.list("giftCardTrades").deepCopy()) {
            JsonObject t = e.getAsJsonObject(), c = find(r.list("giftCards"), "usercouponId", str(t, "usercouponId"));
            if (c == null || !str(t, "orderId").equals(orderId) || t.get("tradeType").getAsInt() != 1) continue;
            c.addProperty("balance", money(num(c, "balance") + num(t, "money")));
            r.list("giftCardTrades").add(o("usercouponId", str(c, "usercouponId"), "userCouponTradeId", id(), "tradeType", 0, "money", str(t, "money"),
                    "tradeRemark", "订单 " + orderId + " 取消退回", "dateline", now()));
        }
        int gold = (int) num(order, "gold");
        if (gold > 0) {
            r.user().addProperty("goldNum", String.valueOf((int) num(r.user(), "goldNum") + gold));
            r.list("gold").add(o("title", "订单 " + orderId + " 取消退回", "amount", String.valueOf(gold), "dateline", now()));
        }
    }

    /**
     * A balance payment (payType 1) of pay yuan, checked before anything is used up: the payment password (1008 when wrong)
     * and the balance against pay at the balance discount rate.
     */
    void checkBalancePay(Req r, double pay) {
        if (r.i("payType", 2) != 1 || pay <= 0) return;                      // the app pays nothing due without a password
        checkPayPassword(r.user(), r.s("encryptPd"));
        double rate = num(seed, "balanceDiscount");
        if (pay * (rate > 0 && rate < 1 ? rate : 1) > num(r.user(), "amount") + 1e-9) throw new Fail(400, "余额不足，请选择其他支付方式");
    }

    /** The answer to every payment request: nothing is charged, the order stays unpaid (a balance payment is refused). */
    static JsonObject unpaid(Req r, JsonObject order) {
        if (r.i("payType", 2) == 1) throw new Fail(400, "余额支付未完成，订单仍待付款");
        return o("toWeixin", "1", "orderId", str(order, "orderId"), "appId", "", "partnerId", "", "prepayId", "",
                "nonceStr", "", "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "", "extended", "",
                "merchs", new JsonArray());
    }

    /**
     * An order as the order screens read it. Kept here: orderStatus 1 unpaid, 2 paid, 3 shipped, 4 received, 6 cancelled;
     * shown: orderStatus 1 unpaid, 5 paid (deliveryStatus 4 to ship, 5 shipped; canConFirm once shipped), 2 received, 3 cancelled.
     */
    static JsonObject shown(JsonObject order) {
        int st = order.get("orderStatus").getAsInt();
        JsonObject j = order.deepCopy();
        j.addProperty("orderStatus", st == 1 ? 1 : st == 4 ? 2 : st == 6 ? 3 : 5);
        j.addProperty("deliveryStatus", st == 3 ? 5 : 4);
        j.addProperty("canConFirm", st == 3 ? 1 : 0);
        j.addProperty("payOrderType", st == 1 ? 1 : 2);                       // 1 before payment, 2 after
        j.addProperty("remainingTime", String.valueOf(Math.max(0, Long.parseLong(str(order, "endime")) - System.currentTimeMillis() / 1000)));
        return j;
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
        a.addProperty("expressfee", "0.00");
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
            t.addProperty("purchasePrice", str(s, vip ? "vipPrice" : "price"));             // what the caller pays; comparePrice struck through
            t.addProperty("comparePrice", str(s, "price"));
            t.addProperty("svipDiscount", rate(s));
            t.add("itemIdList", GSON.toJsonTree(new String[]{id}));
            t.add("merchTypeCondition", o("1", id));
            t.add("promotion", o("num", 0, "isNew", 0, "historyNum", 0));
            if (promotion(str(p, "merchandiseId")) != null) t.add("promote_info", promoteInfo(promotion(str(p, "merchandiseId"))));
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
                "showBuyNow", "1", "useSizeMapInfo", 1, "canUseCoupon", Integer.parseInt(str(p, "canUseCoupon")), "isGiftCard", (int) num(p, "isGiftCard"), "tagid", str(p, "tagid"),
                "tagTitle", str(seed.getAsJsonObject("tags"), str(p, "tagid")), "svipDiscount", rate(s0), "sizeMapInfo", size, "intgMerchTypeList", types, "expressFreeList", new JsonArray());
    }

    JsonObject floors(String which) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("home").getAsJsonArray(which)) {
            JsonObject f = e.getAsJsonObject();
            out.add(o("id", f.get("id"), "type", f.get("type"), "bgimg", str(f, "bgimg"),
                    "header", o("img", str(f, "bgimg"), "urlType", f.has("topic") ? 2 : 0, "urlId", str(f, "topic")), "floorRspList", items(f.getAsJsonArray("products"))));
        }
        return o("resourceRespList", out);
    }

    /** What the caller withdrew in the period whose dateline starts alike (7 chars: this month, 10: today); failed ones aside. */
    double withdrawn(Req r, int prefix) {
        double sum = 0;
        for (JsonElement e : r.list("withdrawals")) {
            JsonObject w = e.getAsJsonObject();
            if (str(w, "dateline").startsWith(now().substring(0, prefix)) && (str(w, "withdrawstatus").equals("3") || str(w, "withdrawstatus").equals("6"))) sum += num(w, "money");
        }
        return sum;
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
                u = o("userid", id, "mobile", phone, "nickname", "用户" + phone.substring(7), "avatar", "", "userType", 2,
                        "svip", 0, "rank", "0", "amount", "0.00", "withdrawamount", "0.00", "goldNum", "0", "recomcode", "U" + id,
                        "isInvited", 0, "salerAndSeller", 0, "payEncryptSet", 0, "state", new JsonObject());
                users.put(id, u);
            }
            Fail state = loginState(u);                                      // the token comes with the state, as the app keeps it
            if (state == null) return login(u);
            state.data = GSON.toJsonTree(login(u));
            throw state;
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
            info.addProperty("withdrawamount", str(u, "amount"));                   // the profile's 我的钱包: the balance the wallet and withdraw screens show
            info.addProperty("withdrawAmount", str(u, "withdrawamount"));
            info.addProperty("myInvoiceUrl", r.base + "web/hao/invoice.html?userid=" + str(u, "userid"));   // the app appends "&token="
            info.addProperty("svip", vipLeft(u) > 0 ? u.get("svip").getAsInt() : 0);
            info.addProperty("couponCodeNum", String.valueOf(cards(r, "coupons").size()));
            info.addProperty("showBalance", u.get("userType").getAsInt() == 0 || arr(u, "wallet").size() > 0 ? 1 : 0);      // the earnings block: a selector's, or anyone's with earnings
            JsonObject leader = users.get(str(u, "inviterId")), c = seed.getAsJsonObject("rights").getAsJsonObject("consultant");
            info.addProperty("leaderName", str(leader, "nickname"));
            info.addProperty("leaderAvatar", str(leader, "avatar"));
            info.addProperty("leaderqr", str(counsellor(r), "qrcode"));           // the counsellor getGuideSaler gives
            int tasks = 0;
            for (JsonElement t : seed.getAsJsonArray("limitTasks")) if (now().compareTo(str(t.getAsJsonObject(), "startTime")) >= 0 && now().compareTo(str(t.getAsJsonObject(), "endTime")) <= 0) tasks++;
            info.addProperty("salerTaskNum", tasks);
            info.add("withdraw", o("enabled", 1, "msg", ""));
            if (str(u, "guideSalerId").isEmpty() && leader == null)           // a user with a guide of its own (bound, else the inviter) is sent to getGuideSaler
                info.add("channel", o("userid", str(c, "userId"), "nickname", str(c, "nickname"), "qrcode", str(c, "qrCode")));
            info.add("evaluationTag", o("valid", 0, "text", ""));
            info.add("evaluationResult", o("valid", 1, "evaluationImage", str(seed, "evaluationImage"), "text", "", "createShareOrderText", "晒出你的好物，分享给朋友"));
            return info;
        });
        route("user/check-expiration-time", r -> {
            JsonObject u = r.user();
            long left = vipLeft(u);
            String end = str(u, "svipEndTime");
            String expired = end.isEmpty() ? "" : LocalDate.parse(end).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
            return o("expiredTime", expired, "leftTime", String.valueOf(Math.min(left, Integer.MAX_VALUE)),
                    "vipTitle", left > 0 ? "会员" : "非会员", "backgroundImg", "",
                    "bounceReminder", left > 0 && left < RENEW_DAYS * 86400 ? "1" : "",     // the home tab's renewal prompt
                    "renewFeeReminder", left > 0 && left < 7 * 86400 ? "您的会员将于" + expired + "到期，请尽快完成续费" : "");
        });
        route("user/saler/editinfo", r -> {
            JsonObject u = r.user();
            if (!r.s("nickname").isEmpty()) u.addProperty("nickname", r.s("nickname"));
            if (!r.s("avatar").isEmpty()) u.addProperty("avatar", r.s("avatar"));
            return o("avatar", str(u, "avatar"), "nickname", str(u, "nickname"));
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
            if (str(u, "bind").equals("mobile")) u.remove("bind");             // the phone binding the login asked for is done
            return o("mobile", phone, "userid", str(u, "userid"), "userType", u.get("userType"),
                    "isInvited", u.get("isInvited"), "salerAndSeller", u.get("salerAndSeller"));
        });
        route("indexRecommend/updateUserFiled", r -> {                     // the push id comes in the request's headers
            r.user().addProperty("jpushid", r.jpushid == null ? "" : r.jpushid);
            System.out.println("[backend] push id of user " + str(r.user(), "userid") + ": " + str(r.user(), "jpushid"));
            return null;
        });
        route("windowpop/index-window-pop", r -> {                           // the seed's campaign, for the user types it names
            JsonObject pop = seed.getAsJsonObject("popUp").deepCopy();
            if (!pop.remove("userTypes").getAsJsonArray().contains(r.user().get("userType"))) return null;
            return pop;
        });
        route("java/windowpop/index-floating-layer", r -> {                  // the seed's floating banner; its page on this server
            JsonObject f = seed.getAsJsonObject("floatLayer").deepCopy();
            f.addProperty("wxUrl", r.base + str(f, "wxUrl"));
            return f;
        });
        route("privilege-center/check/receiveprize", r -> o("whetherShowEquity", seed.has("rightsCenter") ? 1 : 0));
        route("payencrypt/verifyCaptcha", r -> {
            checkCode(str(r.user(), "mobile"), r.s("captcha"));
            r.user().addProperty("pwdCaptchaOk", true);
            return null;
        });
        route("payencrypt/setPasswordByCaptcha", r -> {                     // the first password as the app sends it (no code); a change needs the SMS code
            JsonObject u = r.user();
            if (!str(u, "payPassword").isEmpty() && !u.has("pwdCaptchaOk")) checkCode(str(u, "mobile"), r.s("captcha"));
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
        route("indexRecommend/new/promotion-package", r -> {                 // the running promotion as today's one round
            JsonObject pr = seed.getAsJsonObject("promotion"), today = new JsonObject();
            JsonArray goods = new JsonArray(), rounds = new JsonArray();
            for (JsonElement e : products()) {
                if (promotion(str(e.getAsJsonObject(), "merchandiseId")) == null) continue;
                JsonObject j = item(e.getAsJsonObject());
                j.addProperty("startTime", LocalDateTime.parse(str(pr, "start_date").replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
                j.addProperty("endTime", LocalDateTime.parse(str(pr, "end_date").replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
                j.add("promote_info", promoteInfo(pr));
                goods.add(j);
            }
            if (goods.size() == 0) return new JsonObject();
            String round = str(pr, "start_date").substring(11, 16);
            rounds.add(o("round", round, "current", true, "desc", rulesText(pr)));
            today.add(round, goods);
            return o("header", o("today", rounds, "tomorrow", new JsonArray(), "yesterday", new JsonArray()),
                    "body", o("todayBody", today, "tomorrowBody", new JsonObject(), "yesterdayBody", new JsonObject()), "position", 0, "postitonStyle", "1");
        });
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
        route("merchandise/uptodate/search merchandise/search", r -> {       // the older search: one page of the caller's selection rows, as a bare list
            String key = r.s("key");
            JsonObject pg = page(itemsWhere(p -> str(p, "title").contains(key) || str(p, "abbreviation").contains(key)), r, "data");
            if (r.path.startsWith("merchandise/uptodate")) return pg;
            JsonArray a = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("data")) a.add(goods(r, product(str(e.getAsJsonObject(), "merchandiseId"))));
            return a;
        });
        route("merchandise/getClassList", r -> seed.get("categories"));
        route("merchandise/category/v1.0 merchandise/listCategory merchandise/category", r -> {
            String cat = r.s("categoryId").isEmpty() ? r.s("categoryid") : r.s("categoryId");
            JsonObject pg = page(itemsWhere(p -> cat.isEmpty() || cat.equals("0") || str(p, "categoryId").equals(cat)), r, "data");
            if (!r.path.equals("merchandise/category")) return pg;
            JsonArray a = new JsonArray();                                    // the selector's storefront reads the rows with their group-buys
            for (JsonElement e : pg.getAsJsonArray("data")) a.add(goods(r, product(str(e.getAsJsonObject(), "merchandiseId"))));
            pg.add("data", a);
            return pg;
        });
        route("merchandiseDetail/getBasicDetail", r -> {
            JsonObject p = item(product(r.need("merchandiseId")));
            JsonArray files = new JsonArray();
            files.add(o("id", "1", "type", 1, "imageUrl", str(p, "coverImage")));
            p.addProperty("buyertotal", String.valueOf(sold(str(p, "merchandiseId"))));
            p.addProperty("explain", str(p, "sellingPoint"));
            p.addProperty("scop", "全国");                                    // the delivery area, as deliveryInfo says
            p.add("fileList", files);
            p.add("modeTagList", new JsonArray());
            JsonObject seller = users.get(str(p, "sellerid"));                 // the product's seller, with its description as the slogan
            p.add("seller", o("avatar", str(seller, "avatar"), "nickname", str(seller, "nickname"), "slogan", str(seller, "description")));
            return p;
        });
        route("merchandiseDetail/cacheMerchTypeList merchandiseDetail/detailMerchTypeList", r -> {
            return specs(product(r.need("merchandiseId")), vip(r));
        });
        route("merchandiseDetail/listCommends merchandiseDetail/pagedListCommends", r -> {
            String id = r.need("merchandiseId");
            JsonArray mine = new JsonArray();
            for (JsonElement e : reversed(reviews)) if (str(e.getAsJsonObject(), "merchandiseId").equals(id)) mine.add(e);
            JsonObject pg = page(mine, r, "data");
            pg.addProperty("merchandiseId", id);
            return pg;
        });
        route("merchandiseDetail/deliveryInfo", r -> {                      // to the picked city (a seed region), else the caller's default address's city
            JsonObject p = product(r.need("merchandiseId")), a = r.token != null && tokens.containsKey(r.token) ? defaultAddress(r) : null;
            String city = r.city != null && !region(r.city).equals(r.city) ? r.city : str(a, "city");
            JsonObject d = o("explain", num(p, "isGiftCard") == 1 ? "电子礼品卡，无需配送" : "全国包邮", "expressFee", "0.00",
                    "deliveryTime", stock(p) == 0 ? "暂时无货" : "付款后48小时内发货", "descriptionList", new JsonArray());
            for (JsonElement pe : seed.getAsJsonArray("regions"))
                for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("cityList")) {
                    JsonObject pr = pe.getAsJsonObject(), c = ce.getAsJsonObject();
                    if (!city.equals(str(c, "districtId")) && !city.equals(str(pr, "districtId"))) continue;
                    d.add("flatDistrict", o("provinceId", Integer.parseInt(str(pr, "districtId")), "cityId", Integer.parseInt(str(c, "districtId")),
                            "provinceTitle", str(pr, "title"), "cityTitle", str(c, "title")));
                    d.addProperty("localDeliveryTime", stock(p) == 0 ? "(暂时无货)" : str(pr, "munic").equals("1") ? "(预计次日送达)" : "(预计2-3天送达)");
                    return d;
                }
            return d;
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
        route("php/api/cart/show", r -> {                                    // promote: the promotion of the lines in it, by promote_id
            Map<String, Double> sums = new HashMap<>();
            Map<String, JsonObject> groups = cartGroups(r, false, sums);
            JsonObject pr = seed.getAsJsonObject("promotion"), promote = new JsonObject();
            for (JsonObject g : groups.values())
                if (g.has("promote_id")) promote.add(str(pr, "promote_id"), o("promote_id", str(pr, "promote_id"), "promote_name", str(pr, "promote_name"),
                        "promote_rules_type", str(pr, "promote_rules_type"), "promote_rules", pr.get("promote_rules"), "hit_target_amount", money(sums.get("off"))));
            return o("y", groups.values(), "yn", new JsonArray(), "n", new JsonArray(), "promote", promote);
        });
        route("php/api/cart/setaddress", r -> {
            must(find(r.list("addresses"), "addressId", r.need("address_id")), "地址");
            r.user().getAsJsonObject("state").addProperty("cartAddress", r.s("address_id"));
            return new JsonObject();
        });
        // Settlement of the selected lines as the cart's order page reads it (amounts in fen; total_discount the full reduction;
        // checkList the lines grouped by their product's tag id, its tag_total in yuan, the base of the tag-limited coupons).
        route("php/api/cart/check", r -> {
            Map<String, Double> sums = new HashMap<>();
            Map<String, JsonObject> groups = cartGroups(r, true, sums);
            if (groups.isEmpty()) throw new Fail(400, "请选择商品");
            JsonObject checkList = new JsonObject();
            for (JsonObject g : groups.values()) {
                String tag = str(g, "tagid").isEmpty() ? "0" : str(g, "tagid");
                if (!checkList.has(tag)) checkList.add(tag, o("merchandise_list", new JsonArray(), "sum_expressfee", "0",
                        "sum_price", cents(sums.get(tag)), "sum_amount", cents(sums.get(tag)), "sum_buyprice", cents(sums.get(tag)), "tag_total", money(sums.get(tag))));
                checkList.getAsJsonObject(tag).getAsJsonArray("merchandise_list").add(g);
            }
            String address = str(r.user().getAsJsonObject("state"), "cartAddress");
            double total = sums.get("total");
            return o("total_price", cents(total - sums.get("off")), "total_amount", "0", "total_new_amount", "0", "total_svip_amount", "0",
                    "total_expressfee", "0", "free_shipping_amount", "0", "total_discount", cents(sums.get("off")), "crossborder", 0, "pass", "1",
                    "cart_address", address.isEmpty() ? defaultAddress(r) : find(r.list("addresses"), "addressId", address), "checkList", checkList);
        });
        route("php/api/cart/promote", r -> {
            JsonObject pr = promotion(str(spec(r.need("merchtypeid")), "merchandiseId"));
            if (pr == null) throw new Fail(404, "该商品没有参加促销活动");
            return o("promote_id", str(pr, "promote_id"), "promote_name", str(pr, "promote_name"), "promote_rules_type", str(pr, "promote_rules_type"), "promote_rules", pr.get("promote_rules"));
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
            String address = str(r.user().getAsJsonObject("state"), "cartAddress");   // the address the check showed
            JsonObject order = newOrder(r, lines, address.isEmpty() ? str(defaultAddress(r), "addressId") : address);
            for (JsonElement l : picked) r.list("cart").remove(l);
            return unpaid(r, order);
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
            if (r.list("addresses").size() == 1 || r.i("defaultAddress", 0) == 1) setDefault(r, str(a, "addressId"));   // once it is in the list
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
            return unpaid(r, newOrder(r, lines, r.s("addressId")));
        });
        route("payorder/to-pay order/pay-trade-order", r -> {
            JsonObject order = order(r, "orderId");
            if (order.get("orderStatus").getAsInt() != 1) throw new Fail(400, "订单无需支付");
            checkBalancePay(r, num(order, "finalCost"));
            return unpaid(r, order);
        });
        route("balancepay/check-balance", r -> o("withdrawAmount", str(r.user(), "amount"), "balancediscount", str(seed, "balanceDiscount")));
        route("payorder/list", r -> {                                        // tabs: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 received, 5 with an after-sale request
            int type = r.i("orderType", 0);
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(r.list("orders"))) {
                JsonObject o = e.getAsJsonObject();
                if (type == 0 || (type == 5 ? find(r.list("afterSales"), "orderId", str(o, "orderId")) != null : o.get("orderStatus").getAsInt() == type)) all.add(shown(o));
            }
            return page(all, r, "data");
        });
        route("payorder/detail", r -> {
            JsonObject order = order(r, "orderId"), info = shown(order);
            int st = order.get("orderStatus").getAsInt();
            info.remove("address");
            info.remove("merchandiseList");
            JsonArray goods = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("merchandiseList")) {
                JsonObject g = e.getAsJsonObject().deepCopy(), t = g.deepCopy();
                t.addProperty("orderStatus", info.get("orderStatus").getAsInt());
                t.addProperty("subOrderId", str(order, "orderId") + str(g, "merchTypeId"));
                t.addProperty("deliveryStatus", st == 3 || st == 4 ? 2 : 1);      // 1 not shipped
                boolean asked = find(r.list("afterSales"), "suborderId", str(t, "subOrderId")) != null;
                t.addProperty("inService", (st == 3 || st == 4) && !asked ? "1" : "0");
                t.addProperty("inServicIng", asked ? "1" : "0");
                g.add("merchTypeList", GSON.toJsonTree(new JsonObject[]{t}));
                g.addProperty("onsale", 1);
                g.addProperty("expressId", str(order, "expressId"));
                goods.add(g);
            }
            JsonArray express = new JsonArray();
            JsonObject last = track(order).get(0).getAsJsonObject();             // the shipment's latest step
            express.add(o("expressId", str(order, "expressId"), "lastExpressTime", str(last, "time"), "lastExpressContent", str(last, "content"), "merchandiseDetailList", goods));
            JsonObject address = order.get("address").isJsonObject() ? order.getAsJsonObject("address").deepCopy() : null;
            if (address != null) for (String[] k : new String[][]{{"type", "typeName"}, {"province", "provinceName"}, {"city", "cityName"},
                    {"district", "districtName"}, {"idName", "recipient"}, {"addressDetailed", "address"}})
                address.addProperty(k[0], str(address, k[1]));                // the header shows names where the address list keeps ids
            return o("order", info, "address", address, "expressMerchandiseList", express, "payHistory", o("payType", str(order, "payStatus").equals("1") ? str(order, "payType") : "",   // how a paid order was paid (seed: 2 WeChat)
                    "money", str(order, "payStatus").equals("1") ? str(order, "finalCost") : "0.00", "payOrderType", info.get("payOrderType"), "payStatus", str(order, "payStatus")));
        });
        route("revokeOrder/list-revoke-reason saleSupport/get-sale-support-reason", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("reasons")) a.add(o("title", e.getAsString(), "serviceReason", e.getAsString()));
            return a;
        });
        route("php/api/salesupport", r -> {
            JsonObject order = order(r, "orderid");
            if (order.get("orderStatus").getAsInt() > 2) throw new Fail(400, "订单已发货，请申请售后");   // unpaid or paid and not shipped: cancelled at once
            order.addProperty("orderStatus", 6);
            order.addProperty("cancelReason", r.s("servicereason"));
            giveBack(r, order);
            message(r.user(), 2, "订单已取消", "订单 " + str(order, "orderId") + " 已取消", o("orderId", str(order, "orderId")));
            return o("orderServiceId", str(order, "orderId"), "resultType", "", "resultMsg", "订单已取消");   // no resultType: cancelled at once
        });
        route("revokeOrder/show-revoke-status", r -> {
            JsonObject order = order(r, "orderId");
            boolean paid = order.get("orderStatus").getAsInt() == 6 && str(order, "payStatus").equals("1");   // a paid order cancelled: its payment goes back
            boolean balance = str(order, "payType").equals("1");                 // the way it was paid, as the order detail names it: 1 余额支付, 2 微信支付
            return o("refundStatus", paid ? "已退款" : "无需退款", "refundChannel", paid ? (balance ? "退回账户余额" : "原路退回微信支付") : "", "refundFee", paid ? str(order, "finalCost") : "0.00",
                    "refundRecvAccout", paid ? (balance ? "账户余额" : "微信支付账户") : "");
        });
        route("php/api/user/order/updatestatus", r -> {
            JsonObject order = order(r, "orderid");
            if (order.get("orderStatus").getAsInt() != 3) throw new Fail(400, "订单尚未发货，不能确认收货");
            order.addProperty("orderStatus", 4);
            order.addProperty("receiveTime", now());
            order.addProperty("canConFirm", 0);
            boolean allReturned = true;                                           // every line of the order has an after-sale request
            for (JsonElement g : order.getAsJsonArray("merchandiseList"))
                allReturned &= find(r.list("afterSales"), "suborderId", str(order, "orderId") + str(g.getAsJsonObject(), "merchTypeId")) != null;
            return o("gold", "0", "is_all_return", allReturned ? "1" : "0");
        });
        route("saleSupport/apply-sale-support", r -> {
            String sub = r.need("suborderId");
            JsonObject order = null;
            for (JsonElement e : r.list("orders")) if (sub.startsWith(str(e.getAsJsonObject(), "orderId"))) order = e.getAsJsonObject();
            int status = must(order, "订单").get("orderStatus").getAsInt();
            if (status == 1 || status == 6) throw new Fail(400, "该订单未支付，不能申请售后");
            JsonObject line = null;                                               // the order's line the request is for
            for (JsonElement g : order.getAsJsonArray("merchandiseList")) if (sub.equals(str(order, "orderId") + str(g.getAsJsonObject(), "merchTypeId"))) line = g.getAsJsonObject();
            int bought = must(line, "商品").get("quantity").getAsInt();
            if (r.i("damageCount", 0) > bought) throw new Fail(400, "售后数量不能超过购买数量" + bought + "件");
            JsonObject req = GSON.toJsonTree(r.p).getAsJsonObject();
            req.addProperty("orderId", str(order, "orderId"));
            req.addProperty("serviceStatus", 1);
            req.addProperty("serviceReasonInfo", r.s("serviceReason"));                 // a reason's id is its text here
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
        route("accountlog/list accountlog/detail", r -> {                    // a log's id is its place in the wallet list
            JsonArray all = new JsonArray(), wallet = r.list("wallet");
            double balance = num(r.user(), "amount");                         // newest first: the balance after each row
            for (int i = wallet.size() - 1; i >= 0; i--) {
                JsonObject w = wallet.get(i).getAsJsonObject();
                all.add(o("accountLogId", String.valueOf(i + 1), "userId", str(r.user(), "userid"), "amount", str(w, "money"), "title", str(w, "title"),
                        "changeType", Integer.parseInt(str(w, "type")), "changeTypeName", str(w, "title"), "dateline", str(w, "dateline"), "balance", money(balance)));
                balance -= num(w, "money");
            }
            if (r.path.endsWith("list")) return page(all, r, "data");
            JsonObject log = must(find(all, "accountLogId", r.need("accountLogId")), "收支记录");
            JsonObject row = wallet.get(r.i("accountLogId", 0) - 1).getAsJsonObject(), wd = find(r.list("withdrawals"), "withdrawid", str(row, "withdrawid"));
            if (wd != null) for (String[] k : new String[][]{{"withdrawId", "withdrawid"}, {"idName", "idname"}, {"cardNo", "cardno"}, {"withdrawStatus", "wdmsg"}, {"wdMsg", "wdmsg"}})
                log.addProperty(k[0], str(wd, k[1]));
            JsonObject task = find(seed.getAsJsonArray("limitTasks"), "id", str(row, "taskId"));
            if (task != null) {                                               // a task reward: the task, done when the row was credited
                log.addProperty("actionTime", str(row, "dateline"));
                log.add("logDetails", GSON.toJsonTree(new JsonObject[]{o("accountLogId", r.i("accountLogId", 0), "limitTask", limitTask(r.base, r.user(), task))}));
            }
            return log;
        });
        route("gold", r -> o("totalGold", Integer.parseInt(str(r.user(), "goldNum"))));
        route("gold/trade", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(r.list("gold"))) {
                JsonObject g = e.getAsJsonObject();
                all.add(o("goldNum", str(g, "amount"), "goldMsg", str(g, "title"), "tradeDateline", str(g, "dateline")));
            }
            return page(all, r, "data");
        });
        route("coupon/myCoupons", r -> {                                     // category 3: gift cards; else coupons (canUseStatus 1 usable, 5 expired)
            JsonArray a = new JsonArray();
            for (JsonElement e : cards(r, r.i("category", 0) == 3 ? "giftCards" : "coupons")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("canUseStatus", valid(c, true) ? 1 : 5);
                c.addProperty("isAvailable", valid(c, true));
                c.addProperty("couponStartingTime", str(c, "startTime"));
                c.addProperty("couponExpireTime", str(c, "endTime"));
                c.addProperty("tagInfo", str(seed.getAsJsonObject("tags"), str(c, "tagId")));
                a.add(c);
            }
            return page(a, r, "items");
        });
        route("coupon/myCouponNum", r -> {
            r.p.put("expire", "1");
            int gift = cards(r, "giftCards").size(), coupon = cards(r, "coupons").size();
            r.p.put("expire", "0");
            return o("numUnExpired", gift, "numExpired", cards(r, "giftCards").size(), "couponUnExpiredNum", coupon, "couponExpiredNum", cards(r, "coupons").size());
        });
        route("coupon/exchangeCoupon", r -> {
            String code = r.need("couponCode");                               // seed "couponCodes" add a coupon, "giftCodes" a gift card
            JsonObject coupon = seed.getAsJsonObject("couponCodes").getAsJsonObject(code), card = seed.getAsJsonObject("giftCodes").getAsJsonObject(code);
            if (coupon == null && card == null || usedCodes.contains(code)) throw new Fail(400, "兑换码无效或已被使用");
            usedCodes.add(code);
            if (coupon != null) {
                JsonObject mine = coupon.deepCopy();
                mine.addProperty("usercouponId", id());
                r.list("coupons").add(mine);
                return mine;
            }
            JsonObject mine = card.deepCopy();
            mine.addProperty("couponId", id());
            mine.addProperty("usercouponId", str(mine, "couponId"));
            r.list("giftCards").add(mine);
            r.list("giftCardTrades").add(o("usercouponId", str(mine, "couponId"), "userCouponTradeId", id(), "tradeType", 0, "money", str(mine, "amount"),
                    "tradeRemark", "兑换礼品卡 " + code, "dateline", now()));
            return mine;
        });
        route("withdraw/summary", r -> {
            JsonObject u = r.user();
            return o("withdraw", o("withdrawamount", str(u, "amount"), "canwithdraw", num(u, "amount") >= 1 ? "1" : "0", "minmoney", "1.00",
                    "daylimit", "5000.00", "daywithdrawed", money(withdrawn(r, 10)), "monthratio", "5000.00", "monthwithdrawed", money(withdrawn(r, 7)),
                    "oneratio", "2000.00", "hints", new JsonArray()), "cards", r.list("cards"));
        });
        route("withdraw/bind", r -> {
            String phone = str(r.user(), "mobile");
            checkCode(phone, r.s("captcha"));
            String card = r.need("cardno");                                   // the app sends the card number as typed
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
            if (m > 2000 || m > 5000 - withdrawn(r, 7)) throw new Fail(400, "提现金额超出本月剩余额度");
            u.addProperty("amount", money(num(u, "amount") - m));
            String wid = id();                                                // changeType 4: a withdrawal
            r.list("wallet").add(o("title", "提现", "money", money(-m), "type", "4", "dateline", now(), "withdrawid", wid));
            r.list("withdrawals").add(o("withdrawid", wid, "money", money(m), "idname", str(card, "idname"), "cardno", str(card, "cardno"),
                    "withdrawstatus", "6", "wdmsg", "审核中", "type", "1", "bill", "", "dateline", now()));
            return null;
        });
        route("withdraw/lists", r -> {
            JsonObject pg = page(reversed(r.list("withdrawals")), r, "withdrawlist");
            pg.add("hints", new JsonArray());
            return pg;
        });

        // --- messages
        route("message/has/unread message/getunreadmessagetotal", r -> {     // the total, or the unread count per tab
            Map<String, String> tabs = new java.util.TreeMap<>();
            int n = 0;
            for (JsonElement t : seed.getAsJsonArray("messageCategories")) tabs.put(str(t.getAsJsonObject(), "type"), "0");
            for (JsonElement e : r.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("isRead").getAsInt() != 0) continue;
                n++;
                tabs.merge(str(m, "tab"), "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
            }
            return r.path.endsWith("unread") ? n : tabs;
        });
        route("message/catlist", r -> seed.get("messageCategories"));
        route("jpush/pull", r -> {                                           // JPush's part: a device fetches the pushes sent to its registration id
            // JPush itself delivers pushes to the device. Here the device must call this route,
            // and remove hands back and clears everything queued for its registration id, so a
            // second pull gets an empty list until message() queues more.
            JsonArray a = pushes.remove(r.s("registrationId"));
            return a == null ? new JsonArray() : a;
        });
        route("message/list", r -> {                                         // a tab's messages, newest first, from offset on
            JsonArray all = new JsonArray();
            int from = Math.max(0, r.i("offset", 0)), num = r.i("num", 20), unread = 0;
            for (JsonElement e : reversed(r.list("messages"))) {
                JsonObject m = e.getAsJsonObject();
                if (!r.s("type").isEmpty() && !str(m, "tab").equals(r.s("type"))) continue;
                if (m.get("isRead").getAsInt() == 0) unread++;
                all.add(o("id", m.get("id").getAsInt(), "type", m.get("type"), "createtime", m.get("createtime"), "is_read", m.get("isRead"),
                        "message", o("title", str(m, "title"), "content", str(m, "content"), "image", "", "platformUrl", "", "extraData", m.get("extraData"))));
            }
            JsonArray part = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + num); i++) part.add(all.get(i));
            return o("isNotRead", unread, "offset", String.valueOf(from + part.size()), "data", part);
        });
        route("message/ack", r -> {                                          // one message by id, or all of a tab (type), or all
            for (JsonElement e : r.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (r.s("id").isEmpty() ? r.s("type").isEmpty() || str(m, "tab").equals(r.s("type")) : str(m, "id").equals(r.s("id"))) m.addProperty("isRead", 1);
            }
            return null;
        });

        // --- posts ("stories") and favourites
        route("story/create", r -> {
            JsonObject u = r.user();
            String images = r.s("images");
            JsonObject p = r.s("merchandiseid").isEmpty() || r.s("merchandiseid").equals("0") ? null : product(r.s("merchandiseid"));   // the product it names, if any
            JsonObject post = o("storyid", id(), "sellerid", str(u, "userid"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                    "storybody", r.s("storybody"), "title", str(p, "title"), "onsale", p == null ? "0" : "1", "storytype", r.s("storytype"), "videopath", r.s("videopath"),
                    "coverimage", images.isEmpty() ? r.s("videoimg") : images.split(",")[0], "images", GSON.toJsonTree(images.isEmpty() ? new String[0] : images.split(",")),
                    "merchandiseid", r.s("merchandiseid"), "favornum", "0", "dateline", now(), "favoredBy", new JsonArray(),
                    "share", o("merchandiseid", p == null ? "0" : str(p, "merchandiseId"), "abbreviation", str(p, "abbreviation"), "itemimage", str(p, "squareCoverImage"),
                            "price", str(p, "vipPrice"), "shareurl", str(share(r, str(p, "title"), str(p, "coverImage")), "shareUrl"), "grouponid", 0, "grouponruleid", ""));
            posts.add(post);
            return o("storyid", str(post, "storyid"));
        });
        route("story/index", r -> {
            String me = str(r.user(), "userid");
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(posts)) {
                JsonObject s = e.getAsJsonObject();
                boolean favoured = s.getAsJsonArray("favoredBy").contains(GSON.toJsonTree(me));
                if ((r.s("type").equals("favor") ? favoured : r.s("type").equals("saler") ? str(s, "sellerid").equals(me)   // favor: the requester's favourites, saler: its own posts
                        : r.s("userid").isEmpty() || str(s, "sellerid").equals(r.s("userid")))
                        && (r.s("merchandiseid").isEmpty() || str(s, "merchandiseid").equals(r.s("merchandiseid")))) {
                    s = s.deepCopy();
                    s.addProperty("favortime", favoured ? str(s.getAsJsonObject("favortimes"), me) : "");   // empty: not favourited by the requester
                    all.add(storyRow(r, s));
                }
            }
            JsonObject pg = page(all, r, "data");
            pg.addProperty("currentSystemTime", System.currentTimeMillis() / 1000);
            JsonObject room = find(seed.getAsJsonArray("presentations"), "merchandiseid", r.s("merchandiseid"));   // the product's live room, with its seller
            pg.add("presentation", room == null ? null : room(room));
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
            if (!s.has("favortimes")) s.add("favortimes", new JsonObject());
            s.getAsJsonObject("favortimes").addProperty(me.getAsString(), now());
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

    // ------------------------------------------------------------------ more endpoints: start-up, detail, location, rights, team, tasks, materials, sharing

    /** The users whose inviter is u. */
    java.util.List<JsonObject> team(JsonObject u) {
        java.util.List<JsonObject> a = new java.util.ArrayList<>();
        for (JsonObject m : users.values()) if (str(m, "inviterId").equals(str(u, "userid"))) a.add(m);
        return a;
    }

    /** Orders of the given users placed since the given day ("yyyy-MM-dd" prefix compare), cancelled ones left out, and their paid amount. */
    static double[] ordersSince(java.util.List<JsonObject> who, String day) {
        return ordersSince(who, day, (u, order) -> { });
    }

    /** The same, handing each order it counts, with its user, to each. */
    static double[] ordersSince(java.util.List<JsonObject> who, String day, java.util.function.BiConsumer<JsonObject, JsonObject> each) {
        double[] n = new double[2];
        for (JsonObject u : who)
            for (JsonElement e : arr(u, "orders"))
                if (str(e.getAsJsonObject(), "orderDateline").compareTo(day) >= 0 && e.getAsJsonObject().get("orderStatus").getAsInt() != 6) {
                    each.accept(u, e.getAsJsonObject());
                    n[0]++;
                    if (e.getAsJsonObject().get("orderStatus").getAsInt() != 1) n[1] += num(e.getAsJsonObject(), "amount");
                }
        return n;
    }

    /** A task's state for the user: 0 to do, 1 done (award waiting), 2 award received. */
    static int taskStatus(JsonObject u, JsonObject t) {
        return arr(u, "tasksAwarded").contains(t.get("id")) ? 2 : arr(u, "tasksDone").contains(t.get("id")) ? 1 : 0;
    }

    JsonObject material(Req r, JsonObject m) {
        JsonObject p = product(str(m, "merchandiseId")), j = m.deepCopy();
        j.add("object", o("type", 1, "id", Integer.parseInt(str(p, "merchandiseId")), "img", str(p, "squareCoverImage"), "text", str(p, "abbreviation"), "desc", str(p, "price")));
        j.addProperty("canCollect", 1);
        j.addProperty("collected", r.list("materialFavs").contains(m.get("id")) ? 1 : 0);
        return j;
    }

    /** What the app shares for the caller: its invite page, a product or a topic, addressed on this server. */
    JsonObject share(Req r, String title, String image) {
        JsonObject u = r.user();
        String url = r.base + "web/share?inviter=" + str(u, "recomcode") + (r.s("merchandiseId").isEmpty() ? "" : "&mid=" + r.s("merchandiseId"));
        return o("title", title, "subTitle", str(u, "nickname") + " 邀请你一起逛", "image", image, "shareIcon", image, "imageUrl", image,
                "wxUrl", url, "shareUrl", url, "shortUrl", url, "jsAppUrl", url, "weappUrl", url, "qrCode", url, "inviteCode", str(u, "recomcode"));
    }

    /** One page of a list for the older screens, whose "total" counts pages. */
    static JsonObject pages(JsonArray all, Req r) {
        JsonObject pg = page(all, r, "data");
        pg.add("total", pg.get("totalPages"));
        return pg;
    }

    /** The account whose referral or invite code (recomcode, any case) this is; null when none is. */
    JsonObject byRecomcode(String code) {
        for (JsonObject u : users.values()) if (str(u, "recomcode").equalsIgnoreCase(code)) return u;
        return null;
    }

    /** The caller's counsellor: the bound guide, else the inviter, else the consultant; qrcode is its QR picture's URL. */
    JsonObject counsellor(Req r) {
        JsonObject u = r.user(), g = users.get(str(u, str(u, "guideSalerId").isEmpty() ? "inviterId" : "guideSalerId")), c = seed.getAsJsonObject("rights").getAsJsonObject("consultant");
        return g == null ? o("userid", str(c, "userId"), "nickname", str(c, "nickname"), "avatar", str(c, "avatar"), "qrcode", str(c, "qrCode"))
                : o("userid", str(g, "userid"), "nickname", str(g, "nickname"), "avatar", str(g, "avatar"), "qrcode", r.url(str(g, "weChatQRCode")));
    }

    /** The caller's team member named by the parameter userid. */
    JsonObject member(Req r) {
        JsonObject m = must(users.get(r.need("userid")), "成员");
        if (!str(m, "inviterId").equals(str(r.user(), "userid"))) throw new Fail(403, "该用户不是您的团队成员");
        return m;
    }

    /** u's team members with a running membership, as the invite records list them (amount: the rebate on their paid orders). */
    JsonArray vipFans(JsonObject u) {
        JsonArray a = new JsonArray();
        double rate = num(seed.getAsJsonObject("rights"), "rebateRate");
        for (JsonObject m : team(u))
            if (vipLeft(m) > 0) a.add(o("userId", str(m, "userid"), "nickname", str(m, "nickname"), "avatar", str(m, "avatar"), "date", str(m, "inviteDate"), "level", 1,
                    "amount", money(ordersSince(java.util.Collections.singletonList(m), "")[1] * rate), "rebateText", "会员"));
        return a;
    }

    /** The internship applicants who named u as recommender (refused ones left out), as the intern records list them. */
    JsonArray interns(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject m : users.values()) {
            JsonObject ap = m.getAsJsonObject("application");
            if (ap == null || !str(ap, "recommendid").equals(str(u, "userid")) || ap.get("applyStatus").getAsInt() == 2) continue;
            a.add(o("salerInternId", str(ap, "leaderApplyId"), "userId", str(m, "userid"), "nickname", str(m, "nickname"), "avatar", str(m, "avatar"), "date", str(ap, "applyTime"),
                    "internNumber", String.valueOf(team(m).size()), "internStatus", str(ap, "applyStatus"), "level", level(m)));
        }
        return a;
    }

    /** 0 an ordinary user, 1 a member, 2 a saler. */
    static String level(JsonObject m) {
        return m.get("userType").getAsInt() == 0 ? "2" : vipLeft(m) > 0 ? "1" : "0";
    }

    /** A product as the seller's selection screens read it (protocol.entity.Product), with the caller's group-buy of it (grouponid 0: none) and selling status. */
    JsonObject goods(Req r, JsonObject p) {
        JsonObject d = item(p), g = find(r.list("groupons"), "merchandiseid", str(p, "merchandiseId"));
        d.addProperty("itemimage", str(p, "coverImage"));
        d.addProperty("squarecoverimage", str(p, "squareCoverImage"));
        d.addProperty("shareicon", str(p, "squareCoverImage"));
        d.addProperty("buyertotal", String.valueOf(sold(str(p, "merchandiseId"))));
        d.addProperty("manualsetbuyertotal", str(d, "buyertotal"));
        d.addProperty("classid", str(p, "categoryId"));
        d.addProperty("onsale", "1");
        d.addProperty("salerstatus", level(r.user()).equals("2") ? "1" : "0");   // 1: the caller sells (a saler), 0: a seeker
        d.add("groupon", o("grouponid", g == null ? 0 : g.get("grouponid").getAsLong(), "grouponruleid", str(g, "grouponruleid"),
                "slogon", str(g, "slogon").isEmpty() ? str(p, "sellingPoint") : str(g, "slogon"), "price", str(p, "vipPrice"),
                "brokerage", money(num(p, "vipPrice") * num(seed.getAsJsonObject("rights"), "rebateRate")), "shareicon", str(p, "squareCoverImage"),
                "shareurl", g == null ? "" : str(share(r, "", ""), "shareUrl") + "&grouponid=" + str(g, "grouponid")));
        return d;
    }

    /** A story row as the requester reads it: salerstatus "1" lets a selector forward and share it, share.grouponid is the requester's group-buy of its product (0: none). */
    JsonObject storyRow(Req r, JsonObject s) {
        JsonObject g = find(r.list("groupons"), "merchandiseid", str(s, "merchandiseid")), sh = s.getAsJsonObject("share");
        s.addProperty("salerstatus", r.user().get("userType").getAsInt() == 0 ? "1" : "0");
        sh.addProperty("grouponid", g == null ? 0 : g.get("grouponid").getAsLong());
        sh.addProperty("grouponruleid", str(g, "grouponruleid"));
        if (g != null) sh.addProperty("shareurl", str(share(r, "", ""), "shareUrl") + "&grouponid=" + str(g, "grouponid"));
        return s;
    }

    /** The caller's picks for its shop: the products it has a group-buy of, in catalogue order. */
    java.util.List<JsonObject> picks(Req r) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : products()) if (find(r.list("groupons"), "merchandiseid", str(e.getAsJsonObject(), "merchandiseId")) != null) list.add(e.getAsJsonObject());
        return list;
    }

    /** The older message screens' rows of a kind, newest first: 1 the caller's notices, 2 seller s's live rooms, 3 s's stories. */
    JsonArray notices(Req r, String type, JsonObject s) {
        JsonArray a = new JsonArray();
        if (type.equals("1")) for (JsonElement e : reversed(r.list("messages"))) {
            JsonObject m = e.getAsJsonObject();
            a.add(o("id", str(m, "id"), "title", str(m, "title") + "：" + str(m, "content"), "dateline", str(m, "dateline"), "icon", "", "image", "", "merchandiseid", "0", "url", ""));
        }
        if (type.equals("2")) for (JsonElement e : seed.getAsJsonArray("presentations")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "sellerid").equals(str(s, "userid"))) a.add(o("id", str(p, "presentationid"), "title", str(p, "title"), "dateline", str(p, "startdateline"), "icon", str(s, "avatar"),
                    "image", str(p, "images"), "pstnstatus", str(p, "pstnstatus"), "sellerName", str(s, "nickname")));
        }
        if (type.equals("3")) for (JsonElement e : reversed(posts)) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "sellerid").equals(str(s, "userid"))) a.add(o("id", str(p, "storyid"), "title", str(p, "storybody"), "dateline", str(p, "dateline"), "icon", str(s, "avatar"),
                    "image", str(p, "coverimage"), "sellerName", str(s, "nickname")));
        }
        return a;
    }

    JsonObject task(String start) {                                           // a limit task by its start time, also in the form "yyyy-MM-dd HH:mm"
        for (JsonElement e : seed.getAsJsonArray("limitTasks")) if (!start.isEmpty() && str(e.getAsJsonObject(), "startTime").startsWith(start)) return e.getAsJsonObject();
        return null;
    }

    /** The paid orders of u and its team placed from..to ("yyyy-MM-dd HH:mm:ss" compare; to may be empty), as the sales task screens list them. */
    JsonArray taskOrders(JsonObject u, String from, String to, boolean revoked) {   // revoked: the orders with an after-sale request, else the valid ones
        java.util.List<JsonObject> who = new java.util.ArrayList<>(team(u));
        who.add(u);
        JsonArray a = new JsonArray();
        for (JsonObject m : who)
            for (JsonElement e : arr(m, "orders")) {
                JsonObject order = e.getAsJsonObject();
                int st = order.get("orderStatus").getAsInt();
                String at = str(order, "orderDateline");
                if (st == 1 || st == 6 || at.compareTo(from) < 0 || !to.isEmpty() && at.compareTo(to) > 0
                        || (find(arr(m, "afterSales"), "orderId", str(order, "orderId")) != null) != revoked) continue;
                JsonArray items = new JsonArray();
                int n = 0;
                for (JsonElement ge : order.getAsJsonArray("merchandiseList")) {
                    JsonObject g = ge.getAsJsonObject();
                    items.add(o("merchandiseId", str(g, "merchandiseId"), "title", str(g, "title"), "squarecOverImage", str(g, "squareCoverImage")));
                    n += (int) num(g, "quantity");
                }
                a.add(o("orderId", str(order, "orderId"), "orderDate", at, "orderAmount", str(order, "amount"), "buyerId", str(m, "userid"), "buyerName", str(m, "nickname"),
                        "avatar", str(m, "avatar"), "salerId", str(u, "userid"), "merchandiseCount", String.valueOf(n), "itemList", items));
            }
        return a;
    }

    /** A seed live room as the app reads it: with its host, the link that opens it, and whether its product sells. */
    JsonObject room(JsonObject seedRoom) {
        JsonObject pr = seedRoom.deepCopy(), host = users.get(str(pr, "sellerid"));
        pr.addProperty("nickname", str(host, "nickname"));
        pr.addProperty("nickName", str(host, "nickname"));
        pr.addProperty("avatar", str(host, "avatar"));
        pr.addProperty("avator", str(host, "avatar"));
        pr.addProperty("userid", str(host, "userid"));
        pr.addProperty("url", "pritefen://live?id=" + str(pr, "presentationid"));   // the link that opens the room (SplashScreenActivity), the share card's QR code
        pr.addProperty("isSell", stock(product(str(pr, "merchandiseid"))) == 0 ? "0" : "1");   // "0": its product is sold out
        pr.addProperty("chatroomdateline", LocalDateTime.parse(str(pr, "startdateline").replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());   // its start, in seconds
        return pr;
    }

    /** A limit task as u sees it: u's and its team's paid orders in its time, whether it runs, whether its reward is credited; remark its rules page at base. */
    JsonObject limitTask(String base, JsonObject u, JsonObject task) {
        JsonObject t = task.deepCopy();
        JsonArray os = taskOrders(u, str(t, "startTime"), str(t, "endTime"), false);
        double sum = 0;
        for (JsonElement x : os) sum += num(x.getAsJsonObject(), "orderAmount");
        t.addProperty("grades", money(sum));
        t.addProperty("orderNumber", String.valueOf(os.size()));
        t.addProperty("actionStatus", now().compareTo(str(t, "startTime")) < 0 ? 2 : now().compareTo(str(t, "endTime")) > 0 ? 1 : 0);   // 0 running, 1 ended, 2 not started
        t.addProperty("salerId", str(u, "userid"));
        t.addProperty("expectTime", str(t, "endTime"));
        t.addProperty("grantStatus", find(arr(u, "wallet"), "taskId", str(t, "id")) != null ? 1 : 0);   // 1: its reward is in u's wallet
        t.add("awardJson", new JsonArray());
        t.addProperty("remark", base + str(t, "remark"));                    // its rules page (page(), built from the task)
        return t;
    }

    /** Credits u the reward of each limit task whose target its and its team's paid orders reached: a wallet row of type 11 (a task reward) at the order that reached it. */
    void credit(JsonObject u) {
        for (JsonElement e : seed.getAsJsonArray("limitTasks")) {
            JsonObject t = e.getAsJsonObject(), prize = t.getAsJsonObject("prizeJson");
            if (find(arr(u, "wallet"), "taskId", str(t, "id")) != null) continue;
            java.util.List<JsonElement> os = new java.util.ArrayList<>();
            for (JsonElement x : taskOrders(u, str(t, "startTime"), str(t, "endTime"), false)) os.add(x);
            os.sort((x, y) -> str(x.getAsJsonObject(), "orderDate").compareTo(str(y.getAsJsonObject(), "orderDate")));
            double sum = 0;
            for (JsonElement x : os) {
                sum += num(x.getAsJsonObject(), "orderAmount");
                if (sum < num(t, "amounts")) continue;
                stateList(u, "wallet").add(o("title", "任务奖励", "money", str(prize, "money"), "type", "11", "dateline", str(x.getAsJsonObject(), "orderDate"), "taskId", str(t, "id")));
                u.addProperty("amount", money(num(u, "amount") + num(prize, "money")));
                break;
            }
        }
    }

    private void moreRoutes() {
        route("signature/qcloud/credential", r -> {                          // this server issues the upload credentials
            r.user();
            long now = System.currentTimeMillis() / 1000;
            // Tencent Cloud issues temporary keys that COS verifies. These are random strings with
            // nothing signed behind them, so they work only for uploads this server takes under
            // cos/, and real COS would refuse them.
            return o("tmpSecretId", "AKID" + token(), "tmpSecretKey", token(), "sessionToken", token() + token(), "beginTime", now, "expiredTime", now + 1800);
        });
        route("config/miscparamter", r -> {
            String page = str(seed.getAsJsonObject("config"), r.s("type"));
            if (page.isEmpty()) throw new Fail(404, "没有此配置");
            return o("url", r.base + page);
        });
        route("message/checkversion", r -> {
            JsonObject latest = seed.getAsJsonObject("latestVersion");
            String[] have = r.need("versionname").split("\\."), last = str(latest, "versionname").split("\\.");
            for (int i = 0; i < Math.max(have.length, last.length); i++) {
                int a = i < have.length ? Integer.parseInt(have[i].replaceAll("\\D", "0")) : 0, b = i < last.length ? Integer.parseInt(last[i]) : 0;
                if (a != b) {
                    if (b > a && !str(latest, "url").isEmpty()) {
                        JsonObject offer = latest.deepCopy();                   // its package is served at url on this server
                        offer.addProperty("url", r.base + str(latest, "url"));
                        offer.addProperty("packagesize", String.format("%.1fKB", apk.length / 1024.0));
                        return offer;
                    }
                    break;
                }
            }
            return "已是最新版本";
        });
        route("location/coordinate", r -> {                                  // the seed city nearest the position, within 100 km
            double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng")), best = 100;
            JsonObject found = null;
            for (JsonElement pe : seed.getAsJsonArray("regions"))
                for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("cityList")) {
                    JsonObject c = ce.getAsJsonObject();
                    double dy = (num(c, "lat") - lat) * 111, dx = (num(c, "lng") - lng) * 111 * Math.cos(Math.toRadians(lat)), km = Math.sqrt(dx * dx + dy * dy);
                    if (km < best) {
                        best = km;
                        found = o("city", o("id", str(c, "districtId"), "name", str(c, "title")),
                                "province", o("id", str(pe.getAsJsonObject(), "districtId"), "name", str(pe.getAsJsonObject(), "title"), "munic", str(pe.getAsJsonObject(), "munic")));
                    }
                }
            return must(found, "所在城市");
        });
        route("location/district", r -> {
            JsonArray hot = new JsonArray();
            JsonObject all = new JsonObject(), munic = new JsonObject();
            for (JsonElement pe : seed.getAsJsonArray("regions")) {
                JsonObject pr = pe.getAsJsonObject();
                if (str(pr, "munic").equals("1")) munic.addProperty(str(pr, "districtId"), str(pr, "title"));
                for (JsonElement ce : pr.getAsJsonArray("cityList")) {
                    JsonObject c = ce.getAsJsonObject();
                    if (!all.has(str(c, "pinyin"))) all.add(str(c, "pinyin"), new JsonObject());   // keyed by each city's pinyin, its syllables capitalised (HangZhou)
                    all.getAsJsonObject(str(c, "pinyin")).addProperty(str(c, "districtId"), str(c, "title"));
                    if (c.get("hot").getAsBoolean()) hot.add(o("id", str(c, "districtId"), "name", str(c, "title"), "type", "city"));
                }
            }
            return o("hot_city", hot, "all_city", all, "municipalities", munic);
        });

        // --- product detail as protocol.entity.Product
        route("merchandise/queryAppDetail", r -> {
            JsonObject p = product(r.need("merchandiseId")), d = goods(r, p);
            JsonArray types = new JsonArray(), files = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("specs")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("svipDiscount", money(num(t, "price") - num(t, "vipPrice")));
                t.addProperty("imgUrl", str(p, "squareCoverImage"));
                t.addProperty("soldout", t.get("quantity").getAsInt() == 0 ? "1" : "0");
                types.add(t);
            }
            files.add(o("id", "1", "type", 1, "imageUrl", str(p, "coverImage")));
            JsonObject review = null;
            int count = 0;
            for (JsonElement e : reviews)
                if (str(e.getAsJsonObject(), "merchandiseId").equals(str(p, "merchandiseId"))) {
                    review = e.getAsJsonObject();
                    count++;
                }
            if (review != null) d.add("evaluation", o("portrait", str(review, "avatar"), "username", str(review, "nickname"), "comment", str(review, "content"),
                    "date", str(review, "commentDate"), "count", count, "imageList", review.get("imageList")));
            d.add("intgMerchTypeList", types);
            d.add("carouselFileList", files);
            d.addProperty("ispromotion", "0");
            d.addProperty("freeShippingAmount", "0");
            d.addProperty("deliveryArea", "全国");
            d.addProperty("couldBuy", stock(p) == 0 ? 1 : 0);   // ProductSelectDetailNewActivity: above 0 shows it sold out
            return d;
        });
        route("merchandise/merchtags", r -> seed.get("tags"));
        route("merchandise/vip-merchandise", r -> {
            JsonObject v = seed.getAsJsonObject("vipProduct");
            JsonArray types = new JsonArray(), pics = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("specs")) {
                JsonObject s = e.getAsJsonObject();
                types.add(o("merchTypeId", str(s, "merchTypeId"), "title", str(v, "title"), "content", str(s, "content"), "price", str(s, "price"),
                        "grouponPrice", str(s, "price"), "quantity", str(s, "quantity"), "soldout", s.get("quantity").getAsInt() == 0 ? "1" : "0"));
            }
            pics.add(str(v, "coverImage"));
            return o("merchandiseId", str(v, "merchandiseId"), "title", str(v, "title"), "vipUserOrderNote", str(v, "vipUserOrderNote"),
                    "carouselList", pics, "intgMerchTypeList", types);
        });
        route("merchandise/getVipMerchandiseInfo", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : products()) {
                JsonObject p = e.getAsJsonObject();
                list.add(o("merchandiseId", str(p, "merchandiseId"), "abbreviation", str(p, "abbreviation"), "coverImage", str(p, "coverImage"),
                        "minPrice", str(p, "price"), "minVipPrice", str(p, "vipPrice")));
            }
            return o("merchdiseList", list, "headerImage", str(seed.getAsJsonObject("rights"), "inviteImgUrl"), "bottomImage", "");
        });

        // --- sellers and live rooms
        route("user/seller/lists user/seller/detail", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject u : users.values())
                if (u.get("userType").getAsInt() == 3) a.add(o("userid", str(u, "userid"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                        "description", str(u, "description"), "intro", str(u, "intro"), "backgroundimage", str(u, "backgroundimage"), "url", r.base + str(u, "url")));   // url: the seller's page (seed "pages")
            return r.path.endsWith("lists") ? a : must(find(a, "userid", r.need("sellerid")), "卖家");
        });
        route("presentation/detail presentation/lists", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("presentations")) all.add(room(e.getAsJsonObject()));
            JsonObject pg = pages(all, r);   // total: the page count, as ConferncePresenter reads it
            if (r.path.equals("presentation/lists")) return o("total", pg.get("total"), "presentation", pg.get("data"));
            return must(find(all, "presentationid", r.need("id")), "直播间");
        });
        route("chatroom/callbackmessage", r -> {
            JsonObject m = JsonParser.parseString(r.need("msg")).getAsJsonObject();
            if (!str(m, "userid").equals(str(r.user(), "userid"))) throw new Fail(403, "只能上报自己发送的消息");
            m.addProperty("chatroomid", str(r.user(), "inRoom"));                       // the room the caller went into last
            chatLog.add(m);
            return null;
        });

        // --- referral, activation, invite codes, team
        route("user/saler/checkrecomcode", r -> {
            JsonObject u = byRecomcode(r.need("recomcode"));
            if (u != null) return o("recommendid", str(u, "userid"));
            throw new Fail(404, "推荐码不存在");
        });
        route("user/saler/activesaler", r -> {
            JsonObject u = r.user();
            must(users.get(r.need("recommendid")), "推荐人");
            if (r.s("username").isEmpty() || r.s("wxid").isEmpty()) throw new Fail(400, "请填写完整的申请信息");
            JsonObject application = GSON.toJsonTree(r.p).getAsJsonObject();            // the recommender approves it (internship/approval)
            application.addProperty("applyStatus", 0);
            application.addProperty("applyTime", now());
            application.addProperty("leaderApplyId", id());
            u.add("application", application);
            if (str(u, "inviterId").isEmpty()) u.addProperty("inviterId", r.s("recommendid"));
            message(u, 6, "申请已提交", "您的选品官申请已提交，等待审核", new JsonObject());
            return null;
        });
        route("invite/center-info", r -> {
            JsonArray a = new JsonArray();
            a.add(o("type", "1", "inviteImgUrl", str(seed.getAsJsonObject("rights"), "inviteImgUrl"), "inviteCode", str(r.user(), "recomcode")));
            return a;
        });
        route("inviteCode/check/invite-code inviteCode/bind/saler", r -> {
            JsonObject me = r.user(), inviter = byRecomcode(r.s("inviteCode"));   // a blank code is one no account has
            if (must(inviter, "邀请码") == me) throw new Fail(400, "不能填写自己的邀请码");
            if (r.path.equals("inviteCode/check/invite-code")) return o("avatar", str(inviter, "avatar"), "nickname", str(inviter, "nickname"), "userId", str(inviter, "userid"), "coupons", new JsonArray());
            if (me.get("isInvited").getAsInt() == 1 || !str(me, "inviterId").isEmpty()) throw new Fail(400, "您已填写过邀请码");
            me.addProperty("inviterId", str(inviter, "userid"));
            me.addProperty("inviteDate", now().substring(0, 10));
            me.addProperty("isInvited", 1);
            message(inviter, 3, "新成员加入", str(me, "nickname") + " 填写了您的邀请码", o("mobile", str(me, "mobile"), "linkInfo", str(me, "nickname")));
            return new JsonObject();
        });
        route("inviteCode/share", r -> {
            JsonObject u = r.user(), sh = share(r, "", "");
            return o("qrcodeContent", str(sh, "shareUrl"), "shareMessage", "我的邀请码 " + str(u, "recomcode") + "，注册时填写一起享会员价",
                    "saleravatar", str(u, "avatar"), "salername", str(u, "nickname"), "inviteCode", str(u, "recomcode"));
        });
        route("user/saler/myteamlist", r -> {
            JsonArray list = new JsonArray();
            double rate = num(seed.getAsJsonObject("rights"), "rebateRate"), volume = 0;
            int orders = 0;
            for (JsonObject m : team(r.user())) {
                double[] all = ordersSince(java.util.Collections.singletonList(m), "");
                orders += all[0];
                volume += all[1];
                list.add(o("userId", str(m, "userid"), "avatar", str(m, "avatar"), "nickname", str(m, "nickname"), "salerAmount", money(all[1]),
                        "teamVolume", money(all[1]), "ratio", money(rate * 100) + "%", "rebateAmount", money(all[1] * rate), "intern", 0, "isFirst", 0,
                        "initial", str(m, "nickname").substring(0, 1)));
            }
            return o("teamNum", String.valueOf(list.size()), "orderNum", String.valueOf(orders), "teamRebate", money(volume * rate), "teamList", list);
        });
        route("user/saler/myfanslist", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : team(r.user())) {
                if (vipLeft(m) <= 0) continue;
                String[] last = {""};                                          // the member's last order, as ordersSince counts them
                double paid = ordersSince(java.util.Collections.singletonList(m), "", (x, e) -> last[0] = str(e, "orderDateline"))[1];
                list.add(o("avatar", str(m, "avatar"), "nickname", str(m, "nickname"), "initial", str(m, "nickname").substring(0, 1),
                        "orderAmount", money(paid), "lastOrderDate", last[0], "intern", 0, "isFirst", 0,
                        "howLongBefore", str(m, "inviteDate").isEmpty() ? 0 : Duration.between(LocalDate.parse(str(m, "inviteDate")).atStartOfDay(), LocalDateTime.now()).toDays()));
            }
            return o("fansNum", String.valueOf(list.size()), "fansList", list);
        });

        // --- rights centre (membership expiry from the user's data; buying stays unpaid)
        route("privilege-center/saler/v8.0", r -> {
            JsonObject u = r.user(), rights = seed.getAsJsonObject("rights"), inviter = users.get(str(u, "inviterId"));
            java.util.List<JsonObject> mine = new java.util.ArrayList<>(team(u));
            mine.add(u);
            String today = now().substring(0, 10);
            double[] day = ordersSince(mine, today), month = ordersSince(mine, today.substring(0, 8));
            int members = 0;
            for (JsonObject m : team(u)) if (vipLeft(m) > 0) members++;
            JsonArray goods = new JsonArray();
            for (JsonElement e : products()) {
                JsonObject p = e.getAsJsonObject();
                goods.add(o("merchandiseId", str(p, "merchandiseId"), "abbreviation", str(p, "abbreviation"), "coverImage", str(p, "coverImage"), "minPrice", str(p, "price"), "minVipPrice", str(p, "vipPrice")));
            }
            double income = num(wallet(u), "income");
            JsonObject reply = o("userId", str(u, "userid"), "avatar", str(u, "avatar"), "nickName", str(u, "nickname"), "salerName", str(u, "nickname"),
                    "superiorName", inviter == null ? "" : str(inviter, "nickname"), "salerTip", str(u, "ranktitle"), "grade", str(u, "rank"),
                    "svip", vipLeft(u) > 0 ? 1 : 0, "isValid", vipLeft(u) > 0 ? 1 : 0, "identityType", (int) num(u, "identityType"),
                    "upgradeAmount", str(seed.getAsJsonObject("vipProduct"), "price"), "isRelegation", 0, "relegationAmount", "0.00",
                    "revenue", money(income), "expectedProfits", money(month[1] * num(rights, "rebateRate")),
                    "dayOrderNum", (int) day[0], "monthOrderNum", (int) month[0], "memberNum", members, "salerNum", team(u).size() - members,
                    "merchandiseList", goods, "channel", rights.get("consultant"), "salerRateUrl", str(rights, "salerRateImage"),   // 等级说明: a picture
                    "protocolUrl", r.base + str(rights, "protocolUrl"));
            for (String k : new String[]{"incomePageUrl", "dayOrderUrl", "monthOrderUrl", "memberUrl", "salerUrl"})   // the app appends "&token="
                reply.addProperty(k, r.base + str(rights, k) + "?userid=" + str(u, "userid"));
            return reply;
        });
        route("privilege-center/remove/uppop", r -> {
            r.user().addProperty("upPopRemoved", true);
            return null;
        });
        route("privilege-center/svip privilege-center/svip-calculator privilege-center/saler", r -> {
            JsonObject u = r.user(), v = seed.getAsJsonObject("vipProduct"), rights = seed.getAsJsonObject("rights");
            double spent = 0, saved = 0;
            for (JsonElement e : arr(u, "orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("orderStatus").getAsInt() == 1 || order.get("orderStatus").getAsInt() == 6) continue;
                spent += num(order, "amount");
                for (JsonElement g : order.getAsJsonArray("merchandiseList")) {
                    JsonObject s = spec(str(g.getAsJsonObject(), "merchTypeId"));
                    saved += (num(s, "price") - num(s, "vipPrice")) * num(g.getAsJsonObject(), "quantity");
                }
            }
            JsonArray calc = new JsonArray();
            calc.add(o("title", "已消费", "amount", money(spent), "description", "已支付订单的商品金额"));
            calc.add(o("title", "会员价已省", "amount", money(saved), "description", "按会员价购买比原价节省"));
            if (r.path.endsWith("calculator")) return o("consumeAmount", money(spent), "saveAmount", money(saved), "openingDate", str(u, "svipStartTime"), "calculatorList", calc);
            long left = vipLeft(u);
            JsonObject after = o("expire", str(u, "svipEndTime"), "price", str(v, "price"), "save", money(saved), "svipType", 1, "svipText", left > 0 ? "会员" : "非会员",
                    "svipDayNum", Math.max(0, left / 86400), "overdueStatus", left > 0 ? 0 : 1, "privilegeList", rights.get("privileges"),
                    "expireDate", str(u, "svipEndTime").isEmpty() ? 0 : LocalDate.parse(str(u, "svipEndTime")).plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() * 1000,
                    "inviteList", GSON.toJsonTree(new JsonObject[]{o("inviteType", 1, "inviteImgUrl", str(rights, "inviteImgUrl"))}));
            JsonObject reply = o("showed", 1, "bought", left > 0 ? 1 : 0, "after", after, "before", o("price", str(v, "price"), "rule", str(v, "vipUserOrderNote"),
                    "save", money(saved), "privilegeList", rights.get("privileges"), "calculatorList", calc, "calculatorRemark", "按您的订单计算"));
            if (!r.path.endsWith("saler")) return reply;
            boolean saler = u.get("userType").getAsInt() == 0;                  // the selector's rights: a saler since its application was approved
            reply.addProperty("bought", saler ? 1 : 0);
            reply.addProperty("position", saler ? 2 : 0);
            reply.addProperty("salerStatus", 0);
            after.addProperty("status", saler ? 1 : 0);
            after.addProperty("teamNum", team(u).size());
            after.addProperty("fansNum", vipFans(u).size());
            after.addProperty("inviteCode", str(u, "recomcode"));
            after.addProperty("withdrawAmount", str(u, "amount"));
            return reply;
        });
        route("share/getShareJsAppUrl share/getSVipShareItem share/mergeshare share/invite", r -> {
            String topic = r.s("specialTopicId").isEmpty() ? r.s("subjectId") : r.s("specialTopicId");
            JsonObject v = r.s("merchandiseId").isEmpty() ? seed.getAsJsonObject("vipProduct") : product(r.s("merchandiseId"));
            JsonObject t = topic.isEmpty() ? null : must(find(seed.getAsJsonObject("home").getAsJsonArray("subjects"), "specialtopicId", topic), "专题");
            JsonObject sh = t != null ? share(r, str(t, "title"), str(t, "image")) : share(r, str(v, "title"), str(v, "coverImage"));
            for (String k : new String[]{"merchandiseId", "abbreviation", "price", "vipPrice"}) sh.add(k, v.get(k));
            sh.addProperty("merchTitle", str(v, "title"));
            sh.addProperty("slogan", str(v, "sellingPoint"));
            return sh;
        });
        route("share/getMerchandiseShareItem", r -> {
            JsonObject p = product(r.need("merchandiseId")), sh = share(r, str(p, "title"), str(p, "coverImage"));
            for (String k : new String[]{"merchandiseId", "title", "abbreviation", "vipPrice"}) sh.add(k, p.get(k));
            sh.addProperty("retailPrice", str(p, "price"));
            sh.addProperty("slogan", str(p, "sellingPoint"));
            sh.addProperty("shareImage", str(p, "coverImage"));
            sh.addProperty("qrCodeImg", str(sh, "shareUrl").replace("web/share?", "web/share/qr?"));   // the share link's QR picture
            sh.addProperty("svipDiscount", rate(p));
            sh.addProperty("buyertotal", String.valueOf(sold(str(p, "merchandiseId"))));
            JsonObject pr = promotion(str(p, "merchandiseId"));
            sh.add("promote_info", pr != null ? promoteInfo(pr) : o("variableType", "0", "amount", "0", "tags", new JsonArray()));
            return sh;
        });

        // --- group-buys of a product the caller shares
        route("merchandise/creategroupon", r -> {
            JsonObject p = product(r.need("merchandiseid"));
            JsonObject g = find(r.list("groupons"), "merchandiseid", str(p, "merchandiseId"));
            if (g == null) r.list("groupons").add(g = o("grouponid", Integer.parseInt(id().substring(4)), "merchandiseid", str(p, "merchandiseId"),
                    "grouponruleid", r.s("grouponruleid"), "dateline", now()));
            return o("grouponid", g.get("grouponid"), "copyurl", share(r, "", "").get("shareUrl").getAsString() + "&grouponid=" + str(g, "grouponid"));
        });
        route("merchandise/closegroupon", r -> {
            r.list("groupons").remove(must(find(r.list("groupons"), "grouponid", r.need("grouponid")), "团购"));
            return null;
        });

        // --- tasks: a quiz each; the app reports it done, the award goes to the gold balance
        route("php/api/user/task/entry", r -> o("iconUrl", seed.get("taskIcon")));
        route("php/api/user/task/topiclist", r -> {
            JsonArray topics = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("taskTopics")) {
                JsonObject t = e.getAsJsonObject();
                int n = 0, done = 0, award = 0;
                for (JsonElement te : seed.getAsJsonArray("tasks"))
                    if (str(te.getAsJsonObject(), "topicid").equals(str(t, "id"))) {
                        n++;
                        if (taskStatus(r.user(), te.getAsJsonObject()) == 2) done++;
                        award += te.getAsJsonObject().get("glod").getAsInt();
                    }
                topics.add(o("id", str(t, "id"), "title", str(t, "title"), "task", done + "/" + n, "award", award + "金币", "status", done == n ? 1 : 0));
            }
            return o("topic", topics, "msglist", new JsonArray());
        });
        route("php/api/user/task/tasklist", r -> {
            JsonArray list = new JsonArray();
            int done = 0, n = 0, glod = 0, sumGlod = 0, coupon = 0, sumCoupon = 0;      // the awards of all tasks, and those received
            for (JsonElement e : seed.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("questions");
                int status = taskStatus(r.user(), t);
                sumGlod += t.get("glod").getAsInt();
                sumCoupon += t.get("coupon").getAsInt();
                if (status == 2) glod += t.get("glod").getAsInt();
                if (status == 2) coupon += t.get("coupon").getAsInt();
                if (!r.s("topicid").isEmpty() && !str(t, "topicid").equals(r.s("topicid"))) continue;
                t.addProperty("status", status);
                t.addProperty("award", str(t, "glod") + "金币");
                if (t.get("status").getAsInt() == 2) done++;
                n++;
                list.add(t);
            }
            return o("task", list, "rate", o("title", "完成进度", "content", done + "/" + n, "status", done == n ? 1 : 0,
                    "glod", glod, "sum_glod", sumGlod, "coupon", coupon, "sum_coupon", sumCoupon));
        });
        route("php/api/user/task/complete php/api/user/task/award", r -> {
            JsonObject u = r.user(), t = must(find(seed.getAsJsonArray("tasks"), "id", r.need("taskid")), "任务");
            int st = taskStatus(u, t);
            if (r.path.endsWith("complete") && st == 0) r.list("tasksDone").add(t.get("id"));
            if (r.path.endsWith("award")) {
                if (st == 0) throw new Fail(400, "任务尚未完成");
                if (st == 2) throw new Fail(400, "奖励已领取");
                r.list("tasksAwarded").add(t.get("id"));
                u.addProperty("goldNum", String.valueOf(Integer.parseInt(str(u, "goldNum")) + t.get("glod").getAsInt()));
                r.list("gold").add(o("title", "任务奖励：" + str(t, "title"), "amount", str(t, "glod"), "dateline", now()));
            }
            return o("awardType", t.get("awardType"), "awardAmount", t.get("glod"));
        });
        route("php/api/user/task/question", r -> {
            JsonObject t = must(find(seed.getAsJsonArray("tasks"), "id", r.need("taskid")), "任务");
            JsonArray qs = t.getAsJsonArray("questions").deepCopy();
            for (int i = 0; i < qs.size(); i++) qs.get(i).getAsJsonObject().addProperty("num", i + 1);
            return o("title", str(t, "title"), "taskId", Integer.parseInt(str(t, "id")), "type", t.get("type"), "content", qs);
        });
        route("task/is-open-task-bar", r -> {
            int open = 0;
            for (JsonElement e : seed.getAsJsonArray("tasks")) if (taskStatus(r.user(), e.getAsJsonObject()) != 2) open = 1;
            return o("isOpen", open);
        });

        // --- material library
        route("php/api/user/ofmaterial/topiclist", r -> seed.get("materialTopics"));
        route("php/api/user/ofmaterial/materiallist", r -> {
            Map<String, JsonObject> byCategory = new java.util.LinkedHashMap<>();
            for (JsonElement e : seed.getAsJsonArray("materials")) {
                JsonObject m = e.getAsJsonObject(), p = product(str(m, "merchandiseId"));
                if (!r.s("tid").isEmpty() && !str(m, "tid").equals(r.s("tid"))) continue;
                if (!r.s("cid").isEmpty() && !str(p, "categoryId").equals(r.s("cid"))) continue;
                JsonObject c = find(seed.getAsJsonArray("categories"), "categoryId", str(p, "categoryId"));
                byCategory.computeIfAbsent(str(c, "categoryId"), k -> o("cid", Integer.parseInt(k), "ctitle", str(c, "title"), "cimg", str(c, "imageUrl"), "mlist", new JsonArray()))
                        .getAsJsonArray("mlist").add(material(r, m));
            }
            JsonArray all = GSON.toJsonTree(byCategory.values()).getAsJsonArray();
            return page(all, r, "data").get("data");
        });
        route("php/api/user/ofmaterial/collection", r -> {
            JsonElement mid = must(find(seed.getAsJsonArray("materials"), "id", r.need("mid")), "素材").get("id");
            if (!r.list("materialFavs").remove(mid)) r.list("materialFavs").add(mid);
            return null;
        });
        route("php/api/user/ofmaterial/share", r -> {
            must(find(seed.getAsJsonArray("materials"), "id", r.need("mid")), "素材");
            r.list("materialShares").add(o("mid", r.s("mid"), "dateline", now()));
            return null;
        });
        route("php/api/user/ofmaterial/mycollection", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("materials"))
                if (r.list("materialFavs").contains(e.getAsJsonObject().get("id"))) mine.add(material(r, e.getAsJsonObject()));
            return o("count", mine.size(), "mlist", page(mine, r, "l").get("l"));
        });
        // --- topics, coupons' products, gift card history, logistics, reviews, WeChat card
        route("home/specialtopicdetail", r -> {
            JsonObject t = must(find(seed.getAsJsonObject("home").getAsJsonArray("subjects"), "specialtopicId", r.need("specialTopicId")), "专题");
            JsonArray goods = new JsonArray(), content = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("products")) {
                JsonObject p = product(id.getAsString());
                goods.add(o("merchandiseId", str(p, "merchandiseId"), "abbreviation", str(p, "abbreviation"), "squareCoverImage", str(p, "squareCoverImage"),
                        "coverImage", str(p, "coverImage"), "price", str(p, "price"), "vipPrice", str(p, "vipPrice"), "svipDiscount", money(num(p, "price") - num(p, "vipPrice")),
                        "merchTypeId", str(p.getAsJsonArray("specs").get(0).getAsJsonObject(), "merchTypeId"), "tagTitle", str(seed.getAsJsonObject("tags"), str(p, "tagid"))));
            }
            content.add(o("type", "image", "image", str(t, "image")));
            content.add(o("type", "merchandise", "columns", 2, "merchandiseList", goods));
            return o("specialTopicId", str(t, "specialtopicId"), "title", str(t, "title"), "specialstyle", t.get("specialtopicStyle"), "contentList", content);
        });
        route("merchandise/privilegeInformation", r -> {
            JsonObject v = seed.getAsJsonObject("vipProduct"), s = v.getAsJsonArray("specs").get(0).getAsJsonObject();
            return o("image", str(v, "coverImage"), "desc", str(v, "sellingPoint"), "merchandiseId", str(v, "merchandiseId"), "merchTypeId", str(s, "merchTypeId"),
                    "price", str(s, "price"), "validduration", str(s, "content"));
        });
        route("coupon/merchandiseList", r -> {                                // the products a coupon's tag applies to (tag 0: all)
            String tag = r.s("couponTagId");
            JsonArray all = new JsonArray();
            for (JsonElement e : products()) {
                JsonObject p = e.getAsJsonObject();
                if (!tag.isEmpty() && !tag.equals("0") && !tag.equals(str(p, "tagid"))) continue;
                all.add(o("merchandiseId", str(p, "merchandiseId"), "abbreviation", str(p, "abbreviation"), "coverImage", str(p, "coverImage"), "tagId", str(p, "tagid"),
                        "tagTitle", str(seed.getAsJsonObject("tags"), str(p, "tagid")), "minVipPrice", str(p, "vipPrice"), "soldOut", stock(p) == 0 ? 1 : 0,
                        "minVipPriceMerchTypeId", str(p.getAsJsonArray("specs").get(0).getAsJsonObject(), "merchTypeId")));
            }
            return page(all, r, "data");
        });
        route("coupon/giftCardTarde", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : reversed(r.list("giftCardTrades"))) if (str(e.getAsJsonObject(), "usercouponId").equals(r.need("usercouponId"))) mine.add(e);
            JsonObject pg = page(mine, r, "list");
            pg.add("totalCount", pg.get("total"));
            return pg;
        });
        route("express/queryexpress", r -> {                                // the order's own history; nothing is shipped by a carrier here
            JsonObject order = null;
            for (JsonElement e : r.list("orders")) if (str(e.getAsJsonObject(), "expressId").equals(r.need("expressId"))) order = e.getAsJsonObject();
            int st = must(order, "物流信息").get("orderStatus").getAsInt();
            JsonArray steps = track(order), goods = new JsonArray();
            for (JsonElement g : order.getAsJsonArray("merchandiseList")) goods.add(o("squareCoverImage", str(g.getAsJsonObject(), "squareCoverImage")));
            JsonObject a = order.getAsJsonObject("address");
            return o("address", o("address", (str(a, "provinceName").equals(str(a, "cityName")) ? "" : str(a, "provinceName")) + str(a, "cityName") + str(a, "districtName") + str(a, "address"), "recipient", str(a, "recipient"), "tel", str(a, "tel")),
                    "express", o("company", str(order, "expressCompany"), "expressNo", str(order, "expressId")),
                    "expressStatus", st == 4 ? 4 : st == 3 ? 2 : 1, "expressList", steps, "merchandiseList", goods);   // 1 not shipped, 2 shipped, 4 signed for
        });
        route("shareorder/show shareorder/existsShare shareorder/showOrder", r -> {
            JsonObject review = null;
            for (JsonElement e : reviews) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "orderId").equals(r.need("orderId")) && (r.s("merchandiseId").isEmpty() || str(v, "merchandiseId").equals(r.s("merchandiseId")))) review = v;
            }
            if (r.path.endsWith("existsShare")) return o("existsShareOrder", review == null ? "0" : "1");
            JsonObject p = product(str(must(review, "评价"), "merchandiseId"));
            if (r.path.endsWith("showOrder")) {                                  // the card of one's own review to share
                JsonObject order = order(r, "orderId"), sh = share(r, str(p, "title"), str(p, "coverImage"));
                JsonArray files = new JsonArray();
                for (JsonElement img : review.getAsJsonArray("imageList")) files.add(o("url", img.getAsString(), "carouselFileType", 1, "videoUrl", "", "duration", ""));
                return o("grade", str(review, "commentGrade"), "shareComment", str(review, "content"), "nickName", str(review, "nickname"), "avatar", str(review, "avatar"),
                        "title", str(p, "title"), "abbreviation", str(p, "abbreviation"), "price", str(p, "price"), "grouponPrice", str(p, "vipPrice"), "coverimage", str(p, "coverImage"),
                        "shareImage", str(p, "coverImage"), "shareOrderFileResults", files, "showImageList", review.get("imageList"), "shareUrl", str(sh, "shareUrl"),
                        "shortUrl", str(sh, "shortUrl"), "orderCount", String.valueOf(sold(str(p, "merchandiseId"))), "orderDate", str(order, "orderDateline"), "orderDateText", "下单时间");
            }
            return o("type", 1, "merchandiseId", str(p, "merchandiseId"), "merchandiseImage", str(p, "squareCoverImage"), "abbreviation", str(p, "abbreviation"),
                    "merchandiseTitle", str(p, "title"), "price", str(p, "price"), "userId", str(review, "userId"), "avatar", str(review, "avatar"),
                    "nickName", str(review, "nickname"), "description", str(review, "content"), "dateline", str(review, "commentDate"), "images", review.get("imageList"));
        });
        route("payorder/orderMerchImg", r -> {
            JsonArray pics = new JsonArray();
            for (JsonElement g : order(r, "orderId").getAsJsonArray("merchandiseList")) pics.add(str(g.getAsJsonObject(), "squareCoverImage"));
            return o("orderMerchandiseImages", pics, "evaluationImage", str(seed, "evaluationImage"), "createShareOrderText", "晒出你的好物，分享给朋友");
        });
        route("user/getWeChatCard", r -> {                                  // a selector's own card (card userType 2), else the inviter's (1 a member, 0 anyone else)
            JsonObject u = r.user();
            int t = u.get("userType").getAsInt();
            JsonObject c = t == 0 ? u : users.get(str(u, "inviterId"));
            boolean empty = str(c, "weChatId").isEmpty() && str(c, "weChatQRCode").isEmpty();
            String show = t == 0 ? (empty ? "1" : "0") : !empty && !u.has("wxCardShown") ? "1" : "0";   // a selector is asked to fill its card in; others see the inviter's once
            if (t != 0 && !empty) u.addProperty("wxCardShown", true);
            return o("avatar", str(c, "avatar"), "nickname", str(c, "nickname"), "weChatId", str(c, "weChatId"), "weChatQRCode", r.url(str(c, "weChatQRCode")),
                    "show", show, "cue", t == 0 && empty ? "1" : "0", "userType", t == 0 ? 2 : t == 1 ? 1 : 0, "weChatHelp", r.base + str(seed.getAsJsonObject("config"), "1"));
        });
        route("user/saler/uploadWeChatCard", r -> {                          // a QR picture uploaded to the cloud stand-in (a file on this machine) is kept and served over http
            JsonObject u = r.user();
            String qr = r.s("weChatQRCode");
            if (r.s("weChatId").isEmpty() && qr.isEmpty()) throw new Fail(400, "请填写微信号或上传二维码");
            if (qr.startsWith("file:")) {
                byte[] picture = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(java.net.URI.create(qr)));
                images.put(qr = "qr/" + id(), picture);
            } else if (qr.startsWith(r.base)) {
                qr = qr.substring(r.base.length());
            }
            u.addProperty("weChatId", r.s("weChatId"));
            u.addProperty("weChatQRCode", qr);
            return null;
        });
        // --- internship: applications to the recommender, practice task, products to share
        route("internship/approval-list", r -> {                            // tabs: approvalType 0 all, 1 pending (applyStatus 0), 2 decided (1 passed, 2 refused)
            JsonArray all = new JsonArray();
            int tab = r.i("approvalType", 0);
            String me = str(r.user(), "userid");
            for (JsonObject u : users.values()) {
                JsonObject a = u.getAsJsonObject("application");
                if (a == null || !str(a, "recommendid").equals(me) || tab != 0 && (tab == 1) != (a.get("applyStatus").getAsInt() == 0)) continue;
                all.add(o("userId", str(u, "userid"), "avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "orderQuantity", (int) ordersSince(java.util.Collections.singletonList(u), "")[0],
                        "applyStatus", a.get("applyStatus"), "applyTime", str(a, "applyTime"), "leaderApplyId", str(a, "leaderApplyId")));
            }
            return page(all, r, "data");
        });
        route("internship/approval", r -> {
            JsonObject u = must(users.get(r.need("userId")), "申请人"), a = u.getAsJsonObject("application");
            if (a == null || !str(a, "recommendid").equals(str(r.user(), "userid")) || !str(a, "leaderApplyId").equals(r.s("leaderApplyId"))) throw new Fail(404, "申请不存在");
            if (a.get("applyStatus").getAsInt() != 0) throw new Fail(400, "该申请已处理");
            boolean ok = r.i("isApprove", 0) == 1;
            a.addProperty("applyStatus", ok ? 1 : 2);
            if (ok) {
                u.addProperty("userType", 0);
                u.addProperty("salerSince", now().substring(0, 10));
            }
            message(u, 6, ok ? "申请已通过" : "申请未通过", "您的选品官申请" + (ok ? "已通过" : "未通过"), new JsonObject());
            return null;
        });
        route("internship/my-task", r -> {
            JsonObject u = r.user();
            JsonArray fans = new JsonArray();
            for (JsonObject m : team(u)) fans.add(o("userId", str(m, "userid"), "nickname", str(m, "nickname"), "avatar", str(m, "avatar")));
            long since = str(u, "salerSince").isEmpty() ? 0 : Duration.between(LocalDate.parse(str(u, "salerSince")).atStartOfDay(), LocalDateTime.now()).getSeconds();
            return o("userId", str(u, "userid"), "diffTime", String.valueOf(since), "inviteNum", fans.size(), "fansList", fans, "imgUrl", str(seed.getAsJsonObject("rights"), "inviteImgUrl"));
        });
        route("merchandise/internship/shareMatList", r -> {
            JsonArray all = new JsonArray();
            double rate = num(seed.getAsJsonObject("rights"), "rebateRate");
            for (JsonElement e : products()) {
                JsonObject p = e.getAsJsonObject();
                all.add(o("merchandiseId", str(p, "merchandiseId"), "abbreviation", str(p, "abbreviation"), "squareCoverImage", str(p, "squareCoverImage"),
                        "minPrice", str(p, "price"), "minVipPrice", str(p, "vipPrice"), "svipDiscount", money(num(p, "price") - num(p, "vipPrice")),
                        "brokerageAmount", money(num(p, "vipPrice") * rate), "tagTitle", str(seed.getAsJsonObject("tags"), str(p, "tagid")), "soldout", stock(p) == 0 ? 1 : 0));
            }
            return page(all, r, "data");
        });
        // --- live room, seller feed, customers' orders of a product, wallet note
        route("chatroom/going", r -> {
            JsonObject room = must(find(seed.getAsJsonArray("presentations"), "chatroomid", r.need("id")), "直播间"), u = r.user();
            u.addProperty("inRoom", str(room, "chatroomid"));
            JsonArray people = new JsonArray();
            for (JsonObject m : users.values())
                if (str(m, "inRoom").equals(str(room, "chatroomid"))) people.add(o("userid", str(m, "userid"), "nickname", str(m, "nickname"), "avatar", str(m, "avatar"), "usergroupid", ""));
            JsonObject p = product(str(room, "merchandiseid")), j = room(room);
            j.add("merchandise", o("merchandiseid", str(p, "merchandiseId"), "title", str(p, "title"), "abbreviation", str(p, "abbreviation"), "itemimage", str(p, "coverImage"),
                    "shareicon", str(p, "squareCoverImage"), "soldout", stock(p) == 0 ? "1" : "0", "onsale", "1", "groupon", o("price", str(p, "price"), "slogon", str(p, "sellingPoint"))));
            j.add("chatroomusers", people);
            j.addProperty("popularity", String.valueOf(people.size()));
            return j;
        });
        route("chatroom/chatmessage", r -> {
            JsonArray said = new JsonArray();
            for (JsonElement e : chatLog) if (str(e.getAsJsonObject(), "chatroomid").equals(r.need("id"))) said.add(e.toString());
            return page(said, r, "data");
        });
        route("user/seller/carousel", r -> {
            JsonArray pics = new JsonArray(), top = new JsonArray();
            for (JsonElement e : seed.getAsJsonObject("home").getAsJsonArray("banners")) pics.add(o("image", str(e.getAsJsonObject(), "imageUrl"), "url", ""));
            for (JsonObject u : users.values()) if (u.get("userType").getAsInt() == 3) top.add(o("avatar", str(u, "avatar"), "userid", str(u, "userid"), "username", str(u, "nickname")));
            return o("carousel", pics, "presentation", seed.get("presentations"), "topsalers", top, "total", seed.getAsJsonArray("presentations").size(), "salerpostmaterial", 0);
        });
        route("merchandiseDetail/salerOrderCount merchandiseDetail/salerOrderList", r -> {    // the caller's team's paid orders of the product
            JsonArray all = new JsonArray();
            for (JsonObject m : team(r.user()))
                for (JsonElement e : arr(m, "orders")) {
                    JsonObject order = e.getAsJsonObject();
                    JsonArray subs = new JsonArray();
                    for (JsonElement g : order.getAsJsonArray("merchandiseList"))
                        if (str(g.getAsJsonObject(), "merchandiseId").equals(r.need("merchandiseId"))) subs.add(o("merchTypeContent", str(g.getAsJsonObject(), "content"), "quantity", str(g.getAsJsonObject(), "quantity")));
                    int st = order.get("orderStatus").getAsInt();
                    if (subs.size() == 0 || st == 1 || st == 6) continue;
                    all.add(o("dateline", str(order, "orderDateline"), "userId", str(m, "userid"), "nickName", str(m, "nickname"), "avatar", str(m, "avatar"),
                            "expressArray", GSON.toJsonTree(new JsonObject[]{o("expressId", str(order, "expressId"), "deliveryStatus", st, "deliveryStatusDesc", st >= 3 ? "已发货" : "待发货", "suborders", subs)})));
                }
            return r.path.endsWith("Count") ? o("orderCount", String.valueOf(all.size())) : page(all, r, "data");
        });
        route("balancepay/discount-message", r -> o("message", num(seed, "balanceDiscount") > 0 ? "余额支付立减 " + str(seed, "balanceDiscount") + " 元" : ""));
        route("java/list-merchandise/list-merchandise-for-promotion", r -> {   // the add-on items: the promotion's products
            JsonObject pr = seed.getAsJsonObject("promotion");
            if (!r.s("promoteId").equals(str(pr, "promote_id"))) throw new Fail(404, "没有可凑单的促销活动");
            JsonArray all = new JsonArray();
            for (JsonElement e : products()) {
                if (promotion(str(e.getAsJsonObject(), "merchandiseId")) == null) continue;
                JsonObject j = item(e.getAsJsonObject());
                j.addProperty("tagId", str(j, "tagid"));
                j.addProperty("purchasePrice", str(j, vip(r) ? "vipPrice" : "price"));
                j.addProperty("isPromotion", 0);
                j.add("promote_info", promoteInfo(pr));
                all.add(j);
            }
            JsonObject pg = page(all, r, "data");
            pg.add("promoteTag", promoteInfo(pr).get("tags"));
            pg.addProperty("promoteTagText", str(pr, "promote_name") + "：" + rulesText(pr));
            return pg;
        });

        // --- WeChat login, the shopping guide, real-name ID for cross-border goods
        route("signin/weixin", r -> {                                        // the code WeChat hands the app stands for the WeChat account
            // WeChat's authorization code is short-lived, good for one exchange, and is traded for
            // the account's identity. Here the code text itself is stored as the account key, so
            // sending the same code again always signs in the same account.
            String code = r.need("code");
            JsonObject u = null;
            for (JsonObject x : users.values()) if (str(x, "wechat").equals(code)) u = x;
            if (u == null && !r.s("phone").isEmpty()) u = must(userByMobile(r.s("phone")), "账号");   // binding WeChat to the phone just signed in
            if (u == null) {
                String id = String.valueOf(20000 + users.size());
                users.put(id, u = o("userid", id, "mobile", "", "nickname", "微信用户" + id, "avatar", "", "userType", 2, "svip", 0, "rank", "0", "amount", "0.00",
                        "withdrawamount", "0.00", "goldNum", "0", "recomcode", "U" + id, "isInvited", 0, "salerAndSeller", 0, "payEncryptSet", 0, "state", new JsonObject()));
            }
            u.addProperty("wechat", code);
            if (str(u, "bind").equals("wechat")) u.remove("bind");             // the WeChat binding the login asked for is done
            if (str(u, "mobile").isEmpty()) throw new Fail(300005, "请绑定手机号", login(u));   // Constants.BINDING_MOBILE
            return login(u);
        });
        route("bindGuideSaler getGuideSaler", r -> {
            JsonObject u = r.user();
            if (r.path.startsWith("bind")) {
                JsonObject s = must(users.get(r.need("SalerId")), "选品官");
                if (s.get("userType").getAsInt() != 0) throw new Fail(400, "该用户不是选品官");
                u.addProperty("guideSalerId", str(s, "userid"));
                return new JsonObject();
            }
            JsonObject g = counsellor(r);
            return o("userid", str(g, "userid"), "salerName", str(g, "nickname"), "salerAvatar", str(g, "avatar"),
                    "qrcode", str(g, "qrcode"), "guideText", "添加专属顾问微信，获取购物建议", "isNotMember", vipLeft(u) > 0 ? 0 : 1);
        });
        route("user/verify-save-id-info", r -> {
            String card = r.need("idCard").toUpperCase();
            if (!card.matches("\\d{17}[\\dX]") || r.need("idName").length() < 2) throw new Fail(400, "身份信息不正确");
            JsonObject rec = find(r.list("idCards"), "idCard", card);
            if (rec == null) r.list("idCards").add(rec = o("realNameId", id(), "idCard", card, "userId", str(r.user(), "userid"), "deleted", "0"));
            rec.addProperty("idName", r.s("idName"));
            return rec;
        });
        route("address/list-history-idcard", r -> {                         // the app picks the ID whose name is the address's recipient
            must(find(r.list("addresses"), "addressId", r.need("addressId")), "地址");
            return page(r.list("idCards"), r, "idcardList");
        });

        // --- coupons: the caller's list, who holds one, offers to receive; the gift card to buy; first-order reward; sharing an order
        route("coupon/couponcode", r -> {                                  // expire 0: the current coupons, 1: the expired ones
            JsonArray all = new JsonArray();
            for (JsonElement e : r.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!valid(c, r.i("expire", 0) == 0)) continue;
                all.add(o("couponid", str(c, "couponId"), "couponcodeid", str(c, "usercouponId"), "title", str(c, "title"), "money", str(c, "money"), "amount", str(c, "amount"),
                        "usescope", str(c, "tagId").equals("0") ? "全场通用" : "仅限" + str(seed.getAsJsonObject("tags"), str(c, "tagId")) + "类商品", "validtype", str(c, "validType"),
                        "validday", str(c, "startTime") + " 至 " + str(c, "endTime"), "starttime", str(c, "startTime"), "endtime", str(c, "endTime"), "uselimit", (int) num(c, "useLimit")));
            }
            JsonObject pg = pages(all, r);
            pg.addProperty("display", 1);
            return pg;
        });
        route("coupon/couponcodedetail", r -> {
            r.user();
            JsonArray all = new JsonArray();
            int live = 0;
            for (JsonObject u : users.values())
                for (JsonElement e : arr(u, "coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!str(c, "couponId").equals(r.need("couponid"))) continue;
                    if (valid(c, true)) live++;
                    all.add(o("couponcode", str(c, "usercouponId"), "starttime", str(c, "startTime"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar")));
                }
            JsonObject pg = page(all, r, "data");
            return o("total", o("nousenum", String.valueOf(live), "expirenum", String.valueOf(all.size() - live), "usenum", "0", "noreceivenum", "0"),
                    "pagetotal", pg.get("totalPages"), "data", pg.get("data"));
        });
        route("coupon/receive", r -> {                                       // seed "couponOffers": key -> the coupons handed out once per user
            JsonArray offer = seed.getAsJsonObject("couponOffers").getAsJsonArray(r.need("key"));
            if (offer == null) throw new Fail(404, "优惠券不存在");
            if (r.list("receivedOffers").contains(GSON.toJsonTree(r.s("key")))) return o("isReceive", 0, "failReason", "您已领取过");
            r.list("receivedOffers").add(r.s("key"));
            for (JsonElement c : offer) {
                JsonObject mine = c.getAsJsonObject().deepCopy();
                mine.addProperty("usercouponId", id());
                r.list("coupons").add(mine);
            }
            double money = 0;
            for (JsonElement c : offer) money += num(c.getAsJsonObject(), "money");
            message(r.user(), 1, "优惠券已到账", offer.size() + " 张优惠券已放入您的账户", o("amount", Math.round(money * 100)));
            return o("isReceive", 1, "failReason", "");
        });
        route("merchandise/GetNewGiftCardId", r -> {
            for (JsonElement e : products()) if (num(e.getAsJsonObject(), "isGiftCard") == 1) return new JsonPrimitive(str(e.getAsJsonObject(), "merchandiseId"));
            throw new Fail(404, "暂无可购买的礼品卡");
        });
        route("php/api/order/firstordercoupon", r -> {                      // orders stay unpaid, and the seed has no first-order reward
            int st = order(r, "orderid").get("orderStatus").getAsInt();
            throw st == 1 || st == 6 ? new Fail(400, "订单尚未支付") : new Fail(404, "暂无首单奖励活动");
        });
        route("payorder/shareMerchandises", r -> {
            JsonObject order = order(r, "orderId"), u = r.user();
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("merchandiseList")) {
                JsonObject s = spec(str(e.getAsJsonObject(), "merchTypeId"));
                r.p.put("merchandiseId", str(s, "merchandiseId"));
                JsonObject sh = share(r, str(s, "title"), str(s, "coverImage"));
                items.add(o("abbreviation", str(s, "abbreviation"), "slogon", str(find(products(), "merchandiseId", str(s, "merchandiseId")), "sellingPoint"),
                        "squareCoverImage", str(s, "squareCoverImage"), "price", str(s, "price"), "grouponPrice", str(s, "vipPrice"), "shareUrl", str(sh, "shareUrl"), "shortUrl", str(sh, "shortUrl")));
            }
            return o("avatar", str(u, "avatar"), "nickName", str(u, "nickname"), "orderDate", str(order, "orderDateline"), "orderDateText", "下单时间", "itemList", items);
        });

        // --- rights: activity, VIP invites, internship records and sharing
        route("php/api/user/saler/active", r -> {
            r.user().addProperty("activeTime", now());
            return null;
        });
        route("svip/list-svip-invite-record svip/count-svip-invite-record invite/vip-invite-data", r -> {
            JsonObject u = r.user(), rights = seed.getAsJsonObject("rights"), v = seed.getAsJsonObject("vipProduct");
            JsonArray fans = vipFans(u), list = new JsonArray();
            double total = 0;
            for (JsonElement f : fans) total += num(f.getAsJsonObject(), "amount");
            if (r.path.startsWith("svip/list")) return page(fans, r, "data").get("data");
            if (r.path.startsWith("svip")) return o("userId", str(u, "userid"), "avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "total", fans.size(), "totalAmount", money(total),
                    "rule", "好友经您邀请开通会员后，其已支付订单按 " + money(num(rights, "rebateRate") * 100) + "% 计您的返利", "imgUrl", str(rights, "inviteImgUrl"),
                    "flowImageList", new JsonArray(), "fansList", fans);
            JsonObject sh = share(r, str(v, "title"), str(v, "coverImage"));
            for (JsonElement f : fans) {
                JsonObject x = f.getAsJsonObject();
                list.add(o("avatar", str(x, "avatar"), "nickName", str(x, "nickname"), "amount", str(x, "amount"), "inviteDate", str(x, "date")));
            }
            return o("bannerUrl", str(rights, "inviteImgUrl"), "itemImage", str(v, "coverImage"), "price", str(v, "price"), "inviteCount", String.valueOf(fans.size()),
                    "rewardAmount", money(total), "realUrl", str(sh, "shareUrl"), "ruleUrl", r.base + str(rights, "salerRateUrl"), "helpUrl", r.base + str(seed.getAsJsonObject("config"), "1"),
                    "shareTitle", str(sh, "subTitle"), "shareUrl", str(sh, "shareUrl"), "shareIcon", str(sh, "shareIcon"), "itemList", list);
        });
        route("invite/vip-invite-center", r -> {
            r.user();
            return o("inviteImgUrl", str(seed.getAsJsonObject("rights"), "inviteImgUrl"));
        });
        route("internship/countSalerInternRecord internship/listSalerInternRecord", r -> {
            JsonObject u = r.user(), rights = seed.getAsJsonObject("rights");
            JsonArray all = interns(u);
            if (r.path.endsWith("listSalerInternRecord")) return page(all, r, "data").get("data");
            int done = 0;
            for (JsonElement e : all) if (str(e.getAsJsonObject(), "internStatus").equals("1")) done++;
            return o("rule", str(rights, "internRule"), "imgUrl", str(rights, "inviteImgUrl"), "ruleImg", "", "total", String.valueOf(all.size()), "finishedNumber", String.valueOf(done),
                    "unfinishedNumber", String.valueOf(all.size() - done), "recordList", all, "avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "level", level(u));
        });
        route("internship/salerInternRecordInfo", r -> {                    // whom the intern has brought in
            JsonObject rec = must(find(interns(r.user()), "salerInternId", r.need("salerInternId")), "实习生");
            JsonArray all = new JsonArray();
            for (JsonObject m : team(users.get(str(rec, "userId")))) all.add(o("date", str(m, "inviteDate"), "avatar", str(m, "avatar"), "nickname", str(m, "nickname")));
            return page(all, r, "data").get("data");
        });
        route("internship/myInternUserInfo", r -> {
            JsonObject u = r.user(), ap = u.getAsJsonObject("application");
            JsonArray list = new JsonArray();
            for (JsonObject m : team(u)) list.add(o("salerInternUserId", str(m, "userid"), "userId", str(m, "userid"), "nickname", str(m, "nickname"), "avatar", str(m, "avatar"), "date", str(m, "inviteDate")));
            return o("internStatus", str(ap, "applyStatus"), "totalNumber", String.valueOf(list.size()), "totalAmount", money(ordersSince(team(u), "")[1]), "internUserList", list);
        });
        route("share/getInternshipShareItem", r -> {
            JsonObject v = seed.getAsJsonObject("vipProduct"), rights = seed.getAsJsonObject("rights"), sh = share(r, "邀请你申请实习选品官", str(rights, "inviteImgUrl"));
            sh.addProperty("abbreviation", str(v, "abbreviation"));
            sh.addProperty("merchandiseId", str(v, "merchandiseId"));
            sh.addProperty("slogan", str(v, "sellingPoint"));
            sh.addProperty("rule", str(rights, "internRule"));
            sh.addProperty("internshipUrl", str(sh, "shareUrl"));
            return sh;
        });

        // --- time-limited sales tasks (seed "limitTasks"): the caller's and its team's paid orders within a task's time
        route("task/list-saler-limit-task", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("limitTasks")) all.add(limitTask(r.base, r.user(), e.getAsJsonObject()));
            return pages(all, r);
        });
        route("task/count-saler-sale-limit-time task/list-saler-payorders-fortask", r -> {
            boolean list = r.path.endsWith("fortask");
            String to = r.s(list ? "endTime" : "taskEndTime");                    // the count sends "yyyy-MM-dd HH:mm": the end takes its whole minute
            JsonArray os = taskOrders(r.user(), r.s(list ? "startTime" : "taskStartTime"), to.length() == 16 ? to + ":59" : to,
                    (list ? r.s("orderStatus") : r.s("assessStatusType")).equals("2"));   // 1 valid, 2 revoked
            if (list) return pages(os, r);
            double sum = 0;
            for (JsonElement x : os) sum += num(x.getAsJsonObject(), "orderAmount");
            return o("amounts", money(sum), "assessType", r.i("assessType", 0), "assessStatusType", r.i("assessStatusType", 0),
                    "title", str(task(r.s("taskStartTime")), "title"));
        });

        // --- the older team screens (members the caller invited; amounts from their paid orders)
        route("user/saler/myteamamount", r -> {
            JsonObject u = r.user(), up = users.get(str(u, "inviterId")), rights = seed.getAsJsonObject("rights");
            String month = now().substring(0, 7);
            double[] m = ordersSince(team(u), month);
            return o("ruleurl", r.base + str(rights, "salerRateUrl"), "orderTotal", String.valueOf((int) m[0]), "amount", money(m[1]), "userTotal", String.valueOf(team(u).size()),
                    "userCloseTotal", String.valueOf(team(u).size() - vipFans(u).size()), "parentUserMobile", str(up, "mobile"), "parentUserNickname", str(up, "nickname"),
                    "recommend_rank_ratio", money(num(rights, "rebateRate") * 100) + "%", "recommend_start_end_time", new String[]{month + "-01", now().substring(0, 10)});
        });
        route("user/saler/myteam", r -> {
            JsonArray all = new JsonArray();
            double rate = num(seed.getAsJsonObject("rights"), "rebateRate");
            java.util.List<JsonObject> members = team(r.user());
            int sort = r.i("sort", 1);                                        // descending; 1: the member's and her team's orders, 2: her own, 3: the day she joined
            java.util.function.ToDoubleFunction<JsonObject> orders = m -> ordersSince(java.util.Collections.singletonList(m), "")[0] + (sort == 1 ? ordersSince(team(m), "")[0] : 0);
            members.sort((x, y) -> sort == 3 ? str(y, "inviteDate").compareTo(str(x, "inviteDate")) : Double.compare(orders.applyAsDouble(y), orders.applyAsDouble(x)));
            for (JsonObject m : members) {
                double[] a = ordersSince(java.util.Collections.singletonList(m), "");
                java.util.Set<String> active = new java.util.HashSet<>();           // the days with a paid order
                for (JsonElement e : arr(m, "orders")) {
                    int st = e.getAsJsonObject().get("orderStatus").getAsInt();
                    if (st != 1 && st != 6) active.add(str(e.getAsJsonObject(), "orderDateline").substring(0, 10));
                }
                all.add(o("userid", str(m, "userid"), "nickname", str(m, "nickname"), "avatar", str(m, "avatar"), "amount", money(a[1]), "brokerage", money(a[1] * rate),
                        "ordertotal", String.valueOf((int) a[0]), "dateline", str(m, "inviteDate"), "closetime", vipLeft(m) > 0 ? "" : str(m, "svipEndTime"),
                        "recommend_rank_ratio", money(rate * 100) + "%", "recommend_bestir_day", String.valueOf(active.size())));
            }
            return pages(all, r);
        });
        route("user/saler/recommendmonthlist", r -> {
            JsonObject m = member(r);
            java.util.TreeMap<String, double[]> months = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonElement e : arr(m, "orders")) {
                JsonObject order = e.getAsJsonObject();
                int st = order.get("orderStatus").getAsInt();
                if (st == 1 || st == 6) continue;
                double[] x = months.computeIfAbsent(str(order, "orderDateline").substring(0, 7), k -> new double[2]);
                x[0]++;
                x[1] += num(order, "amount");
            }
            JsonArray rows = new JsonArray();
            double[] all = new double[2];
            int asked = (int) num(seed.getAsJsonObject("rights"), "firstMonthOrders");   // the orders a member's first month asks for
            for (Map.Entry<String, double[]> e : months.entrySet()) {
                boolean first = str(m, "inviteDate").startsWith(e.getKey());
                rows.add(o("ordermonth", e.getKey(), "amount", money(e.getValue()[1]), "ordernum", String.valueOf((int) e.getValue()[0]),
                        "monthordernum", first ? String.valueOf(asked) : "0", "firstmonth", !first ? "" : e.getValue()[0] >= asked ? "首月已达标" : "首月未达标"));
                all[0] += e.getValue()[0];
                all[1] += e.getValue()[1];
            }
            long diff = str(m, "inviteDate").isEmpty() ? 0 : java.time.temporal.ChronoUnit.MONTHS.between(LocalDate.parse(str(m, "inviteDate")), LocalDate.now());
            return o("orderamount", money(all[1]), "ordernum", String.valueOf((int) all[0]), "qualified", all[0] > 0 ? "1" : "0", "diffmonthnum", String.valueOf(diff),
                    "userinfo", o("avatar", str(m, "avatar"), "nickname", str(m, "nickname"), "mobile", str(m, "mobile")), "data", rows);
        });
        route("user/saler/team", r -> {                                      // a member's paid orders of the month given in date ("yyyy-MM")
            JsonObject m = member(r);
            double rate = num(seed.getAsJsonObject("rights"), "rebateRate");
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(arr(m, "orders"))) {
                JsonObject order = e.getAsJsonObject();
                int st = order.get("orderStatus").getAsInt();
                if (st == 1 || st == 6 || !str(order, "orderDateline").startsWith(r.s("date"))) continue;
                JsonArray types = new JsonArray();
                for (JsonElement ge : order.getAsJsonArray("merchandiseList")) {
                    JsonObject g = ge.getAsJsonObject();
                    double amount = num(g, "price") * num(g, "quantity");
                    types.add(o("title", str(g, "abbreviation"), "merchtypecontent", str(g, "content"), "quantity", str(g, "quantity"), "amount", money(amount),
                            "brokerage", money(amount * rate), "teambrokerage", money(rate * 100), "twobrokerage", "0.00",   // teambrokerage: the rate in percent
                            "merchtype", GSON.toJsonTree(new JsonObject[]{o("merchtypecontent", str(g, "content"), "quantity", str(g, "quantity"))})));
                }
                all.add(o("dateline", str(order, "orderDateline"), "amount", str(order, "amount"), "avatra", str(m, "avatar"), "nickname", str(m, "nickname"), "merchtypes", types));
            }
            return pages(all, r);
        });

        // --- the seller's selection ("my select") and the older product screens
        route("merchandise/leader", r -> {
            JsonObject u = r.user(), sh = share(r, str(u, "nickname"), str(u, "avatar"));
            return o("userid", str(u, "userid"), "avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "description", str(u, "description"), "phone", str(u, "mobile"),
                    "fansnum", String.valueOf(team(u).size()), "shareurl", str(sh, "shareUrl"), "shareqrcode", str(sh, "qrCode"), "shareicon", str(u, "avatar"));
        });
        route("merchandise/leaderrecommend merchandise/recommendlayout", r -> {   // the home topics as layouts of products; the shop's (leaderrecommend) of its owner's picks only
            JsonArray all = new JsonArray();
            java.util.List<JsonObject> picks = r.path.endsWith("leaderrecommend") ? picks(r) : null;
            for (JsonElement e : seed.getAsJsonObject("home").getAsJsonArray("subjects")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement id : t.getAsJsonArray("products")) if (picks == null || picks.contains(product(id.getAsString()))) list.add(goods(r, product(id.getAsString())));
                if (list.size() > 0) all.add(o("merchandiseId", str(t, "specialtopicId"), "title", str(t, "title"), "image", str(t, "image"), "merchandises", list));
            }
            return pages(all, r);
        });
        route("merchandise/leadercategorylist", r -> {                       // page p is the p-th category of the owner's picks
            java.util.List<JsonObject> picks = picks(r);
            JsonArray cats = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories"))
                if (picks.stream().anyMatch(p -> str(p, "categoryId").equals(str(e.getAsJsonObject(), "categoryId")))) cats.add(e);
            if (cats.size() == 0) return o("total", 0, "data", new JsonArray());
            if (r.i("p", 1) > cats.size()) throw new Fail(404, "没有更多分类");
            JsonObject c = cats.get(Math.max(1, r.i("p", 1)) - 1).getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject p : picks) if (str(p, "categoryId").equals(str(c, "categoryId"))) list.add(goods(r, p));
            return o("classid", str(c, "categoryId"), "classname", str(c, "title"), "total", cats.size(), "data", list);
        });
        route("merchandise/leaderlist", r -> {                               // the owner's picks; ob=sales: most ordered first
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject p : picks(r)) list.add(goods(r, p));
            if (r.s("ob").equals("sales")) list.sort((a, b) -> Integer.parseInt(str(b, "buyertotal")) - Integer.parseInt(str(a, "buyertotal")));
            return pages(GSON.toJsonTree(list).getAsJsonArray(), r);
        });
        route("merchandise/classlists merchandise/merchlist", r -> {
            JsonArray a = new JsonArray();
            if (r.path.endsWith("classlists")) for (JsonElement e : seed.getAsJsonArray("categories"))
                a.add(o("categoryid", str(e.getAsJsonObject(), "categoryId"), "title", str(e.getAsJsonObject(), "title")));
            else for (JsonElement e : products())                            // the products a post can name
                a.add(o("merchandiseid", str(e.getAsJsonObject(), "merchandiseId"), "abbreviation", str(e.getAsJsonObject(), "abbreviation"), "shareicon", str(e.getAsJsonObject(), "squareCoverImage"), "select", false));
            return a;
        });
        route("merchandise/merchdetail", r -> {
            JsonObject p = product(r.need("merchandiseid"));
            return o("carousel", GSON.toJsonTree(new JsonObject[]{o("url", str(p, "coverImage")), o("url", str(p, "squareCoverImage"))}));
        });
        route("merchandise/queryPageDetail/", r -> {                         // the product's detail page as HTML; its id ends the path
            JsonObject p = product(r.path.substring(r.path.lastIndexOf('/') + 1));
            return o("content", "<h3>" + str(p, "title") + "</h3><p>" + str(p, "sellingPoint") + "</p><img src=\"" + str(p, "coverImage") + "\" width=\"100%\"/>");
        });
        route("merchandise/editgroupon", r -> {
            must(find(r.list("groupons"), "grouponid", r.need("grouponid")), "团购").addProperty("slogon", r.need("slogon"));
            return null;
        });
        route("merchandise/shareorders", r -> {                              // a product's reviews, with the caller's group-buy of it
            JsonObject p = product(r.need("merchandiseid")), g = goods(r, p).getAsJsonObject("groupon");
            JsonArray all = new JsonArray();
            for (JsonElement e : reversed(reviews)) {
                JsonObject v = e.getAsJsonObject(), order = find(arr(users.get(str(v, "userId")), "orders"), "orderId", str(v, "orderId"));
                if (!str(v, "merchandiseId").equals(str(p, "merchandiseId"))) continue;
                JsonArray subs = new JsonArray();
                for (JsonElement l : order.getAsJsonArray("merchandiseList"))
                    if (str(l.getAsJsonObject(), "merchandiseId").equals(str(p, "merchandiseId")))
                        subs.add(o("merchtypecontent", str(l.getAsJsonObject(), "content"), "quantity", str(l.getAsJsonObject(), "quantity"), "expressid", str(order, "expressId")));
                all.add(o("user", o("userid", str(v, "userId"), "nickname", str(v, "nickname"), "avatar", str(v, "avatar")), "suborders", subs,
                        "shareorder", o("description", str(v, "content"), "images", v.get("imageList"), "orderid", str(v, "orderId"), "userid", str(v, "userId"),
                                "expressid", str(order, "expressId"), "dateline", str(v, "commentDate"), "likecount", 0, "is_like", 0)));
            }
            JsonObject pg = pages(all, r);
            g.addProperty("abbreviation", str(p, "abbreviation"));
            g.addProperty("itemimage", str(p, "coverImage"));
            g.addProperty("buyertotal", String.valueOf(sold(str(p, "merchandiseId"))));
            g.addProperty("buyernum", String.valueOf(all.size()));
            g.addProperty("slogin", str(g, "slogon"));
            pg.add("groupon", g);
            return pg;
        });
        route("user/seller/merchandise", r -> {                              // what a seller offers: its group-buys and its live rooms' products
            JsonObject s = must(users.get(r.need("userid")), "卖家");
            java.util.Set<String> ids = new java.util.LinkedHashSet<>();
            for (JsonElement e : arr(s, "groupons")) ids.add(str(e.getAsJsonObject(), "merchandiseid"));
            for (JsonElement e : seed.getAsJsonArray("presentations"))
                if (str(e.getAsJsonObject(), "sellerid").equals(str(s, "userid"))) ids.add(str(e.getAsJsonObject(), "merchandiseid"));
            JsonArray all = new JsonArray();
            for (String id : ids) all.add(goods(r, product(id)));
            return pages(all, r);
        });

        // --- the older message screens: platform notices, and each seller's live rooms and stories
        route("message/lists", r -> {
            int unread = 0;
            for (JsonElement e : r.list("messages")) if (e.getAsJsonObject().get("isRead").getAsInt() == 0) unread++;
            JsonArray rows = new JsonArray();
            for (JsonObject s : users.values())
                for (String type : new String[]{"1", "2", "3"}) {
                    JsonArray n = !type.equals("1") || s == r.user() ? notices(r, type, s) : new JsonArray();
                    if (n.size() == 0) continue;
                    JsonObject last = n.get(0).getAsJsonObject();
                    rows.add(o("type", type, "sellerid", str(s, "userid"), "title", type.equals("1") ? "平台公告" : str(s, "nickname"), "message", str(last, "title"),
                            "icon", str(last, "icon"), "dateline", str(last, "dateline"), "pushcount", type.equals("1") ? unread : 0));
                }
            return o("data", rows);
        });
        route("message/typelists", r -> {
            JsonObject s = r.need("type").equals("1") ? r.user() : must(users.get(r.need("sellerid")), "卖家");
            return pages(notices(r, r.s("type"), s), r);
        });

        // --- live room: the host starts, ends or mutes it; its material is the room's and its product's pictures
        route("chatroom/startup chatroom/done chatroom/disable", r -> {
            JsonObject room = must(find(seed.getAsJsonArray("presentations"), "chatroomid", r.need("id")), "直播间");
            if (!str(room, "sellerid").equals(str(r.user(), "userid"))) throw new Fail(403, "只有主播可以操作直播间");
            if (r.path.endsWith("disable")) room.addProperty("ismute", "1");
            else room.addProperty("pstnstatus", r.path.endsWith("startup") ? "4" : "1");
            return r.path.endsWith("done") ? "直播已结束" : null;
        });
        route("presentation/material", r -> {
            JsonObject room = must(find(seed.getAsJsonArray("presentations"), "presentationid", r.need("presentationid")), "发布会");
            JsonObject p = find(products(), "merchandiseId", str(room, "merchandiseid"));
            JsonArray a = new JsonArray();
            for (String img : (str(room, "images") + "," + str(p, "coverImage")).split(",")) if (!img.isEmpty()) a.add(o("msgtype", "img", "thumb", img, "url", img));
            return a;
        });
    }
}
