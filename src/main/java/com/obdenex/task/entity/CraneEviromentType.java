/*
 * Maps crane environment codes to localized display names taken from string resources.
 */
package com.obdenex.task.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public class CraneEviromentType {
    /**
     * 倾覆
     */
    public static final String TURNOVER = "TURNOVER";

    /**
     * 前方巨损
     */
    public static final String FRONT_HUGE_DAMAGE = "FRONT_HUGE_DAMAGE";

    /**
     * 落河
     */
    public static final String FALL_RIVER = "FALL_RIVER";

    /**
     * 陷沙池
     */
    public static final String IN_THE_SAND = "IN_THE_SAND";

    /**
     * Null or empty input yields null; each of the four known codes yields its resource string,
     * e.g. FALL_RIVER gives crane_eviroment_type_fall_river; any other code is returned unchanged,
     * so unknown values still display as raw text. Matching is exact and case-sensitive, since a
     * String switch compares with equals.
     */
    public static String getName(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case TURNOVER:
                return context.getString(R.string.crane_eviroment_type_turnover);
            case FRONT_HUGE_DAMAGE:
                return context.getString(R.string.crane_eviroment_type_front_huge_damage);
            case FALL_RIVER:
                return context.getString(R.string.crane_eviroment_type_fall_river);
            case IN_THE_SAND:
                return context.getString(R.string.crane_eviroment_type_in_the_sand);
            default:
                return type;
        }
    }
}
