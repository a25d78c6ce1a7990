package com.obdenex.utils;

import android.app.Activity;

/**
 * 查找系统相机应用
 */
public class SignatureFileUtils {

    public static String findCameraPackage(Activity activity) {
        return PictureUtils.findCameraPackage(activity);
    }
}
