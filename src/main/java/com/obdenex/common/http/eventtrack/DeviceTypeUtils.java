/*
 * Detects device traits (platform version, OS brand and a tablet-sized screen) through reflection
 * on system classes and the system Configuration, and returns defaults when a lookup fails.
 */
package com.obdenex.common.http.eventtrack;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

public class DeviceTypeUtils {

    /**
     * Calls the hidden android.os.SystemProperties.get(String) by reflection. A missing class or
     * method, any thrown error, or a null or empty result each yield defaultValue.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String value;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method get = c.getDeclaredMethod("get", String.class);
            value = (String) (get.invoke(c, propName));
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
        return value;
    }

    /**
     * 获取平台版本
     *
     * @return 平台版本
     */
    public static String getPlatformVersion() {
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    /**
     * 判断是否是HarmonyOS
     *
     * @return true：是HarmonyOS；false：不是HarmonyOS
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            // Any failure, including a device without the BuildEx class, falls into the catch and
            // returns false.
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isTablet() {
        // Masks the size bits of screenLayout, so a large or xlarge screen counts as a tablet.
        return (Resources.getSystem().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
