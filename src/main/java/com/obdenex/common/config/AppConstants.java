/*
 * Holds app-wide constants: a log tag and log file suffix, the FileProvider authority, an app
 * identifier, numeric limits, scope and state strings and a sound key.
 */
package com.obdenex.common.config;

/**
 * Description: 客户端自定义内部业务的全局变量,与http请求通信协议解析相关的参数,这里不是做这件事
 */
public class AppConstants {

    /**
     * 用于Log信息统一打印的TAG
     */
    public static final String TAG_LOG = "TAG_LOG";

    /**
     * log 文件后缀名
     */
    public static final String LOG_FILE_SUFFIX = ".txt";

    /**
     * FileProvider 的 authority
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.obdenex.fileprovider";

    public static final String APP_IDENTIFIER = "rescueapp";

    /**
     * 布尔值标志常量——真
     */
    public static final boolean FLAG_ENABLED = true;


    public static final int LIMIT_40 = 40;
    public static final int LIMIT_60 = 60;
    public static final int LIMIT_10 = 10;

    /**
     * Scope and state values are exact upper-case strings, so comparisons with them are
     * case-sensitive.
     */
    public static final String SCOPE_ALL = "ALL";
    public static final String SCOPE_SPECIFIED = "SPECIFIED";

    public static final String STATE_ENABLED = "ENABLED";
    public static final String STATE_DISABLED = "DISABLED";

    public static final String SOUND_RECEIVE = "sound_receive";

}
