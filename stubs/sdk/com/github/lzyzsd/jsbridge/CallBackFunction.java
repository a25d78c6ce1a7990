/*
 * Stand-in for JsBridge's CallBackFunction: receives the other side's answer to a message.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
