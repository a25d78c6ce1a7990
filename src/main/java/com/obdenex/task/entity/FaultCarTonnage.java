/*
 * Turns a fault car tonnage code into display text. Fixed range codes map straight to string
 * resources. Other codes shaped T_a_b, T_0_b or T_a, with one to four digits per number, are
 * parsed and their numbers formatted into templated resources; anything else is shown as the raw
 * code.
 */
package com.obdenex.task.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaultCarTonnage {

    /**
     * 0~2吨
     */
    public static final String T_0_2 = "T_0_2";

    /**
     * 2~5吨
     */
    public static final String T_2_5 = "T_2_5";

    /**
     * 5~10吨
     */
    public static final String T_5_10 = "T_5_10";

    /**
     * 10~15吨
     */
    public static final String T_10_15 = "T_10_15";

    /**
     * 15吨
     */
    public static final String T_15 = "T_15";

    /**
     * 其他
     */
    public static final String OTHER = "T";

    /**
     * T_x_x 格式
     */
    private static final String PATTERN_T_X_X = "^(T_\\d{1,4}_\\d{1,4})$";

    /**
     * T_0_x 格式
     */
    private static final String PATTERN_T_0_X = "^(T_0_\\d{1,4})$";

    /**
     * T_x 格式
     */
    private static final String PATTERN_T_X = "^(T_\\d{1,4})$";

    /**
     * Unlike the sibling lookups, null or empty input gives the "none" resource rather than null.
     */
    public static final String getName(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return context.getString(R.string.task_tonnage_type_none);
        } else {
            switch (type) {
                case T_0_2:
                    return context.getString(R.string.fault_car_tonnage_type_t_0_2);
                case T_2_5:
                    return context.getString(R.string.fault_car_tonnage_type_t_2_5);
                case T_5_10:
                    return context.getString(R.string.fault_car_tonnage_type_t_5_10);
                case T_10_15:
                    return context.getString(R.string.fault_car_tonnage_type_t_10_15);
                case T_15:
                    return context.getString(R.string.fault_car_tonnage_type_t_15);
                // OTHER is the bare code "T", which no parse pattern accepts, so it must be caught
                // here.
                case OTHER:
                    return context.getString(R.string.task_tonnage_type_other);
                default:
                    // Exact constants are matched first, so T_2_5 uses its fixed string and never
                    // reaches parse.
                    return parse(context, type);
            }
        }
    }

    /**
     * Patterns are tried in the order T_0_b, T_a_b, T_a and are recompiled on every call. T_0_b
     * must come first because such a code also matches T_a_b. T_0_8 splits to [T, 0, 8] and
     * formats 8 into the t_0_x template, T_20_30 formats 20 and 30 into t_x_x, and T_20 formats 20
     * into t_x. Codes failing all three, such as T_12345 with five digits, come back unchanged.
     */
    private static String parse(Context context, String type) {
        Pattern pattern = Pattern.compile(PATTERN_T_0_X);
        Matcher matcher = pattern.matcher(type);
        if (matcher.matches()) {
            String[] split = type.split("_");
            return String.format(context.getString(R.string.fault_car_tonnage_type_t_0_x), split[2]);
        } else {
            pattern = Pattern.compile(PATTERN_T_X_X);
            matcher = pattern.matcher(type);
            if (matcher.matches()) {
                String[] split = type.split("_");
                return String.format(context.getString(R.string.fault_car_tonnage_type_t_x_x), split[1], split[2]);
            } else {
                pattern = Pattern.compile(PATTERN_T_X);
                matcher = pattern.matcher(type);
                if (matcher.matches()) {
                    String[] split = type.split("_");
                    return String.format(context.getString(R.string.fault_car_tonnage_type_t_x), split[1]);
                } else {
                    return type;
                }
            }

        }
    }
}
