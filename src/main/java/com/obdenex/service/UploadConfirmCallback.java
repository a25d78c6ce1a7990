/*
 * Asks the server whether a picture did reach storage after its upload returned a failure code
 * that the uploader does not mark as retryable, and settles the picture from the answer. A true
 * answer records the key and advances progress the same way a successful upload does. A false or
 * missing answer, or a failed request, goes to the service's handleUploadFailure with the original
 * ResponseInfo, record, file pair and params.
 */
package com.obdenex.service;

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.utils.FileLogger;

import retrofit2.Call;

import com.obdenex.task.net.AccountApi;

class UploadConfirmCallback extends BaseHttpCallback<BaseResponse2<Boolean>> {
    final UploadResultRunnable runnable;
    final String requestId;
    final String commonId;
    final String name;

    UploadConfirmCallback(UploadResultRunnable runnable, String requestId, String commonId, String name) {
        this.runnable = runnable;
        this.requestId = requestId;
        this.commonId = commonId;
        this.name = name;
    }

    @Override
    public void onFailure(Exception e) {
        runnable.handler.service.handleUploadFailure(runnable.info, runnable.handler.record, runnable.handler.file, runnable.handler.params, runnable.key, requestId, commonId);
    }

    @Override
    public Call onRequest() {
        // The upload key is sent with a leading slash added, as the stored path to confirm.
        return HttpManager.createService(AccountApi.class).confirmUpload(requestId, "/" + runnable.key);
    }

    @Override
    public void onSuccess(BaseResponse2<Boolean> result) {
        // A null data field is handled like false and goes to the failure path.
        if (result.getData() != null && result.getData()) {
            LogUtils.d("UploadImagesService", "图片上传七牛成功(接口确认):" + runnable.key);
            FileLogger.writeTaskLog("图片上传七牛成功(接口确认):" + runnable.key);
            runnable.handler.service.uploadedFileKeys.add(runnable.key);
            // commonId must be numeric text, since it is parsed here before progress is recorded
            // against the file's absolute path.
            runnable.handler.service.handleUploadProgress(requestId, Long.parseLong(commonId), runnable.handler.file.second.getAbsolutePath());
            FileLogger.writeTaskLog("上传成功：" + requestId + "|commonId:" + commonId + "|commonName:" + name);
        } else {
            runnable.handler.service.handleUploadFailure(runnable.info, runnable.handler.record, runnable.handler.file, runnable.handler.params, runnable.key, requestId, commonId);
        }
    }
}
