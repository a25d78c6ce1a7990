package com.obdenex.message;

import com.obdenex.common.base.BaseResponse2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the message centre. Every parameter is sent as a query string, even on
 * the POST calls, and every call yields a BaseResponse2. readMessage takes both ids as longs, so
 * MessageManager parses its string ids first.
 */
public interface MessageService {
    /**
     * 全部已读
     */
    @POST("/agency/v1/markMessageReadedBatch")
    Call<BaseResponse2> readCategoryMessage(@Query("category") String category);

    /**
     * 查询未读分类
     *
     * @return
     */
    @GET("/agency/v1/messageOverview")
    Call<BaseResponse2> checkHasUnreadMessage();

    /**
     * 按分类获取消息列表信息
     *
     * @param category 消息分类
     * @param pageNo   第几页
     * @param pageSize 每页条数
     * @return
     */
    @GET("/agency/v1/messages")
    Call<BaseResponse2> getMessageList(@Query("category") String category,
                                       @Query("pageNo") int pageNo,
                                       @Query("pageSize") int pageSize);

    /**
     * 根据主键对消息标记已读
     *
     * @param msgId     消息的唯一标识
     * @param requestId 单号
     * @return
     */
    @POST("/agency/v1/markMessageReaded")
    Call<BaseResponse2> readMessage(@Query("msgId") long msgId, @Query("requestId") long requestId);
}
