/*
 * Schedules and cancels one JobScheduler job that runs KeepAliveJobService, reading its id and
 * timings from KeepAliveConfig. On Android 7.0 and later the job is one-shot, so the service must
 * schedule it again each time it runs; on 5.0 to 6.0 it is periodic. stopKeepAlive cancels by the
 * same config id, so both methods stay paired only while that id is unchanged.
 */
package com.dradavel.ciara.keepalive.job;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dradavel.ciara.keepalive.KeepAliveConfig;

/**
 * Job 策略管理器
 */

public final class KeepAliveJobManager {

    /**
     * 开启JobShedule
     *
     * @param context context
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void startKeepAlive(Context context) {
        JobInfo.Builder builder = new JobInfo.Builder(KeepAliveConfig.getInstance().getJobId(), new ComponentName(context, KeepAliveJobService.class));
        // A persisted job survives a reboot, and the platform requires the RECEIVE_BOOT_COMPLETED
        // permission for it.
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Latency and deadline get the same gap, so the job runs once, about that long after
            // scheduling; periodic jobs may not set either value.
            builder.setMinimumLatency(KeepAliveConfig.getInstance().getJobTimeGap());//android 7.0及以上
            builder.setOverrideDeadline(KeepAliveConfig.getInstance().getJobTimeGap());
            builder.setBackoffCriteria(KeepAliveConfig.getInstance().getJobBackoffCriteriaTime(), JobInfo.BACKOFF_POLICY_LINEAR);
        } else {
            builder.setPeriodic(KeepAliveConfig.getInstance().getJobTimeGap());//android 5.0-6.0
        }
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling an id that is already scheduled replaces the earlier job instead of adding a
        // second one.
        jobScheduler.schedule(builder.build());
    }

    /**
     * 关闭Job服务
     *
     * @param context context
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void stopKeepAlive(Context context) {
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(KeepAliveConfig.getInstance().getJobId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
