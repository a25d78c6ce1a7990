package com.obdenex.shop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A mall product order for the service person. orderStatus holds a ShopOrderStatus value and
 * verifyStatus a ShopOrderVerifyStatus value. productName is not sent: the accept screen fills it
 * from the first product line.
 */
public class ShopOrderBean implements Serializable {

    private long orderId;
    private String orderNo;
    private String orderStatus;
    private String verifyStatus;
    private String verifyDt;
    private String serviceName;
    private String serviceTime;
    private String createdTime;
    private String receiverName;
    private String receiverPhone;
    private String receiverPlate;
    private String receiverAddress;
    private double receiverLatitude;
    private double receiverLongitude;
    /**
     * 服务人员是否已读
     */
    private boolean servicePersonRead;
    private List<ShopProductBean> productDetails;
    private String productName;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyDt() {
        return verifyDt;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverPlate() {
        return receiverPlate;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public double getReceiverLatitude() {
        return receiverLatitude;
    }

    public double getReceiverLongitude() {
        return receiverLongitude;
    }

    public boolean isServicePersonRead() {
        return servicePersonRead;
    }

    public List<ShopProductBean> getProductDetails() {
        return productDetails;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
