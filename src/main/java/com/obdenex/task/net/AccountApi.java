/*
 * Declares a Retrofit service in which each method maps to one HTTP request against the Retrofit
 * base URL and returns a Call that the caller executes or enqueues. Most responses come wrapped in
 * BaseResponse2, and its type argument tells the converter how to parse the payload. Several
 * endpoints are declared more than once, under different names or as overloads, and the copies
 * send identical requests.
 */
package com.obdenex.task.net;

import com.obdenex.common.base.BaseResponse2;
import com.obdenex.setting.dto.UploadDTO;
import com.obdenex.task.dto.AICheckConfig;
import com.obdenex.task.dto.CityInfoBean;
import com.obdenex.task.dto.CloseAccount;
import com.obdenex.task.dto.DriveDisCal;
import com.obdenex.task.dto.EmployeesDTO;
import com.obdenex.task.dto.GeoLocation;
import com.obdenex.task.dto.GoodsAmount;
import com.obdenex.task.dto.HallTaskDetailDto;
import com.obdenex.task.dto.HallTaskListResponseDTO;
import com.obdenex.task.dto.InitializeConfigDTO;
import com.obdenex.task.dto.RegionsViewDTO;
import com.obdenex.task.dto.SaveCertificationDTO;
import com.obdenex.task.dto.ShopInfoDTO;
import com.obdenex.task.dto.TaskCancelTypeDTO;
import com.obdenex.task.dto.TaskListResponseDTO;
import com.obdenex.task.dto.TaskPriceSpreadBean;
import com.obdenex.task.dto.TaskRepairCompanyDTO;
import com.obdenex.task.dto.TaskTransferStaffDTO;
import com.obdenex.task.entity.AICheckOrderRequestBean;
import com.obdenex.task.entity.BannerInfoBean;
import com.obdenex.task.entity.TaskStorageBatteryInfo;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method is abstract and carries an HTTP annotation, which lets Retrofit.create build the
 * implementation at runtime.
 */
public interface AccountApi {
    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root: with a base ending in /a/ it becomes
     * /a/agency/v2/..., while the slashed paths drop /a/. A null provinceId or cityId is left out
     * of the query string.
     */
    @GET("agency/v2/tasks/yz/lists")
    Call<HallTaskListResponseDTO> getHallTaskList(@Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize,
                                              @Query("serviceIds") List<Integer> serviceIds,
                                              @Query("provinceId") String provinceId,
                                              @Query("cityId") String cityId);

    @GET("/agency/v2/banner/list")
    Call<BaseResponse2<List<BannerInfoBean>>> getBanners();

    /**
     * The response type is TaskListResponseDTO itself, not wrapped in BaseResponse2.
     */
    @GET("/agency/v2/tasks")
    Call<TaskListResponseDTO> getMyTasks(@Query("param") String param);

    @GET("/api/requests/operation/reasonTypes")
    Call<BaseResponse2<List<TaskCancelTypeDTO>>> getTaskCancelTypes();

    /**
     * A POST with no body; the price travels as a query string value.
     */
    @POST("/agency/v2/tasks/yz/{requestId}/quoted")
    Call<BaseResponse2> quotePrice(@Path("requestId") String requestId, @Query("quotedPrice") String quotedPrice);

    @POST("/agency/v2/tasks/yz/{requestId}/quickAccept")
    Call<BaseResponse2> receiveOrder(@Path("requestId") String requestId, @Query("textData") String textData);

    /**
     * A raw BaseResponse2 gives the converter no type for the payload, so with a Gson converter it
     * arrives as generic maps, lists and numbers that callers must unpack themselves; the same
     * applies to every raw BaseResponse2 return below.
     */
    @GET("/agency/v2/serviceItems")
    Call<BaseResponse2> getServiceTypes();

    /**
     * Parsed into EmployeesDTO, parameterised with its own DataItem list, rather than into
     * BaseResponse2.
     */
    @GET("/agency/v2/shop/members")
    Call<EmployeesDTO<List<EmployeesDTO.DataItem>>> getEmployees(@Query("keyword") String keyword);

    /**
     * The Java parameter businessTypesFilterRule is sent under the query key type; pageNo and
     * pageSize page the results.
     */
    @GET("/agency/v2/tasks/repair/list")
    Call<BaseResponse2<List<TaskRepairCompanyDTO>>> searchRepairCompanies(@Query("latitude") double latitude, @Query("longitude") double longitude,
                                                                  @Query("keyword") String keyword, @Query("type") String businessTypesFilterRule,
                                                                  @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Sends a new destination's name, region ids, address and coordinates as query parameters of a
     * bodiless POST, whereas changeDestination picks an existing entry by repairId.
     */
    @POST("/agency/v2/tasks/repair/{requestId}")
    Call<BaseResponse2> changeDestinationToNewCompany(@Path("requestId") String requestId,
                                                 @Query("name") String name,
                                                 @Query("type") String type,
                                                 @Query("provinceId") long provinceId,
                                                 @Query("cityId") long cityId,
                                                 @Query("districtId") long districtId,
                                                 @Query("address") String address,
                                                 @Query("latitude") double latitude,
                                                 @Query("longitude") double longitude);

    @POST("/agency/v2/tasks/repair/destination/{requestId}")
    Call<BaseResponse2> changeDestination(@Path("requestId") String requestId, @Query("repairId") long repairId);

    @POST("/agency/v2/tasks/yz/{requestId}/deliver")
    Call<BaseResponse2> transferRequest(@Path("requestId") String requestId, @Query("personId") long personId);

    /**
     * The query key here is keywords, plural, while getEmployees uses keyword.
     */
    @GET("/agency/v2/tasks/yz/{requestId}/deliverPersons")
    Call<BaseResponse2<TaskTransferStaffDTO>> getTransferStaffList(@Path("requestId") String requestId,
                                                                   @Query("keywords") String keywords,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Retrofit repeats a List query once per element, e.g. serviceIds=1&serviceIds=2 in
     * getHallTaskList; an empty list adds no parameter.
     */
    @GET("/api/goods/charge/getConfig")
    Call<BaseResponse2<GoodsAmount>> getGoodsAmount();

    /**
     * Same endpoint as getRegions; the two differ only in the type Gson parses the body into.
     */
    @GET("/agency/v2/regions/views")
    Call<BaseResponse2<List<CityInfoBean>>> getCityList();

    @GET("/agency/v2/regions/views")
    Call<BaseResponse2<List<RegionsViewDTO>>> getRegions();

    /**
     * With a RequestBody parameter the content is sent as given; the declared Content-Type header
     * takes precedence over the body's own media type.
     */
    @POST("/agency/v2/shop/pay/offline/charges")
    @Headers("Content-Type: application/json; charset=utf-8")
    Call<BaseResponse2<Object>> submitPayInfo(@Body RequestBody requestBody);

    @GET("/agency/v2/shop/info")
    Call<BaseResponse2<ShopInfoDTO>> getShopInfo();

    /**
     * The same endpoint as uploadFile: each map key becomes a multipart part name and its
     * RequestBody the part's content. This variant accepts only a HashMap.
     */
    @Multipart
    @POST("/api/file/yz/uploadNew")
    Call<BaseResponse2<UploadDTO>> uploadImage(@PartMap HashMap<String, RequestBody> map);

    @Multipart
    @POST("/api/file/yz/uploadNew")
    Call<BaseResponse2<UploadDTO>> uploadFile(@PartMap Map<String, RequestBody> map);

    /**
     * The same endpoint and parameters as reverseGeocode, so both send identical requests.
     */
    @GET("/agency/v2/common/reverseCoordinatePointAddress")
    Call<BaseResponse2<GeoLocation>> getGeoLocation(@Query("coordinateType") String coordinateType,
                                                                  @Query("lat") double lat,
                                                                  @Query("lng") double lng,
                                                                  @Query("bizType") String bizType);

    @GET("/agency/v2/common/reverseCoordinatePointAddress")
    Call<BaseResponse2<GeoLocation>> reverseGeocode(@Query("coordinateType") String coordinateType,
                                                    @Query("lat") double lat,
                                                    @Query("lng") double lng,
                                                    @Query("bizType") String bizType);


    /**
     * A bodiless POST; the shop name, creator phone and code all go in the query string.
     */
    @POST("/agency/v2/shop/join")
    Call<BaseResponse2> joinCompany(@Query("shopName") String shopName, @Query("creatorPhone") String creatorPhone,
                             @Query("code") String code);

    @POST("/agency/v2/shop/quit")
    Call<BaseResponse2> quitCompany();

    @POST("/agency/v2/shop/save")
    @Headers("Content-Type: application/json; charset=utf-8")
    Call<BaseResponse2<String>> submitShopApply(@Body RequestBody requestBody);

    @POST("/agency/v2/shop/addMember")
    Call<BaseResponse2> addMember(@Query("cellPhone") String cellPhone, @Query("code") String code);

    /**
     * Latitude and longitude are sent as decimal query values next to the request id in the path.
     */
    @GET("/agency/v2/tasks/{requestId}/driveDistanceAndTime")
    Call<BaseResponse2<DriveDisCal>> getDriveDistanceAndTime(@Path("requestId") String requestId,
                                                             @Query("lat") double lat, @Query("lng") double lng);

    /**
     * Identical to sendVerifyCode below; the two-argument getVerifyCode overload further down uses
     * a v1 path and a different phone query key.
     */
    @GET("/agency/v2/msg")
    Call<BaseResponse2<Object>> getVerifyCode(@Query("type") String type, @Query("cellphone") String cellphone,
                                        @Query("shopName") String shopName);

    @GET("/agency/v2/msg")
    Call<BaseResponse2<Object>> sendVerifyCode(@Query("type") String type, @Query("cellphone") String cellphone,
                                               @Query("shopName") String shopName);

    @GET("/agency/v2/cert/initializeConfig")
    Call<BaseResponse2<InitializeConfigDTO>> getInitializeConfig();

    /**
     * The same endpoint as getCertification.
     */
    @GET("/agency/v2/cert/info")
    Call<BaseResponse2<SaveCertificationDTO>> getCertificationInfo();

    @GET("/agency/v2/cert/info")
    Call<BaseResponse2<SaveCertificationDTO>> getCertification();

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/agency/v2/cert/save")
    Call<BaseResponse2<String>> saveCertification(@Body RequestBody requestBody);

    /**
     * Issued as a GET with picKey in the query; the payload is parsed as Boolean.
     */
    @GET("/agency/v2/tasks/{requestId}/checkAsset")
    Call<BaseResponse2<Boolean>> confirmUpload(@Path("requestId") String requestId, @Query("picKey") String picKey);

    @POST("/agency/v2/updateComments/{id}")
    Call<BaseResponse2> markCommentsRead(@Path("id") String id);

    @GET("/agency/v1/closeAccount/detail")
    Call<BaseResponse2<CloseAccount>> getCloseDetail();

    /**
     * Each reason becomes its own reasons parameter; an empty list sends none, leaving only
     * remark.
     */
    @POST("/agency/v1/closeAccount/apply")
    Call<BaseResponse2> cancelAccount(@Query("reasons") List<String> reasons, @Query("remark") String remark);

    @POST("/agency/v1/closeAccount/cancel")
    Call<BaseResponse2<String>> cancelApplyAccount();

    @GET("/agency/v1/tasks/{requestId}/reportPrepared")
    Call<BaseResponse2> getTaskReports(@Path("requestId") String requestId);

    @GET("/agency/v1/reportPrepared/getTypes")
    Call<BaseResponse2> getReportTypes();

    /**
     * The varargs are repeated once per element under the key types[]; calling with no types sends
     * none of them.
     */
    @POST("/agency/v1/tasks/{requestId}/reportPrepared")
    Call<BaseResponse2> submitReport(@Path("requestId") String requestId,
                                       @Query("content") String content,
                                       @Query("types[]") String... types);

    @POST("/agency/v1/reportPrepared/{id}/delete")
    Call<BaseResponse2> deleteReport(@Path("id") String id);

    @GET("/agency/v1/customerServiceNumber")
    Call<BaseResponse2> getCustomerServiceNumber(@Query("requestId") String requestId);

    /**
     * The parameter's Java name plays no part in the request; its value is sent under
     * terminalType.
     */
    @GET("/agency/v1/customerServiceAccessId")
    Call<BaseResponse2> getAccessId(@Query("terminalType") String yizhuan_app);

    /**
     * The overload is chosen by argument type: a long calls this v1 message endpoint and yields a
     * TaskListResponseDTO, while a String calls the v2 detail endpoint below and yields a wrapped
     * HallTaskDetailDto.
     */
    @GET("/agency/v1/message/task/{id}")
    Call<TaskListResponseDTO> getTaskDetail(@Path("id") long taskId);

    /**
     * The query key is callphone, not the cellphone used by the v2 methods; with two parameters,
     * Java overload resolution keeps it apart from the three-argument getVerifyCode.
     */
    @GET("/agency/v1/msg")
    Call<BaseResponse2<Object>> getVerifyCode(@Query("type") String type, @Query("callphone") String cellphone);

    /**
     * The path placeholder id is filled from requestId.
     */
    @GET("/agency/v2/tasks/{id}/getPriceSpread")
    Call<BaseResponse2<TaskPriceSpreadBean>> getPriceSpread(@Path("id") String requestId);

    @GET("/agency/v2/tasks/yz/{requestId}/detail")
    Call<BaseResponse2<HallTaskDetailDto>> getTaskDetail(@Path("requestId") String requestId);

    /**
     * The bean is serialized into the request body by the configured converter.
     */
    @POST("/agency/v2/aiCheck/order")
    Call<BaseResponse2<AICheckConfig>> aiCheckOrder(@Body AICheckOrderRequestBean queryBean);

    /**
     * Both ids are query values, and the result payload is untyped.
     */
    @GET("/agency/v2/aiCheck/result")
    Call<BaseResponse2> getAiCheckResult(@Query("requestId") String requestId, @Query("instId") String instId);

    /**
     * 获取当前任务的工作流
     */
    @GET("/agency/v2/tasks/{id}/workflow")
    Call<BaseResponse2> getRequestWorkflow(@Path("id") String requestId, @Query("changeToServiceId") String changeToServiceId);

    /**
     * The same endpoint and parameters as getRequestWorkflow; a null changeToServiceId is left out
     * of the query.
     */
    @GET("/agency/v2/tasks/{id}/workflow")
    Call<BaseResponse2> requestWorkflow(@Path("id") String requestId, @Query("changeToServiceId") String changeToServiceId);

    /**
     * 获取电池的检测结果
     */
    @GET("/agency/v2/tasks/getBatteryDetectionResult4Decrypt")
    Call<BaseResponse2<TaskStorageBatteryInfo>> getStorageBatteryInfo(@Query("requestId") long requestId, @Query("encryptInfo") String encryptString);

    /**
     * 发送socket消息
     */
    @POST("/server/v1/socket/{action}")
    Call<BaseResponse2<String>> sendAction(@Path("action") String type, @Body JsonObject requestBody);
    /**
     * Same endpoint as sendAction; this variant adds token as a query parameter. Retrofit
     * URL-encodes the action path segment.
     */
    @POST("/server/v1/socket/{action}")
    Call<BaseResponse2<String>> submitAction(@Path("action") String type, @Query("token") String token, @Body JsonObject requestBody);

}
