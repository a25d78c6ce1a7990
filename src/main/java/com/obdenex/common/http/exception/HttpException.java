package com.obdenex.common.http.exception;

/**
 * 请求失败：code 为 HTTP 状态码、业务码或 HttpConstants 中的本地错误码，message 为展示给用户的文字
 */
public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
