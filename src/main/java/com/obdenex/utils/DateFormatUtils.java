package com.obdenex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式化：yyyy-MM-dd HH:mm:ss
 */
public class DateFormatUtils {

    /**
     * 接口返回的时间（如 2023-01-02T08:30:00.000+08:00）转为 yyyy-MM-dd HH:mm:ss，无法解析时原样返回
     */
    public static String formatDateTime(String dateTime) {
        if (dateTime == null || dateTime.length() < 19) {
            return dateTime;
        }
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return CommonUtil.formatTimeMillis(parser.parse(dateTime.substring(0, 19).replace('T', ' ')).getTime());
        } catch (ParseException e) {
            return dateTime;
        }
    }

    public static String formatTime(long timeMillis) {
        return CommonUtil.formatTimeMillis(timeMillis);
    }
}
