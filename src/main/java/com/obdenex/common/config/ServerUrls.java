/*
 * Builds server addresses from one base URL, which is read from a system property with a built-in
 * default. serverUrl, serverUrlFallback, agencyApiUrl and assetsUrl are computed once, in textual
 * order, when the class is first initialized, so they keep the property value seen at that moment.
 * getServerUrl and getApiUrl read the property again on each call.
 */
package com.obdenex.common.config;

public class ServerUrls {
    public static String serverUrl = getServerUrl();

    public static String serverUrlFallback = getServerUrl();

    /**
     * 服务器接口地址 (the system property obdenex.server.url points it at another server, e.g. the backend stand-in)
     */
    public static final String getServerUrl() {
		// A value set with System.setProperty before a call takes effect; the second argument is
		// used only when the property is absent.
		return System.getProperty("obdenex.server.url", "https://appserver.rescue.example");
	}


    public static String getApiUrl() {
        String baseUrl = getServerUrl();
		// isUpApiEnabled returns false as written, so the result equals getServerUrl().
		if (UrlUtils.isUpApiEnabled()) {
			baseUrl += "/up-api";
		}
		return baseUrl;
	}

    /**
     * Example: with base B, agencyApiUrl is B/agency/v1/ and assetsUrl is
     * B/agency/v1/request/asserts; assetsUrl adds no slash of its own because this value already
     * ends with one.
     */
    public static String agencyApiUrl = getApiUrl() + "/agency/v1/";
    public static String assetsUrl = agencyApiUrl + "request/asserts";


    /**
     * 新订单推送的类型
     */
    public static class OrderPushType {

        /**
         * 竞价通知
         */
        public static final String COMPETE = "COMPETE";
        /**
         * 派单通知
         */
        public static final String DISPATCH = "DISPATCH";

        /**
         * 需求已被取消
         */
        public static final String CANCELED = "CANCELED";
        /**
         * 预约请求（开始预约/更改预约时间）
         */
        public static final String APPOINTMENT = "APPOINTMENT";
        /**
         * 目的地修改通知
         */
        public static final String UPDATE_DEST = "UPDATE_DEST";
        /**
         * 地址更新
         */
        public static final String UPDATE_LOCATION = "UPDATE_LOCATION";

        /**
         * 催单
         */
        public static final String URGE_REQ = "URGE_REQ";
        /**
         * 内部系统故障
         */
        public static final String INNER_FALED = "INNER_FALED";

        public static final String NEW_COMMENTS = "NEW_COMMENTS";
        /**
         * 不再显示开启省电模式的选择
         */
        public static final String NEVER_SHOW_POWER = "NEVER_SHOW_POWER";

        public static final String SYSTEM = "SYSTEM";

        public static final String MONEY_BUILT = "MONEY_BUILT";

        public static final String MONEY_DENY = "MONEY_DENY";

        public static final String MONEY_PAY = "MONEY_PAY";

        public static final String NEW_SUPPORTER_TIP = "NEW_SUPPORTER_TIP";

        public static final String COMMON_POPUP = "COMMON_POPUP";
        public static final String COMMON_POPUP_SILENT = "COMMON_POPUP_SILENT";
        /**
         * 加价已取消
         */
        public static final String CANCEL_PRICE_SPREAD = "CANCEL_PRICE_SPREAD";

        public static final String NEW_PRODUCT_ORDER_TIP = "NEW_PRODUCT_ORDER_TIP";
    }
}
