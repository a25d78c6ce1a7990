package com.obdenex.setting.entity;

/**
 * 支付信息
 */

public class PayInfoBean{
    /**
     * 支付人名字
     */
    public String paidName;
    /**
     * 支付人id
     */
    public long shopId;
    /**
     * 支付日期
     */
    public String paidDt;
    /**
     * 支付金额
     */
    public String amount;
    /**
     * 支付凭证: 单张图片地址
     */
    public String paidCertUrl;
}
