package com.obdenex.utils.record.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录音文件目录与文件名的工具方法
 */
public class FileUtils {

    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static String getNowString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
