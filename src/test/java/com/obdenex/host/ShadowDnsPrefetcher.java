package com.obdenex.host;

import com.qiniu.android.http.DnsPrefetcher;
import com.qiniu.android.storage.Configuration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For the runs and tests here (registered in robolectric.properties): the Qiniu SDK's DNS prefetch (look-ups of
 * Qiniu's upload hosts, a zone query to Qiniu) is left out; the uploads go to the backend stand-in's FixedZone.
 */
@Implements(DnsPrefetcher.class)
public class ShadowDnsPrefetcher {

    @Implementation
    protected static boolean recoverCache(Configuration config) {
        return false;
    }

    @Implementation
    protected static boolean checkRePrefetchDns(String token, Configuration config) {
        return false;
    }
}
