package com.obdenex.impush.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.config.ServerUrls;
import com.obdenex.common.config.SocketConfig;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.manager.AppPreferences;
import com.obdenex.utils.TaskUtils;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;

import app.user.LoginSession;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * WebSocket 长连接管理：建立和断开连接、断线重连、发送消息（应答监听交给 PacketListenerQueue），
 * 收到的消息解析后交给 IMPacketDispatcher 分发
 */
public class ConnectionManager extends BaseManager {
    private static final String TAG = "ConnectionManager";

    /**
     * 重连间隔的步长和上限
     */
    private static final long RECONNECT_INTERVAL = 5 * 1000;
    private static final long RECONNECT_MAX_INTERVAL = 60 * 1000;

    public static final ConnectionManager instance = new ConnectionManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;
    private volatile WsManager wsManager;
    private volatile boolean reconnecting = false;
    private volatile int reconnectCount = 0;

    private final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            reconnecting = false;
            onStart();
        }
    };

    public static ConnectionManager getInstance() {
        return instance;
    }

    private ConnectionManager() {
    }

    /**
     * 建立连接：未登录、已连接或正在连接时不处理
     */
    public synchronized void onStart() {
        if (context == null || TextUtils.isEmpty(LoginSession.getInstance().getToken())) {
            return;
        }
        if (wsManager != null && wsManager.isWsConnected()) {
            return;
        }
        if (wsManager == null) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .build();
            }
            String url = getSocketUrl();
            LogUtils.d(TAG, "connect:" + url);
            WsManager manager = new WsManager.Builder(context)
                    .client(okHttpClient)
                    .wsUrl(url)
                    .build();
            manager.setWsStatusListener(new StatusListener(manager));
            wsManager = manager;
        }
        wsManager.startConnect();
    }

    /**
     * 断开连接并丢弃当前连接
     */
    public synchronized void reset() {
        handler.removeCallbacks(reconnectTask);
        reconnecting = false;
        WsManager manager = wsManager;
        wsManager = null;
        if (manager != null) {
            manager.stopConnect();
        }
    }

    /**
     * 本地网络有效
     */
    @Override
    public void onLocalNetReady() {
        onLocalNetOk();
    }

    public void onLocalNetOk() {
        onStart();
    }

    /**
     * 本地网络无效
     */
    @Override
    public void onLocalNetLost() {
        reset();
    }

    /**
     * 取消等待中的重连
     */
    public void clearReconnecting() {
        handler.removeCallbacks(reconnectTask);
        reconnecting = false;
        reconnectCount = 0;
    }

    /**
     * 发送消息；listener 不为空时按 seq 等待应答，未连接时直接回调失败
     */
    public void send(String content, long seq, Packetlistener listener) {
        if (listener != null) {
            PacketListenerQueue.getInstance().push(seq, listener);
        }
        WsManager manager = wsManager;
        if (manager != null && manager.isWsConnected() && manager.sendMessage(content)) {
            return;
        }
        LogUtils.d(TAG, "socket未连接，发送失败:" + content);
        if (listener != null && PacketListenerQueue.getInstance().pop(seq, true) != null) {
            listener.onFaild();
        }
        onStart();
    }

    /**
     * 同步订单状态
     */
    public void syncOrders() {
        String token = LoginSession.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        long msgId = System.currentTimeMillis();
        send(ImRequestBuilder.buildCheckState(token, msgId), msgId, null);
    }

    /**
     * 同步商城订单状态
     */
    public void syncProductOrders() {
        String token = LoginSession.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        long msgId = System.currentTimeMillis();
        send(ImRequestBuilder.buildCheckShopOrderState(token, msgId), msgId, null);
    }

    /**
     * 连接成功（connected 为 true）或手动刷新时，同步订单
     */
    public void onSocketOpened(boolean connected) {
        if (connected) {
            WsStateReporter.getInstance().scheduleWsConnectedEvent();
        }
        syncOrders();
        syncProductOrders();
    }

    /**
     * 分发其它渠道（推送、接口）收到的 socket 格式消息
     */
    public void dispatchMessage(String message) {
        IMResponseResult result = ImResponseParser.parseResponse(message);
        if (result != null) {
            IMPacketDispatcher.dispatch(result);
        }
    }

    private void onMessageArrived(String text) {
        IMResponseResult result = ImResponseParser.parseResponse(text);
        if (result == null) {
            return;
        }
        Packetlistener listener = PacketListenerQueue.getInstance().pop(result.getMsgId());
        if (listener != null) {
            listener.onSuccess(text);
        }
        IMPacketDispatcher.dispatch(result);
    }

    private void scheduleReconnect() {
        if (reconnecting || TextUtils.isEmpty(LoginSession.getInstance().getToken())) {
            return;
        }
        reconnecting = true;
        reconnectCount++;
        long delay = Math.min(RECONNECT_INTERVAL * reconnectCount, RECONNECT_MAX_INTERVAL);
        handler.postDelayed(reconnectTask, delay);
    }

    private String getSocketUrl() {
        String host = AppPreferences.getInstance(context).getWebsocketHost();
        if (TextUtils.isEmpty(host)) {
            host = ServerUrls.getServerUrl();
        }
        return host + SocketConfig.getSocketPath();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public WebSocket getWebSocket() {
        WsManager manager = wsManager;
        return manager == null ? null : manager.getWebSocket();
    }

    public WsManager getWsManager() {
        return wsManager;
    }

    public int getReconnectCount() {
        return reconnectCount;
    }

    /**
     * 只处理当前连接的状态，已丢弃的连接回调忽略
     */
    private class StatusListener extends WsStatusListener {
        private final WsManager manager;

        StatusListener(WsManager manager) {
            this.manager = manager;
        }

        @Override
        public void onOpen(Response response) {
            if (manager != wsManager) {
                return;
            }
            LogUtils.d(TAG, "onOpen");
            reconnectCount = 0;
            onSocketOpened(true);
        }

        @Override
        public void onMessage(String text) {
            if (manager != wsManager) {
                return;
            }
            onMessageArrived(text);
        }

        @Override
        public void onClosed(int code, String reason) {
            if (manager != wsManager) {
                return;
            }
            LogUtils.d(TAG, "onClosed:" + code + "|" + reason);
            scheduleReconnect();
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            if (manager != wsManager) {
                return;
            }
            TaskUtils.writeTaskLog("socket连接失败:" + t);
            scheduleReconnect();
        }
    }
}
