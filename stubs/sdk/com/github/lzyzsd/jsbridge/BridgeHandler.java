/*
 * Stand-in for JsBridge's BridgeHandler: handles a message from the page; function answers it.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
