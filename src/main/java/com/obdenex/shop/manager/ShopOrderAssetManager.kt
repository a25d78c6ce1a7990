/*
 * Manages the files attached to a product order: it requests storage upload tokens, uploads a file
 * to Qiniu, and asks the server to delete or save an asset. Upload tokens are cached per upload
 * type in the shared qiniuBeans map. fetchQiniuToken fills the cache asynchronously, and
 * uploadAsset reads from it, so a token for the type must have arrived before an upload starts.
 * Each server call is a small BaseHttpCallback subclass run by HttpManager.request that passes its
 * outcome to the caller's ResultCallback. The upload completion handler builds the asset URL from
 * the cached domain and the object key.
 */
package com.obdenex.shop.manager

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import app.productorder.api.ProductOrderApi
import com.dradavel.ciara.net.HttpManager
import com.dradavel.ciara.util.LogUtils
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.http.BaseHttpCallback
import com.obdenex.common.manager.QiniuUploader
import com.obdenex.file.model.QiniuBean
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean
import com.obdenex.utils.TaskUtils
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadOptions
import java.io.File
import org.json.JSONObject
import retrofit2.Call
import app.user.LoginSession

object ShopOrderAssetManager {
    private val TAG = "ShopOrderFileManager"

    /**
     * Upload credentials keyed by upload type. A value may be null when the token response carried
     * no data, and a later fetchQiniuToken call then requests it again.
     */
    private var qiniuBeans: ArrayMap<String, QiniuBean?> = ArrayMap(1)

    private fun onUploadProgress(key: String?, percent: Double) {
        // Upload progress is not tracked.
    }

    /**
     * Runs asynchronously through HttpManager, and the result arrives only through
     * onRequestResult.
     */
    fun deleteOrderAsset(context: Context, orderId: Long, assetId: Long, onRequestResult: ResultCallback) {
        HttpManager.request(
            context,
            DeleteOrderAssetRequest(onRequestResult, assetId, orderId)
        )
    }

    private class DeleteOrderAssetRequest(
        private val callback: ResultCallback,
        private val assetId: Long,
        private val orderId: Long
    ) : BaseHttpCallback<BaseResponse2<Any>>() {

        /**
         * A delete returns no URL, so the callback always gets null. The response body is not
         * inspected.
         */
        override fun onSuccess(response: BaseResponse2<Any>?) {
            callback.onSuccess(null)

        }

        override fun onRequest(): Call<*> {
            return HttpManager.createService(ProductOrderApi::class.java).deleteAssets(assetId, orderId)
        }

        override fun onFailure(e: Exception?) {
            callback.onFailure(e)
        }
    }

    fun saveOrderAsset(context: Context, orderId: Long, imageUrl: String, onRequestResult: ResultCallback) {
        HttpManager.request(
            context,
            SaveOrderAssetRequest(onRequestResult, orderId, imageUrl)
        )
    }

    private class SaveOrderAssetRequest(
        private val callback: ResultCallback,
        private val orderId: Long,
        private val imageUrl: String
    ) : BaseHttpCallback<BaseResponse2<Any>>() {

        /**
         * Reports success with a null URL, whatever the response holds.
         */
        override fun onSuccess(response: BaseResponse2<Any>?) {
            callback.onSuccess(null)
        }

        override fun onRequest(): Call<*> {
            return HttpManager.createService(ProductOrderApi::class.java).deleteAssetsByUrl(orderId, imageUrl)
        }

        override fun onFailure(e: Exception?) {
            callback.onFailure(e)
        }

    }

    /**
     * Does nothing when a non-empty token is already cached for this type. Otherwise it starts a
     * request whose result lands in qiniuBeans later, so callers cannot upload right after this
     * returns.
     */
    fun fetchQiniuToken(context: Context, type: String) {
        val qiniuBean = qiniuBeans[type]
        if (!TextUtils.isEmpty(qiniuBean?.token)) {
            return
        }
        HttpManager.request(
            context,
            QiniuTokenRequest(type)
        )
    }

    private class QiniuTokenRequest(private val type: String) : BaseHttpCallback<BaseResponse2<QiniuBean>>() {

        /**
         * A failed token request leaves the cache unchanged, so no error reaches the caller.
         */
        override fun onFailure(e: Exception?) {
        }

        override fun onRequest(): Call<*> {
            return HttpManager.createService(ProductOrderApi::class.java).genProductOrderToken(true, type)
        }

        override fun onSuccess(response: BaseResponse2<QiniuBean>?) {
            // Replaces any earlier entry for the type, even with null.
            qiniuBeans[type] = response?.data
        }

    }

    private fun onQiniuUploadComplete(
        qiniuUploadType: String,
        orderId: Long,
        command: ShopOrderAssetWorkflowCommandBean,
        requestResult: ResultCallback,
        key: String?,
        info: ResponseInfo,
        response: JSONObject?
    ) {
        // On success the public URL is the cached domain, then '/', then the object key that Qiniu
        // echoes back, and it is handed to onSuccess. On failure the whole ResponseInfo text is
        // wrapped in an Exception.
        if (info.isOK) {
            LogUtils.d(
                TAG,
                "商品assets上传七牛成功:" + qiniuBeans[qiniuUploadType]?.domain
                        + '/' + key
            )
            TaskUtils.writeTaskLog("商品assets上传七牛成功：" + orderId + "|commonId:" + command.commandId + "|commonName:" + command.name)
            requestResult.onSuccess(qiniuBeans[qiniuUploadType]?.domain + '/' + key)
        } else {
            TaskUtils.writeTaskLog("商品assets上传七牛失败：" + orderId + "|commonId:" + command.commandId + "|commonName:" + command.name
                    + "|key:" + key + "|upload fail: " + info)
            LogUtils.d(TAG, info.statusCode.toString() + "|error:" + info.error + "|response:" + response)
            requestResult.onFailure(Exception(info.toString()))
        }
    }

    fun uploadAsset(
        orderId: Long,
        command: ShopOrderAssetWorkflowCommandBean,
        commandParentId: String,
        data: File,
        qiniuUploadType: String,
        requestResult: ResultCallback
    ) {
        // Qiniu passes these "x:" entries to the upload as custom parameters, tying the stored
        // file to the session token, command, parent and order.
        val filesMeta = HashMap<String, String>()
        filesMeta["x:token"] = LoginSession.getInstance().token
        filesMeta["x:photoType"] = command.type
        filesMeta["x:commandId"] = command.commandId
        filesMeta["x:parentId"] = commandParentId
        filesMeta["x:orderId"] = orderId.toString()
        filesMeta["x:name"] = command.name
        // The file name must have at least 8 characters, or substring throws. For example, file
        // "abcdefgh123.jpg", order 42 and type "front" give
        // "img/abcdefgh/42/front/abcdefgh123.jpg".
        val key = "img/" + data.name.substring(0, 8) + "/" +
                orderId + "/" + command.type + "/" + data.name;

        val uploadManager = QiniuUploader.getUploadManager()
        uploadManager.put(
            data,
            key,
            qiniuBeans[qiniuUploadType]!!.token,
            { key, info, response -> onQiniuUploadComplete(qiniuUploadType, orderId, command, requestResult, key, info, response) },
            UploadOptions(
                filesMeta,
                null,
                true,
                { key, percent -> onUploadProgress(key, percent) },
                null
            )
        )
    }

    /**
     * A null imageUrl in onSuccess means the operation produced no URL, as with delete and save.
     */
    interface ResultCallback {
        fun onFailure(e: Exception?)
        fun onSuccess(imageUrl: String?)
    }
}
