/*
 * Static helpers that encode URLs, complete scheme-less or relative addresses against a base, and
 * expose build switches. Both resolve methods follow one rule: empty input and anything starting
 * with http pass through unchanged, and any other path is appended to a base with exactly one
 * joining slash.
 */
package com.obdenex.common.config;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.setting.ui.DebugActivity;
import com.obdenex.utils.SharedPrefHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Description: Url工具类
 */
public final class UrlUtils {

    public static int retryCount = 5;

    public static long timeoutMillis = 15 * 1000L;

    public static String encodeUrl(String url) {
        try {
            try {
                // Form-encodes the whole string, so slashes and colons are escaped too: "a b/c"
                // becomes "a+b%2Fc".
                return URLEncoder.encode(url, "utf-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
                return url;
            }
        } catch (Throwable ex) {
            // 编码失败时返回原地址
        }
        // Reached when anything other than UnsupportedEncodingException is thrown, for example by
        // a null url; the input comes back unchanged.
        return url;
    }

    public static String withHttpsPrefix(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return (url.startsWith("http://") || url.startsWith("https://")) ? url : "https://" + url;
    }

    /**
     * 获取七牛图片地址，默认用配置中心的图片地址，若没有，则用api地址前缀替代
     */
    public static String resolveQiniuUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("http")) {
            return url;
        }
        // A base kept in shared preferences wins, and the API URL is the fallback when none is
        // stored. Example: url img/a.jpg with base B gives B/img/a.jpg.
        String baseUrl = SharedPrefHelper.getInstance(context).getString("qiniuDomain");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ServerUrls.getApiUrl();
        }
        if (url.startsWith("/")) {
            return baseUrl + url;
        }
        return baseUrl + "/" + url;
    }

    public static String resolveAssetUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // This one relative path maps to a fixed absolute address, and it is checked before the
        // http test.
        if (TextUtils.equals(url, "/files/s/5/1.jpg")) {
            return "https://assets.rescue.example/files/s/5/1.jpg";
        }
        if (url.startsWith("http")) {
            return url;
        }
        if (url.startsWith("/")) {
            return ServerUrls.getApiUrl() + url;
        }
        return ServerUrls.getApiUrl() + "/" + url;
    }

    /**
     * 切换到 up api url
     */
    public static boolean isUpApiEnabled() {
        return false;
    }

    /**
     * 正式版关闭该标志
     */
    public static boolean isInternalBuild() {
        return false;
    }

    public static boolean isDebugOptionsEnabled() {
        // && stops at the first false, so DebugActivity is never queried while isInternalBuild
        // returns false.
        return isInternalBuild()
                && DebugActivity.isDebugMode()
                && DebugActivity.isUploadMp3Enabled();
    }
}
