/*
 * Refund status codes, with a lookup that turns each code into a localized label.
 */
package com.obdenex.shop.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public final class ShopOrderRefundStatus {

    /*
     退款中
     */
    public static final String REFUNDING = "REFUNDING";

    /*
     已退款
     */
    public static final String REFUNDED = "REFUNDED";

    /*
     退款失败
     */
    public static final String REFUND_FAILED = "REFUND_FAILED";

    /**
     * Returns null only for a null context or an empty status. Any other code outside the three
     * constants, such as "UNKNOWN", falls to the default branch and gets the refunding label, so a
     * label always comes back once the guard passes.
     */
    public String getName(Context context,String status) {
        if (context == null || TextUtils.isEmpty(status)) {
            return null;
        }

        switch (status) {
            case REFUNDING:
                return context.getString(com.obdenex.R.string.shop_order_refund_status_refunding);
            case REFUNDED:
                return context.getString(com.obdenex.R.string.shop_order_refund_status_refunded);
            case REFUND_FAILED:
                return context.getString(com.obdenex.R.string.shop_order_refund_status_refund_failed);
            default:
                return context.getString(com.obdenex.R.string.shop_order_refund_status_refunding);
        }

    }

}
