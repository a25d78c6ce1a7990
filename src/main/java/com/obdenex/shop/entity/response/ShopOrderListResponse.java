package com.obdenex.shop.entity.response;

import com.obdenex.shop.entity.ShopOrderBean;

import java.util.List;

/**
 * One page of product orders (agency/v2/productOrder/lists).
 */
public class ShopOrderListResponse {

    private List<ShopOrderBean> items;
    private boolean hasNextPage;

    public List<ShopOrderBean> getItems() {
        return items;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
