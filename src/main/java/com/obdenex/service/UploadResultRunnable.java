/*
 * Handles one Qiniu upload result on the service's executor, reading the request id, command id
 * and name back from the upload params. A successful result records the key and advances progress.
 * A failure is logged; codes the uploader marks as retryable go straight to handleUploadFailure,
 * while any other code is first checked with the server through UploadConfirmCallback.
 */
package com.obdenex.service;

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.manager.QiniuUploader;
import com.obdenex.utils.FileLogger;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

class UploadResultRunnable implements Runnable {
    final UploadCompletionHandler handler;
    final ResponseInfo info;
    final String key;
    final JSONObject response;

    UploadResultRunnable(UploadCompletionHandler handler, ResponseInfo info, String key, JSONObject response) {
        this.handler = handler;
        this.info = info;
        this.key = key;
        this.response = response;
    }

    @Override
    public void run() {
        final String curRequestId = (String) handler.params.get("requestId");
        final String curCommandId = (String) handler.params.get("commonId");
        String commandName = (String) handler.params.get("name");
        if (info.isOK()) {
            LogUtils.d("UploadImagesService", "图片上传七牛成功:" + key);
            handler.service.uploadedFileKeys.add(key);
            // parseLong needs a numeric commonId in params; a missing or non-numeric value throws
            // on the executor thread.
            handler.service.handleUploadProgress(curRequestId, Long.parseLong(curCommandId), handler.file.second.getAbsolutePath());
            FileLogger.writeTaskLog("上传成功：" + curRequestId + "|commonId:" + curCommandId + "|commonName:" + commandName);
        } else {
            FileLogger.writeTaskLog("上传失败：" + curRequestId + "|commonId:" + curCommandId
              + "|commonName:" + commandName + "|key:" + key + "|file path:" + handler.file.second.getAbsolutePath()
              + "|upload fail code:" + info.statusCode
              + ",info: " + info.toString());
            LogUtils.d("UploadImagesService", info.statusCode + "|" +
              "error:" + info.error + "|response:" + String.valueOf(response));
            // Retryable codes skip the server check and take the status-code recovery directly.
            if (QiniuUploader.isRetryCode(info.statusCode)) {
                handler.service.handleUploadFailure(info, handler.record, handler.file, handler.params, key, curRequestId, curCommandId);
            } else {
                // The server's confirmation decides between success and failure, so the chain
                // continues from that callback.
                HttpManager.request(handler.service.getApplicationContext(), new UploadConfirmCallback(this, curRequestId, curCommandId, commandName));
            }
        }


    }
}
