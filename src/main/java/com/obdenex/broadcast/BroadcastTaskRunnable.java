/*
 * Deletes local offline records once the server confirms an action, using an IMResponseResult
 * carried in an Intent. run first calls loadResponse, which fills the shared response and
 * orderNumber fields; every handler reads these fields, so this call must come first. The intent
 * action then selects a handler. Most handlers remove the cached record of the same type and then
 * broadcast the action through CommonUtil.notifyAction, while a group of actions only removes the
 * queued offline command matched by message id. Each handler catches its own exceptions, so a
 * failure skips only that handler's remaining steps, including its notification.
 */
package com.obdenex.broadcast;

import app.task.state.TaskCacheManager;
import app.db.OfflineActionDao;
import app.db.OfflineTaskKeyDao;
import app.db.OfflineUploadPhoneDao;
import app.db.RecordLocationDao;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;

/**
 * 根据服务器的确认结果删除本地离线记录
 **/
public class BroadcastTaskRunnable implements Runnable {
    private final String tag = "CyyTaskRunnable";

    private Context context;
    private Intent intent;
    /**
     * Starts empty and is overwritten by loadResponse; handlers run only when loadResponse has set
     * it to a non-empty request id.
     */
    private String orderNumber = "";
    /**
     * Stays null until loadResponse succeeds; uploadLocation and deleteCommand dereference it
     * directly.
     */
    private IMResponseResult response = null;

    public BroadcastTaskRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {

        // loadResponse returns false for a null intent, a missing extra or an empty request id,
        // and in each case nothing is deleted.
        if (!loadResponse()) {
            return;
        }
        // A switch on a null String throws NullPointerException, so a null action has to return
        // before the switch.
        if (intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "SETOUT":
                this.setOut();
                break;
            case "START_TRAILER":
                this.startTrailer();
                break;
            case "START_SERVICE":
                this.startService();
                break;
            case "COMPLETE_SERVICE":
                this.completeService();
                break;
            case "UPLOAD_LOCATION":
                this.uploadLocation();
                break;
            // These five actions have no per-type cache entry, so only the queued offline command
            // is removed, and no notification is sent.
            case "SET_VI_DATE":
            case "SET_DELIVERY_INFO":
            case "DISPATCH_ACK":
            case "IGNORE_REQUEST":
            case "SET_VI_STATUS":
                this.deleteCommand();
                break;
            case "PHONE":
                this.uploadPhone();
                break;
            case "END_TRAILER":
                this.endTrailer();
                break;
            // The picture count bookkeeping is updated first, and then the queued command for this
            // acknowledgement is removed as well.
            case "SET_ASSETS_COUNT":
                this.uploadImageCount();
                this.deleteCommand();
                break;
            default:
                break;
        }


    }


    /**
     * 结束（拖车）工时记录
     */
    private void endTrailer() {
        try {
            // The record is matched by order number plus a type string equal to the intent action.
            TaskCacheManager.getInstance().removeRecordOfType(orderNumber, "END_TRAILER");
            TaskUtils.writeTaskLog("删除结束拖车时间数据完成" + orderNumber);
            // The notification is sent only after the removal returns, because an exception jumps
            // past it to the catch.
            CommonUtil.notifyAction(context, "END_TRAILER");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "删除结束拖车时间数据异常" + orderNumber);
        }

    }

    /**
     * 上传图片总数
     */
    private void uploadImageCount() {
        try {
            OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();
            // The count is marked before removeCompletedService runs, so an exception here skips
            // the removal too.
            offlineTaskKeyDao.markPicNumComplete(orderNumber);
            TaskUtils.writeTaskLog("更新上传图片总数数据完成" + orderNumber);
            offlineTaskKeyDao.removeCompletedService(orderNumber);
            TaskUtils.writeTaskLog("删除上传图片总数数据完成" + orderNumber);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "删除上传图片总数数据异常" + orderNumber);
        }

    }

    /**
     * 完成工单
     */
    private void completeService() {
        try {
            OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();

            // If markComplete throws, the COMPLETE_SERVICE cache record is not removed and no
            // notification is sent.
            offlineTaskKeyDao.markComplete(orderNumber);
            TaskUtils.writeTaskLog("更新上传完成任务完成" + orderNumber);

            TaskCacheManager.getInstance().removeRecordOfType(orderNumber, "COMPLETE_SERVICE");
            TaskUtils.writeTaskLog("删除完成任务数据完成" + orderNumber);
            CommonUtil.notifyAction(context, "COMPLETE_SERVICE");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "删除完成任务数据异常" + orderNumber);
        }

    }


    private void startService() {
        try {
            TaskCacheManager.getInstance().removeRecordOfType(orderNumber, "START_SERVICE");
            TaskUtils.writeTaskLog("删除开始任务数据完成" + orderNumber);
            CommonUtil.notifyAction(context, "START_SERVICE");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "删除开始任务数据异常" + orderNumber);
        }

    }

    private void startTrailer() {
        try {
            TaskCacheManager.getInstance().removeRecordOfType(orderNumber, "START_TRAILER");
            TaskUtils.writeTaskLog("删除开始拖车时间数据完成" + orderNumber);
            CommonUtil.notifyAction(context, "START_TRAILER");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "删除开始拖车时间数据异常" + orderNumber);
        }

    }

    private void setOut() {
        try {
            TaskCacheManager.getInstance().removeRecordOfType(orderNumber, "SETOUT");
            TaskUtils.writeTaskLog("删除立即出发时间数据完成" + orderNumber);
            CommonUtil.notifyAction(context, "SETOUT");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "删除立即出发时间数据异常" + orderNumber);
        }

    }

    /**
     * 上传电话
     */
    private void uploadPhone() {
        try {
            OfflineUploadPhoneDao offlineUploadPhoneDao = new OfflineUploadPhoneDao(context);
            offlineUploadPhoneDao.deleteByTaskId(orderNumber);
            TaskUtils.writeTaskLog("删除上传电话时间数据完成" + orderNumber);
            CommonUtil.notifyAction(context, "PHONE");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "删除上传电话时间数据常" + orderNumber);
        }

    }

    /**
     * 上传位置
     */
    private void uploadLocation() {
        // Here the response action holds sequence numbers joined by "/". For example, "3/4/7"
        // splits into {"3","4","7"}, and only those location rows of this order are deleted.
        String action = response.getAction();
        LogUtils.d(tag, "位置上传--->StringAction:" + action);
        String[] seqs = action.split("/");
        try {
            RecordLocationDao recordLocationDao = new RecordLocationDao();
            recordLocationDao.deleteBySeqs(orderNumber, seqs);
            LogUtils.d(tag, "位置上传--->删除上传位置表信息完成," + orderNumber);
            CommonUtil.notifyAction(context, "UPLOAD_LOCATION");

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "位置上传--->删除上传位置表信息异常," + orderNumber);
        }

    }


    /**
     * 删除指令
     */
    private void deleteCommand() {
        try {
            LogUtils.d(tag, "删除指令");
            OfflineActionDao offlineActionDao = new OfflineActionDao();
            // The command is matched by the response's message id and action, not by orderNumber,
            // which appears only in the log line.
            offlineActionDao.deleteByMsgId(response.getMsgId(), response.getAction());
            TaskUtils.writeTaskLog("删除" + response.getAction() + "|" + response.getMsgId());
            LogUtils.d(tag, "删除指令成功：" + orderNumber);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, "删除指令----失败");
        }

    }

    /**
     * 将对服务器操作的确认信息对象从intent上提取出来
     */
    private boolean loadResponse() {
        if (intent == null) {
            return false;
        }
        response = intent.getParcelableExtra("extra_im_response_result");
        if (response == null) {
            return false;
        }
        // The request id serves as the order number for every handler.
        orderNumber = response.getRequestId();
        return !TextUtils.isEmpty(orderNumber);
    }
}
