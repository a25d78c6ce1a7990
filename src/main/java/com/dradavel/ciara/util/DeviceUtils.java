/*
 * Static checks that sort a manufacturer name into brand families by whole-name, case-insensitive
 * equality. Null input gives false rather than an exception.
 */
package com.dradavel.ciara.util;

import android.os.Build;

/**
 * Phone maker checks on a manufacturer name (Build.MANUFACTURER), case-insensitive.
 */
public class DeviceUtils {

    public static String getBuildMANUFACTURER() {
        // Null becomes an empty string, which every brand check then rejects.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static boolean isHuaWei(String manufacturer) {
        // Either of two names counts as this family; the same holds for isXiaomi.
        return is(manufacturer, "huawei") || is(manufacturer, "honor");
    }

    public static boolean isXiaomi(String manufacturer) {
        return is(manufacturer, "xiaomi") || is(manufacturer, "redmi");
    }

    public static boolean isOppo(String manufacturer) {
        return is(manufacturer, "oppo");
    }

    public static boolean isVivo(String manufacturer) {
        return is(manufacturer, "vivo");
    }

    public static boolean isSamsung(String manufacturer) {
        return is(manufacturer, "samsung");
    }

    public static boolean isMeizu(String manufacturer) {
        return is(manufacturer, "meizu");
    }

    public static boolean isGionee(String manufacturer) {
        return is(manufacturer, "gionee");
    }

    /**
     * Matches only the whole name, so "HONOR" equals "honor" but "Honor Co" does not.
     */
    private static boolean is(String manufacturer, String brand) {
        return manufacturer != null && manufacturer.equalsIgnoreCase(brand);
    }
}
