/*
 * Declares Retrofit endpoints: one posts an event-tracking JSON body and returns an Observable,
 * and one deletes a task asset through a Call.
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

public interface EventTrackService {

    /**
     * Read from the obdenex.server.url system property once, when the interface is initialized,
     * with a fallback used when the property is unset.
     */
    public static final String BASE_URL = System.getProperty("obdenex.server.url", "https://events.example");

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/eventTracking/write")
    Observable<ResponseBean<String>> write(@Body RequestBody body);

    /**
     * 删除附件
     *
     * @param requestId 任务id
     * @param id        附件id
     * @param imageUrl  附件地址
     */
    @POST("agency/v1/tasks/{requestId}/assets/{id}/delete")
    Call<BaseResponse2> deleteAsset(
            @Path("requestId") String requestId,
            @Path("id") int id,
            @Query("imageUrl") String imageUrl
    );
}
