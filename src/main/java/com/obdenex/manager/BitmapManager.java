package com.obdenex.manager;

/**
 * 图片尺寸
 */
public class BitmapManager {

    public static int[] getImageSize(String path) {
        return PhotoProcessor.getImageSize(path);
    }
}
