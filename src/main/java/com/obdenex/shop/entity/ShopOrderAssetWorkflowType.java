/*
 * String constants naming the workflow types for an order asset: a task photo or a signature.
 */
package com.obdenex.shop.entity;

public final class ShopOrderAssetWorkflowType {

    /*
     拍照
     */
    public static final String TASK_PHOTO = "TASK_PHOTO";

    /*
     签名
     */
    public static final String SIGNATURE = "SIGNATURE";

}
