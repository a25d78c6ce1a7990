/*
 * Stand-in for WsManager's WsStatusListener: hears the WebSocket's state changes and messages,
 * on the main thread.
 */
package com.rabtman.wsmanager.listener;

import okhttp3.Response;

public abstract class WsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
