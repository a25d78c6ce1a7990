package com.obdenex.host;

import com.blankj.utilcode.util.NetworkUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For the runs and tests here (registered in robolectric.properties): the phone's network probe
 * (AndroidUtilCode's NetworkUtils.isAvailable: a DNS look-up of a public name, then a ping of a fixed public
 * address) is answered from the phone's connectivity, so that no run reaches a host but this machine.
 */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {

    @Implementation
    protected static boolean isAvailableByDns(String domain) {
        return NetworkUtils.isConnected();
    }

    @Implementation
    protected static boolean isAvailableByPing(String ip) {
        return NetworkUtils.isConnected();
    }
}
