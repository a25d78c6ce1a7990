/*
 * A WorkManager worker that calls the keep-alive wake-up on each run and returns success. The
 * periodic request built by KeepAliveWorkerManager therefore waits for its next period instead of
 * retrying with backoff.
 */
package com.dradavel.ciara.keepalive.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dradavel.ciara.keepalive.KeepAliveManager;
import com.dradavel.ciara.util.LogUtils;

/**
 * {@link Worker}，唤醒应用
 */

public class KeepAliveWorker extends Worker {

    public KeepAliveWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        LogUtils.i("KeepAliveWorker", "doWork");
        KeepAliveManager.getInstance().callWakup();
        return ListenableWorker.Result.success();
    }

}
