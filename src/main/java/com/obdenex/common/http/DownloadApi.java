package com.obdenex.common.http;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 文件下载接口：完整地址由 url 给出，响应体按流读取
 */
public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> fetch(@Url String url);
}
