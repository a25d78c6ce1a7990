/*
 * Uploads order asset files to Qiniu cloud storage and deletes order assets through the shop
 * service. getToken fetches an upload token for each upload type and caches it in a shared map.
 * uploadPhoto reads that map by type and force-unwraps the entry, so a successful getToken for the
 * same type must finish before an upload starts. Results go back through OnRequestResult: an
 * upload passes the domain-prefixed file URL, and a deletion passes null.
 */
package com.obdenex.shop.manager

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import com.dradavel.ciara.net.HttpManager
import com.dradavel.ciara.util.LogUtils
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.http.RequestCallback
import com.obdenex.common.manager.QiNiuManager
import com.obdenex.file.model.QiniuBean
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean
import com.obdenex.shop.net.ShopService
import com.obdenex.user.session.LoginSession
import com.obdenex.utils.TaskUtils
import com.qiniu.android.storage.UploadOptions
import java.io.File
import retrofit2.Call

object ShopOrderFileManager {
    private val TAG = "ShopOrderFileManager"
    /**
     * Keyed by upload type. Entries are written only from successful token responses, and an entry
     * can hold null when the response carries no data.
     */
    internal var mQiniuTokenMap = ArrayMap<String, QiniuBean>(1)

    interface OnRequestResult {
        fun onSuccess(imageUrl: String?)
        fun onFail(e: Exception?)
    }

    fun getToken(context: Context, type: String) {
        val qiniu = mQiniuTokenMap[type]
        // A cached non-empty token skips the request. A null entry or a blank token triggers a new
        // fetch on the next call.
        if (!TextUtils.isEmpty(qiniu?.token)) return
        HttpManager.request(
            context,
            object : RequestCallback<BaseResponse2<QiniuBean>>() {
                override fun onRequest(): Call<*> {
                    return HttpManager.createService(ShopService::class.java).getQiniuToken(true, type)
                }

                override fun onSuccess(response: BaseResponse2<QiniuBean>?) {
                    mQiniuTokenMap.put(type, response?.data)
                }

                // A failure stores nothing and tells no caller, so the type stays uncached.
                override fun onFailure(e: Exception?) {
                }
            }
        )
    }

    // 上传shop普通文件到七牛云
    fun uploadPhoto(
        orderId: Long,
        command: ShopOrderAssetWorkflowCommandBean,
        commandParentId: String, data: File, qiniuUploadType: String,
        requestResult: OnRequestResult
    ) {
        // These "x:"-prefixed entries travel with the upload as Qiniu custom variables. They tie
        // the stored file to its order, command and parent.
        val filesMeta: MutableMap<String, String> = HashMap()
        filesMeta["x:token"] = LoginSession.getInstance().token
        filesMeta["x:photoType"] = command.type
        filesMeta["x:commandId"] = command.commandId
        filesMeta["x:parentId"] = commandParentId
        filesMeta["x:orderId"] = orderId.toString()
        filesMeta["x:name"] = command.name
        // Names shorter than eight characters make substring throw. For example, data.name
        // "abcdefgh_1.jpg" with orderId 42 gives "img/abcdefgh/42/<type>/abcdefgh_1.jpg".
        val tempName = data.name.substring(0, 8)
        val cloudPath = "img/${tempName}/$orderId/${command.type}/${data.name}"
        // The token is force-unwrapped, so a missing entry for qiniuUploadType throws before any
        // upload begins.
        QiNiuManager.getInstance()
            .put(data, cloudPath,
                mQiniuTokenMap[qiniuUploadType]!!.token,
                { key, info, response ->
                    if (info.isOK) {
                        LogUtils.d(
                            TAG,
                            "商品assets上传七牛成功:" + "${mQiniuTokenMap[qiniuUploadType]?.domain}/$key"
                        )

                        TaskUtils.writeLogToFile(
                            "商品assets上传七牛成功：" + orderId + "|commonId:" + command.commandId + "|commonName:" + command.name
                        )

                        // The domain is read from the map again when the callback runs. A null
                        // domain yields a URL starting with "null/".
                        requestResult.onSuccess("${mQiniuTokenMap[qiniuUploadType]?.domain}/$key")
                    } else {

                        TaskUtils.writeLogToFile(
                            "商品assets上传七牛失败：" + orderId + "|commonId:" + command.commandId + "|commonName:" + command.name + "|key:" + key + "|upload fail: " + info
                        )

                        LogUtils.d(
                            TAG,
                            info.statusCode.toString() + "|error:" + info.error.toString() + "|response:" + response
                        )
                        // The caller gets only the string form of the response info, while the
                        // status code and raw response go just to the debug log.
                        requestResult.onFail(Exception(info.toString()))
                    }
                }, UploadOptions(filesMeta, null, true, { s, v -> }, null)
            )
    }

    /**
     * Deletes by asset id and reports success with a null URL. Note the argument order is photoId
     * first, then orderId.
     */
    fun deletePhoto(
        context: Context,
        orderId: Long,
        photoId: Long,
        onRequestResult: OnRequestResult,
    ) {
        HttpManager.request(
            context,
            object : RequestCallback<BaseResponse2<Any>>() {
                override fun onRequest(): Call<*> {
                    return HttpManager.createService(ShopService::class.java).deleteOrderAsset(photoId, orderId)
                }

                override fun onSuccess(response: BaseResponse2<Any>?) {
                    onRequestResult.onSuccess(null)
                }

                override fun onFailure(e: Exception?) {
                    onRequestResult.onFail(e)
                }
            }
        )
    }

    /**
     * This overload deletes by image URL, passing orderId first. Callers choose it by giving a
     * String instead of a Long id.
     */
    fun deletePhoto(
        context: Context,
        orderId: Long,
        imageUrl: String,
        onRequestResult: OnRequestResult,
    ) {
        HttpManager.request(
            context,
            object : RequestCallback<BaseResponse2<Any>>() {
                override fun onRequest(): Call<*> {
                    return HttpManager.createService(ShopService::class.java).deleteOrderAsset(orderId, imageUrl)
                }

                override fun onSuccess(response: BaseResponse2<Any>?) {
                    onRequestResult.onSuccess(null)
                }

                override fun onFailure(e: Exception?) {
                    onRequestResult.onFail(e)
                }
            }
        )
    }
}
