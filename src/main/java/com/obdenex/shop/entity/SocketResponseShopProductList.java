/*
 * Socket message holding an action string, a flag for whether a person is online, and a list of
 * ShopOrderBean entries under the name requests.
 */
package com.obdenex.shop.entity;

import java.util.List;

public class SocketResponseShopProductList {
    private String action;
    private boolean isPersonOnline;
    private List<ShopOrderBean> requests;

    public String getAction() {
        return action;
    }

    /**
     * Null until setRequests is called, so callers should check before iterating.
     */
    public List<ShopOrderBean> getRequests() {
        return requests;
    }

    public boolean isPersonOnline() {
        return isPersonOnline;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPersonOnline(boolean personOnline) {
        isPersonOnline = personOnline;
    }

    public void setRequests(List<ShopOrderBean> requests) {
        this.requests = requests;
    }
}
