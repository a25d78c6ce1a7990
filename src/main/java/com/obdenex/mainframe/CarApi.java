/*
 * Declares the Retrofit endpoints for listing the driver's cars and for binding one by its id,
 * sent as a query parameter.
 */
package com.obdenex.mainframe;

import com.obdenex.common.base.BaseResponse2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CarApi {

    @GET("/agency/v1/driver/cars")
    Call<BaseResponse2> getCars();

    @POST("/agency/v1/driver/cars")
    Call<BaseResponse2> bindCar(@Query("carId") String carId);
}
