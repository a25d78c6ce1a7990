package com.obdenex.shop.entity;

import java.io.Serializable;

/**
 * A product, either as one line of an order (productId, quantity and the product as JSON in
 * productInfo) or as the product parsed from that JSON. localParams is filled from paramsJson on
 * the device.
 */
public class ShopProductBean implements Serializable {

    private long id;
    private long productId;
    private String productNo;
    private String productName;
    private String productInfo;
    private Category category;
    private int quantity;
    private String unit;
    private String paramsJson;
    private ShopProductParamsBean localParams;

    public long getProductId() {
        return productId;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public Category getCategory() {
        return category;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public ShopProductParamsBean getLocalParams() {
        return localParams;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setLocalParams(ShopProductParamsBean localParams) {
        this.localParams = localParams;
    }

    /**
     * 商品分类
     */
    public static class Category implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
