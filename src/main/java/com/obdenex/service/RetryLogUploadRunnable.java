/*
 * Chooses a recovery for a failed log upload by status code, on the service's executor, so its
 * five-second waits block only that thread. For 614 and for codes with no case it only logs or
 * does nothing, so the zip stays and the service is not stopped.
 */
package com.obdenex.service;

import android.os.SystemClock;

import com.dradavel.ciara.util.LogUtils;
import com.qiniu.android.http.ResponseInfo;

import app.session.TaskManager;

class RetryLogUploadRunnable implements Runnable {

    final LogUploadCompletion completion;

    final ResponseInfo info;

    RetryLogUploadRunnable(LogUploadCompletion completion, ResponseInfo info) {
        this.completion = completion;
        this.info = info;
    }

    @Override
    public void run() {
        switch (info.statusCode) {
            case ResponseInfo.InvalidArgument:
            case ResponseInfo.InvalidToken:
                //  重新获取token后重试
                SystemClock.sleep(5000L);
                // An empty cached token makes fetchLogUploadToken request a new one when the
                // upload restarts.
                TaskManager.getInstance().setQiniuLogToken("");
                completion.service.startLogUpload(completion.intent);
                break;
            // 406 keeps the current token and reruns matching, which zips and uploads the logs
            // again.
            case 406:
                SystemClock.sleep(5000L);
                completion.service.uploadMatchingLogs(completion.token, completion.intent);
                break;
            case 614:
                //  文件已经存在
                LogUtils.d("UploadLogService", "上传日志：日志已存在");
                break;
        }
    }
}
