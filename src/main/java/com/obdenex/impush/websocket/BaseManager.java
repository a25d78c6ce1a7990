/*
 * Abstract base for the push managers: init rejects a null context and keeps its application
 * context, and subclasses supply hooks for local network gain and loss.
 */
package com.obdenex.impush.websocket;

import android.content.Context;

public abstract class BaseManager {
    protected Context context;

    /**
     * 初始化
     *
     * @param context 环境参数
     */
    public void init(Context context) {
        if (context == null) {
            throw new RuntimeException("mContext is null");
        }

        this.context = context.getApplicationContext();
    }

    /**
     * 本地网络有效
     */
    public abstract void onLocalNetReady();

    /**
     * 本地网络无效
     */
    public abstract void onLocalNetLost();
}
