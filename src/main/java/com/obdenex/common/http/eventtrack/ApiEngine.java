/*
 * Lazily builds one OkHttp and Retrofit stack for the event-tracking endpoint, and hands out Rx
 * Observables from ApiService through postActionRequest. getInstance uses double-checked locking
 * over a volatile field, so the constructor runs once per process. The client has 60-second
 * timeouts and logs full bodies. It adds CacheControlInterceptor as a network interceptor and
 * keeps cookies in an in-memory list that the jar's two synchronized callbacks share.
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

public class ApiEngine {
    /**
     * Volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a reference to a partly built engine.
     */
    private volatile static ApiEngine mApiEngine;
    private ApiService service;
    private Retrofit mRetrofit;

    private ApiEngine() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 缓存对象，未设置到客户端
        int cacheSize = 100 * 1024 * 1024; // 100 MiB
        File httpCacheDirectory = new File(CyyApplication.getInstance().getCacheDir(), "OkHttpCache");
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        // Cookies live only in this list, so they are lost when the process ends; both jar
        // callbacks lock on the jar instance before touching it.
        final List<Cookie> cookieStore = new ArrayList<>();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new CacheControlInterceptor())
                //添加一个日志拦截器
                .addInterceptor(loggingInterceptor)
                .cookieJar(new CookieJar() {
                    @Override
                    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                        // Appends without replacing, so a cookie the server sets twice is stored
                        // twice until it expires.
                        cookieStore.addAll(list);
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        // Expired cookies are collected here and removed after the loop, because
                        // removing them inside the for-each would throw
                        // ConcurrentModificationException.
                        final List<Cookie> removeCookies = new ArrayList<>();
                        final List<Cookie> validCookies = new ArrayList<>();
                        if (cookieStore != null && cookieStore.size() > 0) {
                            for (Cookie cookie : cookieStore) {
                                // expiresAt is in epoch milliseconds, so it is compared directly
                                // with the current time.
                                if (cookie.expiresAt() < System.currentTimeMillis()) {
                                    removeCookies.add(cookie);
                                    continue;
                                }
                                // matches checks the cookie's domain, path and secure flag against
                                // the request URL.
                                if (cookie.matches(httpUrl)) {
                                    validCookies.add(cookie);
                                }
                            }
                        }
                        cookieStore.removeAll(removeCookies);
                        return validCookies;
                    }
                }).build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Retrofit returns a proxy that turns each annotated ApiService method into an HTTP call
        // on the client above.
        service = mRetrofit.create(ApiService.class);
    }

    public static ApiEngine getInstance(){
        // The unlocked first check skips synchronization once the instance exists; the second
        // check stops two threads that both saw null from building two engines.
        if (mApiEngine == null){
            synchronized (ApiEngine.class){
                if (mApiEngine == null){
                    mApiEngine = new ApiEngine();
                }
            }
        }
        return mApiEngine;
    }

    /**
     * The returned Observable is cold: nothing is sent until a caller subscribes.
     */
    public Observable<ResponseBean<String>> postActionRequest(RequestBody body) {
        return service.postActionRequest(body);
    }

}
