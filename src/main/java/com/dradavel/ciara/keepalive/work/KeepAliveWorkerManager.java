/*
 * Enqueues and cancels one periodic KeepAliveWorker request found by its tag. startWork cancels
 * tagged work first, so repeated calls leave a single request.
 */
package com.dradavel.ciara.keepalive.work;

import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dradavel.ciara.keepalive.KeepAliveConfig;

import java.util.concurrent.TimeUnit;

public final class KeepAliveWorkerManager {

    public static void startWork() {
        WorkManager instance = WorkManager.getInstance();
        instance.cancelAllWorkByTag("KeepAliveWorkerManager");
        Constraints constraints = new Constraints.Builder().build();
        // The period is the configured wake-up gap in milliseconds, and WorkManager raises any
        // period under fifteen minutes to that minimum. The constraints are empty, so no condition
        // gates a run.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(KeepAliveWorker.class, KeepAliveConfig.getInstance().getWakeUpTimeGap(), TimeUnit.MILLISECONDS).setConstraints(constraints).addTag("KeepAliveWorkerManager").build();
        instance.enqueue(request);
    }

    public static void stopWork() {
        WorkManager instance = WorkManager.getInstance();
        instance.cancelAllWorkByTag("KeepAliveWorkerManager");
    }

}
