/*
 * Route path "/action/order" and the parameter key names for a dialog screen, grouped in a nested
 * class. Each key's string value equals its field name.
 */
package com.obdenex.common.config;

/**
 * Description: 路由定义
 */
public class RouterConstant {

    public class DIALOG_ACTIVITY {
        public static final String uri = "/action/order";
        // 1.订单更新
        // 2.系统消息
        // 3.新的评价消息
        public static final String type = "type";
        public static final String requestId= "requestId";
        public static final String forwardUrl = "forwardUrl";
        public static final String messageId = "messageId";
        public static final String content = "content";
        public static final String data = "data";
    }


}
