/*
 * Declares the Retrofit HTTP endpoints for login, registration, password reset, version checks,
 * push-alias binding, stagnation points and star rating. Each method returns a Call, so nothing is
 * sent until the caller executes or enqueues it. @Query values go in the URL, while @Field and
 * @FieldMap values go in a form-encoded body, which is why those methods also carry
 * @FormUrlEncoded.
 */
package com.obdenex.user.net;

import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.PageResponse;
import com.obdenex.user.dto.CheckVerInfo;
import com.obdenex.user.dto.PersonStagnationPointDTO;
import com.obdenex.user.dto.UserRateLevelRuleRsp;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginApi {

    /**
     * A null argument omits that query parameter. Paths start with "/", so they resolve against
     * the host root of the base URL.
     */
    @POST("/agency/v1/auth")
    Call<BaseResponse2> loginByCode(@Query("callphone") String callphone,
                              @Query("code") String code,
                              @Query("osType") String osType,
                              @Query("version") String version);

    /**
     * The password travels in the form body, while the phone number stays in the URL query.
     */
    @FormUrlEncoded
    @POST("/agency/v1/login")
    Call<BaseResponse2> loginByPassword(@Query("callphone") String callphone,
                              @Field("password") String password,
                              @Query("osType") String osType,
                              @Query("version") String version);

    @FormUrlEncoded
    @POST("/agency/v2/register")
    Call<BaseResponse2> register(@Query("cellphone") String cellphone,
                                   @Query("code") String code,
                                   @Field("password") String pwd,
                                   @Field("passwordConfirm") String confirmPwd,
                                   @Query("osType") String osType,
                                   @Query("version") String version);

    /**
     * The reset and change methods post to the same path, so only the keys in the caller's map
     * tell them apart.
     */
    @FormUrlEncoded
    @POST("/agency/v1/resetPwd")
    Call<BaseResponse2> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/agency/v1/resetPwd")
    Call<BaseResponse2> changePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/agency/v2/common/acceptLogInfo")
    Call<BaseResponse2> reportWsState(@FieldMap HashMap<String, Object> params);

    @GET("/agency/v2/common/appLatestVersionInfo")
    Call<BaseResponse2<CheckVerInfo>> appLatestVersionInfo();

    @POST("/agency/v1/jpush/alias/{alias}/clean")
    Call<BaseResponse2> bindPushAlias(@Path("alias") String event, @Query("jPushAppKey") String jPushAppKey);

    @POST("/agency/v1/existPhone")
    Call<BaseResponse2> checkPhoneExists(@Query("callphone") String callphone);

    @POST("/agency/v2/stagnation/update")
    Call<BaseResponse2<PersonStagnationPointDTO>> bindStagnation(@Query("id") long id, @Query("status") String status);


    @GET("/agency/v2/stagnation/lists")
    Call<BaseResponse2<PageResponse<PersonStagnationPointDTO>>> getStagnationList(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("keyword") String keyword,
                                                                    @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/agency/v2/starRating")
    Call<BaseResponse2<UserRateLevelRuleRsp>> getUserRateLevel();

}
