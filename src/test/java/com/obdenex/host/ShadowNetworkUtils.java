package com.obdenex.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.blankj.utilcode.util.NetworkUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * For the runs and tests here: NetworkUtils.isAvailable() (AndroidUtilCode) pings a fixed public address when it is
 * given none; here the ping goes to this machine (the setting obdenex.ping.host, default 127.0.0.1).
 * Registered for every test and for the host in robolectric.properties.
 */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {

    @Implementation
    protected static boolean isAvailableByPing(String ip) {
        return reflector(NetworkUtilsReflector.class).isAvailableByPing(System.getProperty("obdenex.ping.host", "127.0.0.1"));
    }

    @ForType(NetworkUtils.class)
    interface NetworkUtilsReflector {
        @Static
        @Direct
        boolean isAvailableByPing(String ip);
    }
}
