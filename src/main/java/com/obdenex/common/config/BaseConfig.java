/*
 * Static helpers that turn relative paths into full URLs using HttpConstant's base host or a
 * stored qiniuDomain preference, add a missing scheme, and URL-encode tokens. Also holds two
 * variant flags tested against a fixed string.
 */
package com.obdenex.common.config;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.utils.SharePreferenceHelp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class BaseConfig {

    public static long MAX_RECORDING_DURATION = 15 * 1000;

    public static int DEFAULT_KEY_POINT_MAX_COUNT = 5;

    public static String formatUrl(String url){
       if (TextUtils.isEmpty(url)){
           return url;
       }
        // Any value starting with "http", https included, counts as absolute and is returned
        // unchanged.
        if (url.startsWith("http")){
            return url;
        }
        if (url.startsWith("/")){
            return HttpConstant.getBaseHost() + url;
        }else{
            // A slash is inserted only when missing, so "img/a.png" becomes host + "/img/a.png".
            return HttpConstant.getBaseHost() + "/" + url;
        }
    }

    public static String formatQiniuUrl(Context context, String url){
        if (TextUtils.isEmpty(url)){
            return url;
        }
        if (url.startsWith("http")){
            return url;
        }
        String qiniuDomain = SharePreferenceHelp.getInstance(context).getStringValue("qiniuDomain");
        if (TextUtils.isEmpty(qiniuDomain)){
            qiniuDomain = HttpConstant.getBaseHost();
        }
        if (url.startsWith("/")){
            return qiniuDomain + url;
        }else{
            return qiniuDomain + "/" + url;
        }
    }

    public static String encodeToken(String token){
        try {
            return URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (Throwable e){
            // 编码失败时返回原始token
        }
        // Reached when encoding throws, in which case the raw token is returned.
        return token;
    }

    public static String formatHttpUrl(String url){
        if (TextUtils.isEmpty(url)){
            return url;
        }
        if (!url.contains("http")){
            url = "https://" + url;
        }
        return url;
    }

    public static boolean isHouseVersion(){
        // With this fixed literal, both this check and isStag return false, because the match is
        // case-sensitive.
        return "yuanzheProd".contains("house");
    }

    public static boolean isStag(){
        return "yuanzheProd".contains("Stag");
    }
}
