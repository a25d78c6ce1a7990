// Stand-in for the app's backend (the dispatch server is not here): the in-memory data that the
// stand-in's HTTP API and WebSocket read and change. Nothing is persisted; a new Store starts from
// the seed below. Field names of the JSON views follow the app's DTOs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    public static class Driver {
        public long personId;
        public String phone, password, name, avatarUrl, boundCarId, shopName, shopType = "COMPANY";
        /** The status of his shop and of his certification (null: none applied for yet) and of his service fee. */
        public String shopStatus, chargeStatus, certStatus;
        public boolean shopCreator, online;
        /** shopApply, certApply: his latest application (auditStatus, remark); shopInfo, certInfo: the one passed. */
        public JsonObject lastLocation, shopApply, certApply, shopInfo, certInfo, closeApply;
        public double balance = 1288.5;
        public Long stagnationId;
        public final JsonArray cars = new JsonArray(), cards = new JsonArray(), withdraws = new JsonArray(),
                envelopes = new JsonArray(), supports = new JsonArray();
        public JsonArray certItems = J.a("1", "2");
    }

    public static class Task {
        public long id;
        public String reqNo, status, driver, createdDt, dispatchTime, acceptTime, endDt, result, cancelReason;
        public int serviceId;
        public boolean hall;
        public long dispatchMillis;
        public double lat, lng, dLat, dLng, price = 200;
        public String address, dAddress, plate, carBrand = "大众", carModel = "朗逸", ownerName, ownerPhone,
                agency = "示例保险", comment, remark, totalMiles, assetsCount, viStatus, hallPrice, hallType = "QUOTE", form, reason;
        public final JsonArray comments = new JsonArray(), assets = new JsonArray(), reports = new JsonArray(),
                quotes = new JsonArray(), track = new JsonArray(), activities = new JsonArray();
        /** The options the driver chose on completing (an assist task's, with the values he filled in). */
        public JsonElement doneOptions;
        public JsonObject offlineCharges, priceSpread;
    }

    /** Short builders for Gson trees: o("k", v, ...) and a(v, ...); null, numbers, booleans, strings and trees. */
    public static final class J {
        public static JsonObject o(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], e(kv[i + 1]));
            return o;
        }

        public static JsonArray a(Object... v) {
            JsonArray a = new JsonArray();
            for (Object x : v) a.add(e(x));
            return a;
        }

        static JsonElement e(Object v) {
            if (v == null) return JsonNull.INSTANCE;
            if (v instanceof JsonElement) return (JsonElement) v;
            if (v instanceof Number) return new JsonPrimitive((Number) v);
            if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
            return new JsonPrimitive(v.toString());
        }
    }

    public final Map<String, Driver> drivers = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<Long, Task> tasks = new LinkedHashMap<>();
    public final JsonArray messages = new JsonArray();
    public final Map<Long, JsonObject> productOrders = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    public final JsonArray stagnationPoints = new JsonArray(), repairCompanies = new JsonArray(), events = new JsonArray();
    /** The current activity (SysActivityBean) shown on start; none until an admin call sets one. */
    public JsonObject sysActivity;
    /** The stand-in's base URL, for the links the profile carries. */
    public String baseUrl = "";
    /** The newest version of the app (an admin call publishes another); its APK is files' "app/VERSION.apk". */
    public String appVersion = "3.35.11";
    private long seq = 100000;
    private final Random random = new Random();

    /** Service types: id, name, group (a key of GROUPS); the workflow of each comes from workflow(). */
    static final Object[][] SERVICES = {{1, "拖车", "trailer"}, {2, "搭电", "light"}, {3, "换胎", "light"}, {4, "困境救援", "dilemma"},
            {5, "更换电瓶", "light"}, {11, "物损查勘", "survey"}, {23, "现场小修", "assist"}, {31, "上线年检", "inspection"}, {32, "免上线年检", "inspection"}};

    /** The groups of the service types, as the task list's type filter shows them: key and name. */
    static final String[][] GROUPS = {{"trailer", "拖车"}, {"light", "路修"}, {"dilemma", "困境"}, {"survey", "查勘"}, {"assist", "人友援"}, {"inspection", "车管"}};

    /** How long after its end a task still takes added photos (补拍): its endPeriodDt. */
    static final long RESHOOT_MILLIS = 72 * 3600_000L;

    /** Regions: province id and name, city id and name, district id, name and centre (lat, lng). */
    static final Object[][] DISTRICTS = {{310000, "上海市", 310100, "上海市", 310101, "黄浦区", 31.2317, 121.4846},
            {310000, "上海市", 310100, "上海市", 310104, "徐汇区", 31.1885, 121.4365}, {310000, "上海市", 310100, "上海市", 310115, "浦东新区", 31.2215, 121.5447},
            {110000, "北京市", 110100, "北京市", 110101, "东城区", 39.9288, 116.4163}, {110000, "北京市", 110100, "北京市", 110105, "朝阳区", 39.9215, 116.4431}};

    /** Report types (TaskReportBean): type code and name. */
    static final String[][] REPORT_TYPES = {{"CUSTOMER_ABSENT", "客户不在现场"}, {"ROAD_BLOCKED", "道路受阻"}, {"OTHER", "其他"}};

    public Store() {
        Driver d = addDriver("13800000001", "123456", "测试司机");
        d.shopName = "示例救援公司";
        d.shopCreator = true;
        d.shopStatus = d.certStatus = "PASS";
        d.chargeStatus = "PAID";
        d.cars.add(J.o("id", "1", "plateNumber", "沪A12345", "typeName", "平板拖车", "personId", String.valueOf(d.personId)));
        d.cars.add(J.o("id", "2", "plateNumber", "沪B67890", "typeName", "拖吊车", "personId", null));
        d.boundCarId = "1";
        d.cards.add(J.o("id", 1, "bankAccount", d.name, "bankAccountNo", "6222020000000001", "bankName", "工商银行", "identityNo", "310000199001010000"));
        d.envelopes.add(J.o("id", 1, "amount", 20.0, "extractAmount", 0.0, "remainAmount", 20.0, "createDate", now(), "carPlate", "沪C00001",
                "requestCode", "RQ100001", "servceName", "拖车", "personId", d.personId, "orderId", 0,
                "amountDetail", J.a(J.o("name", "好评红包", "value", "20.00")).toString()));
        Driver e = addDriver("13800000002", "123456", "同事司机");
        e.shopName = d.shopName;
        e.shopStatus = e.certStatus = "PASS";
        e.chargeStatus = "PAID";
        for (int i = 0; i < 3; i++) {
            stagnationPoints.add(J.o("id", 11 + i, "name", "驻点" + (i + 1), "address", "示例路" + (i + 1) + "号",
                    "latitude", 31.2304 + i * 0.01, "longitude", 121.4737 + i * 0.01));
            repairCompanies.add(J.o("id", 21 + i, "name", "修理厂" + (i + 1), "address", "修理路" + (i + 1) + "号", "latitude", 31.24 + i * 0.01,
                    "longitude", 121.48 + i * 0.01, "type", "4S", "provinceId", 310000, "cityId", 310100, "districtId", DISTRICTS[i][4]));
        }
        addMessage(d.phone, "SYSTEM", "SYSTEM", "系统通知", "欢迎使用", null, null);
        Task hall = newTask(1, 31.2404, 121.4837, "示例区大道100号");
        hall.hall = true;
        hall.status = "HALL";
        hall.hallPrice = "300";
        newProductOrder(d.phone);
        for (String[] h : new String[][]{{"guide", "新手指南"}, {"faq", "常见问题"}}) {
            files.put("help/" + h[0] + ".html", ("<html><body><h3>" + h[1] + "</h3></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        java.io.ByteArrayOutputStream shot = new java.io.ByteArrayOutputStream(); // the example picture of a required shot
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", shot);
        } catch (java.io.IOException x) {
            throw new java.io.UncheckedIOException(x);
        }
        files.put("example/shot.jpg", shot.toByteArray());
    }

    public synchronized long nextId() {
        return ++seq;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized Driver addDriver(String phone, String password, String name) {
        Driver d = new Driver();
        d.personId = nextId();
        d.phone = phone;
        d.password = password;
        d.name = name;
        drivers.put(phone, d);
        return d;
    }

    public synchronized String newToken(String phone) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, phone);
        return token;
    }

    public synchronized Driver byToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : drivers.get(phone);
    }

    /** Makes and keeps a 6-digit code for (type, phone); the caller logs it as the "sent" SMS. */
    public synchronized String sendCode(String type, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + ":" + phone, code);
        smsCodes.put("LOGIN:" + phone, code);
        return code;
    }

    public synchronized boolean checkCode(String type, String phone, String code) {
        return code != null && (code.equals(smsCodes.get(type + ":" + phone)) || code.equals(smsCodes.get("LOGIN:" + phone)));
    }

    public synchronized Task newTask(int serviceId, double lat, double lng, String address) {
        Task t = new Task();
        t.id = nextId();
        t.reqNo = "RQ" + t.id;
        t.serviceId = serviceId;
        t.lat = lat;
        t.lng = lng;
        t.address = address;
        t.dLat = lat + 0.03;
        t.dLng = lng + 0.03;
        t.dAddress = "示例修理厂";
        t.plate = String.format("沪A%05d", t.id % 100000);
        t.ownerName = "车主" + (t.id % 100);
        t.ownerPhone = "13900000000";
        t.createdDt = now();
        t.status = "DISPATCHED";
        t.viStatus = serviceId == 31 || serviceId == 32 ? "DISPATCHED" : null; // a VI task goes through its own steps (viStatus)
        tasks.put(t.id, t);
        activity(t, "创建任务");
        return t;
    }

    /** A mall product order (ShopOrderBean) for the driver, waiting for his confirmation. */
    public synchronized JsonObject newProductOrder(String phone) {
        long id = nextId();
        // productInfo is the product itself as a JSON string (ShopProductBean, its paramsJson a ShopProductParamsBean string)
        String product = J.o("id", 501, "productNo", "P501", "productName", "蓄电池", "category", J.o("name", "电瓶"), "unit", "个",
                "paramsJson", J.o("brand", "示例", "series", "EFB", "cca", "680", "model", "L2-400", "capacity", "60Ah", "rateVoltage", 12).toString()).toString();
        JsonObject order = J.o("orderId", id, "orderNo", "PO" + id, "orderStatus", "PAID", "verifyStatus", "TO_BE_VERIFY",
                "serviceName", "更换电瓶", "serviceTime", now(), "createdTime", now(), "receiverName", "张三", "receiverPhone", "13900000000",
                "receiverPlate", "沪D11111", "receiverAddress", "示例路8号", "receiverLatitude", 31.23, "receiverLongitude", 121.47,
                "verifyCode", String.format("%06d", random.nextInt(1000000)), "phone", phone, "servicePersonRead", false, "assets", new JsonArray(),
                "productDetails", J.a(J.o("id", nextId(), "productId", 501, "quantity", 1, "productInfo", product)));
        productOrders.put(id, order);
        return order;
    }

    public synchronized Task task(String id) {
        try {
            return tasks.get(Long.parseLong(id));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public synchronized void activity(Task t, String text) {
        t.activities.add(J.o("createdDate", now(), "comments", text));
    }

    public synchronized List<Task> tasksOf(String phone) {
        List<Task> list = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (phone.equals(t.driver)) list.add(0, t);
        }
        return list;
    }

    public synchronized JsonObject addMessage(String phone, String category, String type, String title, String text, Long requestId, Long productOrderId) {
        JsonObject m = J.o("id", nextId(), "category", category, "type", type, "name", title, "message", text, "createDate", now(),
                "requestId", requestId == null ? 0 : requestId, "productOrderId", productOrderId == null ? 0 : productOrderId,
                "forwardUrl", null, "isForwardBrowser", false, "status", "UNREAD", "phone", phone);
        messages.add(m);
        return m;
    }

    static String serviceName(int id) {
        for (Object[] s : SERVICES) if ((int) s[0] == id) return (String) s[1];
        return "救援";
    }

    static JsonArray services() {
        JsonArray a = new JsonArray();
        for (Object[] s : SERVICES) a.add(J.o("id", s[0], "name", s[1], "seq", s[0], "type", s[2]));
        return a;
    }

    /** The task flow (TaskFlowDTO JSON: start_on, commands with nested commands) of a service type (ids 100, 101 and 104 are the app's own, for added photos). */
    static String workflow(int serviceId) {
        JsonArray c = new JsonArray();
        String shot = "/files/example/shot.jpg"; // a required shot shows its example picture (thumbnail_url)
        if (serviceId == 31 || serviceId == 32) { // annual inspection: the photos of each step (attribute = the viStatus it leads to)
            String[][] steps = {{"CAR_TAKEN", "取车照片"}, {"DATA_TAKEN", "资料照片"}, {"DONE", "年检照片"}, {"DATA_RETURN", "还资料照片"}, {"CAR_RETURN", "还车照片"}};
            for (int i = 0; i < steps.length; i++) {
                c.add(J.o("id", 50 + i, "type", "SHOOT", "name", steps[i][1], "attribute", steps[i][0], "commands", J.a(
                        J.o("id", 500 + 10 * i + 1, "type", "SHOOT", "name", steps[i][1], "code", steps[i][0], "attribute", steps[i][0], "pic_desc", "拍摄" + steps[i][1], "thumbnail_url", shot),
                        J.o("id", 500 + 10 * i + 2, "type", "SHOOT", "name", "其他照片", "code", steps[i][0] + "_OTHER", "attribute", steps[i][0], "pic_desc", "拍摄其他照片", "thumbnail_url", shot))));
            }
            return J.o("start_on", 0, "commands", c, "options", new JsonArray()).toString();
        }
        if (serviceId == 11) { // a survey fills in its forms (FormActivity, by code)
            c.add(J.o("id", 80, "type", "FORM", "name", "查勘表单", "commands", J.a(J.o("id", 81, "type", "FORM", "name", "现场查勘表", "code", "SURVEY"),
                    J.o("id", 82, "type", "FORM", "name", "损失清单", "code", "LOSS"))));
        }
        c.add(J.o("id", 10, "type", "SHOOT", "name", "现场照片", "commands", J.a(
                J.o("id", 11, "type", "SHOOT", "name", "车辆正面", "code", "FRONT", "pic_desc", "拍摄车辆正面", "thumbnail_url", shot),
                J.o("id", 12, "type", "SHOOT", "name", "车辆侧面", "code", "SIDE", "pic_desc", "拍摄车辆侧面", "thumbnail_url", shot),
                J.o("id", 13, "type", "SHOOT", "name", "车架号", "code", "VIN", "pic_desc", "拍摄车架号", "thumbnail_url", shot))));
        if (serviceId == 1) c.add(J.o("id", 20, "type", "TRAILER", "name", "拖车"));
        // position 2: shown once the tow has ended
        c.add(J.o("id", 30, "type", "SHOOT", "name", serviceId == 1 ? "目的地照片" : "完工照片", "position", serviceId == 1 ? 2 : 0, "commands", J.a(
                J.o("id", 31, "type", "SHOOT", "name", "完工照片", "code", "FINISH", "pic_desc", "拍摄完工照片", "thumbnail_url", shot))));
        c.add(J.o("id", 40, "type", "SIGNATURE", "name", "客户签字", "commands", J.a( // the signature screen adds 签名 to its step's name
                J.o("id", 41, "type", "SIGNATURE", "name", "客户", "code", "CUSTOMER-SIGNATURE"))));
        if (serviceId == 2 || serviceId == 3 || serviceId == 5) { // a video of the scene, and the photo of the owner's five-star praise (OTHER)
            c.add(J.o("id", 70, "type", "VIDEO", "name", "现场视频", "thumbnail_url", shot, "maxAssetCount", "3"));
            c.add(J.o("id", 60, "type", "OTHER", "name", "五星好评", "commands", J.a(J.o("id", 61, "type", "SHOOT", "name", "好评截图", "code", "PRAISE", "thumbnail_url", shot))));
        }
        return J.o("start_on", 0, "commands", c, "options", assistOptions(serviceId)).toString();
    }

    /**
     * The options of an assist flow (TaskOptionsDTO: which of its first group's shots each needs, and the fields the driver
     * fills in, FieldDTO); the platform's choice is sent with the task.
     */
    static JsonArray assistOptions(int serviceId) {
        return serviceId != 23 ? new JsonArray() : J.a(J.o("type", "REPAIR", "label", "现场维修", "commands", J.a(11, 12, 13),
                "fields", J.a(J.o("name", "repairItem", "label", "维修项目", "placeHolder", "请填写维修项目", "values", null))));
    }

    /** The ids of the service types of a group (GROUPS). */
    static JsonArray groupIds(String group) {
        JsonArray a = new JsonArray();
        for (Object[] s : SERVICES) if (s[2].equals(group)) a.add((int) s[0]);
        return a;
    }

    /** A task's end plus its re-shoot period, or null while it has not ended. */
    static String reshootUntil(Task t) {
        try {
            return t.endDt == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t.endDt).getTime() + RESHOOT_MILLIS));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject serviceType(int id) {
        return J.o("id", id, "name", serviceName(id), "seq", id, "workFlow", workflow(id));
    }

    /** The annual-inspection process (ProcessTypeDTO) of a VI task (services 31, 32), handled at the shop; none for other tasks. */
    static JsonObject viProcess(Task t) {
        if (t.serviceId != 31 && t.serviceId != 32) return null;
        JsonObject step = J.o("type", "STORE", "address", t.address);
        return J.o("type", "STORE", "data_taken", step, "data_return", step, "car_taken", step, "car_return", step);
    }

    /** TaskInfoDTO: what NEW_REQUEST, WORKING_REQUEST, REQUEST_CHANGED and CHECK_STATE carry. */
    public synchronized JsonObject taskInfo(Task t) {
        return J.o("requestId", String.valueOf(t.id), "reqNo", t.reqNo, "requestTimeOut", 240, "sourceAgency", t.agency,
                "sourceAgencyId", 1, "serviceType", serviceType(t.serviceId), "childTypes", new JsonArray(),
                "dispatchTime", t.dispatchTime, "createdDt", t.createdDt, "accepted", t.acceptTime, "comment", t.comment,
                "inOrder", false, "status", t.status, "viStatus", t.viStatus, "processType", viProcess(t), "salvationType", serviceName(t.serviceId),
                "salvationFeeType", t.offlineCharges == null ? "0" : "1", "offlineCharges", t.offlineCharges == null ? null
                        : J.o("totalAmount", t.offlineCharges.get("offineFee").getAsDouble(), "isPaid", false), "isAgencyCreated", false, "isNeedFeeDetail", false, "paymentWay", "1", "remark", t.remark,
                "comments", t.comments.deepCopy(), "user", J.o("id", 1, "phoneNo", t.ownerPhone, "name", t.ownerName),
                "car", J.o("plateNumber", t.plate, "carBrand", t.carBrand, "carName", t.carModel, "type", "DOWN_7",
                        "registerDate", "2018-06-01 00:00:00", "viExpiredDate", "2026-06-30 00:00:00"),
                "location", J.o("latituide", t.lat, "longituide", t.lng, "address", t.address),
                "destination", J.o("latituide", t.dLat, "longituide", t.dLng, "address", t.dAddress),
                "serviceAttrs", J.o("id", t.serviceId, "dragEnvironment", "NORMAL", "attachWheel", 0),
                "agency", J.o("id", "1", "name", t.agency, "contactPerson", "调度员", "contactPhone", "4000000000",
                        // a VI task is handled at the shop (processType STORE): its place
                        "location", viProcess(t) == null ? null : J.o("latituide", t.lat, "longituide", t.lng, "address", t.address)),
                "card", t.serviceId != 23 ? null : J.o("id", String.valueOf(t.id), "number", "C" + t.id, "name", t.ownerName, "identityNumber", "310000199001010000",
                        "cellphone", t.ownerPhone, "emergencyContactName", "紧急联系人", "emergencyContactCellphone", "13900000001"),
                "reason", t.reason, "geoForceRadius", 300, "needWatermark", true, "requestSource", "PLATFORM", "options", assistOptions(t.serviceId), "priceSpreads", priceSpreads(t), "isPriceSpreadUnPaid", priceSpreads(t).size() > 0);
    }

    /** TaskPriceSpreadDTO: the spread the platform set on the task (unpaid), if any. */
    static JsonArray priceSpreads(Task t) {
        return t.priceSpread == null ? new JsonArray() : J.a(t.priceSpread.deepCopy());
    }

    /** HistoryTaskDTO: a row of the task lists and of the task record screens. */
    public synchronized JsonObject history(Task t) {
        Driver d = t.driver == null ? null : drivers.get(t.driver);
        JsonArray assets = new JsonArray();
        for (JsonElement a : t.assets) {
            JsonObject o = a.getAsJsonObject();
            assets.add(J.o("id", o.get("id"), "picUrl", o.get("picUrl"), "commandId", commandId(o),
                    "commandType", o.get("commandType"), "commandName", o.get("commandName")));
        }
        return J.o("id", t.id, "status", t.status, "requestResult", t.result, "viStatus", t.viStatus, "serviceType", serviceName(t.serviceId),
                "serviceId", t.serviceId, "userName", t.ownerName, "carPlateNumber", t.plate, "carModel", t.carModel, "carColour", "白",
                "address", t.address, "latituide", String.valueOf(t.lat), "longitude", String.valueOf(t.lng),
                "personName", d == null ? null : d.name, "comment", t.comment, "acceptTime", t.acceptTime, "reqNo", t.reqNo,
                "isOfflineTask", false, "paymentWay", "1", "type", 1, "assets", assets, "comments", t.comments.deepCopy(),
                "price", t.price, "auditStatus", "0", "salvationType", serviceName(t.serviceId), "createdDt", t.createdDt,
                "endPeriodDt", reshootUntil(t), "offlineCharges", J.o("totalAmount", t.offlineCharges == null ? 0 : t.offlineCharges.get("offineFee").getAsDouble(), "isPaid", false),
                "isAgencyCreated", false, "assetsDeletable", true, "reason", t.cancelReason, "destination", t.dAddress,
                "destlatitude", t.dLat, "destlongitude", t.dLng, "car", J.o("plateNumber", t.plate, "carBrand", t.carBrand, "carName", t.carModel),
                "needWatermark", true, "priceSpreads", priceSpreads(t), "isPriceSpreadUnPaid", priceSpreads(t).size() > 0);
    }

    /**
     * An asset's command as the app reads it, an int (AssetDTO.commandId): a photo the app added names a command of its
     * own, a timestamp (PictureUtils.generateTimestampId), which the server gives an id of its own, the asset's.
     */
    static JsonElement commandId(JsonObject asset) {
        long id = asset.get("commandId").getAsLong();
        return id == (int) id ? asset.get("commandId") : asset.get("id");
    }

    /** HallTaskDetailDto (also the hall list item). */
    public synchronized JsonObject hallItem(Task t, Driver viewer) {
        JsonObject quoted = null;
        for (JsonElement q : t.quotes) {
            if (viewer != null && viewer.phone.equals(q.getAsJsonObject().get("phone").getAsString())) quoted = q.getAsJsonObject();
        }
        JsonArray pics = new JsonArray();
        for (JsonElement a : t.assets) pics.add(J.o("picUrl", a.getAsJsonObject().get("picUrl")));
        return J.o("requestId", String.valueOf(t.id), "requestCode", t.reqNo, "serviceId", String.valueOf(t.serviceId),
                "serviceName", serviceName(t.serviceId), "locationDescr", t.address, "latitude", String.valueOf(t.lat),
                "longitude", String.valueOf(t.lng), "destination", t.dAddress, "distance", "3.5", "referenceMiles", "12",
                "brandName", t.carBrand, "plateNumber", t.plate, "supporterType", t.hallType, "supporterPrice", t.hallPrice,
                "supporterPublishDt", t.createdDt, "salvationReason", t.comment, "isNeedGarage", false, "assets", pics,
                "quoted", quoted == null ? null : J.o("createDate", quoted.get("createDate"), "quotedPrice", quoted.get("quotedPrice")));
    }

    /**
     * The photo categories of a task (TaskPhotoDTO.data): one per SHOOT/SIGNATURE command, and a released task's release
     * step (the app's own, id 666: TaskDoingTuocheActivity), with its stored assets (a photo the app added, by its parent).
     */
    public synchronized JsonArray photoCategories(Task t) {
        JsonArray out = new JsonArray(), commands = JsonParser.parseString(workflow(t.serviceId)).getAsJsonObject().getAsJsonArray("commands");
        if ("SCENE".equals(t.result) || "MIDDLE".equals(t.result)) { // as the app makes it: its shot (whose photo names the step) and signature
            commands.add(J.o("id", 666, "type", "FALLEMPTY", "name", "放空照", "commands", J.a(J.o("id", 666, "type", "SHOOT", "name", "放空现场拍照"),
                    J.o("id", 101, "type", "SIGNATURE", "name", "服务员"))));
        }
        for (JsonElement e : commands) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("commands") || c.get("type").getAsString().equals("FORM")) continue;
            List<String> ids = new ArrayList<>();
            ids.add(c.get("id").getAsString());
            for (JsonElement s : c.getAsJsonArray("commands")) ids.add(s.getAsJsonObject().get("id").getAsString());
            JsonArray assets = new JsonArray();
            for (JsonElement a : t.assets) {
                JsonObject o = a.getAsJsonObject();
                if (ids.contains(o.get("commandId").getAsString()) || o.has("parentCommandId") && ids.contains(o.get("parentCommandId").getAsString())) {
                    JsonObject copy = o.deepCopy();
                    copy.add("commandId", commandId(o));
                    assets.add(copy);
                }
            }
            out.add(J.o("commandId", c.get("id").getAsString(), "commandType", c.get("type").getAsString(), "commandName", c.get("name").getAsString(),
                    "maxAssetCount", 9, "definedAssetCount", c.getAsJsonArray("commands").size(), "assets", assets));
        }
        return out;
    }

    /** The driver's certification once passed (CertificationInfoBean): the one the auditor passed, else the seed's. */
    public synchronized JsonObject cert(Driver d) {
        return d.certInfo != null ? d.certInfo : J.o("id", d.personId, "name", d.name, "identityNo", "310000199001010000", "auditStatus", "PASS",
                "carModel", "FLATBED", "tonnage", "3", "serviceItems", d.certItems.deepCopy(), "cardPhotos", new JsonArray(),
                "servicePhotos", new JsonArray(), "recentPhotos", new JsonArray());
    }

    /** The user's profile: UserDTO fields, flat beside code/info (the legacy DTOs extend BaseResponse). */
    public synchronized JsonObject profile(Driver d) {
        JsonObject stagnation = null;
        for (JsonElement p : stagnationPoints) {
            if (d.stagnationId != null && d.stagnationId == p.getAsJsonObject().get("id").getAsLong()) stagnation = p.getAsJsonObject();
        }
        return J.o("userid", d.personId, "personId", String.valueOf(d.personId), "userName", d.name, "personName", d.name,
                "regPhone", d.phone, "identityNo", "PASS".equals(d.certStatus) ? cert(d).get("identityNo") : null, "avatarUrl", d.avatarUrl, "sex", "男", "status", "NORMAL", "point", 100, "star", 4.8,
                "orderNum", tasksOf(d.phone).size(), "compony", d.shopName, "agency", d.shopName == null ? null : J.o("id", 1, "name", d.shopName), "services", services(), "servicesForMeOnly", services(),
                "registerAuditStatus", "AGREE", "trailerServices", J.a(1), "lightServices", J.a(2, 3, 5), "dilemmaServices", J.a(4), "workflowTrailerServices", J.a(1),
                "workflowLightServices", J.a(2, 3, 5), "workflowSurveyServices", J.a(11), "workflowAssistService", J.a(23),
                "surveyServices", groupIds("survey"), "vbServices", groupIds("inspection"), "callHomeGeoApiInterval", 10, "callBaiduRoadApiInterval", 120, "gpsFirst", true,
                "gpsFrequency", 5, "photoThreshold", 3, "maxPhotoThreshold", 60, "isShopCreator", d.shopCreator, "shopName", d.shopName,
                "shopType", d.shopType, "shopStatus", d.shopStatus, "chargeStatus", d.chargeStatus,
                "latestShopStatus", d.shopApply != null ? d.shopApply.get("auditStatus") : d.shopStatus, "certStatus", d.certStatus,
                "latestCertStatus", d.certApply != null ? d.certApply.get("auditStatus") : d.certStatus, "isAllowModifyTrailerDestination", true,
                "isAllowTransferRequest", true, "isAllowShowProductMall", true, "maxDeviationFromCaseLocation", 500,
                "helpCenterItems", J.a(J.o("name", "新手指南", "url", baseUrl + "/files/help/guide.html"), J.o("name", "常见问题", "url", baseUrl + "/files/help/faq.html")),
                "productMallQRCodeUrl", baseUrl + "/mall?shop=" + d.personId, "paRescueQRCodeEnable", true,
                "paRescueQRCodeUrl", baseUrl + "/rescue?person=" + d.personId, "registerFirstLoginFlag", false, "useStagnationPoint", true,
                "minStagnationDistance", 500, "maxStagnationDistance", 5000, "stagnationPointDto", stagnation,
                "changeServiceMode", "ALL_NEW", "data", J.o("isopen", "0", "img", null, "url", null));
    }
}
