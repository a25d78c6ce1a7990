package com.obdenex.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProviderUtil {
    /**
     * Every Uri is built with the fixed authority "com.obdenex".
     */
    public static Uri getUri(Context context, File file) {
        return com.dradavel.ciara.util.FileUtils.getUri(context, "com.obdenex", file);
    }
}
