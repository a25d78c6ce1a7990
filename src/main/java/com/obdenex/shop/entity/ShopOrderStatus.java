/*
 * Order status codes, with a lookup for their localized labels and a check for whether a status is
 * final.
 */
package com.obdenex.shop.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public final class ShopOrderStatus {


    /*
     已支付，正在执行
     */
    public static final String PAID = "PAID";

    /*
     执行完成
     */
    public static final String COMPLETED = "COMPLETED";

    /*
     订单已取消
     */
    public static final String CANCELED = "CANCELED";

    /**
     正在执行
     */
    public static final String EXECUTING = "EXECUTING";


    /**
     * PAID and EXECUTING share the executing label. A null context or an empty status yields null,
     * and any unrecognized code is shown with the canceled label.
     */
    public static String getName(Context context, String status) {
        if (context == null || TextUtils.isEmpty(status)) {
            return null;
        }
        switch (status) {
            case PAID:
            case EXECUTING:
                return context.getString(R.string.shop_order_status_executing);
            case COMPLETED:
                return context.getString(R.string.shop_order_status_completed);
            case CANCELED:
                return context.getString(R.string.shop_order_status_canceled);
            default:
                return context.getString(R.string.shop_order_status_canceled);
        }
    }

    /**
     * True only for COMPLETED and CANCELED; PAID, EXECUTING and unknown codes give false. The
     * status must be non-null, because a switch on a null String throws NullPointerException.
     */
    public static boolean isDone(String status) {
        switch (status) {
            case COMPLETED:
            case CANCELED:
                return true;
        }

        return false;
    }
}
