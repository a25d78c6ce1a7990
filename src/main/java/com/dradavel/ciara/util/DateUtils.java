package com.dradavel.ciara.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public enum DateFormatType {
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

        private final String pattern;

        DateFormatType(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    public static String format(Date date, DateFormatType type) {
        return new SimpleDateFormat(type.getPattern(), Locale.getDefault()).format(date);
    }
}
