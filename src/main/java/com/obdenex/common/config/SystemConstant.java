/*
 * Fixed values read across the app: file authority and directory names, log settings, status and
 * range strings, and numeric limits including the bargaining window in minutes.
 */
package com.obdenex.common.config;

public class SystemConstant {

    public static final String FILE_PROVIDER = "com.obdenex.fileprovider";
    // 内存卡存储基础目录
    public static final String BASE_DIR = "cyy928";
    public static final String TAG_LOG = "TAG_LOG";
    /**
     * isDebug is a compile-time true, so code that branches on it keeps its debug path in every
     * build.
     */
    public static final boolean isDebug = true;
    public static final String STATUS_ENABLED = "ENABLED";
    public static final String STATUS_DISABLED = "DISABLED";
    public static final String RANGE_ALL = "ALL";
    public static final String RANGE_SPECIFIED = "SPECIFIED";
    public static final String SOUND_RECEIVE = "sound_receive";

    public static final int MY_RADIUS = 40;

    public static final int MAX_UPLOAD_LOCATION_COUNT = 60;

    public static final String LOG_EXT = ".txt";

    /**
     * 距离派单之后允许谈价的期限，单位分钟
     */
    public static final int ALLOW_TASK_RELEASE_TIME = 10;
}
