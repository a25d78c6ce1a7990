/*
 * Handles a broadcast acknowledgement for one piece of offline task data by deleting the matching
 * local record and, for most actions, restarting the upload for that data type. The constructor
 * only stores the context and intent; run() first calls validData() to pull the IMResponseResult
 * extra and its request id into fields, then switches on the intent action to pick one handler.
 * Each handler reads those cached fields, works through a DAO or TaskCacheManager, logs, and
 * catches its own exceptions so none escape run().
 */
package com.obdenex.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.task.dao.OfflineActionDao;
import com.obdenex.task.dao.OfflineTaskKeyDataDao;
import com.obdenex.task.dao.OfflineUploadPhoneDao;
import com.obdenex.task.dao.RecordLocationDao;
import com.obdenex.task.manager.TaskCacheManager;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;

/**
 * 任务处理
 */
public class CyyTaskRunnable implements Runnable {
    private final String TAG = "CyyTaskRunnable";
    private Context mContext;
    private Intent mIntent;
    /**
     * Stays empty until validData() succeeds; every handler uses it as the key of the record to
     * delete or update.
     */
    private String requestId = "";
    /**
     * Set by validData(); uploadLocation() and uploadViAction() read fields beyond the request id
     * from it.
     */
    private IMResponseResult responseResult = null;

    public CyyTaskRunnable(Context context, Intent intent) {
        mContext = context;
        mIntent = intent;
    }

    /**
     * Returns true only when the intent is non-null, carries a non-null "extra_im_response_result"
     * parcelable, and that result has a non-empty request id. It also fills responseResult and
     * requestId, so it must run before any handler.
     */
    private boolean validData() {
        if (mIntent == null) {
            return false;
        }
        responseResult = mIntent.getParcelableExtra("extra_im_response_result");
        if (responseResult == null) {
            return false;
        }
        requestId = responseResult.getRequestId();
        return !TextUtils.isEmpty(requestId);
    }

    @Override
    public void run() {
        if (!validData()) {
            return;
        }
        // Guards the switch, since switching on a null String throws NullPointerException.
        if (mIntent.getAction() == null) {
            return;
        }

        switch (mIntent.getAction()) {
            case "PHONE":
                uploadPhone();
                break;
            case "SETOUT":
                taskSetOut();
                break;
            case "START_TRAILER":
                startTrailer();
                break;
            case "END_TRAILER":
                endTrailer();
                break;
            case "START_SERVICE":
                startService();
                break;
            case "COMPLETE_SERVICE":
                completeService();
                break;
            // Two steps run in order, each with its own try block, so a failure while updating the
            // asset count still lets the offline action be deleted.
            case "SET_ASSETS_COUNT":
                setAssetsCount();
                uploadViAction();
                break;
            case "UPLOAD_LOCATION":
                uploadLocation();
                break;
            // These five actions only delete the stored offline action. Any other action string
            // falls to default and does nothing.
            case "SET_VI_STATUS":
            case "SET_VI_DATE":
            case "SET_DELIVERY_INFO":
            case "DISPATCH_ACK":
            case "IGNORE_REQUEST":
                uploadViAction();
                break;
            default:
                break;
        }
    }

    /**
     * 删除电话时间数据并继续上传
     */
    private void uploadPhone() {
        // The upload restart comes after the delete inside the same try, so if the delete throws
        // the upload is not restarted.
        try {
            OfflineUploadPhoneDao phoneDao = new OfflineUploadPhoneDao(mContext);
            phoneDao.deleteById(requestId);

            TaskUtils.writeLogToFile("删除上传电话时间数据完成" + requestId);
            CommonUtil.startDataUpload(mContext, "PHONE");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "删除上传电话时间数据常" + requestId);
        }
    }

    /**
     * 删除立即出发时间记录
     */
    private void taskSetOut() {
        try {
            // The cached action record is keyed by both request id and action name, and the upload
            // restarted afterwards is for that same action type.
            TaskCacheManager.getInstance().removeTaskActionRecord(requestId, "SETOUT");

            TaskUtils.writeLogToFile("删除立即出发时间数据完成" + requestId);
            CommonUtil.startDataUpload(mContext, "SETOUT");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "删除立即出发时间数据异常" + requestId);
        }
    }

    /**
     * 删除设置开始拖车时间的状态
     */
    private void startTrailer() {
        try {
            TaskCacheManager.getInstance().removeTaskActionRecord(requestId, "START_TRAILER");
            TaskUtils.writeLogToFile("删除开始拖车时间数据完成" + requestId);
            CommonUtil.startDataUpload(mContext, "START_TRAILER");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "删除开始拖车时间数据异常" + requestId);
        }
    }

    /**
     * 删除设置结束拖车时间的状态
     */
    private void endTrailer() {
        try {
            TaskCacheManager.getInstance().removeTaskActionRecord(requestId, "END_TRAILER");
            TaskUtils.writeLogToFile("删除结束拖车时间数据完成" + requestId);
            CommonUtil.startDataUpload(mContext, "END_TRAILER");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "删除结束拖车时间数据异常" + requestId);
        }
    }

    /**
     * 删除开始任务的时间记录
     */
    private void startService() {
        try {
            TaskCacheManager.getInstance().removeTaskActionRecord(requestId, "START_SERVICE");
            TaskUtils.writeLogToFile("删除开始任务数据完成" + requestId);
            CommonUtil.startDataUpload(mContext, "START_SERVICE");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "删除开始任务数据异常" + requestId);
        }
    }

    /**
     * 更新完成任务状态并删除对应记录
     */
    private void completeService() {
        try {
            OfflineTaskKeyDataDao taskKeyDataDao = new OfflineTaskKeyDataDao();
            // The done status is updated before the action record is removed; an exception here
            // skips the removal and the upload restart.
            taskKeyDataDao.updateDoneTaskStatusById(requestId);
            TaskUtils.writeLogToFile("更新上传完成任务完成" + requestId);

            TaskCacheManager.getInstance().removeTaskActionRecord(requestId, "COMPLETE_SERVICE");
            TaskUtils.writeLogToFile("删除完成任务数据完成" + requestId);
            CommonUtil.startDataUpload(mContext, "COMPLETE_SERVICE");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "删除完成任务数据异常" + requestId);
        }
    }

    /**
     * 更新图片上传总数状态并删除对应记录
     */
    private void setAssetsCount() {
        try {
            OfflineTaskKeyDataDao taskKeyDataDao = new OfflineTaskKeyDataDao();
            // The row is marked first and then deleted by the same id. Unlike the other handlers,
            // no upload is restarted here.
            taskKeyDataDao.updateDoneTaskAssetCountStatusById(requestId);
            TaskUtils.writeLogToFile("更新上传图片总数数据完成" + requestId);
            taskKeyDataDao.deleteDoneTaskById(requestId);
            TaskUtils.writeLogToFile("删除上传图片总数数据完成" + requestId);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "删除上传图片总数数据异常" + requestId);
        }
    }

    /**
     * 删除已上传的位置记录
     */
    private void uploadLocation() {
        String stringAction = responseResult.getAction();
        LogUtils.d(TAG, "位置上传--->StringAction:" + stringAction);
        // The action string holds ids separated by slashes, e.g. "12/15/20" gives ["12", "15",
        // "20"]. The split runs outside the try block, so an exception here is not caught by this
        // method.
        String[] ids = stringAction.split("/");

        try {
            RecordLocationDao recordLocationDao = new RecordLocationDao();
            recordLocationDao.deleteRecordLocation(requestId, ids);

            LogUtils.d(TAG, "位置上传--->删除上传位置表信息完成," + requestId);
            CommonUtil.startDataUpload(mContext, "UPLOAD_LOCATION");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "位置上传--->删除上传位置表信息异常," + requestId);
        }

    }

    /**
     * 删除离线指令
     */
    private void uploadViAction() {
        try {
            LogUtils.d(TAG,"删除指令");
            OfflineActionDao offlineActionDao = new OfflineActionDao();
            // The delete is keyed by message id plus action string, not by requestId.
            offlineActionDao.deleteByActionId(responseResult.getMsgId(), responseResult.getAction());

            TaskUtils.writeLogToFile("删除" + responseResult.getAction() + "|" + responseResult.getMsgId());

            LogUtils.d(TAG,"删除指令成功：" + requestId);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG,"删除指令----失败");
        }
    }

}
