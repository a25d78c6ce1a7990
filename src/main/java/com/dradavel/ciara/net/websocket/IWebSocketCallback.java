/*
 * Receives web socket events: text and binary messages, notices for connecting, disconnecting,
 * reconnecting and failure, and the close codes and reasons.
 */
package com.dradavel.ciara.net.websocket;

import okio.ByteString;

public interface IWebSocketCallback {

    void onMessageArrived(String text);

    void onMessageArrived(ByteString byteString);

    void onConnected();

    void onDisconnected();

    void onReconnect();

    void onFailure(String errorMsg);

    /**
     * 服务器正在关闭
     */
    void onClosing(int code, String reason);

    /**
     * web socket 连接后被关闭
     */
    void onClosed(int code, String reason);
}
