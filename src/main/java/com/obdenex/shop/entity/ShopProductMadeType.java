/*
 * Product origin codes, domestic or imported, with a lookup of their localized labels.
 */
package com.obdenex.shop.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public class ShopProductMadeType {

    /**
     *   国产
     */
    public static final String DOMESTIC = "DOMESTIC";
    /**
     *   进口
     */
    public static final String IMPORT = "IMPORT";


    /**
     * Returns the domestic or import label. A null context, an empty type or an unrecognized value
     * such as "OTHER" returns null.
     */
    public static String getName(Context context, String type) {
        if (context == null || TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case DOMESTIC:
                return context.getString(R.string.shop_order_product_made_type_domestic);
            case IMPORT:
                return context.getString(R.string.shop_order_product_made_type_import);
            default:
                return null;
        }
    }
}
