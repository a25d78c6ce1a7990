package com.obdenex.common.http;

/**
 * Negative codes are client-side failures with no usable server reply. 200, 203, 443 and 445 are
 * compared with the code in the response body, and 200 also with the HTTP status.
 */
public class HttpConstants {

    /** 连接服务器失败 */
    public static final int ERROR_CONNECT_SERVER = -1;

    /** 解析异常 */
    public static final int ERROR_JSON_PARSE = -2;

    /** user cancel request */
    public static final int ERROR_REQUEST_CANCELED = -3;

    /** request success */
    public static final int REQUEST_SUCCESS = 200;

    /** token time out */
    public static final int TOKEN_TIMEOUT = 203;

    /** ai check photo failure */
    public static final int ERROR_AI_CHECK_PHOTO = 443;

    /** check photo when request back */
    public static final int ERROR_AI_CHECK_PHOTO_UNFINISHED = 445;
}
