/*
 * Retrofit endpoints for the agency message service, each returning a Call of BaseResponse2.
 * Parameters are sent as URL query values, including on the POST calls for single and
 * category-wide read marking.
 */
package com.obdenex.message;

import com.obdenex.common.base.BaseResponse2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApi {

    @GET("/agency/v1/messages")
    Call<BaseResponse2> getMessages(@Query("category") String category, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("/agency/v1/markMessageReadedBatch")
    Call<BaseResponse2> markCategoryReadBatch(@Query("category") String category);

    @POST("/agency/v1/markMessageReaded")
    Call<BaseResponse2> markMessageReaded(@Query("msgId") long msgId, @Query("requestId") long requestId);

    @GET("/agency/v1/messageOverview")
    Call<BaseResponse2> getMessageOverview();
}
