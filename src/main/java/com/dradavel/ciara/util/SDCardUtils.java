package com.dradavel.ciara.util;

import android.os.Environment;
import android.os.StatFs;

public class SDCardUtils {

    /**
     * 外部存储可用空间，单位MB
     */
    public static long getSDFreeSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}
