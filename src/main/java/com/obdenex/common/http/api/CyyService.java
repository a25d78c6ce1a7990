/*
 * Declares the server API as a Retrofit interface in which every call returns an RxJava
 * Observable, so nothing is sent until it is subscribed. Annotated relative paths resolve against
 * the base URL of the Retrofit instance that creates the service. getQiNiuToken and getLogToken
 * instead take their whole target through @Url. @Path values are substituted into the path
 * template. Methods marked FormUrlEncoded send their map as a form body, and uploadAvatar sends
 * multipart parts. Most calls pass the token explicitly as a query parameter.
 */
package com.obdenex.common.http.api;

import com.obdenex.common.base.BaseResponse;
import com.obdenex.common.manager.dto.NewAppInfo;
import com.obdenex.setting.dto.TaskFeedbackDTO;
import com.obdenex.setting.dto.TaskHistoryDTO;
import com.obdenex.setting.dto.TaskPhotoDTO;
import com.obdenex.task.dto.AgencyDTO;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.OfflinePayParamDTO;
import com.obdenex.task.dto.PageDataDTO;
import com.obdenex.task.dto.UpdateInfo;
import com.obdenex.task.entity.QiNiu;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.YdbInfo;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Some results come back untyped: getTaskInfo and uploadPictures yield a raw JsonObject, and
 * uploadForm yields a raw ResponseBody that the caller must read and close. setOfflineCharges and
 * deleteTaskPhoto are POSTs that put all their data in the query string. In setOfflineCharges the
 * server sees the annotation keys, not the Java names: yarnFee goes out as offineFee, startingFee
 * as offlineMilesFee, extraMiles as offlineMiles, nearingFee as offlineAttachWheelFee and
 * isNearing as offlineAttachWheel. In getAppInfo, lat and lng are boxed Doubles, so a null value
 * leaves that query parameter out entirely.
 */
public interface CyyService {

    /** 登陆 */
    @FormUrlEncoded
    @POST("auth")
    Observable<UserDTO> login(@FieldMap HashMap<String, String> params);

    /** 获取验证码 */
    @GET("msg")
    Observable<UserDTO> getCode(@Query("callphone") String phoneNum);

    /** 获取用户信息 */
    @GET("profile")
    Observable<UserDTO> getUserInfo(@Query("token") String token);

    /** 获取我的订单 */
    @GET("tasks")
    Observable<PageDataDTO<HistoryTaskDTO>> getMyTasks(@Query("token") String token, @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /** 获取订单信息 */
    @GET("tasks/{id}")
    Observable<JsonObject> getTaskInfo(@Path("id") String taskId, @Query("token") String token, @Query("type") String type);

    /** 获取订单照片 */
    @GET("tasks/{id}/assets")
    Observable<TaskPhotoDTO> getTaskPhotos(@Path("id") long taskId, @Query("token") String token);

    /** 获取订单流转订单 */
    @GET("tasks/{id}/activities")
    Observable<TaskHistoryDTO> getTaskHistory(@Path("id") long taskId, @Query("token") String token);

    /** 上传大头贴 */
    @Multipart
    @POST("profile/avatar")
    Observable<UserDTO> uploadAvatar(@PartMap HashMap<String, RequestBody> params);

    /** 七牛token获取 */
    @GET
    Observable<QiNiu> getQiNiuToken(@Url String url);

    /** 七牛 LOG token */
    @GET
    Observable<QiNiu> getLogToken(@Url String url);

    /** 上传订单照片 */
    @FormUrlEncoded
    @POST("request/asserts")
    Observable<JsonObject> uploadPictures(@FieldMap Map<String, String> params);

    /** 失败上传表单 */
    @FormUrlEncoded
    @POST("request/forms")
    Observable<ResponseBody> uploadForm(@FieldMap HashMap<String, String> params);

    /** 获取机构信息 */
    @GET("agencies/{id}")
    Observable<AgencyDTO> getAgencyInfo(@Path("id") String agencyId);

    /** 删除订单照片 */
    @POST("tasks/{requestId}/assets/{id}/delete")
    Observable<TaskPhotoDTO> deleteTaskPhoto(@Path("requestId") long taskId, @Path("id") String photoId,
                                             @Query("token") String token);

    /** 获取代办审核值 */
    @GET("tasks/{id}/agencyFeedback")
    Observable<TaskFeedbackDTO> getTaskAgencyFeedback(@Path("id") long taskId, @Query("token") String token);

    /** 设置线下收费 */
    @POST("tasks/{id}/offlineCharges")
    Observable<OfflinePayParamDTO> setOfflineCharges(@Path("id") String taskId, @Query("token") String token,
                                                     @Query("offineFee") double yarnFee,
                                                     @Query("offlineMilesFee") double startingFee,
                                                     @Query("offlineMiles") double extraMiles,
                                                     @Query("offlineAttachWheelFee") double nearingFee,
                                                     @Query("offlineAttachWheel") int isNearing,
                                                     @Query("offlineOtherFee") double otherFee,
                                                     @Query("remark") String remark);

    /** 获取线下收费 */
    @GET("tasks/{id}/offlineCharges")
    Observable<OfflinePayParamDTO> getOfflineCharges(@Path("id") String taskId, @Query("token") String token);

    /** 放空车信息上传 */
    @FormUrlEncoded
    @POST("tasks/{id}/setFallEmpty")
    Observable<BaseResponse> releaseTrailer(@Path("id") String taskId, @FieldMap HashMap<String, String> params);

    /** 获取最新app信息 */
    @GET("checkversion")
    Observable<NewAppInfo> getAppInfo(@Query("appId") String appId, @Query("secretKey") String secretKey,
                                      @Query("workflowVersion") int workflowVersion, @Query("lat") Double lat,
                                      @Query("lng") Double lng, @Query("osType") String osType,
                                      @Query("version") String appVersion, @Query("token") String token);

    /** H5 update */
    @GET("syncheck/{type}/{value}/{osType}/{osVer}")
    Observable<UpdateInfo> getH5Zip(@Path("type") String type, @Path("value") String value, @Path("osType") String osType, @Path("osVer") String osVer);

    /** 获取云易保相关信息 */
    @GET("ydb")
    Observable<YdbInfo> getYdbInfo(@Query("token") String token);

}
