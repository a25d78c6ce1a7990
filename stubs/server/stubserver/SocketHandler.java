// Stand-in for the app's backend (the dispatch server is not here): one WebSocket connection at
// /server/v1/socket. Each client action is answered with the action echoed, code 200 (201 when the
// task is gone, 203 for an unknown token), its msgId and requestId, and what the app reads for
// ONLINE/OFFLINE, CHECK_STATE, CHECK_PRODUCT_STATE, PING, SET_VI_STATUS and SET_DELIVERY_INFO. The
// actions keep the driver's online state and last location and move the task through its states.
// Server pushes (StubServer.push) go out through the driver's open connections.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.Store.Driver;
import stubserver.Store.J;
import stubserver.Store.Task;

class SocketHandler extends WebSocketListener {

    /** Statuses of a task the driver is working on: what CHECK_STATE hands back. */
    static final List<String> ACTIVE = List.of("ACCEPTED", "PEND_PROCESSING", "PROCESSING", "START_TRAILER", "END_TRAILER");
    static final List<String> ENDED = List.of("COMPLETED", "CANCELED", "IGNORED");
    /** The results the app sends on completing (their names) as the codes its records read back (requestResult); other results: DONE. */
    static final Map<String, String> RESULTS = Map.of("救援成功", "SUCCESS", "救援失败", "FAILURE", "半途放空", "MIDDLE", "现场放空", "SCENE",
            "正常案件", "NORMAL", "异常案件", "EXCEPTION");

    private final StubServer srv;
    private volatile Driver driver;
    private volatile WebSocket socket;

    SocketHandler(StubServer srv, Driver driver) {
        this.srv = srv;
        this.driver = driver;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        if (driver != null) bind(driver);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            srv.log.accept("WS  unreadable message: " + text);
            return;
        }
        String action = str(in, "action") != null ? str(in, "action") : String.valueOf(str(in, "command"));
        String token = str(in, "token");
        Driver d = token != null ? srv.store.byToken(token) : driver;
        JsonObject reply;
        if (d == null) {
            reply = base(action, in);
            reply.addProperty("code", 203);
            reply.addProperty("info", "登录已失效，请重新登录");
        } else {
            if (d != driver) bind(d);
            reply = act(srv, d, action, in);
        }
        srv.log.accept("WS  " + action + (in.has("requestId") ? " " + str(in, "requestId") : "") + " from " + (d == null ? "?" : d.phone) + " -> code " + reply.get("code"));
        send(reply);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        unbind();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        unbind();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        unbind();
    }

    void send(JsonObject message) {
        WebSocket ws = socket;
        if (ws != null) ws.send(message.toString());
    }

    /** Joins this connection to the driver's pushes and hands him again the dispatches he has not answered (within their 240 s). */
    private void bind(Driver d) {
        unbind();
        driver = d;
        srv.sockets.computeIfAbsent(d.phone, k -> ConcurrentHashMap.newKeySet()).add(this);
        for (Task t : srv.store.tasksOf(d.phone)) {
            if ("DISPATCHED".equals(t.status) && System.currentTimeMillis() - t.dispatchMillis < 240_000) {
                JsonObject m = srv.store.taskInfo(t);
                m.addProperty("action", "NEW_REQUEST");
                m.addProperty("code", 200);
                send(m);
            }
        }
    }

    private void unbind() {
        Driver d = driver;
        if (d != null && srv.sockets.containsKey(d.phone)) srv.sockets.get(d.phone).remove(this);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject base(String action, JsonObject in) {
        JsonObject out = J.o("action", action, "code", 200, "info", "success");
        if (in.has("msgId") && in.get("msgId").isJsonPrimitive()) out.add("msgId", in.get("msgId"));
        if (str(in, "requestId") != null) out.addProperty("requestId", str(in, "requestId"));
        return out;
    }

    private static JsonObject location(JsonObject in) {
        return J.o("latituide", in.get("latituide"), "longituide", in.get("longituide"), "speed", in.get("speed"),
                "direction", in.get("direction"), "radius", in.get("radius"), "power", in.get("power"), "recordTime", in.get("recordTime"));
    }

    /** Moves the driver's task to the status; repeating the status it has already reached is answered 200 without change. */
    private static boolean step(Store st, JsonObject out, Task t, Driver d, String status, String what) {
        if (t == null || !d.phone.equals(t.driver)) {
            out.addProperty("code", 201);
            out.addProperty("info", "任务不存在");
            return false;
        }
        if (status.equals(t.status)) return false;
        if (ENDED.contains(t.status) || "DISPATCHED".equals(t.status)) {
            out.addProperty("code", 201);
            out.addProperty("info", "DISPATCHED".equals(t.status) ? "任务未接单" : "任务已结束");
            return false;
        }
        t.status = status;
        st.activity(t, what);
        return true;
    }

    /** The end of a completed task: its time, and its price on the driver's balance and support list. */
    private static void paid(Task t, Driver d) {
        t.endDt = Store.now();
        d.balance += t.price;
        d.supports.asList().add(0, J.o("amount", t.price, "carPlate", t.plate, "personName", d.name, "personPhone", d.phone,
                "requestCode", t.reqNo, "requestCreateDate", t.createdDt, "serviceName", Store.serviceName(t.serviceId), "withdrawalStatus", "UNPAID"));
    }

    /** One client action of the driver, from the socket or from POST /server/v1/socket/{action}. */
    static JsonObject act(StubServer srv, Driver d, String action, JsonObject in) {
        Store st = srv.store;
        JsonObject out = base(action, in);
        synchronized (st) {
            Task t = st.task(str(in, "requestId"));
            boolean mine = t != null && d.phone.equals(t.driver);
            if (in.has("point") && in.get("point").isJsonObject()) d.lastLocation = in.getAsJsonObject("point");
            switch (action) {
                case "ONLINE", "OFFLINE" -> {
                    d.online = action.equals("ONLINE");
                    out.addProperty("isOnline", String.valueOf(d.online));
                }
                case "CHECK_STATE" -> {
                    JsonArray requests = new JsonArray();
                    for (Task x : st.tasksOf(d.phone)) if (ACTIVE.contains(x.status)) requests.add(st.taskInfo(x));
                    out.addProperty("isOnline", String.valueOf(d.online));
                    out.addProperty("lastSyncDt", Store.now());
                    out.add("requests", requests);
                }
                case "CHECK_PRODUCT_STATE" -> {
                    JsonArray requests = new JsonArray();
                    // the driver's open orders, read and unread (servicePersonRead): the app keeps both lists
                    for (JsonObject o : st.productOrders.values()) {
                        if (o.get("phone").getAsString().equals(d.phone) && !List.of("COMPLETED", "CANCELED").contains(o.get("orderStatus").getAsString())) requests.add(o);
                    }
                    out.addProperty("isPersonOnline", d.online);
                    out.add("requests", requests);
                }
                case "PING" -> {
                    out.addProperty("time", System.currentTimeMillis());
                    out.addProperty("isOnline", String.valueOf(d.online));
                }
                case "CURRENT_GPS" -> d.lastLocation = location(in);
                case "UPLOAD_LOCATION" -> {
                    JsonArray points = in.has("points") && in.get("points").isJsonArray() ? in.getAsJsonArray("points") : J.a(location(in));
                    for (JsonElement p : points) {
                        if (mine) t.track.add(p);
                        d.lastLocation = p.getAsJsonObject();
                    }
                }
                case "RECEIVE_REQUEST" -> {
                    if (!mine || !"DISPATCHED".equals(t.status)) {
                        out.addProperty("code", 201);
                        out.addProperty("info", "任务已失效");
                    } else {
                        t.status = "ACCEPTED";
                        t.acceptTime = Store.now();
                        st.activity(t, "接单：" + d.name);
                    }
                }
                case "IGNORE_REQUEST" -> {
                    if (mine && "DISPATCHED".equals(t.status)) {
                        t.driver = null;
                        t.status = "IGNORED";
                        st.activity(t, "拒单：" + d.name);
                    }
                }
                case "SETOUT" -> step(st, out, t, d, "PEND_PROCESSING", "出发");
                case "START_SERVICE" -> {
                    if (step(st, out, t, d, "PROCESSING", "开始服务") && str(in, "serviceTypeOverride") != null && str(in, "serviceTypeOverride").matches("\\d+")) {
                        t.serviceId = Integer.parseInt(str(in, "serviceTypeOverride"));
                    }
                }
                case "START_TRAILER" -> step(st, out, t, d, "START_TRAILER", "开始拖车");
                case "END_TRAILER" -> step(st, out, t, d, "END_TRAILER", "结束拖车");
                case "COMPLETE_SERVICE" -> {
                    if (step(st, out, t, d, "COMPLETED", "完成服务")) {
                        t.result = RESULTS.getOrDefault(String.valueOf(str(in, "result")), "DONE");
                        t.cancelReason = str(in, "reason");
                        t.totalMiles = str(in, "totalMiles");
                        t.doneOptions = in.get("options");
                        paid(t, d);
                    }
                }
                case "CNACEL_SERVICE" -> {
                    if (step(st, out, t, d, "CANCELED", "司机取消")) {
                        t.cancelReason = str(in, "reasonType") != null ? str(in, "reasonType") : str(in, "cancelReason");
                        t.endDt = Store.now();
                    }
                }
                case "SERVICE_FAILURE" -> {
                    if (step(st, out, t, d, "COMPLETED", "救援失败")) {
                        t.result = "FAILURE";
                        t.cancelReason = str(in, "reasonType");
                        t.endDt = Store.now();
                    }
                }
                case "SET_ASSETS_COUNT" -> {
                    if (mine) t.assetsCount = str(in, "totalCount");
                }
                case "SET_VI_STATUS", "VI_CHECK_STATE_ONE" -> {
                    if (mine && str(in, "status") != null) t.viStatus = str(in, "status");
                    // the last step's report (the car or the papers handed back) ends the inspection
                    if (mine && action.equals("SET_VI_STATUS") && Store.viProcess(t) != null && (t.serviceId == 32 ? "DATA_RETURN" : "CAR_RETURN").equals(t.viStatus)
                            && step(st, out, t, d, "COMPLETED", "年检完成")) {
                        t.result = "SUCCESS";
                        paid(t, d);
                    }
                    out.addProperty("viStatus", mine ? t.viStatus : null);
                    out.addProperty("status", mine ? t.status : null);
                }
                case "SET_DELIVERY_INFO" -> out.add("express", J.o("companyType", in.get("companyType"), "orderNo", in.get("orderNo")));
                default -> {
                    // DISPATCH_ACK, PHONE, PHONE_RECORD, SET_VI_DATE and the *_MARK acknowledgements only leave a trace on the task.
                }
            }
            if (mine && List.of("DISPATCH_ACK", "PHONE", "PHONE_RECORD", "SET_VI_DATE", "SET_DELIVERY_INFO").contains(action)) st.activity(t, action);
        }
        return out;
    }
}
