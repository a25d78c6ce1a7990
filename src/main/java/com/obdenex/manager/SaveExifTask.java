/*
 * Writes photo metadata (worker name, capture time, company, address, converted GPS position and
 * GPS time stamps) into an image's EXIF tags in place. saveImageExif first copies the image to a
 * timestamped backup in the app cache, then writes with the ciara ExifInterface. If the image is
 * then missing or empty, it restores the backup and writes again with the AndroidX ExifInterface,
 * restoring the backup once more if that also leaves a missing or empty file. Each outcome is
 * reported to the task log through logAndShow.
 */
package com.obdenex.manager;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.GpsUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.utils.LatLngPair;
import com.obdenex.utils.TaskUtils;

import java.io.File;

public class SaveExifTask {

    private void logAndShow(String log) {
        log(log, true);
    }

    /**
     * Logcat output appears only for internal builds; reportLog decides whether the message also
     * goes to TaskUtils.writeTaskLog, and logAndShow always passes true.
     */
    private void log(String log, boolean reportLog) {
        if (UrlUtils.isInternalBuild()) {
            Log.i("SaveExifInterfaceTask", log);
        }
        if (reportLog) {
            TaskUtils.writeTaskLog(log);
        }
    }

    //第二次处理图片 使用AndroidX方式
    private void saveExifByAndroidX(String corporation, String imagePath, PhotoParam photo) {
        try {
            androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(imagePath);
            // Reference letters come from the raw coordinates, while the position stored by
            // setLatLong uses the converted ones.
            String[] latRef = GpsUtils.getGpsRef(photo.getLatitude(), photo.getLongitude());
            exifInterface.setAttribute("Artist", "救援师傅：" + photo.getUserName());
            // EXIF dates use colons, so a time shaped like yyyy-MM-dd HH:mm:ss is stored as
            // yyyy:MM:dd HH:mm:ss.
            exifInterface.setAttribute("DateTimeOriginal", photo.getTime().replace("-", ":"));
            //保存公司信息
            if (!TextUtils.isEmpty(corporation))
                exifInterface.setAttribute("Copyright", corporation);
            exifInterface.setAttribute("UserComment", photo.getAddress());
            // GPS fields have their own try block, so a failure in coordinate conversion or time
            // parsing still lets the other tags be saved by saveAttributes below.
            try {
                LatLngPair.LatLng latLng = LatLngPair.convertCoordinate(new LatLngPair.LatLng(photo.getLatitude(), photo.getLongitude()));
                exifInterface.setLatLong(latLng.latitude, latLng.longitude);
                exifInterface.setAttribute("GPSLatitudeRef", latRef[0]);
                exifInterface.setAttribute("GPSLongitudeRef", latRef[1]);
                if (!TextUtils.isEmpty(photo.getGpsTime())) {
                    // A value shaped like yyyy-MM-dd HH:mm:ss gives date stamp yyyy:MM:dd and time
                    // stamp HH:mm:ss; with no space, the whole value goes into both stamps, left
                    // unconverted for the time stamp.
                    String[] gpsTimeArray = photo.getGpsTime().split(" ");
                    exifInterface.setAttribute("GPSDateStamp", gpsTimeArray[0].replace("-", ":"));
                    if (gpsTimeArray.length > 1)
                        exifInterface.setAttribute("GPSTimeStamp", gpsTimeArray[1]);
                    else
                        exifInterface.setAttribute("GPSTimeStamp", gpsTimeArray[0]);
                } else {
                    // Without a GPS time, both stamps are set to empty strings.
                    exifInterface.setAttribute("GPSDateStamp", "");
                    exifInterface.setAttribute("GPSTimeStamp", "");
                }
            } catch (Exception e) {
                logAndShow("拍照流程 saveImageExifByAndroidX Exception 1 = ：" + e.getMessage());
                e.printStackTrace();
            }
            // Nothing reaches the file until this call; an exception here or from opening the
            // image is only logged.
            exifInterface.saveAttributes();
        } catch (Exception e) {
            logAndShow("拍照流程 saveImageExifByAndroidX Exception 2 = ：" + e.getMessage());
            e.printStackTrace();
        }
    }

    //第一次处理图片 使用常规方式
    private void saveExifByDef(String corporation, String imagePath, PhotoParam photo) {
        // Same tags and error handling as saveExifByAndroidX, but through the ciara ExifInterface;
        // this is the writer tried first.
        try {
            com.dradavel.ciara.model.ExifInterface exifInterface = new com.dradavel.ciara.model.ExifInterface(imagePath);
            String[] latRef = GpsUtils.getGpsRef(photo.getLatitude(), photo.getLongitude());
            exifInterface.setAttribute("Artist", "救援师傅：" + photo.getUserName());
            exifInterface.setAttribute("DateTimeOriginal", photo.getTime().replace("-", ":"));
            //保存公司信息
            if (!TextUtils.isEmpty(corporation))
                exifInterface.setAttribute("Copyright", corporation);
            exifInterface.setAttribute("UserComment", photo.getAddress());
            try {
                LatLngPair.LatLng latLng = LatLngPair.convertCoordinate(new LatLngPair.LatLng(photo.getLatitude(), photo.getLongitude()));
                exifInterface.setLatLong(latLng.latitude, latLng.longitude);
                exifInterface.setAttribute("GPSLatitudeRef", latRef[0]);
                exifInterface.setAttribute("GPSLongitudeRef", latRef[1]);
                if (!TextUtils.isEmpty(photo.getGpsTime())) {
                    String[] gpsTimeArray = photo.getGpsTime().split(" ");
                    exifInterface.setAttribute("GPSDateStamp", gpsTimeArray[0].replace("-", ":"));
                    if (gpsTimeArray.length > 1)
                        exifInterface.setAttribute("GPSTimeStamp", gpsTimeArray[1]);
                    else
                        exifInterface.setAttribute("GPSTimeStamp", gpsTimeArray[0]);
                } else {
                    exifInterface.setAttribute("GPSDateStamp", "");
                    exifInterface.setAttribute("GPSTimeStamp", "");
                }
            } catch (Exception e) {
                logAndShow("拍照流程 saveImageExifByDef Exception 1 = ：" + e.getMessage());
                e.printStackTrace();
            }
            exifInterface.saveAttributes();
        } catch (Exception e) {
            logAndShow("拍照流程 saveImageExifByDef Exception 2 = ：" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void saveImageExif(String corporation, String imagePath, PhotoParam photo) {
        // The backup lives in cache/saveExif, is named by the current time in milliseconds, and is
        // deleted on both outcome paths below.
        File cacheDir = new File(CyyApplication.getAppContext().getCacheDir(), "saveExif");
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        File backupFile = new File(cacheDir, "" + System.currentTimeMillis());
        // copyResult only appears in log messages; the flow goes on even when the backup copy
        // failed.
        boolean copyResult = FileUtils.copy(imagePath, backupFile.getAbsolutePath());
        try {
            saveExifByDef(corporation, imagePath, photo);
        } catch (Exception e) {
        }

        // Success is judged only by the file still existing with a non-zero length, because both
        // writers catch their own exceptions.
        if (!FileUtils.isFileExists(imagePath) || new File(imagePath).length() == 0) {
            boolean restoreResult = FileUtils.copy(backupFile.getAbsolutePath(), imagePath);
            logAndShow("拍照流程 saveImageExif failure 恢复备份文件 " + restoreResult + " 备份文件 " + copyResult);
            try {
                //第二次处理图片 使用AndroidX方式
                saveExifByAndroidX(corporation, imagePath, photo);
            } catch (Exception e) { }
            File file = new File(imagePath);
            if (FileUtils.isFileExists(file) && file.length() != 0) {
                logAndShow("拍照流程 saveImageExifByAndroidXLib success " + file.exists() + " " + file.length());
            } else {
                //恢复备份文件
                restoreResult = FileUtils.copy(backupFile.getAbsolutePath(), imagePath);
                logAndShow("拍照流程 saveImageExifByAndroidXLib failure 恢复备份文件: " + restoreResult + " 备份文件 " + copyResult);
                if (restoreResult) {
                    file = new File(imagePath);
                    logAndShow("拍照流程 saveImageExifByAndroidXLib 恢复完成,文件信息: " + file.exists() + " " + file.length());
                }
            }
            backupFile.delete();
        } else {
            File file = new File(imagePath);
            logAndShow("拍照流程 saveImageExif success " + file.exists() + " " + file.length());
            backupFile.delete();
        }
    }
}
