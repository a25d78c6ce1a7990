/*
 * Maps numeric service-type codes to localized display names and classifies string group keys for
 * task records. The class holds only constants and static helpers, so it keeps no state; callers
 * pass a code or key and get back a boolean or a resource-backed string. Group keys come in plain
 * and flow-prefixed forms. The int codes are sparse, with gaps such as 14 to 20, and some are
 * declared out of order, such as 32 before 31.
 */
package com.obdenex.task.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

import java.io.Serializable;

/**
 * description:类型
 */
public class TaskServiceType implements Serializable {

    /**
     * Plain group keys are the only strings isGroupType accepts; GROUP_ACCIDENT and GROUP_DILEMMA
     * have no flow-prefixed counterpart among these constants.
     */
    public static final String GROUP_TRAILER = "type_trailer";
    /**
     * Flow-prefixed keys are rejected by isGroupType: isGroupType(FLOW_GROUP_TRAILER) reaches the
     * default branch and returns false.
     */
    public static final String FLOW_GROUP_TRAILER = "flow_type_trailer";
    public static final String GROUP_ASSIT = "type_assit";
    public static final String FLOW_GROUP_ASSIST = "flow_type_assist";
    public static final String GROUP_ACCIDENT = "type_accident";
    public static final String GROUP_VB = "type_vb";
    public static final String FLOW_GROUP_VI = "flow_type_vi";
    public static final String GROUP_LITE = "type_lite";
    public static final String FLOW_GROUP_LITE = "flow_type_lite";
    public static final String GROUP_DILEMMA = "type_dilemma";
    public static final String GROUP_SURVEY = "type_survey";
    public static final String FLOW_GROUP_SURVEY = "flow_type_survey";

    public @interface GroupType {
    }

    public @interface FlowGroupType {
    }

    /**
     * Codes are matched by exact value in getName, so a new code needs its own case there or
     * getName returns null for it.
     */
    public static final int TYPE_TRAILER = 1;
    public static final int TYPE_SURVEY = 2;
    public static final int TYPE_TIRE_INFLATION = 3;
    public static final int TYPE_TIRE_CHANGE_SPARE = 4;
    public static final int TYPE_CHARGE_BATTERY = 5;
    public static final int TYPE_RESCUE_TRAILER = 6;
    public static final int TYPE_ACCIDENT_TRAILER = 7;
    /**
     * 单方事故现场处理
     */
    public static final int TYPE_ONE_SIDE_ACCIDENT = 8;
    /**
     * 双方事故现场处理
     */
    public static final int TYPE_BOTH_SIDES_ACCIDENT = 9;
    /**
     * 医疗人员现场处理
     */
    public static final int TYPE_MEDICAL_SURVEY = 10;
    /**
     * 物损人伤现场处理
     */
    public static final int TYPE_SOME_LOST_SURVEY = 11;
    /**
     * 洗车服务
     */
    public static final int TYPE_WASH_CAR = 12;
    /**
     * 单块钣金喷漆
     */
    public static final int TYPE_ONE_BLOCK_PAINT = 13;

    public static final int TYPE_ACCIDENT_RESCUE = 21;
    /**
     * 严重病人
     */
    public static final int TYPE_IMPORTANT_SICK_RESCUE = 22;
    /**
     * 简易维修
     */
    public static final int TYPE_SIMPLE_FIX = 23;

    /**
     * TYPE_DELIVER_OIL has no case in getName, so getName(context, 24) falls to default and
     * returns null.
     */
    public static final int TYPE_DELIVER_OIL = 24;

    public static final int TYPE_NORMAL_RESCUE = 27;
    public static final int TYPE_HOISTED_RESCUE = 28;

    /**
     * 线上验车
     */
    public static final int TYPE_FREE_ONLINE_ANNUAL_INSPECTION = 32;
    public static final int TYPE_ONLINE_ANNUAL_INSPECTION = 31;

    public static final int TYPE_DISPATCH_ANTI_ICING_FLUID = 34;

    public static final int TYPE_DISPACH_KEYS = 41;

    public static final int TYPE_ACCIDENT_ACCIDENT_RESCUE = 35;
    public static final int TYPE_ACCIDENT_NOW_FIX = 36;
    /**
     * The accident variants 37 and 38 are distinct from 27 and 28, so isNoAccidentTrapCase returns
     * false for them.
     */
    public static final int TYPE_ACCIDENT_NORMAL_RESCUE = 37;
    public static final int TYPE_ACCIDENT_HOISTED_RESCUE = 38;


    /**
     * Returns true only for the seven plain group keys. Null and empty input returns false before
     * the switch, which matters because switching on a null String throws NullPointerException.
     */
    public static boolean isGroupType(String groupType) {
        if (TextUtils.isEmpty(groupType)) {
            return false;
        }
        // Case order is irrelevant here; all matching labels fall through to the single return
        // true.
        switch (groupType) {
            case GROUP_TRAILER:
            case GROUP_ASSIT:
            case GROUP_ACCIDENT:
            case GROUP_VB:
            case GROUP_LITE:
            case GROUP_DILEMMA:
            case GROUP_SURVEY:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only for codes 27 and 28; every other code, including the accident rescue variants,
     * yields false.
     */
    public static boolean isNoAccidentTrapCase(int type) {
        return type == TYPE_NORMAL_RESCUE || type == TYPE_HOISTED_RESCUE;
    }

    /**
     * Resolves a code to its localized label through the string resources of the given context;
     * unknown codes return null without touching the context.
     */
    public static String getName(Context context, int type) {
        // Zero marks no match; generated Android resource ids are never zero, so it cannot collide
        // with a real string.
        int res = 0;
        switch (type) {
            case TYPE_TRAILER: {
                res = R.string.service_type_trailer;
                break;
            }
            case TYPE_SURVEY: {
                res = R.string.service_type_survey;
                break;
            }
            case TYPE_TIRE_INFLATION: {
                res = R.string.service_type_some_tire_inflation;
                break;
            }
            case TYPE_TIRE_CHANGE_SPARE: {
                res = R.string.service_type_some_tire_change_spare;
                break;
            }
            case TYPE_CHARGE_BATTERY: {
                res = R.string.service_type_charge_battery;
                break;
            }
            case TYPE_RESCUE_TRAILER: {
                res = R.string.service_type_rescue_trailer;
                break;
            }
            case TYPE_ACCIDENT_TRAILER: {
                res = R.string.service_type_accident_trailer;
                break;
            }
            case TYPE_ONE_SIDE_ACCIDENT: {
                res = R.string.service_type_one_side_accident;
                break;
            }
            case TYPE_BOTH_SIDES_ACCIDENT: {
                res = R.string.service_type_both_sides_accident;
                break;
            }
            case TYPE_MEDICAL_SURVEY: {
                res = R.string.service_type_medical_survey;
                break;
            }
            case TYPE_SOME_LOST_SURVEY: {
                res = R.string.service_type_some_lost_survey;
                break;
            }
            case TYPE_WASH_CAR: {
                res = R.string.service_type_wash_card;
                break;
            }
            case TYPE_ONE_BLOCK_PAINT: {
                res = R.string.service_type_one_block_paint;
                break;
            }
            case TYPE_ACCIDENT_RESCUE: {
                res = R.string.service_type_accident_rescue;
                break;
            }
            case TYPE_IMPORTANT_SICK_RESCUE: {
                res = R.string.service_type_important_sick_rescue;
                break;
            }
            case TYPE_SIMPLE_FIX: {
                res = R.string.service_type_simple_fix;
                break;
            }
            case TYPE_NORMAL_RESCUE: {
                res = R.string.service_type_normal_rescue;
                break;
            }
            case TYPE_HOISTED_RESCUE: {
                res = R.string.service_type_hoisted_rescue;
                break;
            }
            // From here the cases drop the braces used above, but each one still ends in break, so
            // no label falls into the next.
            case TYPE_ONLINE_ANNUAL_INSPECTION:
                res = R.string.service_type_online_annual_inspection;
                break;
            case TYPE_FREE_ONLINE_ANNUAL_INSPECTION:
                res = R.string.service_type_free_online_annual_inspection;
                break;
            case TYPE_DISPATCH_ANTI_ICING_FLUID:
                res = R.string.service_type_dispatch_anti_icing_fluid;
                break;
            case TYPE_DISPACH_KEYS:
                res = R.string.service_type_dispatch_keys;
                break;
            case TYPE_ACCIDENT_ACCIDENT_RESCUE:
                res = R.string.service_type_accident_accident_rescue;
                break;
            case TYPE_ACCIDENT_NOW_FIX:
                res = R.string.service_type_accident_now_fix;
                break;
            case TYPE_ACCIDENT_NORMAL_RESCUE:
                res = R.string.service_type_accident_normal_rescue;
                break;
            case TYPE_ACCIDENT_HOISTED_RESCUE:
                res = R.string.service_type_accident_hoisted_rescue;
                break;
            default:
                break;
        }
        // Example: type 12 sets res to service_type_wash_card and returns that string, while type
        // 99 leaves res at 0 and returns null.
        return res == 0 ? null : context.getString(res);
    }

}
