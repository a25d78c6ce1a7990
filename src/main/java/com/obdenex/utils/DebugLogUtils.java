package com.obdenex.utils;

import com.dradavel.ciara.util.LogUtils;

/**
 * 调试日志
 */
public class DebugLogUtils {
    private static final String TAG = "DebugLog";

    public static void log(String msg) {
        LogUtils.d(TAG, msg);
    }
}
