package com.obdenex.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * 文件操作工具类
 */
public class FileOperationUtils {

    public static boolean exists(String path) {
        return FileUtils.isFileExists(path);
    }

    public static boolean fileExists(String path) {
        return FileUtils.isFileExists(path);
    }

    public static boolean isMissing(File file) {
        return !FileUtils.isFileExists(file);
    }

    public static boolean deleteFile(File file) {
        return FileUtils.delete(file);
    }

    /**
     * 删除旧文件后重新创建
     */
    public static boolean recreateFile(File file) {
        return FileUtils.createFileByDeleteOldFile(file);
    }

    public static boolean prepareFile(File file) {
        return FileUtils.createFileByDeleteOldFile(file);
    }

    public static boolean copyFile(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }

    public static String readToString(File file, String charsetName) {
        return FileIOUtils.readFile2String(file, charsetName);
    }
}
