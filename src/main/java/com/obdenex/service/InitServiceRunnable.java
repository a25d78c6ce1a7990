/*
 * Background start-up work run as a Runnable. It writes a start marker to the task log, starts
 * UploadImagesService only when a logged-in phone is stored, and initializes the VoiceManager
 * singleton. It then removes log entries older than 15 days, building a yyyy-MM-dd.txt name for
 * the cutoff day and deleting every entry in the log folder whose name sorts before it.
 */
package com.obdenex.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.manager.FileManager;
import com.obdenex.manager.SPManager;
import com.obdenex.manager.VoiceManager;
import com.obdenex.utils.TaskUtils;

import java.io.File;
import java.util.Calendar;

/**
 * 初始化服务
 */
public class InitServiceRunnable implements Runnable {
    private final String TAG = "InitServiceRunnable";
    private Context mContext;

    public InitServiceRunnable(Context context) {
        this.mContext = context;
    }

    @Override
    public void run() {
        TaskUtils.writeLogToFile("InitServiceRunnable 初始化数据");

        //已登录时启动上图服务，启动失败时忽略
        String regPhone = SPManager.getInstance(mContext).getLogiedPhone();
        if (!TextUtils.isEmpty(regPhone)) {
            try {
                // Both Exception and Error are logged and swallowed so that the voice manager setup
                // and the log cleanup below still run.
                mContext.startService(new Intent(mContext, UploadImagesService.class));
            }catch (Exception ex) {
                LogUtils.d(TAG, "start UploadImagesService failed: " + ex);
            }catch(Error e) {
                LogUtils.d(TAG, "start UploadImagesService failed: " + e);
            }
        }

        VoiceManager.getInstance(mContext);

        //检查15天前的日志文件，并删除
        checkLogFile();
    }

    public void checkLogFile() {
        int saveDate = 15;
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month or
        // year instead of failing.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - saveDate);
        // MONTH is zero-based, hence the +1. Month and day are zero-padded so the names compare
        // correctly as strings; for example, month 3 becomes 03.
        String selectDate = calendar.get(Calendar.YEAR) + "-" + getMonthStr((calendar.get(Calendar.MONTH) + 1)) + "-" + getDayStr(calendar.get(Calendar.DAY_OF_MONTH)) + ".txt";
        LogUtils.d(TAG, saveDate + "天前的日期：" + selectDate);

        File file;

        String logFolderPath = FileManager.getLogDir(mContext);
        if (TextUtils.isEmpty(logFolderPath)) {
            return;
        }

        file = new File(logFolderPath);
        if (!file.exists()) {
            return;
        }

        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        for (File logFile : files) {
            LogUtils.d(TAG, "" + logFile.getName() + "|" + selectDate + "|" + logFile.getName().compareTo(selectDate));
            // String comparison works as date order because every part of the name is fixed-width.
            // Entries that sort before the cutoff name are older than 15 days, and the cutoff day
            // itself is kept.
            if (logFile.getName().compareTo(selectDate) < 0) {
                LogUtils.d(TAG, "删除日志文件：" + logFile.getName());
                // Entries may be directories, so their direct children are deleted first.
                // File.delete cannot remove a non-empty directory, and listFiles returns null for
                // plain files.
                File[] logTxtFiles = logFile.listFiles();
                if (logTxtFiles != null && logTxtFiles.length > 0) {
                    for (File logTxt : logTxtFiles) {
                        logTxt.delete();
                    }
                }

                logFile.delete();
            }
        }
    }

    /**
     * Zero-pads to two digits: 7 gives 07, and 12 stays 12.
     */
    private String getMonthStr(int month) {
        StringBuilder sb = new StringBuilder();
        if (month < 10) {
            sb.append("0");
            sb.append(month);
            return sb.toString();
        } else {
            sb.append(month);
            return sb.toString();
        }
    }

    private String getDayStr(int day) {
        StringBuilder sb = new StringBuilder();
        if (day < 10) {
            sb.append("0");
            sb.append(day);
            return sb.toString();
        } else {
            sb.append(day);
            return sb.toString();
        }
    }
}
