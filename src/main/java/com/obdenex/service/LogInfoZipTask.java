/*
 * Runs on an IO thread to write the stored task rows into the task log. Once that returns, it zips
 * and uploads the log entry through the subscriber's service.
 */
package com.obdenex.service;

import com.blankj.utilcode.util.ThreadUtils;
import com.obdenex.common.manager.dto.NewAppInfo;

class LogInfoZipTask extends ThreadUtils.SimpleTask<Object> {

    final LogInfoSubscriber subscriber;

    final NewAppInfo.LogInfo info;

    LogInfoZipTask(LogInfoSubscriber subscriber, NewAppInfo.LogInfo logInfo) {
        this.subscriber = subscriber;
        this.info = logInfo;
    }

    @Override
    public Object doInBackground() throws Throwable {
        UploadLogService.logTaskInfoDb();
        return null;
    }

    @Override
    public void onSuccess(Object o) {
        // onSuccess follows doInBackground, so zipping starts only after the rows are logged.
        subscriber.service.zipAndUploadLog(info, subscriber.token, subscriber.intent);
    }
}
