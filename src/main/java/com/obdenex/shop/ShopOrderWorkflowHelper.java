/*
 * Keeps one shared instance that remembers the last order id it was given, so a repeat of the same
 * order can be detected. It also offers a static count of commands whose asset carries a non-zero
 * order id.
 */
package com.obdenex.shop;

import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;

public class ShopOrderWorkflowHelper {

    private static ShopOrderWorkflowHelper instance;
    private long lastOrderId;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static ShopOrderWorkflowHelper getInstance() {

        if (instance == null) {
            instance = new ShopOrderWorkflowHelper();
        }
        return instance;
    }

    /**
     * Returns 0 for a null bean or for a null or empty command list; for example, commands whose
     * assets have order ids 5, 0 and no asset at all count as 1.
     */
    public static int countValidAssets(ShopOrderAssetWorkflowBean shopOrderAssetWorkflowBean) {

        int count = 0;

        if (shopOrderAssetWorkflowBean == null
                || shopOrderAssetWorkflowBean.getCommands() == null
                || shopOrderAssetWorkflowBean.getCommands().isEmpty()) {
            return count;
        }

        for (ShopOrderAssetWorkflowCommandBean shopOrderAssetWorkflowCommandBean : shopOrderAssetWorkflowBean.getCommands()) {
            if (shopOrderAssetWorkflowCommandBean.getAsset() != null
                    && shopOrderAssetWorkflowCommandBean.getAsset().getOrderId() != 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * -1 always counts as a duplicate, and a stored 0 means nothing is recorded yet; for example,
     * calls with 5, 5 and 7 return false, true, false and leave 7 stored.
     */
    public boolean isDuplicateOrder(long orderId) {

        if (orderId == -1) {
            return true;
        }
        if (lastOrderId == 0) {
            lastOrderId = orderId;
            return false;
        }

        if (lastOrderId == orderId) {
            return true;
        } else {
            lastOrderId = orderId;
            return false;
        }
    }

    /**
     * Setting 0 clears the record, so the next id other than -1 is reported as new.
     */
    public void setLastOrderId(long orderId) {
        lastOrderId = orderId;
    }

}
