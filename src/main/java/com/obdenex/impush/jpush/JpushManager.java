/*
 * Parses JSON push payloads into PushMsg and routes each message by its type. processCustomMessage
 * drops empty or unparsable input and plays a voice cue for one data value. It then hands typed
 * messages to processPushType. Most branches build an Intent for TransitService or
 * TaskDetailActivity and derive an int id from requestId or msgId. When isVisible is true they
 * post a notification whose PendingIntent wraps that Intent; otherwise they start the component at
 * once. Other types only update state or forward data through SPManager, the task update managers,
 * ConnectionManager or AdjustMarkArriveTimeMgr.
 */
package com.obdenex.impush.jpush;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.manager.IntentJumpManager;
import com.obdenex.impush.dto.PushMsg;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.manager.SPManager;
import com.obdenex.manager.VoiceManager;
import com.obdenex.service.TransitService;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.manager.TaskAddressUpdateManager;
import com.obdenex.task.manager.TaskCanceledOrderManager;
import com.obdenex.task.manager.TaskLocalAddressUpdateManager;
import com.obdenex.task.manager.TaskRejectManager;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.AdjustMarkArriveTimeMgr;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.NotificationUtil;
import com.obdenex.utils.ServiceUtil;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils;

/**
 * JPUSH推送消息
 */
public class JpushManager {

    private static final String TAG = "JpushManager";

    /**
     * 处理推送消息
     * @param ctx
     * @param message
     * @param isVisible  是否是可见
     */
    public static void processCustomMessage(Context ctx, String message, boolean isVisible) {
        // Empty input is dropped before any logging or parsing.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        LogUtils.d(TAG, "jprocessCustomMessage:" + message);
        // A null parse result ends processing, so nothing below sees a null msg.
        PushMsg msg = JsonManager.getObject(message, PushMsg.class);
        if (msg == null) {
            return;
        }

        String data = msg.data;
        // This voice cue keys off data, not type, and plays before the type check, so it sounds
        // even when type is empty.
        if (data != null && data.equals("NEW_SUPPORTER_TIP")){
            VoiceManager.getInstance(ctx).playLocal("NEW_SUPPORTER_TIP");
        }

        // processPushType switches on msg.type, and a switch on a null String would throw
        // NullPointerException.
        if (StringUtils.isEmpty(msg.type)) {
            return;
        }
        processPushType(ctx, msg, isVisible);
    }

    /**
     * Most branches require a requestId; TextUtils.isEmpty treats null and "" alike.
     */
    private static boolean isValidRequestId(String requestId) {
        return !TextUtils.isEmpty(requestId);
    }

    private static void processPushType(Context ctx, PushMsg msg, boolean isVisible) {
        //WAKEUP 的时候发通知
        switch (msg.type) {
            case "WAKEUP":
                // The push service is started for every WAKEUP; the offline notification is shown
                // only when isVisible is true.
                ServiceUtil.startIMPushService();
                if(isVisible)
                    NotificationUtil.showServiceOfflineNotification(ctx, msg.content);
                break;

            case "SET_VI_STATUS":
            case "SET_DELIVERY_INFO":
                if (!isValidRequestId(msg.requestId)) return;
                // These types skip notifications and pass the raw data string to
                // ConnectionManager.packetDispatch, whatever isVisible is.
                ConnectionManager.getInstance().packetDispatch(msg.data);

                break;
            case "COMMON_POPUP":
            case "MONEY_BUILT":
            case "MONEY_DENY":
            case "MONEY_PAY":
            case "SYSTEM":
            case "NEW_SUPPORTER_TIP":
            case "CANCEL_PRICE_SPREAD":
                // Only COMMON_POPUP saves the whole message, serialised back to JSON, in
                // SPManager, and it does so before the shared notification path runs.
                if("COMMON_POPUP".equals(msg.type))
                {
                    SPManager.getInstance(ctx).setLastCommonDialogContent(JsonManager.toString(msg));
                }
                Intent intent = new Intent(ctx, TransitService.class);
                intent.putExtra("type", msg.type);
                intent.putExtra("messageId", msg.msgId);
                intent.putExtra("forwardUrl", msg.forwardUrl);
                intent.putExtra("requestId", msg.requestId);
                intent.putExtra("data", msg.data);
                intent.putExtra("content", msg.content);
                // A null or non-numeric msgId leaves messageId at 0 with no report. Such messages
                // then share request code 0, and their Intents differ only in extras. So
                // FLAG_UPDATE_CURRENT gives them one PendingIntent whose extras are replaced by
                // the newest message.
                int messageId = 0;
                try {
                    messageId = Integer.parseInt(msg.msgId);
                } catch (Exception e) {

                }
                if (isVisible) {
                    PendingIntent pi = PendingIntent.getService(ctx, messageId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    if("COMMON_POPUP".equals(msg.type))
                    {
                        NotificationUtil.showSystemNotification(ctx, messageId, msg.content, msg.sound, pi);

                        // The close_to_case_location sound selects a second voice argument; any
                        // other sound plays the plain COMMON_ALERT cue.
                        if(TextUtils.equals(msg.sound,"close_to_case_location")){
                            VoiceManager.getInstance(ctx).playLocal("COMMON_ALERT","close_to_case_location");
                        }else{
                            VoiceManager.getInstance(ctx).playLocal("COMMON_ALERT");
                        }
                    }else{
                        NotificationUtil.showMsgNotification(ctx, messageId, msg.content, msg.sound, pi);
                    }
                } else {
                    // When not visible, no notification is posted and TransitService receives the
                    // same extras directly.
                    ctx.startService(intent);
                }
                break;
            case "NEW_PRODUCT_ORDER_TIP":
                Intent shopOrderIntent = new Intent(ctx, TransitService.class);
                shopOrderIntent.putExtra("requestId", msg.requestId);
                shopOrderIntent.putExtra("type", msg.type);
                shopOrderIntent.putExtra("data", msg.data);
                // This type skips the requestId check. A null or non-numeric requestId is reported
                // through uploadException and leaves orderId at 0.
                int orderId = 0;
                try {
                    orderId = Integer.parseInt(msg.requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.uploadException(ctx, "推送订单id转换格式失败:" + msg.requestId);
                }

                if (isVisible) {
                    PendingIntent shopPi = PendingIntent.getService(ctx, orderId, shopOrderIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationUtil.showShopOrderNotification(ctx, orderId, msg.content, msg.sound, shopPi);

                } else {
                    ctx.startService(shopOrderIntent);
                }
                break;
            case "APPOINTMENT":
                if (!isValidRequestId(msg.requestId)) return;
                // Because switch-block scope extends past this case, id is reused by the CANCELED,
                // INNER_FALED and default cases. Each of them resets it to 928 before parsing
                // requestId.
                int id = 928;
                try {
                    id = Integer.parseInt(msg.requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.uploadException(ctx, "推送订单id转换格式失败:" + msg.requestId);
                }

                TaskInfoDao aDao = null;
                try {
                    aDao = new TaskInfoDao(ctx);
                    // The task must exist in TaskInfoDao and convert to a DTO; otherwise a toast
                    // is shown and nothing opens.
                    TaskInfo info = aDao.findByTaskId(msg.requestId);
                    if (info == null) {
                        ToastUtils.showToast("该任务不存在");
                        return;
                    }
                    TaskInfoDTO infoDto = new TaskInfoDTO().copyRealmObjectToDTO(info);
                    if(infoDto == null){
                        ToastUtils.showToast("该任务不存在");
                        return;
                    }
                    Log.e("askjdhfkajhdfss","=================6");
                    Intent intentPing = new Intent(ctx, TaskDetailActivity.class);
                    // NEW_TASK is needed when ctx is not an Activity. REORDER_TO_FRONT brings an
                    // existing TaskDetailActivity forward instead of stacking another.
                    intentPing.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentPing.putExtra("extra_taskInfodto", infoDto);
                    if (isVisible) {
                        PendingIntent pi = PendingIntent.getActivity(ctx, id, intentPing, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationUtil.showMsgNotification(ctx, id, msg.content, msg.sound, pi);
                    } else {
                        ctx.startActivity(intentPing);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TaskUtils.writeLogToFile("jpush processPushType error:");
                    CommonUtil.uploadException(ctx, ExceptionUtils.errToStr(e));
                }
                break;

            case "CANCELED":
                    if (!isValidRequestId(msg.requestId)) return;
                    // CANCELED posts its own notification only when visible and when
                    // TaskCanceledOrderManager holds the requestId. Otherwise no break follows,
                    // and control falls into the cases below.
                    if ("CANCELED".equals(msg.type) && isVisible&&TaskCanceledOrderManager.isContain(msg.requestId)) {
                        String requestid =  msg.requestId;
                        Intent intentCancel = IntentJumpManager.Task.createCancelOrderIntent(ctx,requestid,TaskCanceledOrderManager.getCancelMessage(requestid));
                        id = 928;
                        try {
                            id = Integer.parseInt(msg.requestId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.uploadException(ctx, "推送订单id转换格式失败:" + msg.requestId);
                        }
                        PendingIntent pi = PendingIntent.getActivity(ctx, id, intentCancel, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationUtil.showMsgNotification(ctx, id, msg.content, msg.sound, pi);
                        return;
                    }


            // From here on, each case runs its own type-guarded step and then falls through to
            // INNER_FALED. A visible URGE_REQ returns at once. A hidden URGE_REQ, and an unhandled
            // CANCELED, pass the later type checks untouched and reach INNER_FALED.
            case "URGE_REQ":
                if (!isValidRequestId(msg.requestId)) return;
                if ("URGE_REQ".equals(msg.type) && isVisible) {
                    return;
                }

            case "UPDATE_DEST":
                if (!isValidRequestId(msg.requestId)) return;
                if ("UPDATE_DEST".equals(msg.type)) {
                    // UPDATE_DEST records requestId and msgId, then continues into the INNER_FALED
                    // notification or service start.
                    TaskAddressUpdateManager.addMessage(msg.requestId, msg.msgId);
                }

            case "UPDATE_LOCATION":
                if (!isValidRequestId(msg.requestId)) return;
                if ("UPDATE_LOCATION".equals(msg.type)) {
                    // UPDATE_LOCATION records its ids the same way before reaching INNER_FALED.
                    TaskLocalAddressUpdateManager.addMessage(msg.requestId, msg.msgId);
                }

            case "INNER_FALED":
                if (!isValidRequestId(msg.requestId)) return;
                // This point is reached by INNER_FALED and by every type falling through from
                // CANCELED onwards; the id stays 928 when requestId does not parse.
                id = 928;
                try {
                    id = Integer.parseInt(msg.requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.uploadException(ctx, "推送订单id转换格式失败:" + msg.requestId);
                }
                Intent intentBj = new Intent(ctx, TransitService.class);
                intentBj.putExtra("requestId", msg.requestId);
                intentBj.putExtra("type", msg.type);
                intentBj.putExtra("messageId", msg.msgId);
                if (isVisible) {
                    // Any earlier notification under the same id is cancelled before the new one
                    // is posted.
                    NotificationUtil.cancelNotification(ctx, id);
                    PendingIntent pi = PendingIntent.getService(ctx, id, intentBj, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationUtil.showMsgNotification(ctx, id, msg.content, msg.sound, pi);
                } else {
                    ctx.startService(intentBj);
                }
                break;
            case "NEVER_SHOW_POWER":
                if (!isValidRequestId(msg.requestId)) return;
                // For this type, requestId holds a phone number. Only a match with the logged-in
                // registered phone, which JpushUtils also binds as the push alias, turns on the
                // white-list setting.
                String phone = msg.requestId;
                String unDisturbPhone = LoginSession.getInstance().getRegPhone();
                if(!phone.equals(unDisturbPhone)) {
                    return;
                }
                SPManager.getInstance(ctx).setShowWhiteListSetting(true);
                break;

            case "COMMON_POPUP_SILENT":
                // Silent popups skip the requestId check and show nothing. requestId and bizDate
                // go to AdjustMarkArriveTimeMgr, tagged with their source.
                AdjustMarkArriveTimeMgr.INSTANCE.addAction(msg.requestId, msg.bizDate, "from jpush");
                break;

            default:
                if (!isValidRequestId(msg.requestId)) return;
                // This reuses the intent variable declared in the popup case through switch-block
                // scope. Every unlisted type with a requestId ends up here.
                intent = new Intent(ctx, TransitService.class);
                intent.putExtra("requestId", msg.requestId);
                intent.putExtra("type", msg.type);

                id = 928;
                try {
                    id = Integer.parseInt(msg.requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.uploadException(ctx, "推送订单id转换格式失败:" + msg.requestId);
                }
                if (isVisible) {
                    PendingIntent pi = PendingIntent.getService(ctx, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // A visible COMPETE push is dropped when its requestId matches the last
                    // rejected one; a hidden one still starts TransitService.
                    if (msg.type.equals("COMPETE")) {
                        if (TaskRejectManager.isLastRejectRequestId(msg.requestId)) {
                            return;
                        }
                        NotificationUtil.showReceiveNotification(ctx, id, msg.content, msg.sound, pi);
                    } else {
                        NotificationUtil.showMsgNotification(ctx, id, msg.content, msg.sound, pi);
                    }
                } else {
                    ctx.startService(intent);
                }
                break;
        }
    }
}
