/*
 * Wraps one integer action code, meant to be one of the three constants: refresh the processing
 * list, verification success, or refresh the full processing list.
 */
package com.obdenex.shop.event;

public class ShopOrderEvent {

    //事件
    public static final int REFRESH_PROCESSING_LIST = 1;
    public static final int VERIFY_SUCCESS = 2;
    public static final int REFRESH_FULL_PROCESSING_LIST = 3;

    public ShopOrderEvent(int action) {
        mAction = action;
    }

    private int mAction;

    public int getmAction() {
        return mAction;
    }

    public void setmAction(int mAction) {
        this.mAction = mAction;
    }
}
