/*
 * Electrode type codes, positive or negative, with a lookup of their localized labels.
 */
package com.obdenex.shop.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

import java.io.Serializable;

public class ShopProductElectrodeType implements Serializable {
    private static final long serialVersionUID = -3471613266036507045L;

    /**
     正极
     */
    public static final String POSITIVE = "POSITIVE";

    /**
     负极
     */
    public static final String NEGATIVE = "NEGATIVE";


    /**
     * Maps POSITIVE and NEGATIVE to their labels. A null context, an empty type or any other value
     * such as "BOTH" returns null, so callers must handle a missing label.
     */
    public static String getName(Context context, String type) {
        if (context == null || TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case POSITIVE:
                return context.getString(R.string.shop_order_product_electrode_positive);
            case NEGATIVE:
                return context.getString(R.string.shop_order_product_electrode_negative);
            default:
                return null;
        }
    }
}
