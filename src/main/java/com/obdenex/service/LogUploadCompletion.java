/*
 * Receives the Qiniu result for one log zip upload. On success it hands the file to
 * DeleteLogFileTask, which deletes it and stops the service. On failure it queues a
 * RetryLogUploadRunnable on the service's one-thread executor, so retries run one at a time. The
 * service, file, token and intent are kept so those follow-up steps can reuse them.
 */
package com.obdenex.service;

import android.content.Intent;

import com.blankj.utilcode.util.ThreadUtils;
import com.dradavel.ciara.util.LogUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONObject;

class LogUploadCompletion implements UpCompletionHandler {

    final UploadLogService service;

    final File file;

    final String token;

    final Intent intent;

    LogUploadCompletion(UploadLogService service, File file, String token, Intent intent) {
        this.service = service;
        this.file = file;
        this.token = token;
        this.intent = intent;
    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
        if (responseInfo.isOK()) {
            LogUtils.d("UploadLogService", "上传日志：成功");
            //上传成功
            ThreadUtils.executeByIo(new DeleteLogFileTask(this));
        } else {
            // 失败重传日志
            service.executor.execute(new RetryLogUploadRunnable(this, responseInfo));
            LogUtils.d("UploadLogService", "日志上传：" + responseInfo.statusCode + "|error:" + responseInfo.error + "|response:" + response);

        }
    }
}
