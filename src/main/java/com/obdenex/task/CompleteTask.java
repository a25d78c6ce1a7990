/*
 * Completes a task by sending two socket-style action messages over HTTP in a fixed order:
 * SET_ASSETS_COUNT with the picture count, then, only if that answer's code is 200,
 * COMPLETE_SERVICE built from the done task. A 200 on the second step also hands the task to the
 * offline form-data upload. Each message is parsed to JSON and posted through TaskService with its
 * action name, and results flow back through a private InnerCallBack to the public CallBack.
 * Static helpers keep the chosen rescue-failure reason in shared preferences and read the list of
 * data sources whose requests must not fail.
 */
package com.obdenex.task;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.config.BaseConfig;
import com.obdenex.common.http.RequestCallback;
import com.obdenex.impush.websocket.IMRequestParamsFactory;
import com.obdenex.impush.websocket.IMResponseParamsParser;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.service.OfflineUploadDataService;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.net.TaskService;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.TaskUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;

public class CompleteTask {
    public static final String TAG = "CompleteTask";
    /**
     * Preferences key holding the JSON of a RescueData; written by setSelectFailureData, read by
     * getSelectFailureData and cleared by removeSelectFailureData.
     */
    public static final String KEY_SELECT_RESCUE_FAILURE = "key_select_rescue_failure";
    /**
     * Preferences key for a comma-separated list of data-source ids, read by isNeedWaitResult.
     */
    public static final String KEY_NOT_AllOW_REQUEST_FAILURE_DATA_SOURCES = "notAllowRequestFailureDataSources";

    /**
     * Optional listener; every use is null-checked, so a null callback just drops the results.
     */
    private CallBack mCallBack;
    /**
     * Source of the task id, picture count and complete-service payload.
     */
    private OfflineDoneTask mDoneTask;
    /**
     * Passed to HttpManager.request as the request context.
     */
    private Activity mActivity;

    /**
     * 判断dataSource是否在不允许请求失败的数据源列表中
     */
    public static boolean isNeedWaitResult(long dataSource) {
        // Splits the comma-separated list and trims each entry, so "12, 34" matches dataSource 34.
        // An unset list gives false; a non-numeric entry makes parseLong throw.
        try {
            String notAllowRequestFailureDataSources = SPUtils.getInstance().getString(KEY_NOT_AllOW_REQUEST_FAILURE_DATA_SOURCES, "");
            if (TextUtils.isEmpty(notAllowRequestFailureDataSources)) {
                return false;
            }
            String[] sourcesSplit = notAllowRequestFailureDataSources.split(",");
            // A one-entry list is compared directly, e.g. "42" returns true only for dataSource
            // 42.
            if (sourcesSplit.length == 1) {
                TaskUtils.writeLogToFile("");
                return Long.parseLong(sourcesSplit[0].trim()) == dataSource;
            }
            // Returns at the first match; finishing the loop falls through to false.
            for (int i = 0; i < sourcesSplit.length; i++) {
                String source = sourcesSplit[i].trim();
                if (Long.parseLong(source) == dataSource) {
                    return true;
                }
            }
        } catch (Exception e) {
            //测试环境下抛出异常，正式环境忽略
            if (BaseConfig.isStag()) {
                // On staging the parse error is rethrown to the caller; elsewhere it is swallowed
                // and the method answers false.
                throw e;
            }
        }
        return false;
    }

    /**
     * Stores the chosen failure reason for a task as JSON, with hasRescueFailure set true; a later
     * call for any task overwrites the earlier one.
     */
    public static void setSelectFailureData(String taskId, String taskFailReason) {
        RescueData rescueData = new RescueData();
        rescueData.taskId = taskId;
        rescueData.taskFailReason = taskFailReason;
        rescueData.hasRescueFailure = true;
        Gson gson = new Gson();
        SPUtils.getInstance().put(KEY_SELECT_RESCUE_FAILURE, gson.toJson(rescueData));
    }

    public static void removeSelectFailureData() {
        SPUtils.getInstance().remove(KEY_SELECT_RESCUE_FAILURE);
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed, so callers must null-check
     * the result.
     */
    public static RescueData getSelectFailureData() {
        String selectJsonStr = SPUtils.getInstance().getString(KEY_SELECT_RESCUE_FAILURE, "");
        Gson gson = new Gson();
        try {
            if (!TextUtils.isEmpty(selectJsonStr)) {
                return gson.fromJson(selectJsonStr, RescueData.class);
            }
        } catch (Exception e) {
            //一般选择失败原因失败，抛异常，忽略
        }
        return null;
    }

    /**
     * Keeps the references only; no request is sent until start is called.
     */
    public CompleteTask(Activity activity, OfflineDoneTask task, CallBack callBack) {
        mDoneTask = task;
        mActivity = activity;
        mCallBack = callBack;
    }

    public void start() {
        // The current time in milliseconds serves as the message id, so two messages built in the
        // same millisecond share one id.
        long msgId = System.currentTimeMillis();
        //发送SET_ASSETS_COUNT
        String setAssetsCountMsg = IMRequestParamsFactory.buildSetAssetsCount(
                LoginSession.getInstance().getToken(),
                mDoneTask.getTaskId(),
                String.valueOf(mDoneTask.getPicNumber()),
                msgId);

        final String eventStr = "SET_ASSETS_COUNT";
        // Step one of two; the COMPLETE_SERVICE request is sent only from this success handler.
        sendActionByHttp(setAssetsCountMsg, eventStr, new InnerCallBack() {
            @Override
            public void onSuccess(String response) {
                IMResponseResult imResponseResult = IMResponseParamsParser.parseAction(response);
                // The HTTP call can succeed while the action itself fails, so the code inside the
                // response decides the next step.
                if (imResponseResult.getCode() == 200) {
                    sendCompleteService();
                } else {
                    if (mCallBack != null) {
                        // The event label carries the action code, e.g. a code of 500 reports
                        // "SET_ASSETS_COUNT_500", with the raw response as the exception message.
                        mCallBack.onFailure(eventStr + "_" + imResponseResult.getCode(), new IllegalStateException(response));
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mCallBack != null) {
                    mCallBack.onFailure(eventStr, e);
                }
            }
        });
    }

    private void sendCompleteService() {
        long msgId = System.currentTimeMillis();
        //发送COMPLETE_SERVICE
        String completeServiceMsg = IMRequestParamsFactory.buildCompleteService(msgId, mDoneTask);
        final String eventStr = "COMPLETE_SERVICE";
        sendActionByHttp(completeServiceMsg, eventStr, new InnerCallBack() {
            @Override
            public void onSuccess(String response) {
                IMResponseResult imResponseResult = IMResponseParamsParser.parseAction(response);
                // The callback gets the parsed result whatever its code, so it must check the code
                // itself.
                if (mCallBack != null) {
                    mCallBack.onSuccess(imResponseResult, response);
                }
                // Form data is queued for upload only after the server answers completion with
                // 200.
                if (imResponseResult.getCode() == 200) {
                    OfflineUploadDataService.uploadFormDataTask(mDoneTask);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mCallBack != null) {
                    mCallBack.onFailure("COMPLETE_SERVICE failure. ", e);
                }
            }
        });
    }

    /**
     * Wraps one action message in an HTTP request and routes the outcome to innerCallBack, logging
     * the start on staging and the result to the task log file.
     */
    private void sendActionByHttp(String sendMsg, final String eventStr, final InnerCallBack innerCallBack) {
        if (BaseConfig.isStag()) {
            String logStr = "send action = " + eventStr + " by http start";
            LogUtils.e("ActionByHttp", logStr);
            TaskUtils.writeLogToFile(logStr);
        }
        //sendMsg 转  jsonObject
        final String message = sendMsg;
        HttpManager.request(mActivity, new RequestCallback<BaseResponse2<String>>() {
            @Override
            public Call onRequest() {
                JsonParser jsonParser = new JsonParser();
                // The message must be a JSON object; parsing happens inside onRequest, so a
                // malformed message fails when the request is built rather than when this method
                // is called.
                JsonObject actionObject = (JsonObject) jsonParser.parse(message.trim());
                // Used when the message has no action field or the field is JSON null.
                String action = "unknow";
                if (actionObject.has("action") && !actionObject.get("action").isJsonNull()) {
                    action = actionObject.get("action").getAsString();
                }
                // The action name goes as a separate argument alongside the full JSON object.
                return HttpManager.createService(TaskService.class).sendSocketMessage(action, actionObject);
            }

            @Override
            public void onSuccess(BaseResponse2<String> result) {
                // The data field holds the socket-style response text that the step handlers
                // parse.
                String socketModel = result.getData();
                if (innerCallBack != null) {
                    // The handler runs before the empty check, so an empty data string still
                    // reaches it; only the success log is skipped.
                    innerCallBack.onSuccess(socketModel);
                }
                if (TextUtils.isEmpty(socketModel)) {
                    return;
                }
                String logStr = "send action = " + eventStr + " by http success";
                if (BaseConfig.isStag()) {
                    LogUtils.e("ActionByHttp", logStr);
                }
                // The success line always goes to the log file, while logcat output is limited to
                // staging.
                TaskUtils.writeLogToFile(logStr);
            }

            @Override
            public void onFailure(Exception e) {
                if (innerCallBack != null) {
                    innerCallBack.onFailure(e);
                }
                String logMsg = " resend http status msg error = " + eventStr;
                // The exception may be null, so its text is appended only when present.
                if (e != null) {
                    logMsg += e.toString();
                }
                LogUtils.e(TAG, logMsg);
                TaskUtils.writeLogToFile(logMsg);
            }
        });
    }

    /**
     * onSuccess gets the COMPLETE_SERVICE result with its raw text; onFailure gets an event label
     * plus the cause from either step.
     */
    public interface CallBack {
        void onSuccess(IMResponseResult imResponseResult, String response);

        void onFailure(String eventType, Exception e);
    }

    /**
     * Per-request bridge from the HTTP layer back to the step that sent it.
     */
    private interface InnerCallBack {
        void onSuccess(String response);

        void onFailure(Exception e);
    }

    /**
     * Holds a single string argument; the two subclasses below add no fields.
     */
    public static class Msg {
        public String args;
    }

    public static class FailureMsg extends Msg {
    }

    public static class FallEmptyMsg extends Msg {
    }

    /**
     * JSON-stored record of the failure reason picked for a task; see setSelectFailureData.
     */
    public static class RescueData {
        public boolean hasRescueFailure;//是否选择了失败原因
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
}
