/*
 * Reports whether a sent message succeeded or failed, keyed by its trace id.
 */
package com.dradavel.ciara.net.websocket;

public interface IWebSocketSendMessageCallback {
    void onSuccess(String traceId);
    void onFailure(String traceId, String errorMsg);
}
