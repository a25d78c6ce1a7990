package com.obdenex.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils2 {

    public static Date now() {
        return new Date();
    }

    public static DateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String format(Date date, DateFormat format) {
        return format.format(date);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
