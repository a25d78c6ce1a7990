/*
 * Builds object keys and upload options and sends files through one lazily created UploadManager
 * from the upload SDK. An order image key is orders/img/, then a date path from toDatePath, then
 * the request id, image type and file name; ID card photos and log files use fixed prefixes.
 * getUploadManager is the only place the manager is built, so every upload shares its timeouts,
 * retry count, resume recorder and optional server override.
 */
package com.obdenex.common.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.utils.FileHelper;
import com.obdenex.utils.TaskUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 七牛上传
 */
public class QiniuUploader {

    /**
     * Created once by getUploadManager under double-checked locking; volatile makes the finished
     * object visible to threads that skip the lock.
     */
    private static volatile UploadManager uploadManager;

    /**
     * 从文件名中提取出日期
     *
     * @param fileName 以yyyyMMddHHmmssSSS开头的文件名
     * @return 年/月/日 格式的日期路径，取不到时返回null
     */
    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    public static String toDatePath(String fileName) {
        String year = "";
        String month = "";
        String date = "";
        try {
            // The pattern reads the leading digits of the name, and parse stops after the pattern,
            // so a suffix such as _1.jpg is allowed; the lenient default rolls out-of-range fields
            // over instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            sdf.parse(fileName);
            Calendar calendar = sdf.getCalendar();
            year = calendar.get(Calendar.YEAR) + "";
            month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);//java计算月时,默认以0开始,比如当前时间是七月,就是6+1
            date = String.format("%02d", calendar.get(Calendar.DATE));
            if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(date)) {//文件名能取到日期
                return year + "/" + month + "/" + date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when parsing throws: the first eight characters are split 4/2/2 without checking
        // that they are digits, so ABCDEFGH.jpg gives ABCD/EF/GH, and a name shorter than eight
        // characters throws and ends in null.
        try {//截取文件名前8位取日期
            year = fileName.substring(0, 4);
            month = fileName.substring(4, 6);
            date = fileName.substring(6, 8);
            if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(date)) {
                return year + "/" + month + "/" + date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;//文件名没有日期时返回null
    }

    /**
     * 构建图片上传key
     */
    public static String buildImageKey(String requestId, String path, String imgType) {
        if (TextUtils.isEmpty(requestId) || TextUtils.isEmpty(path)) {
            return "";
        }
        // The key takes the last path segment and its first eight characters, so /x/ABCDEFGH9.jpg
        // with request r1 and type t1 becomes img/ABCDEFGH/r1/t1/ABCDEFGH9.jpg.
        String filename = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
        String key = "img/" + filename.substring(0, 8) + "/" + requestId + "/" + imgType + "/" + filename;
        return key;
    }

    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            synchronized (UploadManager.class) {
                if (uploadManager == null) {
                    FileRecorder recorder = null;
                    try {
                        // If this fails, recorder stays null and that null is what the builder
                        // receives.
                        recorder = new FileRecorder(FileHelper.getCacheDirPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Configuration.Builder builder = new Configuration.Builder()
                            .connectTimeout(60)
                            .retryMax(6)
                            .recorder(recorder)
                            .responseTimeout(90);
                    // obdenex.server.url (the backend stand-in) also takes the uploads, and no upload log goes to Qiniu
                    String server = System.getProperty("obdenex.server.url");
                    if (server != null) {
                        builder.zone(new FixedZone(new String[]{server.replaceFirst("^https?://", "")})).useHttps(false);
                        com.qiniu.android.collect.Config.isUpload = false;
                    }
                    Configuration config = builder.build();

                    uploadManager = new UploadManager(config);
                }
            }
        }
        return uploadManager;
    }

    public static boolean isRetryCode(int code) {
        // Only these three codes count as retryable; every other code returns false.
        return code == -6 || code == 406 || code == 614;
    }

    // 上传图片
    public static void uploadImage(Map<String, String> paramsMap, File file, String token, UpCompletionHandler completionHandler) {
        //设置自定义参数
        Map<String, String> params = new HashMap<>();
        // Each custom value is copied under an x: prefix even when it is absent from paramsMap, in
        // which case it is null; parentCommonId alone is added only when its key exists.
        params.put("x:token", paramsMap.get("token"));
        params.put("x:imgType", paramsMap.get("imgType"));
        params.put("x:commonId", paramsMap.get("commonId"));
        if (paramsMap.containsKey("parentCommonId")) {
            params.put("x:parentCommonId", paramsMap.get("parentCommonId"));
        }
        params.put("x:requestId", paramsMap.get("requestId"));
        params.put("x:name", paramsMap.get("name"));
        params.put("x:lat", paramsMap.get("lat"));
        params.put("x:lng", paramsMap.get("lng"));
        // 设置上传key
        StringBuffer key = new StringBuffer();
        key.append("orders/img/");
        // For ABCDEFGH1.jpg the parse fails and the fallback gives ABCD/EF/GH, so with request r1
        // and type t1 the key becomes orders/img/ABCD/EF/GH/r1/t1/ABCDEFGH1.jpg.
        String datePath = toDatePath(file.getName());
        if (!TextUtils.isEmpty(datePath)) {
            key.append(datePath);
        } else {
            key.append(file.getName().substring(0, 8));
        }
        key.append("/" + paramsMap.get("requestId") + "/" + paramsMap.get("imgType") + "/" + file.getName());
        if (UrlUtils.isInternalBuild())
            TaskUtils.writeTaskLog(" upload key = " + key.toString());
        UploadOptions uploadOptions = new UploadOptions(params, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        }, null);
        getUploadManager().put(file, key.toString(), token, completionHandler, uploadOptions);
    }

    // 上传身份证
    public static void uploadIdCardPhoto(Map<String, String> paramsMap, String userIdCard, boolean isFrontPhoto, File file, String token, UpCompletionHandler completionHandler) {
        // The millisecond timestamp makes each ID card upload a new object; paramsMap is passed
        // unchanged, with no x: prefix added here as uploadImage does.
        String key = "fixed/img/idcard/" + (isFrontPhoto ? "frontPhoto" : "backPhoto") + "/" + userIdCard + "/android/" + System.currentTimeMillis() + ".jpg";
        UploadOptions uploadOptions = new UploadOptions(paramsMap, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.d("QiNiuManager", "idcard file:" + file.getName() + "|percent:" + percent);
            }
        }, null);
        getUploadManager().put(file, key, token, completionHandler, uploadOptions);
    }

    // 上传日志文件
    public static void uploadLogFile(Map<String, String> paramsMap, File file, String token, UpCompletionHandler completionHandler) {
        // The key holds only the file name, so two log files with the same name map to the same
        // object key.
        String key = "applogs/agencyapp/android/" + file.getName();
        UploadOptions uploadOptions = new UploadOptions(paramsMap, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.d("QiNiuManager", "log file:" + file.getName() + "|percent:" + percent);
            }
        }, null);
        getUploadManager().put(file, key, token, completionHandler, uploadOptions);
    }
}
