package com.obdenex.utils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;

/**
 * 日志写入文件
 */
public class LogFileUtils {

    public static void writeLog(String msg) {
        LogUtils.writeLog(CyyApplication.getAppContext(), msg);
    }
}
