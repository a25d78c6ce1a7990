/*
 * String constants naming what an upload is for: order verification, goods verification or an
 * order workflow task.
 */
package com.obdenex.shop.entity;

public final class ShopOrderQiniuUploadType {
    // 订单核销
    public static final String ORDER_VERIFY = "ORDER_VERIFY";
    // 货物核销
    public static final String GOODS_VERIFY = "GOODS_VERIFY";
    // 订单任务（作业流程）
    public static final String ORDER_TASK = "ORDER_TASK";
}
