/*
 * Receives each log entry that passed the filters in uploadMatchingLogs and starts an IO-thread
 * task for it. It passes along the service, the upload token and the start intent that the zip and
 * upload steps need.
 */
package com.obdenex.service;

import android.content.Intent;

import com.blankj.utilcode.util.ThreadUtils;
import com.obdenex.common.manager.dto.NewAppInfo;

import rx.Subscriber;

class LogInfoSubscriber extends Subscriber<NewAppInfo.LogInfo> {

    final Intent intent;

    final String token;

    final UploadLogService service;


    LogInfoSubscriber(UploadLogService service, String token, Intent intent) {
        this.service = service;
        this.token = token;
        this.intent = intent;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; nothing here stops the service.
        e.printStackTrace();
    }

    @Override
    public void onNext(final NewAppInfo.LogInfo logInfo) {
        LogInfoZipTask zipTask = new LogInfoZipTask(this, logInfo);
        ThreadUtils.executeByIo(zipTask);
    }
}
