package com.obdenex.activities;

import com.obdenex.activities.entity.SysActivityBean;
import com.obdenex.common.base.BaseResponse2;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SysActivityApi {

    /**
     * 当前进行中的系统活动，没有时 data 为空
     */
    @GET("/agency/v2/sysActivity/current")
    Call<BaseResponse2<SysActivityBean>> getCurrentActivity();
}
