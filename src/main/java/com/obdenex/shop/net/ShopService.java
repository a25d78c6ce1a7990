/*
 * Declares the Retrofit endpoints for shop product orders: paged order listing with an optional
 * keyword filter, order detail, verification by code, confirmation, product detail, an upload
 * token for order vouchers, voucher deletion and the voucher workflow history. Each method returns
 * an unexecuted Call whose body is parsed as BaseResponse2, typed with the payload where one is
 * expected and raw for verify, confirm and the two deletes, so callers must enqueue or execute it
 * themselves.
 */
package com.obdenex.shop.net;

import com.obdenex.common.base.BaseResponse2;
import com.obdenex.file.model.QiniuBean;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderBean;
import com.obdenex.shop.entity.ShopProductBean;
import com.obdenex.shop.entity.response.ShopOrderListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The two deleteOrderAsset overloads hit different paths: one removes a voucher by the orderId
 * query, the other by its URL; Java picks between them by the type of the second argument, long or
 * String.
 */
public interface ShopService {

    //获取订单列表
    @GET("/agency/v2/productOrder/lists")
    Call<BaseResponse2<ShopOrderListResponse>> getOrderList(@Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("keywords") String keywords);

    //获取订单详情
    @GET("/agency/v2/productOrder/{id}/detail")
    Call<BaseResponse2<ShopOrderBean>> getOrderDetail(@Path("id") long productOrderId);

    //验证订单
    @POST("/agency/v2/productOrder/{id}/verify")
    Call<BaseResponse2> verifyOrder(@Path("id") long orderId,
                                    @Query("verifyCode") String verifyCode);

    //获取产品详情
    @GET("/api/app/v1/mall/product/detail")
    Call<BaseResponse2<ShopProductBean>> getProductDetail(@Query("productId") long product);

    //商品订单上传凭证token
    @GET("/agency/v2/qiniu/genProductOrderToken")
    Call<BaseResponse2<QiniuBean>> getQiniuToken(@Query("callbackTrigger") boolean callbackTrigger,
                                                 @Query("uploadType") String uploadType);

    //删除订单凭证
    @POST("/agency/v2/productOrder/{id}/deleteAssets")
    Call<BaseResponse2> deleteOrderAsset(@Path("id") long id, @Query("orderId") long orderId);

    //删除订单凭证
    @POST("/agency/v2/productOrder/{id}/deleteAssetsByUrl")
    Call<BaseResponse2> deleteOrderAsset(@Path("id") long id, @Query("url") String url);

    //确认产品订单
    @POST("/agency/v2/productOrder/{id}/confirm")
    Call<BaseResponse2> confirmOrder(@Path("id") long id);

    //产品流转
    @GET("agency/v2/productOrder/{id}/assetsWorkflow")
    Call<BaseResponse2<List<ShopOrderAssetWorkflowBean>>> getOrderAssetsWorkflow(@Path("id") long id);
}
