/*
 * Fetches an upload token and a base address from the server, then uploads one local file
 * described by a queued TaskAssetsUpLoad record to Qiniu storage. The token response is handled
 * first: it stores the token in a field and in TaskManager, and the domain in shared preferences,
 * before it calls uploadFile. uploadFile builds the request from the record's command JSON and
 * sends the file with the stored token. The upload result then decides the record's fate: it is
 * deleted, marked complete with its remote address, left in place, or the cached token is cleared.
 */
package com.obdenex.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import androidx.core.util.Pair
import app.db.TaskAssetsUpLoadDao
import app.session.TaskManager
import com.dradavel.ciara.manager.JsonManager
import com.dradavel.ciara.net.HttpManager
import com.dradavel.ciara.util.LogUtils
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.http.BaseHttpCallback
import com.obdenex.common.http.progress.HttpRequestRecord
import com.obdenex.common.manager.QiniuUploader
import com.obdenex.file.model.QiniuBean
import com.obdenex.manager.AssetUploadManager
import com.obdenex.setting.event.UpLoadPicEvent
import com.obdenex.task.dto.CommandDTO
import com.obdenex.task.entity.TaskAssetsUpLoad
import com.obdenex.utils.SharedPrefHelper
import com.obdenex.utils.StringUtils2
import com.obdenex.utils.TaskUtils
import com.obdenex.utils.ToastUtils2
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import org.greenrobot.eventbus.EventBus
import com.obdenex.file.QiniuTokenApi
import com.obdenex.file.UploadRequestFactory
import retrofit2.Call
import java.io.File

/**
 * 录音上传接口
 */
class UploadMp3Service : Service() {

    /**
     * Token from the last successful token request, passed to QiniuUploader; most upload failures
     * reset it to null (see the status handling below).
     */
    private var token: String? = null

    /**
     * Base address returned with the token; joined with the upload key as "domain/key" to form the
     * remote address of an uploaded file.
     */
    private var domain: String? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    /**
     * 申请获取上传Token
     */
    private fun requestQiniuToken(load: TaskAssetsUpLoad) {
        // The upload only starts when the response carries data; a response with null data ends
        // here with no upload, log or toast, and the record stays queued.
        val callback: BaseHttpCallback<BaseResponse2<QiniuBean>> =
            object : BaseHttpCallback<BaseResponse2<QiniuBean>>() {
                override fun onSuccess(response: BaseResponse2<QiniuBean>?) {
                    if (response?.data != null) {
                        domain = response.data?.domain
                        token = response.data?.token
                        TaskManager.getInstance().setQiniuToken(token)
                        SharedPrefHelper.getInstance(this@UploadMp3Service)
                            .put("qiniuDomain", domain)
                        // uploadFile reads the token field, so it must run after the assignment
                        // above.
                        uploadFile(load)
                    }
                }

                // On failure the record is left untouched; only a log entry and a toast are
                // produced.
                override fun onFailure(e: Exception) {
                    LogUtils.d("UploadMp3Service", "获取上传token失败：error:" + e.message)
                    TaskUtils.writeTaskLog("get qiniu token error:")
                    ToastUtils2.showToast("上传失败，请稍后再试")

                }

                override fun onRequest(): Call<*>? {
                    return HttpManager.createService(QiniuTokenApi::class.java).qiniuToken
                }
            }
        HttpManager.request(
            this@UploadMp3Service,
            callback
        )
    }

    private fun uploadFile(load: TaskAssetsUpLoad) {
        val param: HttpRequestRecord
        // The record's command JSON is parsed into a CommandDTO, and UploadRequestFactory turns it
        // into a request record using the record's requestId and commandParentId.
        val fileDto =
            JsonManager.getObject(load.commandStr, CommandDTO::class.java)
        param = UploadRequestFactory.create(fileDto, load.requestId, load.commandParentId, true)
        val urlStr: String? = param.url
        val infoMap = param.params
        // The "file" entry holds the local path; it is taken out of the map before upload so only
        // the remaining entries are sent along with the file.
        val filePath: String? = infoMap["file"]
        // With an empty path or an empty URL nothing happens at all: no log, no upload, and the
        // record stays queued.
        if (!TextUtils.isEmpty(filePath)) {
            val media = Pair("file", File(filePath))
            infoMap.remove("file")
            if (!StringUtils2.isEmpty(urlStr)) {
                LogUtils.e("requestUploadFile", "info:" + JsonManager.toString(infoMap))
                QiniuUploader.uploadImage(infoMap,
                    media.second,
                    token,
                    UpCompletionHandler { key, info, res ->
                        val requestId =
                            infoMap["requestId"]
                        val commonId =
                            infoMap["commonId"]
                        val commonName =
                            infoMap["name"]
                        if (info.isOK) {
                            LogUtils.d(
                                TAG,
                                "文件上传七牛成功:$domain/$key"
                            )
                            TaskUtils.writeTaskLog(
                                "上传文件成功：$requestId|commonId:$commonId|commonName:$commonName"
                            )
                            AssetUploadManager.getInstance().removeRetryUpload(media.second.path)
                            // Type 0 records are deleted by createTime; other types are kept and
                            // marked complete with their remote address, e.g. domain "d" and key
                            // "k" give "d/k".
                            if (load.type == 0) {
                                TaskAssetsUpLoadDao().deleteByCreateTime(load.createTime)
                            } else {
                                TaskAssetsUpLoadDao().markComplete(
                                    load.requestId,
                                    load.filePath,
                                    "$domain/$key"
                                )
                            }
                            EventBus.getDefault().post(UpLoadPicEvent(4))
                        } else {
                            TaskUtils.writeTaskLog(
                                "上传文件失败：" + requestId + "|" + "commonId:" + commonId + "|" + "commonName:" + commonName + "|" + "key:" + key + "|" +"upload fail: " + info
                            )
                            // Diagnostic file details only; the try block keeps any exception here
                            // from skipping the status handling below.
                            try{
                                if (media.second != null) {
                                    val path = media.second.path
                                    val exists = media.second.exists()
                                    TaskUtils.writeTaskLog("拍照流程 requestUploadFile 2 ：" + path + exists + " " + media.second.length())
                                }
                            }catch (e:Exception) {

                            }
                            LogUtils.d(
                                TAG,
                                info.statusCode.toString() + "|error:" + info.error + "|response:" + res
                            )
                            // Zero-size and 614 results drop the file from the retry list and
                            // delete the record, so it is not tried again; 406 changes nothing;
                            // any other code clears the token here and in TaskManager, so the next
                            // upload needs a new one.
                            when (info.statusCode) {
                                ResponseInfo.ZeroSizeFile, 614 -> {
                                    AssetUploadManager.getInstance().removeRetryUpload(media.second.path)
                                    TaskAssetsUpLoadDao().deleteByCreateTime(load.createTime)
                                }
                                406 -> {
                                }
                                else -> {
                                    token = null
                                    TaskManager.getInstance().setQiniuToken("")
                                }
                            }
                        }
                    })
            }
        }
    }

    companion object {
        const val TAG = "UploadMp3Service"
    }
}
