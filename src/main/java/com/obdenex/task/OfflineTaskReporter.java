/*
 * Reports a task finished offline to the server in two chained HTTP actions, and keeps small task
 * flags in shared preferences. sendAssetsCount posts SET_ASSETS_COUNT with the login token, task
 * id and picture count. Only a response code of 200 leads to the COMPLETE_SERVICE post, and a 200
 * there starts the form-data upload of the same task. Both posts go through sendActionByHttp,
 * which reports to a private two-method callback, and results reach the caller through
 * ResultListener. The static helpers read and write a saved rescue-failure record and a
 * comma-separated list of task ids, and need no instance.
 */
package com.obdenex.task;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.service.OfflineUploadDataService;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.utils.TaskUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.obdenex.task.net.AccountApi;
import retrofit2.Call;
import app.user.LoginSession;

/**
 * 离线任务上报
 */

public class OfflineTaskReporter {
    /**
     * Used as the log tag when an action post fails.
     */
    public static final String COMPLETE_TASK_ACTION ="CompleteTask";

    /**
     * Preference key under which saveRescueFailure stores a RescueData as JSON.
     */
    public static final String RESCUE_FAILURE_KEY = "key_select_rescue_failure";

    /**
     * Supplies the task id and picture count that are sent, is the payload of COMPLETE_SERVICE,
     * and is the task uploaded once that action succeeds.
     */
    private OfflineDoneTask doneTask;

    /**
     * Passed to HttpManager.request as the context of each post.
     */
    private Activity activity;
    private ResultListener listener;

    /**获取已当救援失败的任务*/
    public static RescueData getRescueData() {
        // Returns null both when nothing is saved and when the stored JSON fails to parse, since
        // that exception is swallowed.
        String json = SPUtils.getInstance().getString(RESCUE_FAILURE_KEY, "");
        Gson gson =new Gson();
        try {
            if (!TextUtils.isEmpty(json)) {
                return gson.fromJson(json, RescueData.class);
            }
        } catch (Exception ignore){
        }
        return null;
    }

    /**
     * Preference key holding task ids separated by commas, such as "12, 34".
     */
    public static final String NOT_ALLOW_FAILURE_SOURCES_KEY = "notAllowRequestFailureDataSources";

    /**
     * Checks whether taskId appears in that list. Each entry is trimmed and parsed as a long, so
     * "12, 34" with taskId 34 gives true, and an empty or missing value gives false. A malformed
     * entry throws NumberFormatException, which is rethrown in internal builds and turned into
     * false otherwise.
     */
    public static boolean isNotAllowedDataSource(long taskId) {
        try {
            String tasks = SPUtils.getInstance().getString(NOT_ALLOW_FAILURE_SOURCES_KEY, "");
            if (TextUtils.isEmpty(tasks)) {
                return false;
            }
            String[] split = tasks.split(",");
            if (split.length == 1) {
                TaskUtils.writeTaskLog("");
                return Long.parseLong(split[0].trim()) == taskId;
            } else {
                for (int i = 0; i < split.length; i++) {
                    if (Long.parseLong(split[i].trim()) == taskId) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            if (UrlUtils.isInternalBuild()) {
                throw e;
            }
        }

        return false;
    }

    public static void clearRescueFailure() {
        SPUtils.getInstance().remove(RESCUE_FAILURE_KEY);
    }
    /**
     * Overwrites any earlier record, so only the latest failed task is kept; hasRescueFailure is
     * set to true here and goes away only when clearRescueFailure removes the key.
     */
    public static void saveRescueFailure(final String taskId, final String failReason) {
        RescueData rescueData = new RescueData();
        rescueData.taskId = taskId;
        rescueData.taskFailReason = failReason;
        rescueData.hasRescueFailure = true;
        Gson gson = new Gson();
        SPUtils.getInstance().put(RESCUE_FAILURE_KEY, gson.toJson(rescueData));
    }

    public OfflineTaskReporter(Activity activity, OfflineDoneTask doneTask, ResultListener listener) {
        this.doneTask = doneTask;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 提交CompleteService
     */
    private void sendCompleteService() {
        // The listener receives every parsed response, whatever its code, before the upload is
        // started for a 200.
        sendActionByHttp(ImRequestBuilder.buildCompleteService(System.currentTimeMillis(), doneTask), "COMPLETE_SERVICE", new HttpCallback2() {
            @Override
            public void onSuccess(String data) {
                IMResponseResult response = ImResponseParser.parseResponse(data);
                if (listener != null) {
                    listener.onResponse(response, data);
                }
                if (response.getCode() == 200) {
                    OfflineUploadDataService.uploadFormData(doneTask);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (listener != null) {
                    listener.onError("COMPLETE_SERVICE failure. ", e);
                }
            }
        });
    }

    /**
     * Sends one action JSON over HTTP. The action argument is only a label for the logs, while the
     * action name used in the request is read from the JSON itself.
     */
    private void sendActionByHttp(final String actionJson, final String action, final HttpCallback2 callback) {
        if (UrlUtils.isInternalBuild()) {
            String logPrefix = "send action = "+action +" by http start";
            LogUtils.e("ActionByHttp", logPrefix);
            TaskUtils.writeTaskLog(logPrefix);
        }

        HttpManager.request(activity, new BaseHttpCallback<BaseResponse2<String>>() {
            @Override
            public Call onRequest() {
                JsonParser jsonParser = new JsonParser();
                // actionJson must parse to a JSON object. Its "action" member becomes the action
                // name, falling back to "unknow" when it is absent or JSON null, and the whole
                // object is sent as the body.
                JsonObject jsonObject = (JsonObject) jsonParser.parse(actionJson.trim());
                String actionName ="unknow";
                if (jsonObject.has("action") && !jsonObject.get("action").isJsonNull()) {
                    actionName = jsonObject.get("action").getAsString();
                }
                AccountApi serviceCenterService = HttpManager.createService(AccountApi.class);
                return serviceCenterService.sendAction(actionName, jsonObject);
            }

            @Override
            public void onSuccess(BaseResponse2<String> data) {
                String result = data.getData();
                // The callback is called before the empty check, so it also receives an empty or
                // null data string.
                if (callback != null) {
                    callback.onSuccess(result);
                }

                if (TextUtils.isEmpty(result)) {
                    return;
                }

                String logPrefix = "send action = " + action + " by http success";
                if (UrlUtils.isInternalBuild()) {
                    LogUtils.e("ActionByHttp", logPrefix);
                }
                // The success line is written to the task log in every build, but to logcat only
                // in internal builds.
                TaskUtils.writeTaskLog(logPrefix);
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
                // The failure text is the action label, followed by the exception's toString when
                // an exception is given.
                String status = " resend http status msg error = " + action;
                if (e != null) {
                    status = status + e.toString();
                }
                LogUtils.e(COMPLETE_TASK_ACTION, status);
                TaskUtils.writeTaskLog(status);
            }
        });
    }

    /**
     * 设置资产的数量
     */
    public void sendAssetsCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // First step of the chain: only a parsed code of 200 moves on to COMPLETE_SERVICE. Any
        // other code reaches the listener as type SET_ASSETS_COUNT_<code>, with the raw response
        // as the exception message, and a transport failure reaches it as type SET_ASSETS_COUNT.
        sendActionByHttp(ImRequestBuilder.buildSetAssetsCount(
                LoginSession.getInstance().getToken()
                , doneTask.getTaskId()
                , String.valueOf(doneTask.getPicNumber())
                , currentTimeMillis),
                "SET_ASSETS_COUNT", new HttpCallback2() {
                    @Override
                    public void onSuccess(String data) {
                        IMResponseResult response = ImResponseParser.parseResponse(data);
                        if (response.getCode() == 200) {
                            sendCompleteService();
                        } else if (listener != null) {
                            listener.onError("SET_ASSETS_COUNT_"+response.getCode(), new IllegalStateException(data));
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (listener != null) {
                            listener.onError("SET_ASSETS_COUNT", e);
                        }
                    }
                }
        );
    }

    /**
     * Shape of the JSON stored under RESCUE_FAILURE_KEY; Gson maps these public fields by name.
     */
    public static class RescueData {
        public boolean hasRescueFailure;
        public String taskId;
        public String taskFailReason;

        @Override
        public String toString() {
            return "RescueData{" +
                    "hasRescueFailure=" + hasRescueFailure +
                    ", taskId='" + taskId + '\'' +
                    ", taskFailReason='" + taskFailReason + '\'' +
                    '}';
        }
    }

    /**
     * Internal result channel between sendActionByHttp and each action's handling; data is the
     * string payload of the response.
     */
    private interface HttpCallback2 {
        void onSuccess(String data);

        void onFailure(Exception e);
    }

    /**
     * Caller-facing results; onError's type names the failed step, for example "COMPLETE_SERVICE
     * failure. " or SET_ASSETS_COUNT_500.
     */
    public interface ResultListener {
        /**
         * 获取到服务器响应的结果
         */
        void onResponse(IMResponseResult response, String originJsonStr);

        /**
         * 发送失败处理
         */
        void onError(String type, Exception e);
    }

    public static class TaskRecord {
        public String taskId;
    }

    public static class PendingTask extends TaskRecord { }

    public static class FinishedTask extends TaskRecord { }
}
