package com.obdenex.utils;

/**
 * 任务日志写入文件
 */
public class FileLogger {

    public static void writeTaskLog(String log) {
        TaskUtils.writeTaskLog(log);
    }
}
