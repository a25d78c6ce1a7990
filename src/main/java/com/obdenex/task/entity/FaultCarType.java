/*
 * Maps the TARGET and NOT_TARGET fault car codes to localized names.
 */
package com.obdenex.task.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public class FaultCarType {
    /**
     * 目标车
     */
    public static final String TARGET = "TARGET";

    /**
     * 非目标车
     */
    public static final String NOT_TARGET = "NOT_TARGET";

    public static String getName(Context context, String type) {
        // Empty input is handed back as is, so null stays null and an empty string stays empty;
        // unknown codes are also returned unchanged.
        if (TextUtils.isEmpty(type)) {
            return type;
        } else {
            switch (type) {
                case TARGET:
                    return context.getString(R.string.fault_car_type_target);
                case NOT_TARGET:
                    return context.getString(R.string.fault_car_type_not_target);
                default:
                    return type;
            }
        }
    }
}
