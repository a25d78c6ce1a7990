/*
 * Server URL settings. getBaseHost picks the host and adds an extra path when
 * BaseConfig.isHouseVersion is true, and WEBROOTURL and UPLOAD_ASSERTS_URL are built from it once
 * during static initialisation. The nested TYPE class holds message type strings.
 */
package com.obdenex.common.config;

/**
 * Description: Http接口配置
 */
public class HttpConstant {

    public static String BASE_HOST = "https://appserver.example";
    public static String BASE_IMG_HOST = "https://appserver.example";

    public static String getBaseHost(){
        if (BaseConfig.isHouseVersion()){
            return "https://appserver.example/up-api";
        }
        // Returns a literal, so assigning BASE_HOST does not change what this returns.
        return "https://appserver.example";
    }

    /**
     * Returns the host with no variant check, so it can differ from getBaseHost.
     */
    public static final String getHost() {
        return "https://appserver.example";
    }

    /**
     * Evaluated once at class load, so later results of getBaseHost do not alter it. For example,
     * without the house variant it is the base host followed by "/agency/v1/".
     */
    public static String WEBROOTURL = getBaseHost() + "/agency/v1/";

    public static class TYPE{
        public static final String SYSTEM = "SYSTEM";
        public static final String NEW_SUPPORTER_TIP = "NEW_SUPPORTER_TIP";
        public static final String DISPATCH = "DISPATCH";
        public static final String COMPETE = "COMPETE";
        public static final String APPOINTMENT = "APPOINTMENT";
        public static final String COMMON_POPUP = "COMMON_POPUP";
        public static final String COMMON_POPUP_SILENT = "COMMON_POPUP_SILENT";
        public static final String UPDATE_DEST = "UPDATE_DEST";
        public static final String UPDATE_LOCATION = "UPDATE_LOCATION";
        public static final String CANCELED = "CANCELED";
        /**
         * Some names differ from their values, such as TASK_URGENCY being "URGE_REQ", so incoming
         * types have to be matched against the values.
         */
        public static final String TASK_URGENCY = "URGE_REQ";
        public static final String MONEY_PAY = "MONEY_PAY";
        public static final String MONEY_BUILT = "MONEY_BUILT";
        public static final String MONEY_DENY = "MONEY_DENY";
        public static final String NEW_COMMENTS = "NEW_COMMENTS";
        public static final String TASK_INNER_FAILED = "INNER_FALED";
        public static final String NEW_PRODUCT_ORDER = "NEW_PRODUCT_ORDER_TIP";   // 新商品订单
        public static final String CANCEL_PRICE_SPREAD = "CANCEL_PRICE_SPREAD";
        public static final String NEVER_SHOW_POWER = "NEVER_SHOW_POWER";
    }

    /**
     * Must stay declared after WEBROOTURL; otherwise static initialisation would read WEBROOTURL
     * as null and build "nullrequest/asserts".
     */
    public static String UPLOAD_ASSERTS_URL = WEBROOTURL + "request/asserts";
}
