package com.obdenex.manager;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.dradavel.ciara.model.ExifInterface;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.GpsUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.BaseConfig;
import com.obdenex.utils.LocationConverter;
import com.obdenex.utils.TaskUtils;

import java.io.File;

public class SaveExifInterfaceTask {
    public void saveImageExif(String imageCopyRight, String filePath, PhotoParam param) {
        // The backups live in the app's private cache, under a saveExif folder.
        File dir = new File(CyyApplication.getContext().getCacheDir(), "saveExif");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The backup is named by the current time in milliseconds; resultBack is only logged, and
        // the code goes ahead even if the copy failed.
        File backFile = new File(dir, "" + System.currentTimeMillis());
        boolean resultBack = FileUtils.copy(filePath, backFile.getAbsolutePath());
        try {
            // Exceptions are swallowed; success is judged by whether the file still exists and is
            // not empty afterwards.
            saveImageExifByDef(imageCopyRight, filePath, param);
        } catch (Exception e) {
        }

        // 保存后原图丢失或为空时，先恢复备份再用AndroidX库重新写入exif信息
        File imgFile;
        if(!FileUtils.isFileExists(filePath)||new File(filePath).length()==0){
            boolean resultCopy = FileUtils.copy(backFile.getAbsolutePath(), filePath);
            log("拍照流程 saveImageExif failure 恢复备份文件 "+resultCopy+" 备份文件 "+resultBack);
            try {
                // The retry works on the restored original, so it starts again from the untouched
                // image data.
                saveImageExifByAndroidXLib(imageCopyRight, filePath, param);
            } catch (Exception e) {
            }
            imgFile = new File(filePath);
            if(!FileUtils.isFileExists(imgFile)||imgFile.length()==0){
                // A second restore means that, if both writers fail, the photo is at least kept as
                // it was without the new tags.
                resultCopy = FileUtils.copy(backFile.getAbsolutePath(),filePath);
                log("拍照流程 saveImageExifByAndroidXLib failure 恢复备份文件: "+resultCopy+" 备份文件 "+resultBack);
                if (resultCopy) {
                    imgFile = new File(filePath);
                    log("拍照流程 saveImageExifByAndroidXLib 恢复完成,文件信息: " + imgFile.exists() + " " + imgFile.length());

                }
            }else {
                log("拍照流程 saveImageExifByAndroidXLib success " + imgFile.exists() + " " + imgFile.length());
            }
        }else {
            imgFile = new File(filePath);
            log("拍照流程 saveImageExif success " + imgFile.exists() + " " + imgFile.length());
        }
        // The backup is deleted on every path, so each call leaves no file behind.
        backFile.delete();

    }


    /**
     * Tag writer using the library ExifInterface; saveImageExifByAndroidXLib writes the same tags
     * through AndroidX.
     */
    private void saveImageExifByDef(String imageCopyRight, String filePath, PhotoParam param) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // The N/S and E/W references come from the raw coordinates, before the conversion
            // below.
            String[] gpsRef = GpsUtils.getGpsRef(param.getLatitude(), param.getLongitude());
            String picDate = param.getTime();
            exif.setAttribute("Artist", "救援师傅：" + param.getUserName());
            // A time string such as "YYYY-MM-DD hh:mm:ss" becomes "YYYY:MM:DD hh:mm:ss", the colon
            // form EXIF uses for dates.
            exif.setAttribute("DateTimeOriginal", picDate.replace("-", ":"));
            if (!TextUtils.isEmpty(imageCopyRight)) {
                exif.setAttribute("Copyright", imageCopyRight);
            }
            exif.setAttribute("UserComment", param.getAddress());
            // GPS errors are caught here, so saveAttributes still runs and the other tags are
            // kept.
            try {
                // The stored coordinates go through LocationConverter.bd09ToWgs84 before
                // setLatLong writes them.
                LocationConverter.LatLng latLng = LocationConverter.bd09ToWgs84(new LocationConverter.LatLng(param.getLatitude(), param.getLongitude()));
                exif.setLatLong(latLng.latitude, latLng.longitude);
                exif.setAttribute("GPSLatitudeRef", gpsRef[0]);
                exif.setAttribute("GPSLongitudeRef", gpsRef[1]);
                if (!TextUtils.isEmpty(param.getGpsTime())) {
                    // "D T" splits into date D (dashes become colons) and time T; a value without
                    // a space is written to both tags in full.
                    String[] gpsTime = param.getGpsTime().split(" ");
                    exif.setAttribute("GPSDateStamp", gpsTime[0].replace("-", ":"));
                    if(gpsTime.length>1){
                        exif.setAttribute("GPSTimeStamp", gpsTime[1]);
                    }else {
                        exif.setAttribute("GPSTimeStamp", gpsTime[0]);
                    }
                } else {
                    exif.setAttribute("GPSDateStamp", "");
                    exif.setAttribute("GPSTimeStamp", "");
                }
            } catch (Exception e) {
                log("拍照流程 saveImageExifByDef Exception 1 = ：" + e.getMessage());
                e.printStackTrace();
            }
            // Rewrites the image file in place; the caller finds out whether it worked by checking
            // afterwards that the file exists and is not empty.
            exif.saveAttributes();
        } catch (Exception e) {
            log("拍照流程 saveImageExifByDef Exception 2 = ：" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Writes the same tags, in the same order, through AndroidX's ExifInterface; used only as the
     * fallback after the first writer has left the file missing or empty.
     */
    private void saveImageExifByAndroidXLib(String imageCopyRight, String filePath, PhotoParam param) {
        try {
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(filePath);
            String[] gpsRef = GpsUtils.getGpsRef(param.getLatitude(), param.getLongitude());
            String picDate = param.getTime();
            exif.setAttribute("Artist", "救援师傅：" + param.getUserName());
            exif.setAttribute("DateTimeOriginal", picDate.replace("-", ":"));
            if (!TextUtils.isEmpty(imageCopyRight)) {
                exif.setAttribute("Copyright", imageCopyRight);
            }
            exif.setAttribute("UserComment", param.getAddress());
            try {
                LocationConverter.LatLng latLng = LocationConverter.bd09ToWgs84(new LocationConverter.LatLng(param.getLatitude(), param.getLongitude()));
                exif.setLatLong(latLng.latitude, latLng.longitude);
                exif.setAttribute("GPSLatitudeRef", gpsRef[0]);
                exif.setAttribute("GPSLongitudeRef", gpsRef[1]);
                if (!TextUtils.isEmpty(param.getGpsTime())) {
                    String[] gpsTime = param.getGpsTime().split(" ");
                    exif.setAttribute("GPSDateStamp", gpsTime[0].replace("-", ":"));
                    if(gpsTime.length>1){
                        exif.setAttribute("GPSTimeStamp", gpsTime[1]);
                    }else {
                        exif.setAttribute("GPSTimeStamp", gpsTime[0]);
                    }
                } else {
                    exif.setAttribute("GPSDateStamp", "");
                    exif.setAttribute("GPSTimeStamp", "");
                }
            } catch (Exception e) {
                log("拍照流程 saveImageExifByAndroidX Exception 1 = ：" + e.getMessage());
                e.printStackTrace();
            }
            exif.saveAttributes();
        } catch (Exception e) {
            log("拍照流程 saveImageExifByAndroidX Exception 2 = ：" + e.getMessage());
            e.printStackTrace();
        }
    }


    private void log(String msg) {
        log(msg, true);
    }

    /**
     * Logcat output appears only in stag builds; since the one-argument overload always passes
     * true, every message is also written to the log file through TaskUtils.
     */
    private void log(String msg, boolean upload) {
        if(BaseConfig.isStag()){
            Log.i("SaveExifInterfaceTask",msg);
        }
        if (upload) {
            TaskUtils.writeLogToFile(msg);
        }
    }
}
