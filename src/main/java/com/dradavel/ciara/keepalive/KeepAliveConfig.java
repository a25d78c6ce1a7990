/*
 * Lazily created singleton holding keep-alive timings in milliseconds and the ids for the job, the
 * notification and the alarm; only the wake-up gap setter checks its input.
 */
package com.dradavel.ciara.keepalive;

/**
 * Keep alive config
 */
public class KeepAliveConfig {

    public static KeepAliveConfig instance;
    /**
     * Wake up time gap
     */
    public long wakeUpTimeGap = 60*1000; //60s

    /**
     * Job service Independent time
     */
    public long jobTimeGap = 10 * 1000; //10s

    /**
     * Backoff criteria time
     */
    public long jobBackoffCriteriaTime = 10 * 1000;

    /**
     * The job, notification and alarm ids all default to 999999; notificationId is used for both
     * startForeground and notify in AbstractKeepAliveService.
     */
    public int jobId = 999999;
    public int notificationId = 999999;

    public int alarmRequestCode = 999999;

    public long getWakeUpTimeGap() {
        return wakeUpTimeGap;
    }

    public void setWakeUpTimeGap(long wakeUpTimeGap) {
        // Values under 60000 ms are rejected, e.g. 30000 throws IllegalArgumentException while
        // 60000 is kept; the other setters accept any value, including zero or negatives.
        if(wakeUpTimeGap < 60 * 1000) {
            throw new IllegalArgumentException("WakeUpTimeGap should above 60000");
        }
        this.wakeUpTimeGap = wakeUpTimeGap;
    }

    public long getJobBackoffCriteriaTime() {
        return jobBackoffCriteriaTime;
    }

    public void setJobBackoffCriteriaTime(long jobBackoffCriteriaTime) {
        this.jobBackoffCriteriaTime = jobBackoffCriteriaTime;
    }

    public long getJobTimeGap() {
        return jobTimeGap;
    }

    public void setJobTimeGap(long jobTimeGap) {
        this.jobTimeGap = jobTimeGap;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getAlarmRequestCode() {
        return alarmRequestCode;
    }

    public void setAlarmRequestCode(int alarmRequestCode) {
        this.alarmRequestCode = alarmRequestCode;
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized KeepAliveConfig getInstance() {
        if(instance == null) {
            instance = new KeepAliveConfig();
        }
        return instance;
    }
}
