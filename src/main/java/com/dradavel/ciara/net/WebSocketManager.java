/*
 * Holds one WebSocket connection to a stored url, tracks its state in connectionState and forwards
 * socket events to an IWebSocketCallback. connect opens the socket on a shared OkHttpClient, and
 * the listener moves the state as OkHttp reports open, closing, closed or failure. When
 * autoReconnect is on, those last three schedule a reconnect through a one-shot timer that
 * connects again only if the socket is neither connecting nor connected. A ReentrantLock guards
 * connect, release and both sendMessage overloads, and each of them returns at once instead of
 * waiting if the lock is already held. release turns reconnects off, cancels the socket and timer,
 * and clears the static instance and client so the next getInstance builds fresh ones.
 */
package com.dradavel.ciara.net;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dradavel.ciara.net.websocket.IWebSocketCallback;
import com.dradavel.ciara.net.websocket.IWebSocketSendMessageCallback;
import com.dradavel.ciara.util.LogUtils;

import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public final class WebSocketManager {

    private static final int WS_STATUS_CONNECTING = 1;
    private static final int WS_STATUS_CONNECTED = 2;
    private static final int WS_STATUS_DISCONNECTING = 3;
    private static final int WS_STATUS_DISCONNECTED = 4;

    public static WebSocketManager instance;
    /**
     * Created together with the first instance; after release() sets it to null, connect on the
     * old object returns early.
     */
    public static OkHttpClient httpClient;
    public WebSocket webSocket;
    /**
     * Created only if absent and never cleared by release(), so a new instance reuses the same
     * lock.
     */
    public static ReentrantLock lock;

    /**
     * Starts at 0, which matches no WS_STATUS constant, so connect proceeds and both sendMessage
     * overloads refuse.
     */
    public int connectionState = 0;              // WebSocket 链接状态
    public boolean autoReconnect = true;        // WebSocket 出现错误时，是否开启重连
    public String url;                           // socket 链接地址
    public IWebSocketCallback callback;

    /**
     * WebSocketManager instance
     *
     * @return Instance
     */
    public synchronized static WebSocketManager getInstance() {

        if (instance == null) {
            instance = new WebSocketManager();

            httpClient = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .build();
        }

        if (lock == null) {
            lock = new ReentrantLock();
        }
        return instance;
    }

    /**
     * Counts down 500 ms with a 1000 ms tick interval, so onTick does no work and onFinish runs
     * about half a second after start().
     */
    public final CountDownTimer reconnectTimer = new CountDownTimer(500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            IWebSocketCallback callback = WebSocketManager.this.callback;
            // Skips when there is no socket (never opened, or cleared by disconnect) or one is
            // already connecting or connected, so a firing after a connect has started returns early.
            if (webSocket == null ||
                    connectionState == WS_STATUS_CONNECTING ||
                    connectionState == WS_STATUS_CONNECTED) {
                LogUtils.d("WebSocketManager", "Connection is no need to reconnect or has not started");
                return;
            }
            if (callback != null) {
                callback.onReconnect();
            }
            LogUtils.e("reconnect", "reconnect");
            // Uses the stored callback field, not the socketCallback given to an earlier connect;
            // the two differ when connect(IWebSocketCallback) was called directly.
            connect(callback);
        }
    };

    /**
     * 与服务器进行连接
     */
    public void connect(IWebSocketCallback socketCallback) {
        // Returns when release() has cleared the static instance.
        if (instance == null)
            return;

        if (connectionState == WS_STATUS_CONNECTED || connectionState == WS_STATUS_CONNECTING) {
            return;
        }

        // An empty url is only logged here; building the Request below then throws and the catch
        // reports it to the callback as a failure.
        if (TextUtils.isEmpty(url)) {
            try {
                throw new IllegalAccessException("You must call setSocketUrl to set mUrl or use connect(mUrl)");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if (httpClient == null) {
            return;
        }

        // If another thread is inside connect, release or a send, this attempt is dropped rather
        // than queued.
        if (lock.isLocked()) {
            return;
        }
        lock.lock();

        try {
            if (httpClient != null) {
                // Cancels every call the shared client's dispatcher tracks before the new socket
                // is opened.
                httpClient.dispatcher().cancelAll();
            }
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // Set before newWebSocket so a second connect in between returns at the state check;
            // onOpen, onFailure or the catch below moves it on.
            connectionState = WS_STATUS_CONNECTING;
            // OkHttp calls these listener methods on its own threads, so connectionState changes
            // and socketCallback calls happen off the caller's thread.
            webSocket = httpClient.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onClosed(@NonNull WebSocket webSocket, int code, String reason) {
                    super.onClosed(webSocket, code, reason);
                    WebSocketManager.this.connectionState = WS_STATUS_DISCONNECTED;
                    LogUtils.d("WebSocketManager", "onClosed:" + "\t" + "code:" + code + "\t" + reason);
                    if (socketCallback != null) {
                        socketCallback.onClosed(code, reason);
                    }
                    if (autoReconnect) {
                        WebSocketManager.this.reconnect();
                    }
                }

                @Override
                public void onClosing(@NonNull WebSocket webSocket, int code, String reason) {
                    super.onClosing(webSocket, code, reason);
                    WebSocketManager.this.connectionState = WS_STATUS_DISCONNECTING;
                    LogUtils.d("WebSocketManager", "onClosing:" + "\t" + "code:" + code + "\t" + reason);
                    if (socketCallback != null) {
                        socketCallback.onClosing(code, reason);
                    }
                    if (autoReconnect) {
                        // A reconnect may be asked for from both onClosing and onClosed; a timer
                        // firing that finds the state connecting or connected returns early.
                        WebSocketManager.this.reconnect();
                    }

                }

                @Override
                public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                    WebSocketManager.this.connectionState = WS_STATUS_DISCONNECTED;
                    // The message prefers the HTTP response text, then the throwable's localized
                    // message, then its plain message, and stays null when all of them are empty.
                    String msg = response == null ? null : response.toString();
                    if (TextUtils.isEmpty(msg)) {
                        if (!TextUtils.isEmpty(t.getLocalizedMessage())) {
                            msg = t.getLocalizedMessage();
                        } else if (!TextUtils.isEmpty(t.getMessage())) {
                            msg = t.getMessage();
                        }
                    }
                    LogUtils.d("WebSocketManager", "onFailure:" + msg);
                    if (socketCallback != null) {
                        socketCallback.onFailure(msg);
                    }
                    if (autoReconnect) {
                        WebSocketManager.this.reconnect();
                    }


                }

                @Override
                public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
                    super.onMessage(webSocket, text);
                    LogUtils.d("WebSocketManager", "onMessage:" + text);

                    if (socketCallback != null) {
                        socketCallback.onMessageArrived(text);
                    }
                }

                @Override
                public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
                    super.onOpen(webSocket, response);
                    WebSocketManager.this.connectionState = WS_STATUS_CONNECTED;
                    LogUtils.d("WebSocketManager", "onOpen:connect success");

                    if (socketCallback != null) {
                        socketCallback.onConnected();
                    }
                }

                @Override
                public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
                    super.onMessage(webSocket, bytes);
                    LogUtils.d("WebSocketManager", "onMessage bytes:" + bytes.toString());
                    if (socketCallback != null) {
                        socketCallback.onMessageArrived(bytes);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting to disconnected keeps a failed attempt, such as one with an empty url,
            // from blocking later connects through the connecting state.
            connectionState = WS_STATUS_DISCONNECTED;
            if (socketCallback != null) {
                socketCallback.onFailure(e.getMessage());
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 与服务器进行连接
     */
    public void connect(String url, IWebSocketCallback socketCallback) {
        // Stores both values so the reconnect timer can reuse them; the callback is then read back
        // from the field.
        this.url = url;
        this.callback = socketCallback;
        connect(callback);
    }

    public void reconnect() {
        // Only schedules; the connect itself runs in the timer's onFinish about 500 ms later.
        reconnectTimer.start();
    }

    /**
     * 与服务器断开连接
     */
    public void disconnect() {

        // A connected or still connecting socket is cancelled; otherwise this returns.
        if (webSocket == null || (connectionState != WS_STATUS_CONNECTED && connectionState != WS_STATUS_CONNECTING))
            return;

        // cancel() drops the connection at once without a close handshake; nulling webSocket makes
        // any pending reconnect firing return early.
        webSocket.cancel();
        webSocket = null;
        connectionState = WS_STATUS_DISCONNECTED;
    }

    public void release() {
        if (lock.isLocked()) {
            return;
        }
        lock.lock();
        try {
            // Turned off before disconnecting so listener callbacks that follow the cancel do not
            // schedule a new attempt.
            setAutoReconnect(false);
            disconnect();
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
            }
            // With the statics cleared, connect on this object returns early, and the next
            // getInstance builds a new manager and client.
            webSocket = null;
            httpClient = null;
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }

    }

    public void sendMessage(String text, IWebSocketSendMessageCallback callback) {

        // Sends only in the connected state; a socket that is still connecting or is closing is
        // refused.
        if (webSocket == null || connectionState != WS_STATUS_CONNECTED) {
            if (callback != null) {
                callback.onFailure(text, "WebSocked is not connected.");
            }
            return;
        }

        // If another thread holds the lock the message is not sent and the callback is told so.
        if (lock.isLocked()) {
            if (callback != null) {
                callback.onFailure(text, "Message Send Error");
            }
            return;
        }
        lock.lock();
        try {
            // send() returns true when OkHttp queues the text and false when it refuses, for
            // example once the socket has begun closing; true does not mean the peer received it.
            if (webSocket.send(text)) {
                if (callback != null) {
                    callback.onSuccess(text);
                }
            } else if (callback != null) {
                callback.onFailure(text, "Message Send Error");
            }
        } catch (Exception e) {
            // An exception here is only printed, and the callback is not told.
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    /**
     * Takes effect on the next connect; an open socket keeps the url it was opened with.
     */
    public void setSocketUrl(String url) {
        this.url = url;
    }

    /**
     * Works like the text overload but sends a binary frame; callbacks receive the bytes decoded
     * as UTF-8.
     */
    public void sendMessage(ByteString text, IWebSocketSendMessageCallback callback) {

        if (webSocket == null || connectionState != WS_STATUS_CONNECTED) {
            if (callback != null) {
                callback.onFailure(text.utf8(), "WebSocked is not connected.");
            }
            return;
        }

        if (lock.isLocked()) {
            if (callback != null) {
                callback.onFailure(text.utf8(), "Message Send Error");
            }
            return;
        }
        lock.lock();
        try {
            // The send result is reported to the callback.
            if (webSocket.send(text)) {
                if (callback != null) {
                    callback.onSuccess(text.utf8());
                }
            } else if (callback != null) {
                callback.onFailure(text.utf8(), "Message Send Error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }
}
