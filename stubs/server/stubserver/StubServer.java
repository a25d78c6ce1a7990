// Stand-in for the app's backend (the dispatch server is not here): its HTTP API, its WebSocket at
// /server/v1/socket, a Qiniu-style form upload and the event-tracking endpoint, served by
// MockWebServer on this machine with the data kept in Store. In a test:
//   StubServer s = new StubServer(); String url = s.start(0); ... s.shutdown();
// Answers use the app's envelope {code, info, message, data} (code 200 success, 203 unknown token);
// the legacy DTOs that extend BaseResponse get their fields flat beside code and info.
// The user token is read from the "token" query/form parameter or the "token"/"Authorization" header.
// Admin calls (not part of the real API) let a run dispatch, change and cancel tasks:
//   POST /admin/dispatch [phone, serviceId, address, lat, lng, destAddress, plate, comment, reason (the case's, e.g. the fault),
//                         offlineFee (charged to the owner), hall=true [price, hallType=QUOTE|FIXED_PRICE]]
//   POST /admin/change requestId [address, lat, lng, destAddress, destLat, destLng, comment, remark, serviceId, plate,
//                                 priceSpread (an amount the owner has yet to pay)]
//   POST /admin/cancel requestId [reason]     POST /admin/push [phone] + JSON body with "action"
//   POST /admin/viConfirm requestId: the customer confirms the handover photos of an inspection whose car is taken
//        (viStatus CAR_TAKEN to CT_USER_CONFIRMED, pushed to the driver as WORKING_REQUEST)
//   POST /admin/productOrder [phone]          POST /admin/battery JSON {encryptInfo, ...result}
//   POST /admin/activity JSON SysActivityBean (empty body: none)
//   POST /admin/audit phone, kind=shop|cert|charge, pass=true|false [reason]: the auditor passes or refuses the pending
//        shop or certification application (or confirms the fee paid offline)
//   POST /admin/version [version]: publishes a newer app version with an (unsigned) APK; none: the app's own again
//   GET  /admin/state                         GET  /admin/sms?phone=
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import stubserver.Store.Driver;
import stubserver.Store.J;
import stubserver.Store.Task;

public class StubServer {

    public final Store store = new Store();
    public Consumer<String> log = System.out::println;
    final Map<String, Set<SocketHandler>> sockets = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonObject> batteryResults = new ConcurrentHashMap<>();
    private String baseUrl;

    /** Starts on localhost; port 0 takes a free port. Returns the base URL, e.g. http://localhost:8080 */
    public String start(int port) throws IOException {
        return start(InetAddress.getByName("localhost"), port);
    }

    public String start(InetAddress address, int port) throws IOException {
        routes();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(address, port);
        baseUrl = server.url("/").toString().replaceAll("/$", "");
        store.baseUrl = baseUrl;
        return baseUrl;
    }

    public String url() {
        return baseUrl;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    // ---------------------------------------------------------------- request plumbing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, Pattern pattern, boolean auth, Handler handler) {
    }

    /** A failed call: answered with HTTP 200 and {code, info} as the app expects. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    static final class Req {
        String method, path, token;
        RecordedRequest raw;
        Driver user;
        JsonElement json;
        List<String> vars = new ArrayList<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();

        String p(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String p(String k, String def) {
            String v = p(k);
            return v == null || v.isEmpty() ? def : v;
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(p(k));
            } catch (RuntimeException e) {
                return def;
            }
        }

        List<String> all(String k) {
            return params.getOrDefault(k, new ArrayList<>());
        }

        String v(int i) {
            return vars.get(i);
        }

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        void put(String k, String v) {
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void on(String method, String template, boolean auth, Handler h) {
        String regex = Pattern.quote(template).replace("{*}", "\\E(.+)\\Q").replaceAll("\\{\\w+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile("^" + regex + "$"), auth, h));
    }

    MockResponse handle(RecordedRequest raw) {
        Req r = new Req();
        r.raw = raw;
        r.method = raw.getMethod();
        HttpUrl url = raw.getRequestUrl();
        String path = url == null ? "/" : url.encodedPath().replaceAll("/{2,}", "/").replaceFirst("^/up-(api|im)(?=/)", "");
        r.path = path;
        try {
            if (url != null) for (String n : url.queryParameterNames()) for (String v : url.queryParameterValues(n)) r.put(n, v);
            readBody(r);
        } catch (Exception e) {
            log.accept(r.method + " " + path + " -> unreadable body: " + e);
        }
        r.token = r.p("token");
        if (r.token == null) r.token = raw.getHeader("token");
        if (r.token == null && raw.getHeader("Authorization") != null) r.token = raw.getHeader("Authorization").replaceFirst("^Bearer ", "");
        r.user = store.byToken(r.token);

        if (path.equals("/server/v1/socket") && "websocket".equalsIgnoreCase(raw.getHeader("Upgrade"))) {
            log.accept("WS  upgrade " + path);
            return new MockResponse().withWebSocketUpgrade(new SocketHandler(this, r.user));
        }
        Object result = null;
        int status = 200;
        boolean matched = false;
        for (Route route : routes) {
            if (!route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            matched = true;
            for (int i = 1; i <= m.groupCount(); i++) r.vars.add(URLDecoder.decode(m.group(i).replace("+", "%2B"), StandardCharsets.UTF_8));
            try {
                synchronized (store) {
                    result = route.auth && r.user == null ? fail(203, "登录已失效，请重新登录") : route.handler.handle(r);
                }
            } catch (Fail f) {
                result = fail(f.code, f.getMessage());
            } catch (Exception e) {
                status = 500;
                result = fail(500, String.valueOf(e));
                e.printStackTrace();
            }
            break;
        }
        if (!matched && r.method.equals("GET") && fileKey(path) != null) {
            result = fileResponse(fileKey(path));
        } else if (!matched) {
            status = 404;
            result = fail(404, "no such endpoint: " + r.method + " " + path);
        }
        if (result instanceof MockResponse mr) {
            log.accept(r.method + " " + path + " -> " + mr.getStatus());
            return mr;
        }
        JsonElement body = result == null ? ok(null) : (JsonElement) result;
        String code = body.isJsonObject() && body.getAsJsonObject().has("code") ? body.getAsJsonObject().get("code").getAsString() : "-";
        log.accept(r.method + " " + path + (url != null && url.encodedQuery() != null ? "?" + url.encodedQuery() : "") + " -> " + status + " code " + code);
        return new MockResponse().setResponseCode(status).addHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private void readBody(Req r) throws IOException {
        String type = r.raw.getHeader("Content-Type");
        Buffer body = r.raw.getBody().clone();
        if (body.size() == 0) return;
        MediaType media = type == null ? null : MediaType.parse(type);
        if (media != null && "multipart".equals(media.type())) {
            try (MultipartReader reader = new MultipartReader(body, media.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                    // a part name like `file"; filename="a.jpg` reaches us with its quotes escaped as %22
                    String[] n = (name.find() ? name.group(1) : "").replace("%22", "\"").split("\"; filename=\"");
                    String fileName = file.find() ? file.group(1) : n.length > 1 ? n[1].replace("\"", "") : null;
                    String partType = part.headers().get("Content-Type");
                    byte[] bytes = part.body().readByteArray();
                    if (fileName != null || (partType != null && !partType.startsWith("text/"))) {
                        r.files.put(n[0], bytes);
                        r.fileNames.put(n[0], fileName == null ? n[0] : fileName);
                    } else {
                        r.put(n[0], new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
        } else if (media != null && "x-www-form-urlencoded".equals(media.subtype())) {
            HttpUrl form = HttpUrl.parse("http://form/?" + body.readUtf8());
            for (String n : form.queryParameterNames()) for (String v : form.queryParameterValues(n)) r.put(n, v);
        } else {
            String text = body.readUtf8().trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                r.json = JsonParser.parseString(text);
                if (r.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive() && !r.params.containsKey(e.getKey())) r.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
    }

    static JsonObject ok(Object data) {
        return J.o("code", 200, "info", "success", "message", "success", "data", data);
    }

    static JsonObject fail(int code, String info) {
        return J.o("code", code, "info", info, "message", info);
    }

    /** For the DTOs that extend BaseResponse: their fields sit beside code and info. */
    static JsonObject flat(JsonObject o) {
        o.addProperty("code", 200);
        o.addProperty("info", "success");
        o.addProperty("message", "success");
        return o;
    }

    static JsonObject page(JsonArray all, Req r) {
        int pageNo = Integer.parseInt(r.p("pageNo", "1")), pageSize = Integer.parseInt(r.p("pageSize", "20"));
        JsonArray items = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) items.add(all.get(i));
        return J.o("items", items, "totalItemsCount", all.size(), "hasNextPage", from + pageSize < all.size(), "pageNo", pageNo, "pageSize", pageSize,
                "pageCount", (all.size() + pageSize - 1) / pageSize);
    }

    private static void check(boolean condition, String info) {
        if (!condition) throw new Fail(201, info);
    }

    private Task myTask(Req r, String id) {
        Task t = store.task(id);
        check(t != null && r.user.phone.equals(t.driver), "任务不存在");
        return t;
    }

    // ---------------------------------------------------------------- pushes and files

    /** Sends a server action to every open socket of the driver; returns how many got it. */
    public int push(String phone, JsonObject message) {
        if (!message.has("code")) message.addProperty("code", 200);
        if (!message.has("messageId")) message.addProperty("messageId", String.valueOf(store.nextId()));
        Set<SocketHandler> set = sockets.getOrDefault(phone, Set.of());
        for (SocketHandler s : set) s.send(message);
        log.accept("WS  push " + message.get("action").getAsString() + " to " + phone + " (" + set.size() + " socket(s))");
        return set.size();
    }

    /** Pushes the task to its driver; with the message stored for it, the push carries that message's id. */
    JsonObject pushTask(Task t, String action, JsonObject message) {
        JsonObject m = store.taskInfo(t);
        m.addProperty("action", action);
        if (message != null) m.addProperty("messageId", message.get("id").getAsString());
        m.addProperty("pushed", push(t.driver, m));
        return m;
    }

    private String fileKey(String path) {
        String key = path.replaceFirst("^/(files/)?", "");
        key = URLDecoder.decode(key.replace("+", "%2B"), StandardCharsets.UTF_8);
        return store.files.containsKey(key) ? key : null;
    }

    private MockResponse fileResponse(String key) {
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("png") ? "image/png" : ext.equals("mp4") ? "video/mp4" : ext.equals("html") ? "text/html; charset=utf-8" : "application/octet-stream";
        return new MockResponse().addHeader("Content-Type", type).setBody(new Buffer().write(store.files.get(key)));
    }

    String saveFile(String key, byte[] bytes) {
        store.files.put(key, bytes);
        return baseUrl + "/files/" + key;
    }

    static String hash(byte[] bytes) throws Exception {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
    }

    /** An upload token in Qiniu's form (access key : sign : base64 policy with scope and deadline). */
    String qiniuToken(String user) {
        String policy = J.o("scope", "stub", "deadline", System.currentTimeMillis() / 1000 + 3600, "user", user).toString();
        Base64.Encoder b64 = Base64.getUrlEncoder();
        return "stub:" + b64.encodeToString(("sign-" + user).getBytes(StandardCharsets.UTF_8)) + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu form upload: multipart token, key, file (+ x: params). Stores the file; with x:requestId it also records the task asset, as the upload callback would. */
    private Object qiniuUpload(Req r) throws Exception {
        byte[] bytes = r.files.get("file");
        if (r.p("token") == null || bytes == null) {
            return new MockResponse().setResponseCode(400).addHeader("Content-Type", "application/json").addHeader("X-Reqid", "stub" + store.nextId()).setBody(J.o("error", "token and file required").toString());
        }
        String hash = hash(bytes);
        String key = r.p("key", hash);
        String url = saveFile(key, bytes);
        Task t = store.task(r.p("x:requestId"));
        if (t != null) {
            t.assets.add(J.o("id", store.nextId(), "picUrl", url, "commandId", r.p("x:commonId", "0"), "parentCommandId", r.p("x:parentCommonId", "0"),
                    "commandType", r.p("x:imgType"), "commandName", r.p("x:name"), "requestId", String.valueOf(t.id), "key", key));
        }
        JsonObject order = r.p("x:orderId", "").matches("\\d+") ? store.productOrders.get(Long.parseLong(r.p("x:orderId"))) : null;
        if (order != null) {
            order.getAsJsonArray("assets").add(J.o("id", store.nextId(), "orderId", order.get("orderId"), "commandId", r.p("x:commandId", "0"),
                    "url", url, "photoName", r.p("x:name"), "photoType", r.p("x:photoType"), "key", key));
        }
        log.accept("UPLOAD " + key + " (" + bytes.length + " bytes)" + (t != null ? " for task " + t.id : ""));
        JsonObject out = J.o("key", key, "hash", hash);
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) if (e.getKey().startsWith("x:")) out.addProperty(e.getKey(), e.getValue().get(0));
        return new MockResponse().addHeader("Content-Type", "application/json").addHeader("X-Reqid", "stub" + store.nextId()).setBody(out.toString());
    }

    private JsonObject login(Req r, Predicate<Driver> check, String wrong) {
        Driver d = store.drivers.get(r.p("callphone", ""));
        check(d != null, "该手机号未注册");
        check(check.test(d), wrong);
        JsonObject o = flat(store.profile(d));
        o.addProperty("token", store.newToken(d.phone));
        o.addProperty("websocketHost", baseUrl);
        log.accept("LOGIN " + d.phone + " token " + o.get("token").getAsString());
        return o;
    }

    private JsonObject sms(String type, String phone) {
        check(phone != null && phone.matches("\\d{11}"), "手机号码不正确");
        if (type.equals("LOGIN")) check(store.drivers.containsKey(phone), "该手机号未注册");
        if (type.equals("REGISTER")) check(!store.drivers.containsKey(phone), "该手机号已注册");
        String code = store.sendCode(type, phone);
        log.accept("SMS to " + phone + " (" + type + "): code " + code);
        return flat(new JsonObject());
    }

    // ---------------------------------------------------------------- the API

    private void routes() {
        // login, account, profile
        on("POST", "/agency/v1/login", false, r -> login(r, d -> r.p("password", "").equals(d.password), "密码错误"));
        on("POST", "/agency/v1/auth", false, r -> login(r, d -> store.checkCode("LOGIN", d.phone, r.p("code")), "验证码错误"));
        on("GET", "/agency/v1/msg", false, r -> sms(r.p("type", "LOGIN"), r.p("callphone")));
        on("GET", "/agency/v2/msg", false, r -> sms(r.p("type", "LOGIN"), r.p("cellphone")));
        on("POST", "/agency/v2/register", false, r -> {
            String phone = r.p("cellphone");
            check(store.checkCode("REGISTER", phone, r.p("code")), "验证码错误");
            check(r.p("password", "").length() >= 6 && r.p("password").equals(r.p("passwordConfirm")), "两次密码不一致");
            check(!store.drivers.containsKey(phone), "该手机号已注册");
            store.addDriver(phone, r.p("password"), "司机" + phone.substring(7));
            return J.o("code", 200, "info", "success", "message", "success", "token", store.newToken(phone), "websocketHost", baseUrl);
        });
        on("POST", "/agency/v1/existPhone", false, r -> {
            check(store.drivers.containsKey(r.p("callphone", "")), "该手机号未注册");
            return ok(true);
        });
        on("POST", "/agency/v1/resetPwd", false, r -> {
            Driver d = store.drivers.get(r.p("callphone", ""));
            check(d != null, "该手机号未注册");
            if (r.p("oldPwd") != null) check(r.p("oldPwd").equals(d.password), "原密码错误");
            else check(store.checkCode("RESET", d.phone, r.p("code")), "验证码错误");
            check(r.p("password", "").length() >= 6, "密码最少6位");
            d.password = r.p("password");
            return ok(null);
        });
        on("GET", "/agency/v1/profile", true, r -> flat(store.profile(r.user)));
        on("POST", "/agency/v1/profile/avatar", true, r -> {
            byte[] bytes = r.files.get("file");
            check(bytes != null, "请选择图片");
            r.user.avatarUrl = saveFile("avatar/" + r.user.personId + "/" + store.nextId() + r.p("suffix", ".jpg"), bytes);
            return flat(store.profile(r.user));
        });
        on("GET", "/agency/v2/common/appLatestVersionInfo", false, r -> ok(J.o("androidHsfVersion", store.appVersion,
                "androidHsfDownloadUrl", baseUrl + "/files/app/" + store.appVersion + ".apk", "websocketHost", baseUrl)));
        on("POST", "/agency/v1/jpush/alias/{alias}/clean", true, r -> ok(null));
        on("POST", "/agency/v2/common/acceptLogInfo", true, r -> {
            log.accept("WS state report of " + r.user.phone + ": " + r.params.keySet());
            return ok(new JsonObject());
        });
        on("GET", "/agency/v2/starRating", true, r -> ok(J.o("totalScore", 95.0, "starRating", "4.8", "scoringInstruction", J.o(
                "ratingDetailList", J.a(J.o("item", "完成任务", "score", String.valueOf(store.tasksOf(r.user.phone).size()), "scoreCalc", "每单1分")),
                "starRatingList", J.a(J.o("iconUrl", null, "name", "五星", "scoreRange", "90-100")), "scoringItemsMsg", "按月计分").toString())));
        on("GET", "/agency/v2/stagnation/lists", true, r -> {
            List<JsonObject> points = new ArrayList<>();
            for (JsonElement e : store.stagnationPoints) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (r.p("keyword") != null && !(p.get("name").getAsString() + p.get("address").getAsString()).contains(r.p("keyword"))) continue;
                p.addProperty("distance", Math.round(1000 * distanceKm(r.d("latitude", 0), r.d("longitude", 0), p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble())));
                p.addProperty("nearbyRescuerCount", store.drivers.values().stream().filter(d -> p.get("id").getAsLong() == (d.stagnationId == null ? 0 : d.stagnationId)).count());
                points.add(p);
            }
            points.sort(java.util.Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
            return ok(page(J.a(points.toArray()), r));
        });
        on("POST", "/agency/v2/stagnation/update", true, r -> {
            JsonObject point = null;
            for (JsonElement p : store.stagnationPoints) if (p.getAsJsonObject().get("id").getAsString().equals(r.p("id"))) point = p.getAsJsonObject();
            check(point != null, "驻点不存在");
            r.user.stagnationId = "ENABLED".equals(r.p("status")) ? point.get("id").getAsLong() : null;
            push(r.user.phone, J.o("action", "STAGNATION_POINT_INFO", "stagnationPointDto", r.user.stagnationId == null ? null : point,
                    "useStagnationPoint", true, "minStagnationDistance", 500, "maxStagnationDistance", 5000));
            return ok(point);
        });
        on("GET", "/agency/v1/customerServiceNumber", true, r -> ok(J.o("onlineCustomerService", "4000000000", "onlineRegionalManager", "13800000009", "techGroupId", "1")));
        on("GET", "/agency/v1/customerServiceAccessId", true, r -> ok(J.o("accessId", "stub-" + r.p("terminalType", "ANDROID"))));
        on("GET", "/agency/v1/agencies/{id}", false, r -> flat(J.o("id", r.v(0), "type", "STORE", "name", "示例保险",
                "location", J.o("address", "示例路1号", "latituide", 31.2304, "longituide", 121.4737), "contactPerson", "王经理",
                "contactPhone", "4000000000", "workingTime", "09:00-18:00")));

        // cars
        on("GET", "/agency/v1/driver/cars", true, r -> {
            JsonObject o = ok(J.o("items", r.user.cars.deepCopy(), "boundCarId", r.user.boundCarId));
            o.add("conf", J.o("interval", 1, "personId", String.valueOf(r.user.personId), "isMustBoundCar", false, "isShowBoundCar", true, "phone", r.user.phone));
            return o;
        });
        on("POST", "/agency/v1/driver/cars", true, r -> {
            boolean known = false;
            for (JsonElement c : r.user.cars) known |= c.getAsJsonObject().get("id").getAsString().equals(r.p("carId"));
            check(known, "车辆不存在");
            r.user.boundCarId = r.p("carId");
            for (JsonElement c : r.user.cars) {
                c.getAsJsonObject().addProperty("personId", c.getAsJsonObject().get("id").getAsString().equals(r.p("carId")) ? String.valueOf(r.user.personId) : null);
            }
            return ok(null);
        });

        // the driver's tasks
        on("GET", "/agency/v2/tasks", true, r -> {
            JsonObject q = r.p("param") == null ? new JsonObject() : JsonParser.parseString(r.p("param")).getAsJsonObject();
            String keyword = q.has("keyword") && !q.get("keyword").isJsonNull() ? q.get("keyword").getAsString() : null;
            JsonArray rows = new JsonArray();
            for (Task t : store.tasksOf(r.user.phone)) {
                if (q.has("statuses") && q.get("statuses").isJsonArray() && q.getAsJsonArray("statuses").size() > 0
                        && !q.getAsJsonArray("statuses").toString().contains("\"" + t.status + "\"")) continue;
                if (q.has("serviceIds") && q.get("serviceIds").isJsonArray() && q.getAsJsonArray("serviceIds").size() > 0
                        && !q.getAsJsonArray("serviceIds").contains(new com.google.gson.JsonPrimitive(t.serviceId))) continue;
                if (keyword != null && !keyword.isEmpty() && !(t.reqNo + t.plate + t.address + t.id).contains(keyword)) continue;
                rows.add(store.history(t));
            }
            return flat(J.o("requests", rows));
        });
        on("GET", "/agency/v1/tasks", true, r -> {
            JsonArray rows = new JsonArray();
            for (Task t : store.tasksOf(r.user.phone)) rows.add(store.history(t));
            JsonObject p = page(rows, r);
            return flat(J.o("dataList", p.get("items"), "total", rows.size()));
        });
        on("GET", "/agency/v1/tasks/{id}", true, r -> {
            Task t = store.task(r.v(0));
            return flat(J.o("dataList", t != null && r.user.phone.equals(t.driver) ? J.a(store.history(t)) : new JsonArray()));
        });
        on("GET", "/agency/v1/message/task/{id}", true, r -> flat(J.o("requests", J.a(store.history(myTask(r, r.v(0)))))));
        on("GET", "/agency/v1/tasks/{id}/assets", true, r -> flat(J.o("data", store.photoCategories(myTask(r, r.v(0))))));
        on("POST", "/agency/v1/tasks/{rid}/assets/{id}/delete", true, r -> {
            Task t = myTask(r, r.v(0));
            for (Iterator<JsonElement> it = t.assets.iterator(); it.hasNext(); ) {
                JsonObject a = it.next().getAsJsonObject();
                if (a.get("id").getAsString().equals(r.v(1)) || a.get("picUrl").getAsString().equals(r.p("imageUrl"))) {
                    it.remove();
                    store.files.remove(a.get("key").getAsString());
                }
            }
            return flat(J.o("data", store.photoCategories(t)));
        });
        on("GET", "/agency/v1/tasks/{id}/activities", true, r -> flat(J.o("data", myTask(r, r.v(0)).activities.deepCopy())));
        on("GET", "/agency/v1/tasks/{id}/agencyFeedback", true, r -> {
            Task t = myTask(r, r.v(0));
            return flat(J.o("data", J.o("requestId", t.id, "processedAuditStatus", "0", "reason", t.cancelReason, "createDt", t.endDt)));
        });
        on("GET", "/agency/v1/tasks/{id}/offlineCharges", true, r -> {
            Task t = myTask(r, r.v(0));
            return flat(J.o("data", t.offlineCharges != null ? t.offlineCharges : J.o("requestId", String.valueOf(t.id), "offineFee", 0.0,
                    "offlineMiles", 0.0, "offlineMilesFee", 0.0, "offlineAttachWheel", 0, "offlineAttachWheelFee", 0.0, "offlineOtherFee", 0.0,
                    "offlineOtherFeeEnabled", true, "remark", null, "alipayQr", null, "wxPubQr", null)));
        });
        on("POST", "/agency/v1/tasks/{id}/offlineCharges", true, r -> {
            Task t = myTask(r, r.v(0));
            t.offlineCharges = J.o("requestId", String.valueOf(t.id), "offineFee", r.d("offineFee", 0), "offlineMiles", r.d("offlineMiles", 0),
                    "offlineMilesFee", r.d("offlineMilesFee", 0), "offlineAttachWheel", (int) r.d("offlineAttachWheel", 0),
                    "offlineAttachWheelFee", r.d("offlineAttachWheelFee", 0), "offlineOtherFee", r.d("offlineOtherFee", 0),
                    "offlineOtherFeeEnabled", true, "remark", r.p("remark"), "alipayQr", null, "wxPubQr", null);
            return flat(J.o("data", t.offlineCharges));
        });
        on("POST", "/agency/v1/tasks/{id}/setFallEmpty", true, r -> {
            Task t = myTask(r, r.v(0));
            t.status = "COMPLETED";
            t.result = r.p("fallEmpty"); // the release as the app names it: SCENE (at the scene) or MIDDLE (on the way there)
            t.cancelReason = r.p("fallEmptyReason");
            t.endDt = Store.now();
            store.activity(t, "放空");
            return flat(new JsonObject());
        });
        on("GET", "/agency/v1/tasks/{id}/reportPrepared", true, r -> ok(myTask(r, r.v(0)).reports.deepCopy()));
        on("POST", "/agency/v1/tasks/{id}/reportPrepared", true, r -> {
            Task t = myTask(r, r.v(0));
            List<String> names = new ArrayList<>();
            for (String type : r.all("types[]")) for (String[] rt : Store.REPORT_TYPES) if (rt[0].equals(type)) names.add(rt[1]);
            // TaskReportShowBean: type is the names shown; cyyStatus COMMIT until the platform agrees or refuses
            JsonObject rep = J.o("id", store.nextId(), "requestId", t.id, "type", String.join("、", names), "content", r.p("content"),
                    "cyyStatus", "COMMIT", "cyyRemark", null, "createDate", Store.now());
            t.reports.add(rep);
            store.activity(t, "报备：" + r.p("content"));
            return ok(rep);
        });
        on("GET", "/agency/v1/reportPrepared/getTypes", true, r -> {
            JsonArray types = new JsonArray();
            for (String[] rt : Store.REPORT_TYPES) types.add(J.o("type", rt[0], "name", rt[1]));
            return ok(types);
        });
        on("POST", "/agency/v1/reportPrepared/{id}/delete", true, r -> {
            for (Task t : store.tasksOf(r.user.phone)) t.reports.asList().removeIf(e -> e.getAsJsonObject().get("id").getAsString().equals(r.v(0)));
            return ok(null);
        });
        on("POST", "/agency/v2/updateComments/{id}", true, r -> {
            for (JsonElement c : myTask(r, r.v(0)).comments) c.getAsJsonObject().addProperty("appRead", true);
            return ok(null);
        });
        on("GET", "/agency/v2/tasks/{id}/getPriceSpread", true, r -> {
            Task t = myTask(r, r.v(0));
            return ok(t.priceSpread != null ? t.priceSpread : J.o("priceSpreadQr", null, "timePaid", null, "reason", null, "totalAmount", 0.0, "paid", true));
        });
        on("GET", "/agency/v2/tasks/{id}/driveDistanceAndTime", true, r -> {
            JsonObject o = store.task(r.v(0)) == null ? order(r, r.v(0)) : null; // a mall order's accept screen asks it with the order's id
            Task t = o == null ? myTask(r, r.v(0)) : null;
            double lat = o == null ? t.lat : o.get("receiverLatitude").getAsDouble(), lng = o == null ? t.lng : o.get("receiverLongitude").getAsDouble();
            double km = distanceKm(r.d("lat", lat), r.d("lng", lng), lat, lng);
            return ok(J.o("goDistance", "0", "goDistanceValue", 0, "resDistance", String.format("%.1f", km), "resDistanceValue", Math.round(km * 10) / 10.0,
                    "time", Math.round(km * 2) + "分钟", "timeValue", Math.round(km * 2), "status", o == null ? t.status : o.get("orderStatus"), "lastReqTime", System.currentTimeMillis()));
        });
        on("GET", "/agency/v2/tasks/{id}/workflow", true, r -> {
            Task t = myTask(r, r.v(0));
            return ok(J.o("workflow", Store.workflow(Integer.parseInt(r.p("changeToServiceId", String.valueOf(t.serviceId))))));
        });
        on("GET", "/agency/v2/tasks/{id}/checkAsset", true, r -> ok(store.files.containsKey(r.p("picKey", "").replaceFirst("^/", ""))));
        on("GET", "/agency/v2/tasks/getBatteryDetectionResult4Decrypt", true, r -> {
            JsonObject result = batteryResults.get(r.p("encryptInfo", ""));
            check(result != null, "未查询到检测结果");
            return ok(result);
        });
        on("POST", "/agency/v2/aiCheck/order", true, r -> ok(J.o("instId", "ai" + store.nextId(), "retryTimes", 3, "timeout", 10, "canAiCheckOrder", true)));
        on("GET", "/agency/v2/aiCheck/result", true, r -> ok(J.o("requestId", r.p("requestId"), "instId", r.p("instId"), "result", "PASS")));
        on("GET", "/api/requests/operation/reasonTypes", true, r -> ok(J.a(
                J.o("reasonType", "CUSTOMER", "reasonDesc", "客户原因", "reasonValue", J.a("客户取消", "客户联系不上", "车辆已自行修复")),
                J.o("reasonType", "DRIVER", "reasonDesc", "自身原因", "reasonValue", J.a("车辆故障", "距离太远")),
                J.o("reasonType", "OTHER", "reasonDesc", "其他原因", "reasonValue", J.a("其他")))));
        on("GET", "/agency/v2/serviceItems", true, r -> {
            JsonArray groups = new JsonArray();
            for (String[] g : Store.GROUPS) {
                JsonArray children = new JsonArray();
                for (Object[] s : Store.SERVICES) if (s[2].equals(g[0])) children.add(J.o("id", s[0], "name", s[1], "type", g[0]));
                groups.add(J.o("id", -groups.size() - 1, "name", g[1], "type", g[0], "children", children));
            }
            return ok(groups);
        });
        on("GET", "/agency/v2/tasks/repair/list", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : store.repairCompanies) {
                String k = r.p("keyword");
                if (k == null || c.getAsJsonObject().get("name").getAsString().contains(k)) list.add(c);
            }
            return ok(page(list, r).get("items"));
        });
        on("POST", "/agency/v2/tasks/repair/{id}", true, r -> {
            Task t = myTask(r, r.v(0));
            JsonObject c = J.o("id", store.nextId(), "name", r.p("name"), "address", r.p("address"), "latitude", r.d("latitude", t.dLat),
                    "longitude", r.d("longitude", t.dLng), "type", r.p("type"), "provinceId", r.d("provinceId", 0), "cityId", r.d("cityId", 0), "districtId", r.d("districtId", 0));
            store.repairCompanies.add(c);
            setDestination(t, c);
            return ok(null);
        });
        on("POST", "/agency/v2/tasks/repair/destination/{id}", true, r -> {
            Task t = myTask(r, r.v(0));
            JsonObject c = null;
            for (JsonElement e : store.repairCompanies) if (e.getAsJsonObject().get("id").getAsString().equals(r.p("repairId"))) c = e.getAsJsonObject();
            check(c != null, "修理厂不存在");
            setDestination(t, c);
            return ok(null);
        });
        on("GET", "/agency/v2/regions/views", true, r -> {
            Map<Object, JsonObject> provinces = new LinkedHashMap<>(), cities = new LinkedHashMap<>();
            JsonArray tree = new JsonArray();
            for (Object[] d : Store.DISTRICTS) {
                JsonObject province = provinces.computeIfAbsent(d[0], k -> J.o("id", d[0], "name", d[1], "childrens", new JsonArray()));
                if (!tree.contains(province)) tree.add(province);
                JsonObject city = cities.computeIfAbsent(d[2], k -> J.o("id", d[2], "name", d[3], "childrens", new JsonArray()));
                if (!province.getAsJsonArray("childrens").contains(city)) province.getAsJsonArray("childrens").add(city);
                city.getAsJsonArray("childrens").add(J.o("id", d[4], "name", d[5]));
            }
            return ok(tree);
        });
        on("GET", "/agency/v2/common/reverseCoordinatePointAddress", true, r -> {
            double lat = r.d("lat", 0), lng = r.d("lng", 0);
            Object[] near = Store.DISTRICTS[0];
            for (Object[] d : Store.DISTRICTS) {
                if (distanceKm(lat, lng, (double) d[6], (double) d[7]) < distanceKm(lat, lng, (double) near[6], (double) near[7])) near = d;
            }
            return ok(J.o("formattedAddress", near[1] + (near[1].equals(near[3]) ? "" : (String) near[3]) + near[5] + nearestPlace(lat, lng),
                    "district", near[5], "city", near[3], "province", near[1]));
        });
        on("POST", "/server/v1/socket/{action}", true, r -> {
            JsonObject reply = SocketHandler.act(this, r.user, r.v(0), r.body());
            check(reply.get("code").getAsInt() == 200, reply.get("info").getAsString());
            return ok(reply.toString());
        });
        // the app sends the form without its user token (CyyService.uploadForm passes none)
        on("POST", "/agency/v1/request/forms", false, r -> {
            Task t = store.task(r.p("requestId"));
            if (t != null) {
                t.form = r.p("formValue");
                store.activity(t, "提交表单");
            }
            return flat(new JsonObject());
        });
        on("POST", "/agency/v1/request/asserts", true, r -> {
            Task t = myTask(r, r.p("requestId"));
            t.assets.add(J.o("id", store.nextId(), "picUrl", r.p("url", r.p("picUrl")), "commandId", r.p("commandId", r.p("commonId", "0")),
                    "parentCommandId", r.p("parentCommonId", "0"), "commandType", r.p("imgType"), "commandName", r.p("name"), "requestId", String.valueOf(t.id), "key", r.p("key", "")));
            return flat(new JsonObject());
        });
        // the app asks for these two without its user token (CyyService has no ParamInterceptor)
        on("GET", "/app/qiniu/gentoken", false, r -> ok(J.o("token", qiniuToken(r.user == null ? "app" : r.user.phone), "domain", baseUrl)));
        on("GET", "/app/qiniu/genLogToken", false, r -> ok(J.o("token", qiniuToken(r.user == null ? "app" : r.user.phone), "domain", baseUrl)));
        on("GET", "/agency/v2/qiniu/genProductOrderToken", true, r -> ok(J.o("token", qiniuToken(r.user.phone), "domain", baseUrl)));

        // hall
        on("GET", "/agency/v2/tasks/yz/lists", true, r -> {
            JsonArray rows = new JsonArray();
            for (Task t : store.tasks.values()) {
                if (t.hall && t.driver == null && (r.all("serviceIds").isEmpty() || r.all("serviceIds").contains(String.valueOf(t.serviceId)))) rows.add(store.hallItem(t, r.user));
            }
            JsonObject p = page(rows, r);
            return flat(J.o("items", p.get("items"), "totalItemsCount", rows.size()));
        });
        on("GET", "/agency/v2/tasks/yz/{id}/detail", true, r -> {
            Task t = store.task(r.v(0));
            check(t != null, "任务不存在");
            return ok(store.hallItem(t, r.user));
        });
        on("POST", "/agency/v2/tasks/yz/{id}/quoted", true, r -> {
            Task t = store.task(r.v(0));
            check(t != null && t.hall && t.driver == null, "任务已失效");
            t.quotes.add(J.o("phone", r.user.phone, "quotedPrice", r.p("quotedPrice"), "createDate", Store.now()));
            return ok(null);
        });
        on("POST", "/agency/v2/tasks/yz/{id}/quickAccept", true, r -> {
            Task t = store.task(r.v(0));
            check(t != null && t.hall && t.driver == null, "任务已被抢");
            t.driver = r.user.phone;
            t.hall = false;
            t.status = "ACCEPTED";
            t.dispatchTime = t.acceptTime = Store.now();
            store.activity(t, "抢单：" + r.user.name);
            return ok(null);
        });
        on("GET", "/agency/v2/banner/list", true, r -> ok(new JsonArray()));
        on("GET", "/agency/v2/tasks/yz/{id}/deliverPersons", true, r -> {
            JsonArray staff = new JsonArray();
            for (Driver d : store.drivers.values()) {
                if (d != r.user && d.shopName != null && d.shopName.equals(r.user.shopName) && (r.p("keywords") == null || (d.name + d.phone).contains(r.p("keywords")))) {
                    staff.add(J.o("id", d.personId, "name", d.name, "regCellphone", d.phone, "pendingRequestCount", store.tasksOf(d.phone).size(), "distance", "1.0"));
                }
            }
            return ok(page(staff, r));
        });
        on("POST", "/agency/v2/tasks/yz/{id}/deliver", true, r -> {
            Task t = myTask(r, r.v(0));
            Driver to = null;
            for (Driver d : store.drivers.values()) if (String.valueOf(d.personId).equals(r.p("personId"))) to = d;
            check(to != null, "人员不存在");
            t.driver = to.phone;
            t.status = "DISPATCHED";
            t.dispatchTime = Store.now();
            t.dispatchMillis = System.currentTimeMillis();
            store.activity(t, "转派给" + to.name);
            pushTask(t, "NEW_REQUEST", null);
            return ok(null);
        });

        // messages
        on("GET", "/agency/v1/messageOverview", true, r -> {
            boolean unread = false;
            for (JsonElement m : myMessages(r.user, null)) unread |= "UNREAD".equals(m.getAsJsonObject().get("status").getAsString());
            return ok(J.o("hasUnRead", unread));
        });
        on("GET", "/agency/v1/messages", true, r -> ok(page(myMessages(r.user, r.p("category")), r)));
        on("POST", "/agency/v1/markMessageReaded", true, r -> {
            for (JsonElement m : myMessages(r.user, null)) if (m.getAsJsonObject().get("id").getAsString().equals(r.p("msgId"))) m.getAsJsonObject().addProperty("status", "READED");
            return ok(null);
        });
        on("POST", "/agency/v1/markMessageReadedBatch", true, r -> {
            for (JsonElement m : myMessages(r.user, r.p("category"))) m.getAsJsonObject().addProperty("status", "READED");
            return ok(null);
        });

        // wallet and bank cards
        on("GET", "/api/persons/money/total", true, r -> ok(J.o("totalAmount", r.user.balance, "minAmount", 100.0, "commissionAmount", 2.0)));
        on("GET", "/api/persons/money/detail", true, r -> ok(page(r.user.envelopes, r)));
        on("GET", "/api/persons/money/bank/info", true, r -> ok(r.user.cards.deepCopy()));
        on("GET", "/api/persons/bank/name", true, r -> ok(J.a(J.o("name", "工商银行"), J.o("name", "建设银行"), J.o("name", "农业银行"), J.o("name", "招商银行")).toString()));
        on("GET", "/api/persons/money/cashin/list", true, r -> ok(page(r.user.withdraws, r)));
        on("GET", "/api/persons/money/supporter/list", true, r -> ok(page(r.user.supports, r)));
        on("POST", "/api/persons/money/cashin", true, r -> {
            double amount = r.d("amount", 0);
            check(amount >= 100 && amount <= r.user.balance, "提现金额不正确");
            r.user.balance -= amount;
            r.user.withdraws.asList().add(0, J.o("id", store.nextId(), "amount", amount, "commissionAmount", 2.0, "status", "PENDING", "reason", null,
                    "createDate", Store.now(), "bankName", r.p("bankName"), "bankAccountNo", r.p("bankAccountNo"), "bankAccount", r.p("bankAccount")));
            return ok(null);
        });
        on("POST", "/api/persons/money/bank/del/{id}", true, r -> {
            check(r.user.cards.asList().removeIf(c -> c.getAsJsonObject().get("id").getAsString().equals(r.v(0))), "银行卡不存在");
            return ok(null);
        });
        on("POST", "/api/persons/money/bank/save", true, r -> {
            check(r.p("bankAccountNo", "").length() >= 12, "银行卡号不正确");
            JsonObject card = J.o("id", store.nextId(), "bankAccount", r.p("bankAccount"), "bankAccountNo", r.p("bankAccountNo"),
                    "bankName", r.p("bankName"), "identityNo", r.p("identityNo"));
            r.user.cards.add(card);
            return ok(card);
        });

        // shop, certification, company and employees
        // shopInfo: his shop once passed, else his application; shopApplyInfo: a further application of a passed shop
        on("GET", "/agency/v2/shop/info", true, r -> {
            boolean passed = "PASS".equals(r.user.shopStatus);
            JsonObject shop = r.user.shopInfo != null || r.user.shopName == null ? r.user.shopInfo : J.o("id", 1, "name", r.user.shopName,
                    "auditStatus", r.user.shopStatus, "type", r.user.shopType, "province", J.o("id", 310000, "name", "上海市"),
                    "city", J.o("id", 310100, "name", "上海市"), "photos", new JsonArray(), "serviceContent", "拖车、搭电、换胎");
            return ok(J.o("shopInfo", passed ? shop : r.user.shopApply, "shopApplyInfo", passed ? r.user.shopApply : null));
        });
        on("POST", "/agency/v2/shop/save", true, r -> {
            r.user.shopApply = application(r);
            if (!"PASS".equals(r.user.shopStatus)) r.user.shopStatus = "UNAUDIT";
            return ok("success");
        });
        on("POST", "/api/file/yz/uploadNew", true, r -> {
            check(!r.files.isEmpty(), "请选择文件");
            String part = r.files.keySet().iterator().next();
            String name = r.fileNames.get(part);
            String url = saveFile("yz/" + store.nextId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg"), r.files.get(part));
            return ok(J.o("url", url, "fileSize", String.valueOf(r.files.get(part).length)));
        });
        on("GET", "/api/goods/charge/getConfig", true, r -> ok(J.o("amount", "199")));
        on("POST", "/agency/v2/shop/pay/offline/charges", true, r -> {
            r.user.chargeStatus = "UNCONFIRMED";
            return ok(null);
        });
        on("GET", "/agency/v2/cert/initializeConfig", true, r -> ok(J.o(
                "carModel", J.a(J.o("key", "FLATBED", "name", "平板拖车"), J.o("key", "WRECKER", "name", "拖吊车"), J.o("key", "SERVICE_CAR", "name", "服务车")),
                "serviceItems", J.a(J.o("key", "1", "name", "拖车"), J.o("key", "2", "name", "搭电"), J.o("key", "3", "name", "换胎")))));
        // certInfo: his certification once passed, else his application; certApplyInfo: a further application
        on("GET", "/agency/v2/cert/info", true, r -> {
            boolean passed = "PASS".equals(r.user.certStatus);
            return ok(J.o("certInfo", passed ? store.cert(r.user) : r.user.certApply, "certApplyInfo", passed ? r.user.certApply : null));
        });
        on("POST", "/agency/v2/cert/save", true, r -> {
            r.user.certApply = application(r);
            if (!"PASS".equals(r.user.certStatus)) r.user.certStatus = "UNAUDIT";
            return ok("success");
        });
        on("POST", "/agency/v2/shop/join", true, r -> {
            Driver creator = store.drivers.get(r.p("creatorPhone", ""));
            check(creator != null && creator.shopCreator && creator.shopName.equals(r.p("shopName")), "公司不存在");
            check(store.checkCode("JOIN_SHOP", creator.phone, r.p("code")), "验证码错误");
            r.user.shopName = creator.shopName;
            r.user.shopCreator = false;
            r.user.shopStatus = creator.shopStatus; // a member's shop is his company's
            r.user.chargeStatus = creator.chargeStatus;
            return ok(null);
        });
        on("POST", "/agency/v2/shop/quit", true, r -> {
            r.user.shopName = r.user.shopStatus = r.user.chargeStatus = null;
            r.user.shopCreator = false;
            return ok(null);
        });
        on("GET", "/agency/v2/shop/members", true, r -> {
            JsonArray list = new JsonArray();
            for (Driver d : store.drivers.values()) {
                if (d.shopName != null && d.shopName.equals(r.user.shopName) && (r.p("keyword") == null || (d.name + d.phone).contains(r.p("keyword")))) {
                    JsonArray items = new JsonArray();
                    for (JsonElement id : d.certItems) items.add(Store.serviceName(id.getAsInt()));
                    boolean cert = "PASS".equals(d.certStatus);
                    list.add(J.o("name", d.name, "phone", d.phone, "isCert", cert, "serviceItem", cert ? items : new JsonArray()));
                }
            }
            return ok(list);
        });
        on("POST", "/agency/v2/shop/addMember", true, r -> {
            String phone = r.p("cellPhone", "");
            check(store.checkCode("ADD_MEMBER", phone, r.p("code")), "验证码错误");
            Driver d = store.drivers.containsKey(phone) ? store.drivers.get(phone) : store.addDriver(phone, "123456", "司机" + phone.substring(7));
            d.shopName = r.user.shopName;
            d.shopStatus = r.user.shopStatus;
            d.chargeStatus = r.user.chargeStatus;
            return ok(null);
        });

        // mall product orders
        on("GET", "/agency/v2/productOrder/lists", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : store.productOrders.values()) {
                String k = r.p("keywords");
                if (o.get("phone").getAsString().equals(r.user.phone) && (k == null || o.toString().contains(k))) list.add(o);
            }
            return ok(page(list, r));
        });
        on("GET", "/agency/v2/productOrder/{id}/detail", true, r -> ok(order(r, r.v(0))));
        on("GET", "/agency/v2/productOrder/{id}/assetsWorkflow", true, r -> {
            JsonArray assets = order(r, r.v(0)).getAsJsonArray("assets");
            JsonArray flows = new JsonArray();
            for (Object[] f : new Object[][]{{1, "TASK_PHOTO", "服务照片", "安装照片"}, {2, "SIGNATURE", "客户签字", "客户签名"}}) {
                JsonObject asset = null;
                for (JsonElement e : assets) if (e.getAsJsonObject().get("commandId").getAsString().equals(f[0].toString())) asset = e.getAsJsonObject();
                flows.add(J.o("id", f[0], "parentId", 0, "type", f[1], "name", f[2], "requiredTotalCount", 1, "requiredCompletedCount", asset == null ? 0 : 1,
                        "completedTotalCount", asset == null ? 0 : 1, "commands", J.a(J.o("id", f[0], "commandId", f[0], "type", f[1], "name", f[3],
                                "pic_url", null, "big_pic_url", null, "asset", asset))));
            }
            return ok(flows);
        });
        on("POST", "/agency/v2/productOrder/{id}/confirm", true, r -> {
            JsonObject o = order(r, r.v(0));
            o.addProperty("orderStatus", "EXECUTING");
            o.addProperty("servicePersonRead", true);
            return ok(null);
        });
        on("POST", "/agency/v2/productOrder/{id}/verify", true, r -> {
            JsonObject o = order(r, r.v(0));
            check(o.get("verifyCode").getAsString().equals(r.p("verifyCode")), "核销码错误");
            o.addProperty("verifyStatus", "VERIFIED");
            o.addProperty("verifyDt", Store.now());
            o.addProperty("orderStatus", "COMPLETED");
            return ok(null);
        });
        on("POST", "/agency/v2/productOrder/{id}/deleteAssets", true, r -> {
            check(order(r, r.p("orderId")).getAsJsonArray("assets").asList().removeIf(a -> a.getAsJsonObject().get("id").getAsString().equals(r.v(0))), "照片不存在");
            return ok(null);
        });
        on("POST", "/agency/v2/productOrder/{id}/deleteAssetsByUrl", true, r -> {
            check(order(r, r.v(0)).getAsJsonArray("assets").asList().removeIf(a -> a.getAsJsonObject().get("url").getAsString().equals(r.p("url"))), "照片不存在");
            return ok(null);
        });

        // closing the account, the current activity
        on("GET", "/agency/v1/closeAccount/detail", true, r -> ok(r.user.closeApply));
        on("POST", "/agency/v1/closeAccount/apply", true, r -> {
            check(!r.all("reasons").isEmpty(), "请选择注销原因");
            check(r.user.closeApply == null, "已提交注销申请");
            r.user.closeApply = J.o("id", store.nextId(), "status", "UNAUDIT", "remark", r.p("remark"), "reasons", J.a(r.all("reasons").toArray()));
            return ok(null);
        });
        on("POST", "/agency/v1/closeAccount/cancel", true, r -> {
            check(r.user.closeApply != null, "没有注销申请");
            r.user.closeApply = null;
            return ok("success");
        });
        on("GET", "/agency/v2/sysActivity/current", true, r -> ok(store.sysActivity));

        // event tracking, upload, files
        on("POST", "/api/eventTracking/write", false, r -> {
            if (r.json != null) store.events.add(r.json);
            return J.o("code", 200, "message", "success", "info", "success", "data", "ok");
        });
        on("POST", "/", false, this::qiniuUpload);
        on("POST", "/qiniu/upload", false, this::qiniuUpload);
        on("GET", "/files/{*}", false, r -> {
            check(store.files.containsKey(r.v(0)), "文件不存在");
            return fileResponse(r.v(0));
        });

        // admin calls of the stand-in
        on("POST", "/admin/dispatch", false, r -> {
            // positions are the app's stored (BD-09) coordinates; the default scene is where the host's default fix (31.2304,121.4737) lies in them
            Task t = store.newTask(Integer.parseInt(r.p("serviceId", "1")), r.d("lat", 31.2363), r.d("lng", 121.4802), r.p("address", "示例路1号"));
            t.dAddress = r.p("destAddress", t.dAddress);
            t.dLat = r.d("destLat", t.dLat);
            t.dLng = r.d("destLng", t.dLng);
            t.plate = r.p("plate", t.plate);
            t.comment = r.p("comment");
            t.reason = r.p("reason");
            if (r.p("offlineFee") != null) {
                t.offlineCharges = J.o("requestId", String.valueOf(t.id), "offineFee", r.d("offlineFee", 0), "offlineMiles", 0.0, "offlineMilesFee", 0.0,
                        "offlineAttachWheel", 0, "offlineAttachWheelFee", 0.0, "offlineOtherFee", r.d("offlineFee", 0), "offlineOtherFeeEnabled", true,
                        "remark", null, "alipayQr", null, "wxPubQr", null);
            }
            if ("true".equals(r.p("hall"))) {
                t.hall = true;
                t.status = "HALL";
                t.hallPrice = r.p("price", "300");
                t.hallType = r.p("hallType", t.hallType);
                return ok(store.hallItem(t, null));
            }
            Driver d = r.p("phone") != null ? store.drivers.get(r.p("phone")) : store.drivers.values().iterator().next();
            check(d != null, "司机不存在");
            t.driver = d.phone;
            t.dispatchTime = Store.now();
            t.dispatchMillis = System.currentTimeMillis();
            store.activity(t, "派单给" + d.name);
            return ok(pushTask(t, "NEW_REQUEST", store.addMessage(d.phone, "REQ_MESSAGE", "DISPATCH", "新订单",
                    "您有新的" + Store.serviceName(t.serviceId) + "订单：" + t.address, t.id, null)));
        });
        on("POST", "/admin/change", false, r -> {
            Task t = store.task(r.p("requestId"));
            check(t != null && t.driver != null, "任务不存在");
            t.address = r.p("address", t.address);
            t.lat = r.d("lat", t.lat);
            t.lng = r.d("lng", t.lng);
            t.dAddress = r.p("destAddress", t.dAddress);
            t.dLat = r.d("destLat", t.dLat);
            t.dLng = r.d("destLng", t.dLng);
            t.comment = r.p("comment", t.comment);
            t.remark = r.p("remark", t.remark);
            t.plate = r.p("plate", t.plate);
            t.serviceId = Integer.parseInt(r.p("serviceId", String.valueOf(t.serviceId)));
            if (r.p("priceSpread") != null) {
                t.priceSpread = J.o("priceSpreadQr", null, "reason", "服务变更", "totalAmount", r.d("priceSpread", 0), "timePaid", null, "paid", false);
            }
            store.activity(t, "平台修改订单");
            return ok(pushTask(t, "REQUEST_CHANGED", store.addMessage(t.driver, "REQ_MESSAGE", "REQUEST_CHANGED", "订单变更",
                    "订单" + t.reqNo + "信息已变更", t.id, null)));
        });
        on("POST", "/admin/cancel", false, r -> {
            Task t = store.task(r.p("requestId"));
            check(t != null, "任务不存在");
            String reason = r.p("reason", "客户取消");
            String driver = t.driver;
            t.status = "CANCELED";
            t.cancelReason = reason;
            t.endDt = Store.now();
            store.activity(t, "平台取消：" + reason);
            int n = driver == null ? 0 : push(driver, J.o("action", "CANCELED", "requestId", String.valueOf(t.id), "cancelReason", reason, "messageId",
                    store.addMessage(driver, "REQ_MESSAGE", "CANCELED", "订单取消", "订单" + t.reqNo + "已取消：" + reason, t.id, null).get("id").getAsString()));
            return ok(J.o("requestId", String.valueOf(t.id), "pushed", n));
        });
        on("POST", "/admin/viConfirm", false, r -> { // the customer confirms the handover photos of an inspection's car taken
            Task t = store.task(r.p("requestId"));
            check(t != null && "CAR_TAKEN".equals(t.viStatus), "任务未取车");
            t.viStatus = "CT_USER_CONFIRMED";
            store.activity(t, "客户确认交接照片");
            return ok(pushTask(t, "WORKING_REQUEST", null));
        });
        on("POST", "/admin/push", false, r -> {
            JsonObject m = r.body().deepCopy();
            m.remove("phone");
            check(m.has("action") || r.p("action") != null, "action required");
            if (!m.has("action")) m.addProperty("action", r.p("action"));
            String phone = r.p("phone", store.drivers.keySet().iterator().next());
            String action = m.get("action").getAsString();
            if (action.endsWith("_TIP") && m.has("content")) {
                Task t = store.task(m.has("requestId") ? m.get("requestId").getAsString() : null);
                m.addProperty("messageId", store.addMessage(phone, action.startsWith("INNER_FALED") ? "INNER_FALED" : action.startsWith("SYSTEM") ? "SYSTEM" : "REQ_MESSAGE",
                        action, "通知", m.get("content").getAsString(), t == null ? null : t.id, null).get("id").getAsString());
            }
            return ok(J.o("pushed", push(phone, m)));
        });
        on("POST", "/admin/productOrder", false, r -> {
            String phone = r.p("phone", store.drivers.keySet().iterator().next());
            JsonObject o = store.newProductOrder(phone), m = o.deepCopy();
            m.addProperty("action", "NEW_PRODUCT_ORDER");
            return ok(J.o("order", o, "pushed", push(phone, m)));
        });
        on("POST", "/admin/battery", false, r -> {
            check(r.p("encryptInfo") != null, "encryptInfo required");
            JsonObject result = r.body().deepCopy();
            result.remove("encryptInfo");
            batteryResults.put(r.p("encryptInfo"), result);
            return ok(null);
        });
        on("POST", "/admin/activity", false, r -> {
            store.sysActivity = r.json != null && r.body().size() > 0 ? r.body().deepCopy() : null;
            if (store.sysActivity != null && !store.sysActivity.has("id")) store.sysActivity.addProperty("id", store.nextId());
            return ok(store.sysActivity);
        });
        on("POST", "/admin/audit", false, r -> {
            Driver d = store.drivers.get(r.p("phone", ""));
            check(d != null, "司机不存在");
            boolean pass = "true".equals(r.p("pass"));
            switch (r.p("kind", "")) {
                case "shop" -> {
                    d.shopStatus = audit(d.shopApply, d.shopStatus, pass, r.p("reason"));
                    if (pass) { // his shop: he created it
                        d.shopInfo = d.shopApply;
                        d.shopApply = null;
                        d.shopName = d.shopInfo.get("name").getAsString();
                        d.shopType = d.shopInfo.get("type").getAsString();
                        d.shopCreator = true;
                    }
                }
                case "cert" -> {
                    d.certStatus = audit(d.certApply, d.certStatus, pass, r.p("reason"));
                    if (pass) {
                        d.certInfo = d.certApply;
                        d.certApply = null;
                        d.certItems = d.certInfo.getAsJsonArray("serviceItems");
                    }
                }
                case "charge" -> d.chargeStatus = pass ? "PAID" : "NOTPAID";
                default -> throw new Fail(201, "kind: shop, cert or charge");
            }
            return ok(store.profile(d));
        });
        on("POST", "/admin/version", false, r -> {
            store.appVersion = r.p("version", "3.35.11");
            java.io.ByteArrayOutputStream apk = new java.io.ByteArrayOutputStream(); // a package of the stand-in's own, signed by no one
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("assets/version.txt"));
                zip.write(store.appVersion.getBytes(StandardCharsets.UTF_8));
            }
            saveFile("app/" + store.appVersion + ".apk", apk.toByteArray());
            return ok(J.o("version", store.appVersion));
        });
        on("GET", "/admin/sms", false, r -> ok(store.smsCodes.get("LOGIN:" + r.p("phone"))));
        on("GET", "/admin/state", false, r -> {
            JsonArray drivers = new JsonArray(), tasks = new JsonArray();
            for (Driver d : store.drivers.values()) {
                drivers.add(J.o("phone", d.phone, "name", d.name, "personId", d.personId, "online", d.online, "lastLocation", d.lastLocation,
                        "boundCarId", d.boundCarId, "balance", d.balance, "sockets", sockets.getOrDefault(d.phone, Set.of()).size()));
            }
            for (Task t : store.tasks.values()) {
                JsonObject o = store.taskInfo(t);
                o.addProperty("driver", t.driver);
                o.addProperty("result", t.result);
                o.addProperty("assetsCount", t.assetsCount);
                o.add("doneOptions", t.doneOptions);
                o.add("assets", t.assets.deepCopy());
                o.add("track", t.track.deepCopy());
                tasks.add(o);
            }
            return ok(J.o("drivers", drivers, "tasks", tasks, "files", J.a(store.files.keySet().toArray()), "events", store.events.size()));
        });
    }

    /** A shop or certification application as the app sent it, with its id, waiting for the auditor. */
    private JsonObject application(Req r) {
        JsonObject apply = r.body().deepCopy();
        if (!apply.has("id")) apply.addProperty("id", store.nextId());
        apply.addProperty("auditStatus", "UNAUDIT");
        for (Object[] d : Store.DISTRICTS) { // the region chosen, as the app reads it back (province, city)
            if (apply.has("cityId") && String.valueOf(d[2]).equals(apply.get("cityId").getAsString())) {
                apply.add("province", J.o("id", d[0], "name", d[1]));
                apply.add("city", J.o("id", d[2], "name", d[3]));
            }
        }
        return apply;
    }

    /** The auditor's verdict on a pending application; returns the status of what the driver holds then. */
    private static String audit(JsonObject apply, String status, boolean pass, String reason) {
        check(apply != null && "UNAUDIT".equals(apply.get("auditStatus").getAsString()), "没有待审核的申请");
        apply.addProperty("auditStatus", pass ? "PASS" : "NO_PASS");
        apply.addProperty("remark", reason);
        return pass || "PASS".equals(status) ? "PASS" : "NO_PASS";
    }

    private JsonArray myMessages(Driver d, String category) {
        JsonArray out = new JsonArray();
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            JsonObject m = store.messages.get(i).getAsJsonObject();
            if (m.get("phone").getAsString().equals(d.phone) && (category == null || category.equals(m.get("category").getAsString()))) out.add(m);
        }
        return out;
    }

    private JsonObject order(Req r, String id) {
        JsonObject o = id == null || !id.matches("\\d+") ? null : store.productOrders.get(Long.parseLong(id));
        check(o != null && o.get("phone").getAsString().equals(r.user.phone), "订单不存在");
        return o;
    }

    private void setDestination(Task t, JsonObject company) {
        t.dAddress = company.get("name").getAsString() + " " + company.get("address").getAsString();
        t.dLat = company.get("latitude").getAsDouble();
        t.dLng = company.get("longitude").getAsDouble();
        store.activity(t, "修改目的地：" + t.dAddress);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Reverse geocoding from the store: the nearest known place (task, standby point) within 2 km, or "" when none is. */
    private String nearestPlace(double lat, double lng) {
        String best = null;
        double bestKm = 2;
        for (Task t : store.tasks.values()) {
            for (Object[] p : Arrays.asList(new Object[]{t.address, t.lat, t.lng}, new Object[]{t.dAddress, t.dLat, t.dLng})) {
                double km = distanceKm(lat, lng, (double) p[1], (double) p[2]);
                if (km < bestKm) {
                    bestKm = km;
                    best = (String) p[0];
                }
            }
        }
        for (JsonElement e : store.stagnationPoints.asList()) {
            JsonObject p = e.getAsJsonObject();
            double km = distanceKm(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = p.get("address").getAsString();
            }
        }
        return best != null ? best + "附近" : "";
    }
}
