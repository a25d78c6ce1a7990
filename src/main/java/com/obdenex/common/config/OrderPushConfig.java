/*
 * String keys for reading fields out of an order push message, plus the URI path that marks an
 * order action.
 */
package com.obdenex.common.config;

public class OrderPushConfig {

    /**
     * This is an inner class, but its fields are compile-time constants, so they are read as
     * OrderPushConfig.OrderPushKeys.TYPE_KEY without any instance.
     */
    public class OrderPushKeys {

        /**
         * type
         */
        public static final String TYPE_KEY = "type";

        /**
         * requestId
         */
        public static final String REQUEST_ID_KEY = "requestId";

        /**
         * forwardUrl，转发推送
         */
        public static final String FORWARD_URL_KEY = "forwardUrl";

        /**
         * messageId，推送id
         */
        public static final String MESSAGE_ID_KEY = "messageId";

        /**
         * 从uri中取
         */
        public static final String ORDER_ACTION_PATH = "/action/order";

        /**
         * data，Json数据
         */
        public static final String DATA_KEY = "data";

        /**
         * content，推送的content
         */
        public static final String CONTENT_KEY = "content";
    }
}
