package com.obdenex.common.base;

import com.google.gson.annotations.SerializedName;

/**
 * 接口响应信封：code/info/message，业务数据在 data 中；登录类接口另带 token、websocketHost，
 * 部分接口另带 conf（配置，调用方再转成自己的类）
 */
public class BaseResponse2<T> {

    @SerializedName("code")
    public int code;

    @SerializedName("info")
    public String info;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public T data;

    @SerializedName("token")
    public String token;

    @SerializedName("websocketHost")
    public String websocketHost;

    @SerializedName("conf")
    public Object conf;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getWebsocketHost() {
        return websocketHost;
    }

    public Object getConf() {
        return conf;
    }
}
