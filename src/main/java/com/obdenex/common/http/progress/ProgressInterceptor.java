package com.obdenex.common.http.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载进度拦截器：把响应体包成 ProgressResponseBody，读取时向 listener 报告已读字节数
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener2 listener;

    public ProgressInterceptor(ProgressListener2 listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response, listener)).build();
    }
}
