package com.obdenex.utils;

import com.blankj.utilcode.util.ImageUtils;

/**
 * 判断文件是否为图片
 */
public class ImageFileUtils {

    public static boolean isImageFile(String path) {
        return ImageUtils.isImage(path);
    }

    public static boolean isImage(String path) {
        return ImageUtils.isImage(path);
    }
}
