/*
 * Tonnage helpers for four vehicle kinds (trailer, crane, forklift, digger). Each kind has a
 * builder for its option codes, a mapper from one code to a localized label, and a list form that
 * maps a whole option list in order. Codes are strings: plain numbers, "-1" for unknown, "T" for a
 * custom value, "HASED" for the digger, and older "T_x" or "T_x_y" forms. transferFromOldTonnage
 * and transferTonnageValue turn these strings into an Integer tonnage, giving null where no number
 * can be had. No state is kept; every method is static.
 */
package com.obdenex.task.entity;

import android.content.Context;
import android.text.TextUtils;

import com.dradavel.ciara.util.StringUtils;
import com.obdenex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description: 吨位字符串
 */
public class TaskCarTonnage {
    /**
     * Matches the whole string: "T_", 1–4 digits, "_", 1–4 digits, e.g. "T_3_6"; with at most four
     * digits, Integer.valueOf on a part cannot overflow.
     */
    private static final String PATTERN_T_X_X = "^(T_\\d{1,4}_\\d{1,4})$";
    /**
     * Single-number form such as "T_8"; no string matches both this and PATTERN_T_X_X.
     */
    private static final String PATTERN_T_X = "^(T_\\d{1,4})$";

    public static final String TONNAGE_NONE = "-1";
    public static final String TONNAGE_HASED = "HASED";//已挖掘
    public static final String TONNAGE_OLD_NONE = "NONE";
    public static final String TONNAGE_T = "T";//其他

    /**
     * Only null, empty and "-1" give false; "NONE", "HASED" or any number give true.
     */
    public static final boolean isNeedDigger(String tonnage) {
        if (TextUtils.isEmpty(tonnage) || TONNAGE_NONE.equals(tonnage))
            return false;

        return true;
    }

    public static boolean hasOldTonnage(String tonnage) {
        return !TextUtils.isEmpty(tonnage);
    }

    public static boolean hasNewTonnage(Integer tonnage) {
        return tonnage != null;
    }

    /**
     * 将吨位字符串转换为数值，无法转换时返回 null
     */
    public static Integer transferTonnageValue(String tonnage) {
        Integer tonnageValue = null;
        if (tonnage != null) {
            try {
                // Integer.valueOf neither trims nor accepts decimals, so " 5" or "2.5" throw, are
                // caught below and leave null; "-1" parses to -1.
                tonnageValue = Integer.valueOf(tonnage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tonnageValue;
    }

    /**
     * 将旧吨位字符串转换为新吨位数值
     */
    public static Integer transferFromOldTonnage(String oldTonnage) {
        // Values that match no pattern go through transferTonnageValue, so "NONE" or "HASED" give
        // null, while "-1" parses to -1.
        Integer newTonnage = null;

        if (TextUtils.isEmpty(oldTonnage)) {
            return null;
        }

        //自定义 ---> 按照5吨计算
        if (TONNAGE_T.equals(oldTonnage)) {
            newTonnage = 5;
        }
        //T_0_3(挖掘机)
        else if (Pattern.compile(PATTERN_T_X_X).matcher(oldTonnage).matches()) {
            // Any T_x_y whose first number starts with 0 becomes 5, e.g. "T_0_3" and "T_05_8" both
            // give 5.
            if (oldTonnage.startsWith("T_0")) {
                newTonnage = 5;
            } else {
                // Otherwise the lower bound is kept: "T_3_6" splits to ["T","3","6"] and gives 3.
                String[] tArray = oldTonnage.split("_");
                newTonnage = Integer.valueOf(tArray[1]);
            }
        }
        //T_3(拖车)
        else if (Pattern.compile(PATTERN_T_X).matcher(oldTonnage).matches()) {
            // substring(2) drops the "T_" prefix: "T_8" gives "8", then 8.
            String sub = oldTonnage.substring(2);
            newTonnage = Integer.valueOf(sub);
        } else {
            newTonnage = transferTonnageValue(oldTonnage);
        }
        return newTonnage;
    }

    //拖车
    public static String getTrailerToneName(Context context, String tonnageOption) {
        // Unlike the forklift and crane label methods, an absent option gives an empty string
        // here, not the unknown-tonnage label.
        if (StringUtils.isNull(tonnageOption)) {
            return "";
        }

        //吨位不清
        if (TONNAGE_NONE.equals(tonnageOption)) {
            return context.getString(R.string.task_tonnage_type_none);
        }
        //自定义
        if (TONNAGE_T.equals(tonnageOption)) {
            return context.getString(R.string.task_tonnage_type_other);
        }

        //T_x 格式，取出数字部分
        Pattern pattern = Pattern.compile(PATTERN_T_X);
        Matcher matcher = pattern.matcher(tonnageOption);
        // Old "T_x" codes and plain numbers end in the same format string, so "T_8" and "8" get
        // the same label.
        if (matcher.matches()) {
            String[] tArray = tonnageOption.split("_");
            return String.format(context.getString(R.string.task_tonnage_trailer_type_t_x), tArray[1]);
        }
        //默认
        return String.format(context.getString(R.string.task_tonnage_trailer_type_t_x), tonnageOption);
    }

    public static final List<String> getTrailerTonesOptionNames(Context context, List<String> options) {
        // Returns null, not an empty list, for null or empty input; otherwise the names keep the
        // input's order and size, so index i of the result labels options.get(i).
        if (options == null || options.isEmpty())
            return null;
        int length = options.size();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            nameList.add(getTrailerToneName(context, options.get(i)));
        }
        return nameList;
    }

    public static final List<String> getTrailerTonesOptions() {
        // Builds a new mutable list on each call; unlike the forklift and crane lists, this one
        // has no "-1" entry and ends with the custom code "T".
        List<String> options = new ArrayList<>();
        options.add("3");
        options.add("5");
        options.add("8");
        options.add("10");
        options.add("15");
        options.add("25");
        options.add(TONNAGE_T);
        return options;
    }

    //叉车
    public static String getForkLiftToneName(Context context, String tonnageOption) {

        // Absent and "-1" share the unknown label; any other code but "T" is passed as is into the
        // tonnage format, so an old "T_8" code shows as "T_8" rather than 8.
        if (StringUtils.isNull(tonnageOption)) {
            return context.getString(R.string.task_tonnage_type_none);
        }
        //吨位不清
        if (TONNAGE_NONE.equals(tonnageOption)) {
            return context.getString(R.string.task_tonnage_type_none);
        }
        //自定义
        if (TONNAGE_T.equals(tonnageOption)) {
            return context.getString(R.string.task_tonnage_type_other);
        }

        //默认
        return String.format(context.getString(R.string.task_tonnage_trailer_type_t_x), tonnageOption);
    }

    public static final List<String> getForkliftTonesOptionNames(Context context, List<String> options) {
        // Same contract as the trailer list: null for null or empty input, otherwise one label per
        // option in order.
        if (options == null || options.isEmpty())
            return null;
        int length = options.size();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            nameList.add(getForkLiftToneName(context, options.get(i)));
        }
        return nameList;
    }

    public static final List<String> getForkliftTonesOptions() {
        List<String> options = new ArrayList<>();
        // "-1" comes first, so the unknown choice is listed first, and "T" for custom comes last.
        options.add(TONNAGE_NONE);
        options.add("1");
        options.add("2");
        options.add("3");
        options.add("4");
        options.add("5");
        options.add("7");
        options.add("8");
        options.add("9");
        options.add("10");
        options.add("20");
        options.add(TONNAGE_T);
        return options;
    }

    //吊车
    public static String getCraneToneName(Context context, String tonnageOption) {
        // Same rules as the forklift label: absent or "-1" give the unknown label, "T" the custom
        // label, and anything else is formatted as is.
        if (StringUtils.isNull(tonnageOption)) {
            return context.getString(R.string.task_tonnage_type_none);
        }
        //吨位不清
        if (TONNAGE_NONE.equals(tonnageOption)) {
            return context.getString(R.string.task_tonnage_type_none);
        }
        //自定义
        if (TONNAGE_T.equals(tonnageOption)) {
            return context.getString(R.string.task_tonnage_type_other);
        }

        return String.format(context.getString(R.string.task_tonnage_trailer_type_t_x), tonnageOption);
    }

    public static final List<String> getCraneTonesOptionNames(Context context, List<String> options) {
        if (options == null || options.isEmpty())
            return null;
        int length = options.size();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            nameList.add(getCraneToneName(context, options.get(i)));
        }
        return nameList;
    }

    public static final List<String> getCraneTonesOptions() {
        List<String> options = new ArrayList<>();
        options.add(TONNAGE_NONE);
        options.add("3");
        options.add("5");
        options.add("6");
        options.add("8");
        options.add("10");
        options.add("12");
        options.add("16");
        options.add("20");
        options.add("25");
        options.add("30");
        options.add("35");
        options.add("40");
        options.add("50");
        options.add(TONNAGE_T);
        return options;
    }

    //挖机
    public static final List<String> getDiggerOptions() {
        List<String> options = new ArrayList<>();
        //已挖掘
        options.add(TONNAGE_HASED);
        //未挖掘
        options.add(TONNAGE_NONE);
        return options;

    }

    public static final List<String> getDiggerOptionNames(Context context, List<String> options) {
        // Same null-for-empty contract as the other list mappers.
        if (options == null || options.isEmpty())
            return null;
        int length = options.size();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            nameList.add(getDiggerOptionName(context, options.get(i)));
        }
        return nameList;
    }

    public static final String getDiggerOptionName(Context context, String option) {
        // The only label method that checks context; a null context gives null, and each entry of
        // getDiggerOptionNames would then be null.
        if (context == null)
            return null;
        if (TextUtils.isEmpty(option)) {
            return context.getString(R.string.task_tonnage_type_none);
        }
        switch (option) {
            case TaskCarTonnage.TONNAGE_HASED:
                //已挖掘
                return context.getString(R.string.task_tonnage_type_hased);
            case TaskCarTonnage.TONNAGE_NONE:
                //吨位不清/未挖掘
                return context.getString(R.string.task_tonnage_type_none);
            // Unknown values, including the old "NONE", fall back to the unknown label, so only
            // "HASED" gets a distinct name.
            default:
                return context.getString(R.string.task_tonnage_type_none);
        }
    }

    public static final String getDiggerType(boolean hasDigger) {
        // Maps a boolean onto the two digger codes from getDiggerOptions; getDiggerOptionName
        // turns either one back into a label.
        return hasDigger ? TONNAGE_HASED : TONNAGE_NONE;
    }

    public static final int getTypeNameResId(@Type int type) {
        switch (type) {
            case TaskCarTonnage.TYPE_DIGGER:
                return R.string.task_tonnage_type_digger;
            case TaskCarTonnage.TYPE_FORKLIFT:
                return R.string.task_tonnage_type_forklift;
            case TaskCarTonnage.TYPE_CRANE:
                return R.string.task_tonnage_type_crane;
            case TaskCarTonnage.TYPE_TRAILER:
                return R.string.task_tonnage_type_trailer;
        }

        // Values outside 0–3 give 0, which is not a valid string resource; Context.getString
        // throws on it, so check for 0 before use.
        return 0;
    }

    /**
     * 挖机
     */
    public static final int TYPE_DIGGER = 3;
    /**
     * 叉车
     */
    public static final int TYPE_FORKLIFT = 2;
    /**
     * 吊车
     */
    public static final int TYPE_CRANE = 1;
    /**
     * 拖车
     */
    public static final int TYPE_TRAILER = 0;

    /**
     * Marks the parameter of getTypeNameResId; it declares no members or value set, so it sets no
     * range itself and any int compiles.
     */
    public @interface Type {

    }
}
