/*
 * Stand-in for lzyzsd JsBridge's BridgeWebView (not on Maven Central): a WebView that, once a
 * page has loaded, gives it window.WebViewJavascriptBridge (init, send, registerHandler,
 * callHandler; announced by the WebViewJavascriptBridgeReady event). Page messages go to the
 * handler registered under their name, or to the default handler; callHandler calls a handler
 * the page registered. Messages sent before the page is ready wait for it. The transport is a
 * JavaScript interface instead of the original's URL scheme.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0,receive=null,early=[];"
            + "function post(m,cb){if(cb){m.callbackId='js_cb_'+(++seq);callbacks[m.callbackId]=cb;}"
            + "_jsbridge.post(JSON.stringify(m));}"
            + "function dispatch(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var reply=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}"
            + ":function(){};var h=m.handlerName?handlers[m.handlerName]:receive;"
            + "if(h)h(m.data,reply);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(f){receive=f;var q=early;early=null;q.forEach(dispatch);},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(early&&!m.handlerName&&!m.responseId)early.push(m);else dispatch(m);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long nextCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void post(String message) {
                BridgeWebView.this.post(() -> onPageMessage(message));
            }
        }, "_jsbridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
                List<JSONObject> waiting = startupMessages;
                startupMessages = null;
                if (waiting != null) {
                    for (JSONObject message : waiting) {
                        dispatch(message);
                    }
                }
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++nextCallbackId);
                callbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatch(message);
        }
    }

    private void dispatch(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    private void onPageMessage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            String responseId = message.optString("responseId", null);
            if (responseId != null) {
                CallBackFunction callBack = callbacks.remove(responseId);
                if (callBack != null) {
                    callBack.onCallBack(message.optString("responseData", null));
                }
                return;
            }
            String callbackId = message.optString("callbackId", null);
            CallBackFunction reply = data -> {
                if (callbackId == null) {
                    return;
                }
                try {
                    dispatch(new JSONObject().put("responseId", callbackId)
                            .put("responseData", data));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            };
            String handlerName = message.optString("handlerName", null);
            BridgeHandler handler = handlerName != null ? handlers.get(handlerName)
                    : defaultHandler;
            if (handler != null) {
                handler.handler(message.optString("data", null), reply);
            }
        } catch (JSONException e) {
            // not a bridge message
        }
    }
}
