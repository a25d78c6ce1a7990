/*
 * Extends SocketResponse with a ping reply: whether the formal environment is reachable, held as a
 * string, and a long time value.
 */
package com.obdenex.impush.dto;

public class SocketResponsePing extends SocketResponse {
    private static final long serialVersionUID = 7827928679490142677L;
    private String isOnline;// 是否能连正式环境
    private long time;// 时间

    public String getIsOnline() {
        return this.isOnline;
    }

    public long getTime() {
        return this.time;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
