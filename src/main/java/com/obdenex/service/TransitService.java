/*
 * Handles a push message delivered as a started-service Intent. onStartCommand reads the extras,
 * marks the message read, starts location tracing and brings the app forward, then passes the type
 * to dispatchPush. dispatchPush routes each type to a screen, to the TaskReceiver singleton, to an
 * EventBus event or to a read-receipt request. Except for NEW_PRODUCT_ORDER_TIP and
 * NEW_SUPPORTER_TIP, onStartCommand then calls fetchTaskInfo, which loads the order JSON through
 * TaskBiz, parses it into a page of history tasks and opens the first one in
 * TaskInfoDetailActivity. While the network is down nothing is dispatched, and a logged-in user
 * only sees a toast.
 */
package com.obdenex.service;

import app.biz.TaskBiz;
import app.db.TaskInfoDao;
import com.obdenex.common.event.CommonDialogEvent;
import app.task.state.DestinationChangeState;
import app.task.state.LocationChangeState;
import app.user.LoginSession;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.broadcast.TaskReceiver;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.impush.dto.PushMsg;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VoiceManager;
import com.obdenex.message.MessageActions;
import com.obdenex.message.MessageApi;
import com.obdenex.message.MessageEvent;
import com.obdenex.setting.ui.activity.TaskInfoDetailActivity;
import com.obdenex.shop.ShopOrderAcceptOrderActivity;
import com.obdenex.shop.ShopOrderWorkflowHelper;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.PageDataDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.HallTaskDetailActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;
import com.obdenex.common.http.HttpConstants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.functions.Action1;

public class TransitService extends Service {
    private final String tag = "TransitService";
    /**
     * Used only by fetchTaskInfo to request the order JSON.
     */
    private TaskBiz taskRepo = new TaskBiz();

    /**
     * Called from onStartCommand only after type is checked as non-empty, so the switch never gets
     * a null type. Types not listed do nothing. A return here only leaves this method, so
     * onStartCommand still goes on to fetchTaskInfo for the types it fetches.
     */
    private void dispatchPush(String requestId, String type, String messageId, String forwardUrl, String data, String content) {
        switch (type) {
            case "NEW_PRODUCT_ORDER_TIP":
                // Stays 0 when requestId does not parse, so "abc" is checked for duplication as
                // order 0.
                long orderId = 0;
                try {
                    orderId = Long.parseLong(requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A duplicate order gets neither sound nor accept screen. The voice prompt only
                // starts when VoiceManager is not already active, so a second push does not
                // restart a sound that is playing.
                if (!ShopOrderWorkflowHelper.getInstance().isDuplicateOrder(orderId)) {
                    if (!VoiceManager.getInstance(this).isActive()) {
                        VoiceManager.getInstance(this).play(null);
                    }
                    ShopOrderAcceptOrderActivity.startWithOrderId(this, requestId);
                }
                break;
            case "UPDATE_LOCATION":
                if (isBlank(requestId)) return;
                // When LocationChangeState reports this requestId as flagged, the push is dropped
                // before any lookup.
                if (LocationChangeState.isFlagged(requestId)) return;
                try {
                    // The task must exist in the local database. An unknown requestId, or a copy
                    // that yields no DTO, ends the case quietly.
                    final TaskInfo taskInfo = new TaskInfoDao(this).findByRequestId(requestId);
                    if (taskInfo == null) return;
                    final TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    if (taskInfoDTO == null) return;
                    final UpdateLocalTaskInfoDTO updateTaskInfoDTO = new UpdateLocalTaskInfoDTO();
                    updateTaskInfoDTO.taskInfoDTO = taskInfoDTO;
                    updateTaskInfoDTO.isUpdateLocation = true;
                    // The task is stored in LocationChangeState first, then the change is
                    // announced with the car's plate number, and only then is the local update
                    // screen opened.
                    LocationChangeState.putTask(updateTaskInfoDTO);
                    LocationChangeState.notifyLocationChanged(this,
                            updateTaskInfoDTO.taskInfoDTO.carInfoDTO.plateNumber);
                    TaskNavigator.TaskNavigation
                            .openLocalOrderUpdate(CyyApplication.getAppContext(), updateTaskInfoDTO);
                } catch (Exception t) {
                }
                break;

            case "MONEY_PAY":
            case "MONEY_DENY":
            case "MONEY_BUILT":
            case "SYSTEM":
                // All four types open MainActivity and report the message read. They open the help
                // page only when a forwardUrl came with the push.
                final Intent messageIntent = new Intent(getBaseContext(), MainActivity.class);
                messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(messageIntent);
                reportMessageRead(messageId, requestId, forwardUrl);
                if (!TextUtils.isEmpty(forwardUrl)) {
                    MessageActions.openHelpPage(getBaseContext(), forwardUrl);
                }
                break;
            // Same steps as UPDATE_LOCATION, but with the destination flag and state, and
            // openOrderUpdate in place of openLocalOrderUpdate.
            case "UPDATE_DEST":
                if (isBlank(requestId)) return;
                if (DestinationChangeState.isFlagged(requestId)) return;
                try {
                    final TaskInfo taskInfo = new TaskInfoDao(this).findByRequestId(requestId);
                    if (taskInfo == null) return;
                    final TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    if (taskInfoDTO == null) return;
                    final UpdateLocalTaskInfoDTO updateTaskInfoDTO = new UpdateLocalTaskInfoDTO();
                    updateTaskInfoDTO.taskInfoDTO = taskInfoDTO;
                    updateTaskInfoDTO.isUpdateDestination = true;
                    DestinationChangeState.putTask(updateTaskInfoDTO);
                    DestinationChangeState.notifyDestinationChanged(this,
                            updateTaskInfoDTO.taskInfoDTO.carInfoDTO.plateNumber);
                    TaskNavigator.TaskNavigation
                            .openOrderUpdate(CyyApplication.getAppContext(), updateTaskInfoDTO);
                } catch (Exception t) {
                }
                break;

            case "CANCELED":
                if (isBlank(requestId)) return;
                // The intent is not broadcast. It is handed straight to the TaskReceiver
                // singleton's onReceive, so it runs at once on this thread.
                final Intent intent = new Intent("CANCELED");
                intent.putExtra("extra_taskInfodto_id", requestId);
                intent.putExtra("MESSAGE_ID", messageId);
                TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), intent);
                break;

            case "INNER_FALED":
                if (isBlank(requestId)) return;
                // An unparseable requestId reaches the detail screen as -1.
                long id;
                try {
                    id = Long.parseLong(requestId);
                } catch (Exception e) {
                    id = -1;
                }
                Intent it = new Intent(this, TaskInfoDetailActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.putExtra("EXTRA_REQUEST_ID", id);
                startActivity(it);
                // Posted after the detail screen is started.
                EventBus.getDefault().post(new MessageEvent(0));
                break;
            case "CANCEL_PRICE_SPREAD":
                if (isBlank(requestId)) return;

                // The read is reported before the receiver runs. Unlike CANCELED, the push text
                // also goes along as BUNDLE_CONTENT.
                reportMessageRead(messageId, requestId, forwardUrl);
                final Intent cancelPriceSpread = new Intent("CANCEL_PRICE_SPREAD_TIP");
                cancelPriceSpread.putExtra("extra_taskInfodto_id", requestId);
                cancelPriceSpread.putExtra("MESSAGE_ID", messageId);
                cancelPriceSpread.putExtra("BUNDLE_CONTENT", content);
                TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), cancelPriceSpread);
                break;

            case "NEW_SUPPORTER_TIP":
                Intent supporterIt = new Intent(getBaseContext(), HallTaskDetailActivity.class);
                supporterIt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                supporterIt.putExtra("requestId", requestId);
                startActivity(supporterIt);
                break;

            case "COMMON_POPUP":
                // The dialog text comes from preferences, not from the push extras. With nothing
                // stored, no read is reported and no event is posted.
                final PushMsg msg = AppPreferences.getInstance(getBaseContext()).getLastCommonDialogContent();
                if (msg != null) {
                    reportMessageRead(messageId, requestId, forwardUrl);
                    EventBus.getDefault().post(new CommonDialogEvent(msg));
                }
                break;

            case "NEW_COMMENTS":
                // Looks for a local task with this requestId. A match with type 2 opens the main
                // screen, and a negative type does nothing. Any other type opens a read-only view
                // when taskStatus is 2 or more, and otherwise the detail view. The return skips
                // the fallback below.
                final ArrayList<TaskInfo> listLocal = CommonUtil.getLocalTasks();
                if (listLocal.size() > 0) {
                    final List<TaskInfoDTO> listLocalDTOs = CommonUtil.toTaskInfoDTOs(listLocal);
                    for (TaskInfoDTO t : listLocalDTOs) {
                        if (t.requestId.equals(requestId)) {
                            if (t.type == 2) {
                                TaskNavigator.MainLauncher.openMainActivity(getBaseContext());
                            } else if (t.type < 0) {
                                /* 类型小于0时不处理 */
                            } else {
                                if (t.taskStatus >= 2) {
                                    TaskNavigator.TaskNavigation.startReadOnlyTask(getBaseContext(), t, true);
                                } else {
                                    TaskNavigator.TaskNavigation.startTaskDetail(getBaseContext(), t, true);
                                }
                            }
                            return;
                        }
                    }
                    // Reached when no local task matches. The id is parsed with -1 for bad input,
                    // as in INNER_FALED.
                    long parsedRequestId;
                    try {
                        parsedRequestId = Long.parseLong(requestId);
                    } catch (Exception e) {
                        parsedRequestId = -1;
                    }
                    final Intent scratchIntent = new Intent(getBaseContext(), TaskInfoDetailActivity.class);
                    // REORDER_TO_FRONT brings an existing detail screen forward instead of
                    // stacking a new one.
                    scratchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    scratchIntent.putExtra("EXTRA_REQUEST_ID", parsedRequestId);
                    scratchIntent.putExtra("isOpen", true);
                    startActivity(scratchIntent);
                } else {
                    // Same fallback as above for when there are no local tasks at all.
                    long parsedRequestId;
                    try {
                        parsedRequestId = Long.parseLong(requestId);
                    } catch (Exception e) {
                        parsedRequestId = -1;
                    }

                    Intent scratchIntent = new Intent(getBaseContext(), TaskInfoDetailActivity.class);
                    scratchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    scratchIntent.putExtra("EXTRA_REQUEST_ID", parsedRequestId);
                    scratchIntent.putExtra("isOpen", true);
                    startActivity(scratchIntent);
                }
                break;
        }
    }

    /**
     * True whenever StringUtils2.isNotEmpty rejects the id.
     */
    private boolean isBlank(String requstId) {
        return !StringUtils2.isNotEmpty(requstId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Not bindable, so it is reached only through startService.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Without a network connection the push is not handled at all.
        if (NetworkUtils.isConnected()) {
            if (intent != null) {
                String requestId = intent.getStringExtra("requestId");
                String type = intent.getStringExtra("type");
                String messageId = intent.getStringExtra("messageId");
                String forwardUrl = intent.getStringExtra("forwardUrl");
                final String data = intent.getStringExtra("data");
                final String content = intent.getStringExtra("content");

                // Runs for every push that carries an intent, even one without a type.
                MessageActions.markMessageRead(this, messageId, requestId);

                if (StringUtils2.isNotEmpty(type)) {
                    LogUtils.d(tag, "onStartCommand---requestId:" + requestId + "|type:" + type);
                    LocationManager2.getInstance().startTrace();
                    // In the background the package's launch intent restarts the app normally. In
                    // the foreground MainActivity is started with NEW_TASK, because a service has
                    // no task of its own.
                    if (!CyyApplication.getInstance().getForeground()) {
                        PackageManager packageManager = getBaseContext().getPackageManager();
                        Intent launchIntent = packageManager
                                .getLaunchIntentForPackage(getBaseContext().getPackageName());
                        startActivity(launchIntent);
                    } else {
                        final Intent messageIntent = new Intent(getBaseContext(), MainActivity.class);
                        messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(messageIntent);
                    }
                    dispatchPush(requestId, type, messageId, forwardUrl, data, content);
                    if (!TextUtils.isEmpty(type)) {
                        // These two types open their own screens in dispatchPush. Every other type
                        // also fetches the order from the server.
                        switch (type) {
                            case "NEW_PRODUCT_ORDER_TIP":
                            case "NEW_SUPPORTER_TIP":

                                break;
                            default:
                                fetchTaskInfo(requestId, type);
                                break;
                        }
                    } else {
                        fetchTaskInfo(requestId, type);
                    }
                }
            }
        } else {
            if (LoginSession.getInstance().isLoggedIn()) {
                ToastUtils2.show(getBaseContext().getString(R.string.network_connect_fail), Toast.LENGTH_SHORT);
            }
        }

        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Does nothing without a messageId. An empty requestId is sent as 0.
     */
    private void reportMessageRead(String messageId, String requestId, final String forwardUrl) {
        if (TextUtils.isEmpty(messageId)) return;

        final long messageIdValue = Long.parseLong(messageId);
        final long requestIdValue = !TextUtils.isEmpty(requestId) ? Long.parseLong(requestId) : 0;
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public void onSuccess(BaseResponse2 response) {
                // MessageEvent(2) is posted on both success and failure, so subscribers hear of
                // completion either way.
                EventBus.getDefault().post(new MessageEvent(2));
            }

            @Override
            public void onFailure(Exception e) {
                EventBus.getDefault().post(new MessageEvent(2));
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(MessageApi.class).markMessageReaded(messageIdValue, requestIdValue);
            }
        });
    }

    /**
     * 获取订单信息
     */
    public void fetchTaskInfo(String requestId, String type) {
        // With a blank requestId no request is made.
        if (isBlank(requestId)) return;

        taskRepo.fetchTaskJson(requestId, LoginSession.getInstance().getToken(), type)
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject t) {
                        LogUtils.d(tag, "getTaskInfo1:" + t.toString());
                        // The raw JSON string goes to ConnectionManager before it is parsed here.
                        ConnectionManager.getInstance().dispatchMessage(t.toString());
                        // The TypeToken keeps the generic HistoryTaskDTO element type, which a
                        // plain class literal would lose.
                        PageDataDTO<HistoryTaskDTO> dto = new Gson().fromJson(t,
                                new TypeToken<PageDataDTO<HistoryTaskDTO>>() {
                                }.getType());
                        openTaskDetail(dto);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d(tag, "taskinfo error:" + throwable.getMessage());
                        // A timeout and a generic failure get formatted resource messages. An
                        // ApiException shows its own message.
                        if (throwable instanceof SocketTimeoutException) {
                            ToastUtils2.show(String.format(getString(R.string.common_load_timeout), "获取订单信息"),
                                    Toast.LENGTH_SHORT);
                        } else if (throwable instanceof ApiException) {
                            ToastUtils2.show(throwable.getMessage(), Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils2
                                    .show(String.format(getString(R.string.common_load_fail), "获取订单"),
                                            Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Does nothing for a null page, a code other than REQUEST_SUCCESS, or an empty list. It shows
     * a toast only when the first entry is null, and otherwise passes that first entry as
     * extra_taskdetail_info.
     */
    private void openTaskDetail(PageDataDTO<HistoryTaskDTO> dto) {
        if (dto == null) return;
        if (dto.code != HttpConstants.REQUEST_SUCCESS) return;
        if (dto.dataList != null && dto.dataList.size() > 0) {
            HistoryTaskDTO t = dto.dataList.get(0);
            if (t == null) {
                ToastUtils2.show("订单不存在或已被取消", Toast.LENGTH_SHORT);
                return;
            }
            Intent it = new Intent(getBaseContext(), TaskInfoDetailActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            it.putExtra("extra_taskdetail_info", dto.dataList.get(0));
            startActivity(it);
        }
    }
}
