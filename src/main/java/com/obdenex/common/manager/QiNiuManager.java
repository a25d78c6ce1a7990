/*
 * Static helpers around the Qiniu Android upload SDK: one lazily built, shared UploadManager plus
 * methods that build a storage key for each kind of file and start an upload with it. Each upload
 * method names its key from its inputs and calls put on the shared instance, passing the caller's
 * token and completion handler, which receives the result. isCanHandleQiNiuError sorts SDK or
 * server status codes into ones the caller may handle, and getImageKey rebuilds an image key
 * without uploading anything.
 */
package com.obdenex.common.manager;

import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.utils.FileUtil;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QiNiuManager {

    /**
     * Shared by all upload methods; volatile so a thread that reads it outside the lock sees a
     * fully built manager.
     */
    private static volatile UploadManager uploadManager = null;

    public static UploadManager getInstance() {
        UploadManager manager;
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two threads that both passed the first check from each building one.
        // Copying into the local variable means the volatile field is read once on the fast path.
        if ((manager = uploadManager) == null) {
            synchronized (UploadManager.class) {
                if ((manager = uploadManager) == null) {
                    // Stays null if FileRecorder cannot be created on the cache directory; the
                    // exception is only printed and the manager is still built, with a null
                    // recorder.
                    Recorder recorder = null;
                    try {
                        recorder = new FileRecorder(FileUtil.getDiskCacheDir());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Configuration.Builder builder = new Configuration.Builder()
                            .connectTimeout(60) // 链接超时
                            .retryMax(6) // 重试次数
                            .recorder(recorder) // recorder分片上传时，已上传片记录器
                            .responseTimeout(90); // 服务器响应超时
                    manager = uploadManager = new UploadManager(builder.build());
                }
            }
        }
        return manager;
    }

    /**
     * Returns true only for -6, 406 and 614; every other code, including any not listed, leaves
     * canHandle false.
     */
    public static boolean isCanHandleQiNiuError(int statusCode){
        boolean canHandle = false;
        switch (statusCode){
            // 没有得到服务器返回，可能是用户取消上传，可能是网络不可用。建议：可以做重试，记录status_code现象
            case -1:
                break;
            // 上传本地错误。上传进行中本地发生了错误。建议：检查本地网络或者上传资源在用户本地是否被删除或移动
            case -3:
                break;
            // 上传用户取消。上传取消导致请求未完成。建议：检查使用是否有误，是否按预期调用方法取消上传
            case -4:
                break;
            // 上传网络错误。建议：检查用户的网络设置，提示并允许用户重试
            case -5:
                break;
            // HTTP 请求错误。建议：记录status_code，记录reqid
            case -6:
                canHandle = true;
                break;
            // 上传策略生成错误。建议：记录status_code，记录reqid
            case -9:
                break;
            // 上传文件为空。建议：上传文件前，检查资源是否存在
            case -10:
                break;
            // urlSafeBase64编码错误
            case -11:
                break;
            // 上传文件不存在
            case -12:
                break;
            // 请求token错误
            case -13:
                break;
            // 上传合块出错
            case -14:
                break;
            // 上传错误
            case -15:
                break;
            // 不支持分块上传
            case -16:
                break;
            // Header key error
            case 400030033:
                break;
            // token参数不匹配或者靠近过期时间，用户需要重新获取token
            case 401:
                break;
            // 机密信息不合法。建议：检查七牛账号信息是否正确，账号是否被冻结，是否有上传空间权限
            case 400:
                break;
            // 文件大小超过限制。建议：检查用户上传文件时的过滤提示，服务端做一次文件大小上限的检查，部分客户端SDK有相关的接口
            case 413:
                break;
            // 文件类型不匹配。建议：检查用户MIME Types
            case 406:
                canHandle = true;
                break;
            // 弹性云diff上传出错
            case 611:
                break;
            // 弹性云顺序错误
            case 612:
                break;
            // 弹性云链接中断
            case 613:
                break;
            // 签名过期。建议：datetime计算是否正确，是否有使用北京时间。deadline是否正确
            case 614:
                canHandle = true;
                break;
            // 文件重复且内容不一致。建议：如果上传的文件是同名且不能覆盖的资源，可以重命名后重试
            case 599:
                break;
            // 图片split过程出错。建议：记录status_code
            case 612049202:
                break;
            // 用户资源IO操作超额
            case 579:
                break;
            // 镜像回源失败
            case 573:
                break;
            // 参数错误
            case 400030013:
                break;
            // 无对应空间
            case 400030065:
                break;
            // 空间配额超限
            case 403:
                break;
            // 不支持的图片格式
            case 614009012:
                break;
            default:
                break;
        }
        return canHandle;
    }

    public static void upload(final Map<String, String> fileInfo, final File data, String token,
                              UpCompletionHandler upCompletionHandler){
        // Custom upload variables: the x: prefix marks them as user variables for Qiniu. A key
        // absent from fileInfo is still put here, with a null value, except parentCommonId, which
        // is added only when present.
        Map<String, String> params = new HashMap<>();
        params.put("x:token", fileInfo.get("token"));
        params.put("x:imgType", fileInfo.get("imgType"));
        params.put("x:commonId", fileInfo.get("commonId"));
        if (fileInfo.containsKey("parentCommonId")) {
            params.put("x:parentCommonId", fileInfo.get("parentCommonId"));
        }
        params.put("x:requestId", fileInfo.get("requestId"));
        params.put("x:name", fileInfo.get("name"));
        params.put("x:lat", fileInfo.get("lat"));
        params.put("x:lng", fileInfo.get("lng"));
        // The file name must be at least 8 characters or substring throws. Example: name
        // "abcdefgh_01.jpg", requestId "R1", imgType "2" gives
        // "orders/img/abcdefgh/R1/2/abcdefgh_01.jpg".
        String qiNiuKey = "orders/img/"
                + data.getName().substring(0,8) + "/"
                + fileInfo.get("requestId") + "/"
                + fileInfo.get("imgType") + "/" + data.getName();
        getInstance().put(data,
                qiNiuKey,
                token,
                upCompletionHandler,
                new UploadOptions(params,
                        null,
                        true,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {

                            }
                        },
                        null));
    }

    /**
     * Builds the same layout as upload but with an "img/" prefix instead of "orders/img/". Returns
     * "" if requestId or path is empty; imgType is not checked, so null turns into "null" in the
     * key.
     */
    public static String getImageKey(String requestId, String path, String imgType) {
        String key = "";
        if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(path)) {
            // When path has no separator, lastIndexOf gives -1 and start + 1 is 0, so the whole
            // path is used as the file name. Example: "/sdcard/x/abcdefgh_1.jpg" with "R1" and "2"
            // gives "img/abcdefgh/R1/2/abcdefgh_1.jpg".
            int start = path.lastIndexOf(File.separator);
            String fileName = path.substring(start + 1, path.length());
            key =
                    "img/"
                            + fileName.substring(0, 8)
                            + "/"
                            + requestId
                            + "/"
                            + imgType
                            + "/"
                            + fileName;
        }
        return key;
    }

    public static void uploadLog(final Map<String, String> params, final File data, String uploadToken,
                              UpCompletionHandler upCompletionHandler){
        // The key depends only on the file name, so two log files with the same name get the same
        // key.
        String qiNiuKey = "applogs/agencyapp/android/" + data.getName();
        getInstance().put(data,
                qiNiuKey,
                uploadToken,
                upCompletionHandler,
                new UploadOptions(params,
                        null,
                        true,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                LogUtils.d("QiNiuManager","log file:"+data.getName()+"|percent:"+ percent);
                            }
                        },
                        null));

    }

    public static void uploadIdcard(final Map<String, String> params, String phone, boolean isFront, final File data, String uploadToken,
                                 UpCompletionHandler upCompletionHandler){
        // The millisecond timestamp makes each upload for the same phone and side get a new key.
        // Example: phone "P", front side gives
        // "fixed/img/idcard/frontPhoto/P/android/<millis>.jpg"; the uploaded file's own name is
        // not used.
        String qiNiuKey = "fixed/img/idcard/"
                +(isFront ? "frontPhoto":"backPhoto")
                +"/" +phone+"/android/"
                + System.currentTimeMillis()+".jpg";
        getInstance().put(data,
                qiNiuKey,
                uploadToken,
                upCompletionHandler,
                new UploadOptions(params,
                        null,
                        true,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                LogUtils.d("QiNiuManager","idcard file:"+data.getName()+"|percent:"+percent);
                            }
                        },
                        null));
    }
}
