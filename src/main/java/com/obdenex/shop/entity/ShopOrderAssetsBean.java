package com.obdenex.shop.entity;

import java.io.Serializable;

/**
 * A photo stored for one command of a product order. An id of 0 marks an asset that exists only
 * locally and was never saved on the server.
 */
public class ShopOrderAssetsBean implements Serializable {

    private long id;
    private long orderId;
    private String url;
    private String photoName;
    private String photoType;

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getUrl() {
        return url;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
