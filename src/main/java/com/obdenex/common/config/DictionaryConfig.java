/*
 * Holds dictionaries that turn server codes into Chinese display labels, the nested
 * ServiceDictionary's status and type codes, and an InputFilter that limits decimal places in
 * numeric fields. The outer static block fills the rescue result, fee and road type maps when
 * DictionaryConfig is first initialized, while ServiceDictionary's own block runs only when that
 * nested class is first initialized. Looking up an unknown code returns null from HashMap.get.
 */
package com.obdenex.common.config;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashMap;

/**
 * Description：数据字典配置类
 */
public class DictionaryConfig {


    /**
     * 数字输入控件输入值的小数位数
     */
    private static final int DECIMAL_PLACES = 2;

    /**
     * 限制数字输入框输入小数点后小数的个数
     */
    public static final InputFilter DECIMAL_FILTER = new InputFilter() {

        // Caps the fraction part of typed input at DECIMAL_PLACES digits by trimming the incoming
        // text; input before the dot is not limited.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion; returning null accepts the edit unchanged.
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            // The dot is escaped because split takes a regex. split drops trailing empty strings,
            // so "12." yields one part and the next branch is skipped.
            String[] splitArray = dValue.split("\\.");
            // Acts only when the text already has digits after the dot and the insertion point is
            // to the right of it, so digits typed before the dot are not trimmed.
            if (splitArray.length > 1 && dstart > dValue.indexOf('.')) {
                String dotValue = splitArray[1];
                // diff counts how many inserted characters overflow the limit: existing fraction
                // digits plus inserted length minus DECIMAL_PLACES.
                int diff = dotValue.length() + (end - start) - DECIMAL_PLACES;
                if (diff > 0) {
                    // Keeps only the leading part of the insertion. Example: dest 3.1 and typing
                    // 56 gives diff 1+2-2=1, so only 5 is inserted; dest 3.12 and typing 7 gives
                    // diff 1 and an empty result, which rejects the key.
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };


    /**
     * Capacities are sizing hints only; the maps resize if more entries are added.
     */
    public static HashMap<String,String> RESCUE_RESULT_NAMES = new HashMap<>(9);
    public static HashMap<String,String> FEE_NAMES = new HashMap<>(8);
    public static HashMap<String,String> ROAD_TYPE_NAMES = new HashMap<>(5);

    static {
        // HashMap allows one null key, so a missing result code and an empty one both show the
        // completed label, the same as DONE.
        RESCUE_RESULT_NAMES.put(null,"已完成");
        RESCUE_RESULT_NAMES.put("","已完成");
        RESCUE_RESULT_NAMES.put("SUCCESS", "救援成功");
        RESCUE_RESULT_NAMES.put("FAILURE", "救援失败");
        RESCUE_RESULT_NAMES.put("MIDDLE", "半途放空");
        RESCUE_RESULT_NAMES.put("SCENE", "现场放空");
        // NORMAL also appears in ROAD_TYPE_NAMES with a different label, so the map must be chosen
        // by context.
        RESCUE_RESULT_NAMES.put("NORMAL", "正常案件");
        RESCUE_RESULT_NAMES.put("EXCEPTION", "异常案件");
        RESCUE_RESULT_NAMES.put("DONE", "已完成");

        FEE_NAMES.put("basicServiceFee", "基础服务费");
        FEE_NAMES.put("sceneTransitFee", "赶往现场过境费");
        FEE_NAMES.put("trailerTransitFee", "拖车过境费");
        FEE_NAMES.put("waitingFee", "等候费");
        FEE_NAMES.put("wheelFee", "辅助轮费");
        FEE_NAMES.put("offlineFee", "收取客户现金");
        FEE_NAMES.put("otherFee", "其它费用");
        // remark is a text field, not an amount, yet shares this map so its label is found the
        // same way.
        FEE_NAMES.put("remark", "其它费用说明");



        ROAD_TYPE_NAMES.put("UNDERGROUND", "地库");
        ROAD_TYPE_NAMES.put("HIGHRISE", "高层");
        ROAD_TYPE_NAMES.put("NORMAL", "一般地面");
        ROAD_TYPE_NAMES.put("VIADUCT", "高架");
        ROAD_TYPE_NAMES.put("HIGHSPEED", "高速");
        ROAD_TYPE_NAMES.put("WADE", "涉水");

    }

    /**
     * 异地服务类字典
     */
    public static class ServiceDictionary {

        /**
         * 模式标识
         */
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;
        public static final int MODE_FOUR = 4;

        /**
         * 揽件类型
         */
        public static class PickupType {

            /**
             * STORE_LOCATION has the same value as DeliveryMode.STORE, so code that only compares
             * strings cannot tell them apart.
             */
            public static final String STORE_LOCATION = "STORE";
            public static final String STATION_LOCATION = "STATION";
            public static final String CUSTOM_LOCATION = "CUSTOM_LOCATION";
        }

        /**
         * 快递方式
         */
        public static class DeliveryMode {
            public static final String STORE = "STORE";
            public static final String DELIVERY = "DELIVERY";
        }

        /**
         * 客户身体状况
         */
        public static class InjuryType {
            public static final String INJURY_NONE_2_YEARS = "INJUERY_SERIOUS_NONE_2_YEARS";
            public static final String INJURY_YES_2_YEARS = "INJUERY_SERIOUS_YES_2_YEARS";
        }

        /**
         * 交车环节
         */
        public static class HandoverStatus {
            /**
             * These values repeat those in OrderStatus and CheckHandoverStatus, so one server
             * string matches the same-named constant in each group.
             */
            public static final String DATA_TAKEN = "DATA_TAKEN";
            public static final String DATA_RETURN = "DATA_RETURN";
            public static final String CAR_TAKEN = "CAR_TAKEN";
            public static final String CAR_RETURN = "CAR_RETURN";
            public static final String DONE = "DONE";
        }

        /**
         * Adds ACCEPTED and the three *_USER_CONFIRMED steps to the handover values.
         */
        public static class OrderStatus {
            /**
             * 已接受
             */
            public static final String ACCEPTED = "ACCEPTED";
            /**
             * 资料已拿走
             */
            public static final String DATA_TAKEN = "DATA_TAKEN";
            /**
             * 资料已归还交通局
             */
            public static final String DATA_RETURN = "DATA_RETURN";
            /**
             * 资料已回到门店
             */
            public static final String DR_USER_CONFIRMED = "DR_USER_CONFIRMED";
            /**
             * 案件已完成
             */
            public static final String DONE = "DONE";


            /**
             * 车辆已拿走
             */
            public static final String CAR_TAKEN = "CAR_TAKEN";
            /**
             * 确认车辆已拿走
             */
            public static final String CT_USER_CONFIRMED = "CT_USER_CONFIRMED";
            /**
             * 车辆已归还车主
             */
            public static final String CAR_RETURN = "CAR_RETURN";
            /**
             * 确认车辆已归还车库
             */
            public static final String CR_USER_CONFIRMED = "CR_USER_CONFIRMED";
        }

        /**
         * Like HandoverStatus, but with CAR_CHECK in place of DONE.
         */
        public static class CheckHandoverStatus {
            /**
             * 资料已取走
             */
            public static final String DATA_TAKEN = "DATA_TAKEN";
            /**
             * 资料已归还交通局
             */
            public static final String DATA_RETURN = "DATA_RETURN";
            /**
             * 车辆已拿走
             */
            public static final String CAR_TAKEN = "CAR_TAKEN";
            /**
             * 车辆已归还
             */
            public static final String CAR_RETURN = "CAR_RETURN";
            /**
             * 车辆已检查
             */
            public static final String CAR_CHECK = "CAR_CHECK";
        }


        public static HashMap<String,String> DELIVERY_MODE_NAMES = new HashMap<>(2);

        public static HashMap<String,String> CAR_SIZE_NAMES = new HashMap<>(2);

        public static HashMap<String,String> EXPRESS_COMPANY_NAMES = new HashMap<>(11);

        static {
            // Keyed by the DeliveryMode constants so the keys stay in step with them.
            DELIVERY_MODE_NAMES.put(DeliveryMode.STORE, "门店自取");
            DELIVERY_MODE_NAMES.put(DeliveryMode.DELIVERY, "快递到付");

            // Keys cover two seat-count bands, below 7 and 7 or more.
            CAR_SIZE_NAMES.put("DOWN_7", "7座以下车辆");
            CAR_SIZE_NAMES.put("EQUAL_UP_7", "7座及以上车辆");

            EXPRESS_COMPANY_NAMES.put("TACT_EXPRESS", "圆通快递");
            EXPRESS_COMPANY_NAMES.put("STO_EXPRESS", "申通快递");
            EXPRESS_COMPANY_NAMES.put("CHINA_EXPRESS", "中通快递");
            EXPRESS_COMPANY_NAMES.put("YUN_EXPRESS", "韵达快递");
            EXPRESS_COMPANY_NAMES.put("SF_EXPRESS", "顺丰快递");
            EXPRESS_COMPANY_NAMES.put("ZJS_EXPRESS", "宅急送");
            EXPRESS_COMPANY_NAMES.put("EMS_EXPRESS", "EMS");
            EXPRESS_COMPANY_NAMES.put("DAY_EXPRESS", "天天快递");
            EXPRESS_COMPANY_NAMES.put("AZORES_EXPRESS", "速尔快递");
            EXPRESS_COMPANY_NAMES.put("SPEED_EXPRESS", "优速快递");
            EXPRESS_COMPANY_NAMES.put("PEAK_EXPRESS", "全峰快递");
        }

    }

    public static final String SIGNBILL = "SIGNBILL";

    /**
     * 现金支付
     */
    public static final String CASH = "CASH";

}
