/*
 * Downloads and installs an app update described by a NewAppInfo extra. onStartCommand builds temp
 * and final file names from the version inside the download cache directory. An APK already
 * present is kept only when its package name and signatures match the running app, and it is then
 * installed directly. Otherwise downloadApk streams into the temp file while updateProgress drives
 * a progress notification. On completion it renames the file, checks the signer again, installs or
 * deletes the APK, and stops the service. The static isDownloading flag is cleared on the
 * download's end paths and in onDestroy.
 */
package com.obdenex.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.http.DownloadClient;
import com.obdenex.common.http.progress.ProgressListener2;
import com.obdenex.common.manager.dto.NewAppInfo;
import com.obdenex.manager.StoragePaths;
import com.obdenex.utils.FileHelper;
import com.obdenex.utils.FileUriUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;

import java.io.File;
import java.util.Arrays;

import rx.Subscriber;

/**
 * 下载app安装包
 */

public class UpdateAppService extends Service {
    private final String tag = "UpdateAppService";
    /**
     * Public and static, so other classes can read it. The code here only ever sets it to false.
     */
    public static boolean isDownloading = false;
    private File apkFile, tmpFile;
    private String saveDir;
    /**
     * Kept for the asynchronous download callbacks, which pass it to stopSelf. Stays -1 until the
     * first start.
     */
    private int startId = -1;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private int lastProgress = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDownloading = false;
        cancelNotification();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Each new start overwrites the id, so callbacks from an earlier download stop the service
        // with the newest id.
        this.startId = startId;
        if (intent != null) {
            final NewAppInfo info = intent.getParcelableExtra("update_info");
            if (info != null) {
                saveDir = StoragePaths.getDownloadCacheDir(this).getAbsolutePath();
                // Both names are formatted from string resources with info.version, so each
                // version gets its own temp and APK file.
                tmpFile = new File(saveDir, String.format(getString(R.string.checkupdate_file_tmp), info.version));
                apkFile = new File(saveDir, String.format(getString(R.string.checkupdate_file_apk), info.version));
                // Without a usable directory there is nowhere to save the file, so the service
                // stops at once.
                if (!FileHelper.createDirectory(saveDir)) {
                    //保存目录不可用，停止service
                    stopSelf(startId);
                    return super.onStartCommand(intent, flags, startId);
                }
                // A leftover APK from another package or signer is deleted, so the check below
                // falls through to a fresh download.
                if (apkFile.exists() && !hasSameSigner(apkFile)) {
                    apkFile.delete();
                }
                if (apkFile.exists()) {
                    isDownloading = false;
                    installApk(apkFile);
                    stopSelf(startId);
                } else {/* 创建通知 */
                    downloadApk(info.downloadUrl);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns false for an unreadable archive, an archive without signatures, a different package
     * name, or any exception. Otherwise it compares the full signature arrays in order.
     */
    private boolean hasSameSigner(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
            if (!getPackageName().equals(archive.packageName)) return false;
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void installApk(File apkFile) {
        //安装应用
        final Uri uri = FileUriUtils.getUriForFile(getBaseContext(), apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer activity read the file through the Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//加入权限
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    //下载apk
    private void downloadApk(String downloadUrl) {
        if (StringUtils2.isNotEmpty(downloadUrl)) {
            LogUtils.d(tag, "开始下载安装包");
            ToastUtils2.show("正在下载更新...", Toast.LENGTH_SHORT);
            showNotification();
            // Clears a partial file from an earlier attempt so the download starts from empty.
            if (tmpFile.exists()) tmpFile.delete();

            new DownloadClient(new ProgressListener2() {
                @Override
                public void onProgress(long curr, long total, boolean done) {
                    // For example, 512 of 2048 bytes gives 25. When total is 0 the division yields
                    // Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                    int res = (int) ((double) curr / total * 100.00f);
                    LogUtils.d(tag, "安装包进度:" + res);
                    updateProgress(res);
                }
            }).download(downloadUrl, saveDir, tmpFile.getName(), new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                    isDownloading = false;
                    LogUtils.d(tag, "安装包下载成功");
                    // The rename result is only logged. Whether apkFile exists decides what
                    // happens next.
                    final boolean rename = tmpFile.renameTo(apkFile);
                    LogUtils.d(tag, "安装包重命名：" + rename);
                    cancelNotification();
                    if (apkFile.exists()) {
                        // The signer is checked again on the fresh download before the installer
                        // is started.
                        if (hasSameSigner(apkFile)) {
                            installApk(apkFile);
                        } else {
                            LogUtils.d(tag, "安装包签名不一致");
                            apkFile.delete();
                            ToastUtils2.show(String.format(getString(R.string.common_load_fail), "安装包下载"), Toast.LENGTH_SHORT);
                        }
                    }
                    // Runs whether or not an install was started.
                    stopSelf(startId);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    isDownloading = false;
                    LogUtils.d(tag, "安装包下载失败");
                    ToastUtils2.show(String.format(getString(R.string.common_load_fail), "安装包下载"), Toast.LENGTH_SHORT);
                    cancelNotification();
                    // Removes the partial download so that a later start does not reuse it.
                    if (tmpFile.exists()) tmpFile.delete();
                    stopSelf(startId);
                }

                @Override
                public void onNext(Object o) {
                }
            });
        } else {
            isDownloading = false;
            LogUtils.d(tag, "更新地址为空");
            stopSelf(startId);
        }
    }

    /**
     * notificationManager is set only in showNotification. The catch absorbs the failure when
     * onDestroy runs before any notification was shown.
     */
    public void cancelNotification() {
        try {
            // The same id 202 is used here, in showNotification and in updateProgress, so all
            // three address one notification.
            int id = 202;
            notificationManager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //创建通知
    public void showNotification() {
        int id = 202;
        // The progress bar is determinate, runs from 0 to 100, and starts empty.
        notificationBuilder = new NotificationCompat.Builder(this, "1003")
                .setSmallIcon(R.drawable.notification_icon)
                .setTicker("正在下载...")
                .setContentText("0%")
                .setContentTitle(getString(R.string.app_name) + "更新")
                .setProgress(100, 0, false);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(id, notificationBuilder.build());
    }

    public void updateProgress(int progress) {
        int id = 202;
        // The notification is rebuilt only when progress rises, so there is at most one update per
        // percent. Because lastProgress is stored every time, a drop lowers the baseline for the
        // next comparison.
        if (lastProgress < progress) {
            notificationBuilder.setContentText(progress + "%");
            notificationBuilder.setProgress(100, progress, false);
            notificationManager.notify(id, notificationBuilder.build());
        }
        lastProgress = progress;
    }
}
