package com.obdenex.utils;

import android.content.Context;

/**
 * 调用方使用的另一组方法名，对应 CommonUtil 的实现
 */
public class CommonUtils {

    public static void uploadErrorLog(Context context, String message) {
        CommonUtil.logTaskMessage(context, message);
    }

    public static long getCurrentTime() {
        return CommonUtil.getServerTimeMillis();
    }
}
