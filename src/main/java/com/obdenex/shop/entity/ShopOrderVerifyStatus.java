/*
 * Order verification status codes, with a lookup of their localized labels.
 */
package com.obdenex.shop.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public final class ShopOrderVerifyStatus {


    /*
     待核销
     */
    public static final String TO_BE_VERIFY = "TO_BE_VERIFY";

    /*
     已核销
     */
    public static final String VERIFIED = "VERIFIED";


    /**
     * A null context or an empty status gives null. Any status other than VERIFIED, unknown codes
     * included, is labelled as awaiting verification.
     */
    public static String getName(Context context,String status) {
        if (context == null || TextUtils.isEmpty(status)) {
            return null;
        }
        switch (status) {
            case ShopOrderVerifyStatus.TO_BE_VERIFY:
                return context.getString(R.string.shop_order_verify_status_to_be_verify);
            case ShopOrderVerifyStatus.VERIFIED:
                return context.getString(R.string.shop_order_verify_status_verified);
            default:
                return context.getString(R.string.shop_order_verify_status_to_be_verify);
        }
    }

}
