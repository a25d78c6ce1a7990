/*
 * An OkHttp interceptor that forces cache reads on the outgoing request while offline, then
 * rewrites the Cache-Control header of the returned response according to connectivity.
 */
package com.obdenex.common.http.eventtrack;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheControlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 没有网络时强制读取缓存，否则走原网络的Request
        if (!NetworkUtils.isConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);
        // NetworkUtils.isConnected() is checked again after proceed, so this branch follows the state when
        // the response arrives.
        if (NetworkUtils.isConnected()) {
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 0)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60*60*24*21 = 1,814,400 seconds, which allows 21 days of staleness.
            int maxStale = 60 * 60 * 24 * 21; // 可以随意设置缓存过期日期
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
