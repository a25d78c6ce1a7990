package com.obdenex.utils;

/**
 * 字符串判空工具类
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isEmptyString(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isBlank(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isNullOrEmpty(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isUrlEmpty(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isExcludedCommandType(CharSequence type) {
        return isEmpty(type);
    }

    public static boolean hasText(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isNonBlank(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isNotBlank(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isValidString(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isValidDateTime(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isValidDispatchTime(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isValidRequestId(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isPhoneValid(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isTrailerTask(CharSequence picPath) {
        return isNotEmpty(picPath);
    }

    public static boolean isValidPicPath(CharSequence picPath) {
        return isNotEmpty(picPath);
    }

    public static boolean hasPicPath(CharSequence picPath) {
        return isNotEmpty(picPath);
    }
}
