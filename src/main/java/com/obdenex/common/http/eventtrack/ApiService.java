/*
 * Retrofit interface for the server. BASE_URL comes from the system property obdenex.server.url
 * and falls back to the default when that property is unset.
 */
package com.obdenex.common.http.eventtrack;

import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.ResponseBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    //    正式环境
    String BASE_URL = System.getProperty("obdenex.server.url", "https://eventrack.example");


    /**
     * Both path values are placed into the URL, and imageUrl is sent as a query parameter.
     */
    @POST("agency/v1/tasks/{requestId}/assets/{id}/delete")
    Call<BaseResponse2> deleteTaskAssets(@Path("requestId") String requestId, @Path("id") int id,
                                  @Query("imageUrl") String imageUrl);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of BASE_URL,
     * dropping any path part of the base.
     */
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/eventTracking/write")
    Observable<ResponseBean<String>> postActionRequest(@Body RequestBody requestBody);
}
