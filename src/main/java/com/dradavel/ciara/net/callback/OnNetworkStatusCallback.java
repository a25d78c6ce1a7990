/*
 * Listener interface that receives a boolean saying whether the network is available.
 */
package com.dradavel.ciara.net.callback;

public interface OnNetworkStatusCallback {
    void onChnage(boolean isAvailable);
}
