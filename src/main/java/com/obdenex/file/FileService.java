package com.obdenex.file;

import com.obdenex.common.base.BaseResponse2;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FileService {

    /**
     * The query string is fixed, so callbackTrigger=true is sent with every token request.
     */
    @GET("/app/qiniu/gentoken?callbackTrigger=true")
    Call<BaseResponse2> getQiniuToken();

}
