/*
 * Buttress shaft type codes THIN and WIDE, with a lookup of their localized labels.
 */
package com.obdenex.shop.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public class ShopProductButtressShaftType {

    /*
     三连
     */
    public static final String THIN  = "THIN";

    /*
     宽边
     */
    public static final String WIDE = "WIDE";


    /**
     * Unlike the order status lookups, this returns null for an unknown type rather than a default
     * label. It also returns null for a null context or an empty type, so callers must handle a
     * missing label.
     */
    public static String getName(Context context, String type) {
        if (context == null || TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case THIN:
                return context.getString(R.string.shop_order_product_buttress_shaft_thin);
            case WIDE:
                return context.getString(R.string.shop_order_product_buttress_shaft_wide);
            default:
                return null;
        }
    }

}
