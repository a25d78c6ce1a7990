/*
 * Stand-in for the rabtman WsManager library (not on Maven Central): one WebSocket to wsUrl on
 * the given OkHttp client. startConnect opens it, stopConnect closes it, sendMessage sends text;
 * the listener hears the rest on the main thread. It does not reconnect by itself.
 */
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WsManager {

    private final String wsUrl;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WsStatusListener listener = new WsStatusListener() {
    };
    private volatile WebSocket webSocket;
    private volatile boolean connected;

    private WsManager(Builder builder) {
        wsUrl = builder.wsUrl;
        client = builder.client != null ? builder.client : new OkHttpClient();
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.listener = listener;
    }

    public synchronized void startConnect() {
        if (webSocket != null) {
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket ws, Response response) {
                        connected = true;
                        mainHandler.post(() -> listener.onOpen(response));
                    }

                    @Override
                    public void onMessage(WebSocket ws, String text) {
                        mainHandler.post(() -> listener.onMessage(text));
                    }

                    @Override
                    public void onClosing(WebSocket ws, int code, String reason) {
                        ws.close(code, reason);
                        mainHandler.post(() -> listener.onClosing(code, reason));
                    }

                    @Override
                    public void onClosed(WebSocket ws, int code, String reason) {
                        ended(ws);
                        mainHandler.post(() -> listener.onClosed(code, reason));
                    }

                    @Override
                    public void onFailure(WebSocket ws, Throwable t, Response response) {
                        ended(ws);
                        mainHandler.post(() -> listener.onFailure(t, response));
                    }
                });
    }

    private synchronized void ended(WebSocket ws) {
        if (webSocket == ws) {
            webSocket = null;
            connected = false;
        }
    }

    public synchronized void stopConnect() {
        if (webSocket != null) {
            webSocket.close(1000, "stop");
            webSocket = null;
            connected = false;
        }
    }

    public boolean isWsConnected() {
        return connected;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public boolean sendMessage(String msg) {
        WebSocket ws = webSocket;
        return connected && ws != null && ws.send(msg);
    }

    public static class Builder {

        private String wsUrl;
        private OkHttpClient client;

        public Builder(Context context) {
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
