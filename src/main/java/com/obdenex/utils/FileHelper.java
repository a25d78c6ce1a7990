package com.obdenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dradavel.ciara.model.PhotoParam;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写工具类
 */
public class FileHelper {

    public static boolean fileExists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /**
     * 创建目录，已存在时返回 true
     */
    public static boolean createDirectory(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    /**
     * 删除文件或目录（含目录下所有文件）
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    public static String getCacheDirPath() {
        Context context = CyyApplication.getAppContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 把输入流写到 dir/fileName，返回写好的文件
     */
    public static File writeStreamToFile(String dir, String fileName, InputStream inputStream) throws IOException {
        createDirectory(dir);
        File file = new File(dir, fileName);
        OutputStream os;
        try {
            os = new FileOutputStream(file);
        } catch (IOException e) {
            inputStream.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
        } finally {
            os.close();
            inputStream.close();
        }
        return file;
    }

    /**
     * 目标文件不存在时，把 assets 下的文件复制过去
     */
    public static boolean copyAssetIfAbsent(Context context, String assetName, String destPath) {
        File dest = new File(destPath);
        if (dest.exists()) {
            return true;
        }
        File parent = dest.getParentFile();
        if (parent != null) {
            createDirectory(parent.getAbsolutePath());
        }
        try {
            writeStreamToFile(parent == null ? "" : parent.getAbsolutePath(), dest.getName(), context.getAssets().open(assetName));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return false;
        }
    }

    /**
     * 保存拍摄的照片数据，再压缩并加水印
     */
    public static void saveBytesAndProcess(String imageCopyRight, Context context, boolean isHighLevelPb, byte[] bytes,
                                           String path, PhotoParam photoParam, OptionalDirection direction,
                                           PhotoProcessor.SizeCallback callback) throws Exception {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            createDirectory(parent.getAbsolutePath());
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bytes);
            fos.flush();
        } finally {
            fos.close();
        }
        PhotoProcessor.processImage(imageCopyRight, context, isHighLevelPb, path, photoParam, direction, callback);
    }

    public static Bitmap bytesToBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] BitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }
}
