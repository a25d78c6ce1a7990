/*
 * Converts the fault car model codes S, M, L, SV and HV into localized names from string
 * resources.
 */
package com.obdenex.task.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public class FaultCarModelType {
    /**
     * S型
     */
    public static final String S = "S";

    /**
     * M型
     */
    public static final String M = "M";

    /**
     * L型
     */
    public static final String L = "L";

    /**
     * SV型
     */
    public static final String SV = "SV";

    /**
     * HV型
     */
    public static final String HV = "HV";

    /**
     * Null or empty input gives null; the five exact codes give their resource strings, e.g. SV
     * gives fault_car_model_type_sv; anything else, including lowercase "sv", is returned
     * unchanged because the String switch matches case-sensitively.
     */
    public static String getName(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case S:
                return context.getString(R.string.fault_car_model_type_s);
            case M:
                return context.getString(R.string.fault_car_model_type_m);
            case L:
                return context.getString(R.string.fault_car_model_type_l);
            case SV:
                return context.getString(R.string.fault_car_model_type_sv);
            case HV:
                return context.getString(R.string.fault_car_model_type_hv);
            default:
                return type;
        }
    }
}
