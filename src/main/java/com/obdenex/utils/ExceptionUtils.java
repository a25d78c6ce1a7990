package com.obdenex.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常信息工具类：把异常的堆栈转成字符串，用于写日志
 */
public class ExceptionUtils {

    public static String getStackTraceString(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static String errToStr(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getStackTrace(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getStackTraceText(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getThrowableStackTrace(Throwable e) {
        return getStackTraceString(e);
    }

    public static String toStackTraceString(Throwable e) {
        return getStackTraceString(e);
    }

    public static String formatException(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getErrorInfo(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getErrorMessage(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getErrorText(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getThrowableMessage(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getExceptionMessage(Throwable e) {
        return getStackTraceString(e);
    }

    public static String getNetworkErrorText(Throwable e) {
        return getStackTraceString(e);
    }
}
