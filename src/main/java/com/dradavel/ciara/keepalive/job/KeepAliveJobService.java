/*
 * Runs when the scheduled job fires and calls the keep-alive wake-up. Above Android 6.0 it also
 * schedules the next one-shot job through KeepAliveJobManager before marking this one finished.
 */
package com.dradavel.ciara.keepalive.job;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dradavel.ciara.keepalive.KeepAliveManager;
import com.dradavel.ciara.util.LogUtils;

/**
 * JobSheduler 服务
 */

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class KeepAliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtils.i("KeepAliveJobService", "onStartJob");
        KeepAliveManager.getInstance().callWakup();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            KeepAliveJobManager.startKeepAlive(this);
            jobFinished(params, true);
        }
        // Above 6.0 it reports true, since jobFinished has already been called; on older versions
        // false tells the system the work ended on return.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtils.i("KeepAliveJobService", "onStopJob");
        return false;
    }

}
