package com.dradavel.ciara.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * 压缩文件或整个目录（含子目录）到zipFile，目录内的条目以目录名开头
     */
    public static boolean zipFile(File srcFile, File zipFile) {
        if (srcFile == null || !srcFile.exists() || zipFile == null) {
            return false;
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            return zip(srcFile, "", zos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean zip(File file, String parent, ZipOutputStream zos) throws IOException {
        String name = parent + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
                return true;
            }
            for (File child : children) {
                if (!zip(child, name + "/", zos)) {
                    return false;
                }
            }
            return true;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        zos.closeEntry();
        return true;
    }
}
