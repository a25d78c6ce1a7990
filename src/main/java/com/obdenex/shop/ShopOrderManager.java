/*
 * Lazily created single instance that remembers the last accepted shop order id so repeat orders
 * can be detected. It also offers a static helper that counts the workflow commands carrying an
 * order-linked asset.
 */
package com.obdenex.shop;

import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;

/**
 * 店铺订单
 */
public class ShopOrderManager {
    private static ShopOrderManager mShopOrderManager;

    private long mLastAcceptOrderId; //最后接单id

    /**
     * The instance is created on the first call and reused after that.
     */
    public static ShopOrderManager getInstance() {
        if (mShopOrderManager == null) {
            mShopOrderManager = new ShopOrderManager();
        }

        return mShopOrderManager;
    }

    public void setLastAcceptOrderId(long orderId) {
        mLastAcceptOrderId = orderId;
    }

    /**
     * 是否为同一个订单
     */
    public boolean isSameOrder(long orderId) {
        // An id of -1 always counts as the same order, and the stored id is left unchanged.
        if (orderId == -1) {
            return true;
        }

        // A stored 0 means no order has been seen yet. Both branches that return false store the
        // new id. For example, with 0 stored, isSameOrder(7) gives false, then isSameOrder(7)
        // gives true, then isSameOrder(9) gives false and stores 9.
        if (mLastAcceptOrderId == 0) {
            mLastAcceptOrderId = orderId;
            return false;
        } else if (mLastAcceptOrderId == orderId) {
            return true;
        } else {
            mLastAcceptOrderId = orderId;
            return false;
        }
    }

    /**
     * 获取实际拍照数量
     */
    public static int getRealPhotoCount(ShopOrderAssetWorkflowBean workflowBean) {
        int count = 0;
        if (workflowBean == null || workflowBean.getCommands() == null || workflowBean.getCommands().isEmpty()) {
            return count;
        }
        for (ShopOrderAssetWorkflowCommandBean commandBean : workflowBean.getCommands()) {
            // Only assets with a non-zero order id count. With three commands where one asset is
            // null and one has order id 0, the result is 1.
            if (commandBean.getAsset() != null && commandBean.getAsset().getOrderId() != 0) {
                count++;
            }
        }
        return count;
    }

}
