/*
 * Base for managers that keep an application Context from setContext, with start and reset left to
 * subclasses.
 */
package com.obdenex.impush.websocket;

import android.content.Context;

public abstract class IMManager {
    protected Context mContext;

    public void setContext(Context context) {
        if (null == context) {
            throw new RuntimeException("mContext is null");
        }
        // The application context avoids holding an Activity past its lifetime.
        mContext = context.getApplicationContext();
    }

    public abstract void onStart();

    public abstract void reset();
}
