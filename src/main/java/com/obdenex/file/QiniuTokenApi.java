/*
 * Declares one Retrofit GET call to the gentoken endpoint, with callbackTrigger=true fixed in the
 * query, whose body parses as BaseResponse2 of QiniuBean.
 */
package com.obdenex.file;

import com.obdenex.common.base.BaseResponse2;
import com.obdenex.file.model.QiniuBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface QiniuTokenApi {

    @GET("/app/qiniu/gentoken?callbackTrigger=true")
    Call<BaseResponse2<QiniuBean>> getQiniuToken();

}
