/*
 * Retrofit interface with two calls on the same path: GET lists the driver's cars, and POST sends
 * carId as a query parameter.
 */
package com.obdenex.mainframe;

import com.obdenex.common.base.BaseResponse2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainService {

    // 获取司机车辆
    @GET("/agency/v1/driver/cars")
    Call<BaseResponse2> getCars();

    // 设置预约接单的车辆
    @POST("/agency/v1/driver/cars")
    Call<BaseResponse2> setCars(@Query("carId") String carId);
}
