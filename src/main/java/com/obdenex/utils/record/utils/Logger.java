package com.obdenex.utils.record.utils;

import com.dradavel.ciara.util.LogUtils;

/**
 * 录音模块日志
 */
public class Logger {

    public static void e(String tag, String format, Object... args) {
        LogUtils.e(tag, String.format(format, args));
    }
}
