/*
 * Retrofit endpoint declarations for the wallet: the wallet total, paged reward details,
 * withdrawal records and task details, bank cards and bank names, plus posting a withdrawal and
 * adding or deleting a card. Each method returns an unexecuted Call of BaseResponse2 that the
 * caller must execute or enqueue. Paths begin with "/", so Retrofit resolves them from the host
 * root and ignores any path in the base URL.
 */
package com.obdenex.wallet.net;

import com.obdenex.common.base.BaseResponse2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create.
 */
public interface BankApi {

    /**
     * 检索钱包总金额
     */
    @GET("/api/persons/money/total")
    Call<BaseResponse2> getWalletInfo();

    /**
     * 获取红包/打赏信息
     */
    @GET("/api/persons/money/detail")
    Call<BaseResponse2> getRedEnvelopes(@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    /**
     * 获取银行卡列表
     */
    @GET("/api/persons/money/bank/info")
    Call<BaseResponse2> getBankCards();

    /**
     * 获取银行名称
     */
    @GET("/api/persons/bank/name")
    Call<BaseResponse2> getBanks();

    /**
     * 获取提现记录列表
     * @param status 提现记录状态
     */
    @GET("/api/persons/money/cashin/list")
    Call<BaseResponse2> getWithdrawRecords(@Query("pageFlag") int status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取钱包任务明细列表
     */
    @GET("/api/persons/money/supporter/list")
    Call<BaseResponse2> getTaskDetails(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * All fields go in the URL query string, not a request body; the double amount is formatted by
     * Double.toString, so 100 is sent as 100.0.
     */
    @POST("/api/persons/money/cashin")
    Call<BaseResponse2> withdraw(@Query("amount") double amount, @Query("bankAccount") String bankAccount,
                                              @Query("bankName") String bankName, @Query("bankAccountNo") String bankAccountNo);

    /**
     * 删除银行卡
     */
    @POST("/api/persons/money/bank/del/{id}")
    Call<BaseResponse2> deleteBankCard(@Path("id") long id);

    /**
     * Like withdraw, every card field, including the identity number, travels as a query parameter
     * with no request body.
     */
    @POST("/api/persons/money/bank/save")
    Call<BaseResponse2> addBankCard(@Query("bankAccount") String bankAccount,
                                           @Query("identityNo") String identityNo, @Query("bankName") String bankName,
                                           @Query("bankAccountNo") String bankAccountNo);

}
