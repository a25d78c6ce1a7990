/*
 * Builds the OkHttp and Retrofit stack that posts tracking events once per process, and hands out
 * its single instance through double-checked locking. The client caches responses on disk under
 * the application cache directory and applies CacheControlInterceptor at the network layer. It
 * logs full bodies and keeps cookies in memory for as long as the instance lives. write passes a
 * prepared body to the generated EventTrackService proxy, which returns an Observable that sends
 * the request only when subscribed.
 */
package com.obdenex.common.http.eventtrack;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.ResponseBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class EventTrackClient {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed client
     * to other threads.
     */
    private static volatile EventTrackClient instance;
    private Retrofit retrofit;
    private EventTrackService api;

    private EventTrackClient() {

        // 日志记录拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // 缓存文件夹
        File cacheFile = new File(CyyApplication.getInstance().getCacheDir(), "OkHttpCache");

        // 缓存大小为100M
        int cacheSize = 100 * 1024 * 1024;

        // 创建缓存对象
        Cache cache = new Cache(cacheFile, cacheSize);
        // Cookie 机制
        final List<Cookie> cookies = new ArrayList<>();


        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new CacheControlInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .cookieJar(new CookieJar() {
                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookie) {
                        cookies.addAll(cookie);
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> needRemove = new ArrayList<>();
                        List<Cookie> needNext = new ArrayList<>();
                        if (null != cookies && cookies.size() > 0) {
                            for (Cookie cookie : cookies) {
                                if (cookie.expiresAt() < System.currentTimeMillis()) {
                                    needRemove.add(cookie);
                                } else if (cookie.matches(url)) {
                                    needNext.add(cookie);
                                }
                            }
                        }
                        cookies.removeAll(needRemove);
                        return needNext;
                    }
                })
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(EventTrackService.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        api = retrofit.create(EventTrackService.class);
    }


    public static EventTrackClient getInstance() {
        if (instance == null) {
            synchronized (EventTrackClient.class) {
                if (instance == null) {
                    instance = new EventTrackClient();
                }
            }
        }
        return instance;
    }


    public Observable<ResponseBean<String>> write(RequestBody requestBody) {
        return api.write(requestBody);
    }
}
