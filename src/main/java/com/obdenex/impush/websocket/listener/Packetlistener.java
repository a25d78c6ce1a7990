package com.obdenex.impush.websocket.listener;

/**
 * 发送消息的应答监听：记录发送时间和超时时间，由 PacketListenerQueue 扫描超时
 */
public abstract class Packetlistener implements IMListener<Object> {

    private final long createTime;
    private final long timeOut;

    public Packetlistener(long timeOut) {
        this.timeOut = timeOut;
        this.createTime = System.currentTimeMillis();
    }

    public Packetlistener() {
        this(10 * 1000);
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getTimeOut() {
        return timeOut;
    }

    @Override
    public void onFaild() {
    }

    @Override
    public void onTimeout() {
    }
}
