package com.dradavel.ciara.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static boolean isExist(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    public static boolean createOrExistsDir(String dirPath) {
        return dirPath != null && createOrExistsDir(new File(dirPath));
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /**
     * 写入字节到文件（覆盖），父目录不存在时创建
     */
    public static boolean saveByte2File(byte[] data, String filePath) {
        if (data == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(String srcPath, String destPath) {
        if (!isExist(srcPath) || destPath == null) {
            return false;
        }
        File dest = new File(destPath);
        if (!createOrExistsDir(dest.getParentFile())) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            return copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把content uri指向的内容复制到文件
     */
    public static boolean copyFromProviderUri(Context context, String uri, File destFile) {
        if (uri == null || destFile == null || !createOrExistsDir(destFile.getParentFile())) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
             OutputStream out = new FileOutputStream(destFile)) {
            return in != null && copy(in, out);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把文件内容写入content uri
     */
    public static boolean copyToProvideUri(Context context, String uri, File srcFile) {
        if (uri == null || srcFile == null || !srcFile.exists()) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcFile);
             OutputStream out = context.getContentResolver().openOutputStream(Uri.parse(uri))) {
            return out != null && copy(in, out);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
        return true;
    }
}
