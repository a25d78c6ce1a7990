package com.obdenex.impush.websocket.listener;

/**
 * 消息监听者
 *
 */
public interface IMListener<T> {

    /**
     * 成功回调
     *
     * @param baseMessage
     */
    void onSuccess(T baseMessage);

    /**
     * 失败状态回调
     */
    void onFaild();

    /**
     * 超时回调
     */
    void onTimeout();


}
