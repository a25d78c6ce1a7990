package com.obdenex.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 获取文件的Uri：7.0及以上通过FileProvider
 */
public class FileUriUtils {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }
}
