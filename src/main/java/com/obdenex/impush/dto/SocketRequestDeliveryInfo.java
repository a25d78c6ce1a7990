/*
 * Extends SocketRequest with the action time, company type and order number of a delivery status
 * update, all kept as strings through getters and setters.
 */
package com.obdenex.impush.dto;

/**
 * 配送状态信息
 */

public class SocketRequestDeliveryInfo extends SocketRequest {

    /**
     * 操作时间
     */
    private String actionTime;

    /**
     * 配送公司类型
     */
    private String companyType;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * Kept as a String, so no date format is checked here.
     */
    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
