/*
 * Retrofit endpoints for product orders: listing, details, upload tokens, asset deletion, asset
 * workflow, confirm and verify. Every method returns an unexecuted Call whose body is a
 * BaseResponse2, so the caller decides whether to run it synchronously or asynchronously.
 */
package app.productorder.api;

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

public interface ProductOrderApi {


  /*订单列表*/
  @GET("/agency/v2/productOrder/lists")
  Call<BaseResponse2<ShopOrderListResponse>> listProductOrders(
      @Query("pageNo") int pageNo,
      @Query("pageSize") int pageSize,
      @Query("keywords") String keywords
  );

  /*订单详情*/
  @GET("/agency/v2/productOrder/{id}/detail")
  Call<BaseResponse2<ShopOrderBean>> getProductOrderDetail(@Path("id") long id);


  /*商品详情*/
  @GET("/api/app/v1/mall/product/detail")
  Call<BaseResponse2<ShopProductBean>> getProductDetail(@Query("productId") long productId);


  /*生成token*/
  @GET("/agency/v2/qiniu/genProductOrderToken")
  Call<BaseResponse2<QiniuBean>> genProductOrderToken(@Query("callbackTrigger") boolean callbackTrigger,@Query("uploadType") String uploadType );

  /**
   * The url travels as a query parameter, so Retrofit URL-encodes it.
   */
  @POST("/agency/v2/productOrder/{id}/deleteAssetsByUrl")
  Call<BaseResponse2> deleteAssetsByUrl(@Path("id") long id, @Query("url") String url);

  /**
   * Uses the same order path as deleteAssetsByUrl, but selects with an orderId query value instead
   * of a url.
   */
  @POST("/agency/v2/productOrder/{id}/deleteAssets")
  Call<BaseResponse2> deleteAssets(@Path("id") long id, @Query("orderId") long orderId);


  /**
   * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
   * slash-prefixed paths here start at the host root instead, and the two only match when the base
   * URL has no path.
   */
  @GET("agency/v2/productOrder/{id}/assetsWorkflow")
  Call<BaseResponse2<List<ShopOrderAssetWorkflowBean>>> getAssetsWorkflow(@Path("id") long id);
  /**
   * 确认订单
   */
  @POST("/agency/v2/productOrder/{id}/confirm")
  Call<BaseResponse2> confirmProductOrder(@Path("id") long id);

  /**
   * 校验验证码
   */
  @POST("/agency/v2/productOrder/{id}/verify")
  Call<BaseResponse2> verifyProductOrder(@Path("id") long id, @Query("verifyCode") String verifyCode);


}
