package com.obdenex.utils;

import android.content.Context;

import java.io.File;

/**
 * 服务人员签名文件
 */
public class SignatureUtils {

    public static File getSignatureFile(Context context, String phone) {
        return PictureUtils.buildPicFile(context, phone);
    }
}
