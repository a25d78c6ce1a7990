/*
 * Holds lookup tables that turn status, fee, environment, data-return, car-type and courier codes
 * into Chinese display labels, plus string and int code constants grouped in nested classes and
 * one shared input filter that caps digits after a decimal point. The maps are filled once by
 * static initializers when the class loads. Callers read them with get(code), which returns null
 * for any code not listed. The filter has no fields of its own, so the single instance can be
 * attached to any number of text fields.
 */
package com.obdenex.common.config;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashMap;

public class TaskConstant {
    /**
     * Both a null key and an empty key map to the same label as DONE, so a status missing from a
     * record still gets a label instead of null; HashMap allows one null key.
     */
    public static HashMap<String,String> TASKSTATUS_SUCCESS_TYPE = new HashMap<>(9);
    public static HashMap<String,String> TASK_FEE_TYPE = new HashMap<>(8);
    public static HashMap<String,String> TASK_ENV = new HashMap<>(5);



    static{

        TASKSTATUS_SUCCESS_TYPE.put(null,"已完成");
        TASKSTATUS_SUCCESS_TYPE.put("","已完成");
        TASKSTATUS_SUCCESS_TYPE.put("SUCCESS","救援成功");
        TASKSTATUS_SUCCESS_TYPE.put("FAILURE","救援失败");
        TASKSTATUS_SUCCESS_TYPE.put("MIDDLE","半途放空");
        TASKSTATUS_SUCCESS_TYPE.put("SCENE","现场放空");
        TASKSTATUS_SUCCESS_TYPE.put("NORMAL","正常案件");
        TASKSTATUS_SUCCESS_TYPE.put("EXCEPTION","异常案件");
        TASKSTATUS_SUCCESS_TYPE.put("DONE","已完成");


        // The remark key labels the explanation for the other fee rather than an amount, unlike
        // the other keys in this map.
        TASK_FEE_TYPE.put("basicServiceFee","基础服务费");
        TASK_FEE_TYPE.put("sceneTransitFee","赶往现场过境费");
        TASK_FEE_TYPE.put("trailerTransitFee","拖车过境费");
        TASK_FEE_TYPE.put("waitingFee","等候费");
        TASK_FEE_TYPE.put("wheelFee","辅助轮费");
        TASK_FEE_TYPE.put("offlineFee","收取客户现金");
        TASK_FEE_TYPE.put("otherFee","其它费用");
        TASK_FEE_TYPE.put("remark","其它费用说明");

        TASK_ENV.put("UNDERGROUND","地库");
        TASK_ENV.put("HIGHRISE","高层");
        TASK_ENV.put("NORMAL","一般地面");
        TASK_ENV.put("VIADUCT","高架");
        TASK_ENV.put("HIGHSPEED","高速");
        TASK_ENV.put("WADE","涉水");


    }

    /**
     * Sets how many characters may follow the decimal point in fields using decimalInputFilter;
     * the arithmetic in filter depends only on this value.
     */
    private static final int DECIMAL_DIGITS = 2; // 小数的位数


    public static class VI{
        /**
         * Keys match the values in DataReturnType, so a DataReturnType constant can be passed
         * straight to get to obtain its label.
         */
        public static HashMap<String,String> DATARETURNTYPE = new HashMap<>(2);
        public static HashMap<String, String> CARTYPE = new HashMap<>(2);
        public static HashMap<String, String> EXPRESSCOMPANY = new HashMap<>(11);

        /**
         * Plain int codes, separate from the string constants below; ProcessType.STORE and
         * DataReturnType.STORE are Strings, so they are compared differently from this int.
         */
        public static final int STORE = 1;
        public static final int INSURANCE = 2;
        public static final int SELF = 3;
        public static final int SELF_RETURN = 4;

        static {
            DATARETURNTYPE.put("STORE", "门店自取");
            DATARETURNTYPE.put("DELIVERY", "快递到付");

            CARTYPE.put("DOWN_7","7座以下车辆");
            CARTYPE.put("EQUAL_UP_7","7座及以上车辆");

            EXPRESSCOMPANY.put("TACT_EXPRESS", "圆通快递");
            EXPRESSCOMPANY.put("STO_EXPRESS", "申通快递");
            EXPRESSCOMPANY.put("CHINA_EXPRESS", "中通快递");
            EXPRESSCOMPANY.put("YUN_EXPRESS", "韵达快递");
            EXPRESSCOMPANY.put("SF_EXPRESS", "顺丰快递");
            EXPRESSCOMPANY.put("ZJS_EXPRESS", "宅急送");
            EXPRESSCOMPANY.put("EMS_EXPRESS", "EMS");
            EXPRESSCOMPANY.put("DAY_EXPRESS", "天天快递");
            EXPRESSCOMPANY.put("AZORES_EXPRESS", "速尔快递");
            EXPRESSCOMPANY.put("SPEED_EXPRESS", "优速快递");
            EXPRESSCOMPANY.put("PEAK_EXPRESS", "全峰快递");
        }

        /**
         * Each value equals its constant name, and several also occur in DateType and AssetType,
         * so a status string compares equal to the matching constant in those classes.
         */
        public static class Status{
            public static final String ACCEPTED = "ACCEPTED";
            public static final String CAR_TAKEN = "CAR_TAKEN";
            public static final String DATA_TAKEN = "DATA_TAKEN";
            public static final String CT_USER_CONFIRMED = "CT_USER_CONFIRMED";
            public static final String DATA_RETURN = "DATA_RETURN";
            public static final String DR_USER_CONFIRMED = "DR_USER_CONFIRMED";
            public static final String CAR_RETURN = "CAR_RETURN";
            public static final String CR_USER_CONFIRMED = "CR_USER_CONFIRMED";
            public static final String DONE = "DONE";


        }

        public static class ProcessType{
            public static final String STORE = "STORE";
            public static final String STATION = "STATION";
            public static final String CUSTOM_LOCATION = "CUSTOM_LOCATION";
        }

        public static class AccidentType{
            public static final String INJUERY_SERIOUS_YES_2_YEARS = "INJUERY_SERIOUS_YES_2_YEARS";
            public static final String INJUERY_SERIOUS_NONE_2_YEARS = "INJUERY_SERIOUS_NONE_2_YEARS";
        }

        public static class DateType{
            public static final String CAR_TAKEN = "CAR_TAKEN";
            public static final String DATA_RETURN = "DATA_RETURN";
            public static final String CAR_RETURN = "CAR_RETURN";
            public static final String DATA_TAKEN = "DATA_TAKEN";
            public static final String CAR_CHECK = "CAR_CHECK";
        }

        public static class AssetType{
            public static final String DATA_TAKEN = "DATA_TAKEN";
            public static final String CAR_TAKEN = "CAR_TAKEN";
            public static final String DATA_RETURN = "DATA_RETURN";
            public static final String CAR_RETURN = "CAR_RETURN";
            public static final String DONE = "DONE";
        }

        public static class DataReturnType{
            public static final String STORE = "STORE";
            public static final String DELIVERY = "DELIVERY";
        }


    }
    // 定义输入筛选
    public static final InputFilter decimalInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source means characters are being removed; returning null tells the
            // framework to apply the edit unchanged, so deletion is never blocked, even past the
            // digit limit.
            if ("".equals(source.toString())) {
                // 可以删除
                return null;
            }
            // 验证
            String[] splitArray = dest.toString().split("\\.");
            // Only edits placed after an existing dot are limited. With no dot, split yields one
            // part and the check is skipped, and inserts at or before the dot always pass, so the
            // integer part has no length cap.
            if (splitArray.length > 1 && dstart > dest.toString().indexOf('.')) {
                String dotValue = splitArray[1];
                // diff is how many digits would exceed DECIMAL_DIGITS once the typed text is added.
                // Example: with dest "3.57" and "8" typed, 2 + 1 - 2 = 1, so source is cut to
                // subSequence(start, end - 1), which is empty, and the keystroke is dropped. With
                // dest "3.5" the result is 0 and "7" is kept.
                int diff = (dotValue.length() + (end - start)) - DECIMAL_DIGITS;
                if (diff > 0) {
                    // Keeps only the leading part of the typed text that still fits, so a pasted
                    // run of several digits is trimmed at the tail rather than rejected whole.
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };


    public static final String PAYMENT_WAY_CASH = "CASH";
    public static final String PAYMENT_WAY_SIGNBILL = "SIGNBILL";
}
