/*
 * Lazily builds one shared Retrofit instance and hands it out. The instance uses Gson conversion
 * and RxJava call adapters on an OkHttp client that retries failed connections. clear() drops the
 * cached instance, so the next getInstance() builds a new one and reads ServerUrls.agencyApiUrl
 * and BuildConfig.DEBUG again.
 */
package com.obdenex.common.http;

import com.obdenex.BuildConfig;
import com.obdenex.common.config.ServerUrls;
import com.obdenex.utils.mock.MockResponseStore;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHolder {
    /**
     * volatile lets the unlocked null check see a fully built instance that another thread
     * published.
     */
    private static volatile Retrofit mInst = null;

    public static Retrofit getInstance() {
        if (mInst == null) {
            // Double-checked locking means that only the first callers racing on a null instance
            // enter the lock, and just one of them builds the client.
            synchronized (Retrofit.class) {
                if (mInst == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .build();
                    // This raises OkHttp's per-host limit on concurrent requests to 30; its
                    // default is 5.
                    client.dispatcher().setMaxRequestsPerHost(30);
                    if (BuildConfig.DEBUG) {
                        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        // newBuilder() shares the dispatcher, so the per-host limit set above
                        // still applies to the debug client.
                        client = client.newBuilder().addInterceptor(httpLoggingInterceptor).build();
                        client = MockResponseStore.getInstance().installInterceptor(client);
                    }

                    mInst = new Retrofit.Builder()
                            .baseUrl(ServerUrls.agencyApiUrl)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();

                }
            }
        }

        return mInst;
    }

    /** 将实例置空，下次获取时重新创建 */
    public static void clear() {
        // Callers that already hold the old instance keep using it; only later getInstance() calls
        // see the rebuilt one.
        mInst = null;
    }
}
