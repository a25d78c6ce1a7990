/*
 * Runs one-off startup work in order: when a registered phone is stored it starts
 * UploadImagesService, then it obtains the VoiceManager instance, and last it removes logs older
 * than fifteen days. Expired logs are found by building a "yyyy-MM-dd.txt" name for the cutoff
 * day. Each entry in the logs directory is compared against that name as a plain string, so the
 * two zero-padding helpers are what keep that comparison in date order.
 */
package com.obdenex.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.StoragePaths;
import com.obdenex.manager.VoiceManager;
import com.obdenex.utils.TaskUtils;

import java.io.File;
import java.util.Calendar;

public class ServiceInitRunnable implements Runnable {

    private Context context;
    private final String logTag;

    public ServiceInitRunnable(Context context) {
        logTag ="InitServiceRunnable";
        this.context = context;
    }

    @Override
    public void run() {
        TaskUtils.writeTaskLog("InitServiceRunnable 初始化数据");

        String phone = AppPreferences.getInstance(context).getRegPhone();
        if(!TextUtils.isEmpty(phone)){
            // Any Exception or Error from starting the service is logged and swallowed so the rest
            // of the init still runs.
            try {
                Intent uploadImageDaeHan = new Intent(context,
                        UploadImagesService.class);
                context.startService(uploadImageDaeHan);
            }catch (Exception | Error e){
                LogUtils.d(logTag, "start UploadImagesService failed: " + e);
            }
        }

        VoiceManager.getInstance(context);

        deleteExpiredLogs();
    }

    /**
     * Pads a day of month to two digits, e.g. 7 becomes "07" while 15 stays "15".
     */
    private String formartDay2(int day) {
        StringBuilder format = new StringBuilder();
        if (day < 10) {
            format.append("0").append(day);
        } else {
            format.append(day);
        }
        return format.toString();
    }

    /**
     * Same padding for the 1-based month; without it month 3 would print as "3" and sort after
     * "12".
     */
    private String formartMonth(int month) {
        StringBuilder format = new StringBuilder();
        if (month < 10) {
            format.append("0").append(month);
        } else {
            format.append(month);
        }
        return format.toString();
    }

    public void deleteExpiredLogs() {
        Calendar fiftenth = Calendar.getInstance();
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month or
        // year instead of failing.
        fiftenth.set(Calendar.DATE, fiftenth.get(Calendar.DATE) - 15);
        String expiredDate;
        expiredDate = fiftenth.get(Calendar.YEAR) + "-"
                + formartMonth(fiftenth.get(Calendar.MONTH) + 1) + "-"
                + formartDay2(fiftenth.get(Calendar.DATE)) + ".txt";


        LogUtils.d(logTag, "15天前的日期：" + expiredDate);
        String logDir = StoragePaths.getLogsDir(context);
        if (TextUtils.isEmpty(logDir)) {
            return;
        }

        File file = new File(logDir);
        if (!file.exists()) {
            return;
        }

        File[] logs = file.listFiles();
        if (logs == null || logs.length <= 0) {
            return;
        }
        for (File temp : logs) {
            LogUtils.d(logTag,
                    temp.getName() + "|" + expiredDate + "|"
                            + temp.getName().compareTo(expiredDate));
            // A negative compareTo means the name sorts before the cutoff name, which for names in
            // the same fixed-width format means an earlier day.
            if (temp.getName().compareTo(expiredDate) < 0) {
                LogUtils.d(logTag, "删除日志文件：" + temp.getName());
                // listFiles returns null for a plain file. For a directory its direct children are
                // deleted first, since File.delete does not remove a non-empty directory; only one
                // level is cleared.
                File[] deleteLog = temp.listFiles();
                if (deleteLog != null && deleteLog.length > 0) {
                    for (File file2 : deleteLog) {
                        file2.delete();
                    }
                }
                temp.delete();
            }
        }
    }

}
