/*
 * Starts app screens through explicit Intents and posts an online-status event, grouped into a
 * user part and a task part. Most methods build an Intent for one screen, attach the task DTO or
 * its request id under literal string keys such as extra_taskInfodto, add FLAG_ACTIVITY_NEW_TASK
 * so a non-Activity Context can start it, and call startActivity. jumToTaskDetailOrTaskDoing first
 * writes the task's id, service id, trailer state and GO/Return phase into the TaskManager
 * singleton, then picks a screen by service type and task status. jumpToTaskDoing and
 * getTaskUrgentIntent make the same survey, assist or tow choice, but getTaskUrgentIntent returns
 * the Intent instead of starting it.
 */
package com.obdenex.common.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.presenter.JumpToTaskDetailPresenter;
import com.obdenex.impush.websocket.IMResponseParamsParser;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.mainframe.MainEvent;
import com.obdenex.manager.SPManager;
import com.obdenex.setting.ui.activity.TaskInfoDetailActivity;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskPriceSpreadDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.manager.TaskCanceledOrderManager;
import com.obdenex.task.session.TaskManager;
import com.obdenex.task.ui.activity.CancelOrderActivity;
import com.obdenex.task.ui.activity.FlowTrailerActivity;
import com.obdenex.task.ui.activity.InspectionActivity;
import com.obdenex.task.ui.activity.TaskAccidentActivity;
import com.obdenex.task.ui.activity.TaskCommonAlertActivity;
import com.obdenex.task.ui.activity.TaskCompleteActivity;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.task.ui.activity.TaskDoingChaKanActivity;
import com.obdenex.task.ui.activity.TaskDoingTuocheActivity;
import com.obdenex.task.ui.activity.TaskReportActivity;
import com.obdenex.task.ui.activity.TaskTransferActivity;
import com.obdenex.task.ui.activity.UpdateLocalOrderActivity;
import com.obdenex.task.ui.activity.UpdateOrderActivity;
import com.obdenex.task.ui.activity.UpdateTypeNameOrderActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ServiceTypeUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理页面跳转的统一管理类
 */

public class IntentJumpManager {

    public static class User {


        /**
         * 跳转到主页面
         */
        public static void jumpToMainActivity(Context context) {

            Intent mainIntent = new Intent(context, MainActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK; combined, they remove the
            // existing task's screens so the main screen becomes its only root.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
        }

        public static void sendCheckStatusBroadcast(String response) {

            IMResponseResult result = IMResponseParamsParser.parseAction(response);

            String isOnline = result.getIsOnline();
            // Only code 200 posts a MainEvent of kind 1 carrying the online status on the default
            // EventBus; any other code does nothing.
            switch (result.getCode()) {
                case 200:
                    MainEvent mainEvent = new MainEvent(1);
                    mainEvent.setOnlineStatus(isOnline);
                    EventBus.getDefault().post(mainEvent);
                    break;
            }
        }

    }

    public static class Task {
        /**
         * 打开取消订单界面
         */
        public static void jumpToCancelOrderActivity(Context context, String id, TaskCanceledOrderManager.CancelMessage cancelMessage) {
            // Shares createCancelOrderIntent so the started screen and any caller that needs only
            // the Intent get identical extras.
            Intent intent = createCancelOrderIntent(context, id, cancelMessage);
            context.startActivity(intent);
        }

        public static Intent createCancelOrderIntent(Context context, String id, TaskCanceledOrderManager.CancelMessage cancelMessage) {
            Intent intent = new Intent(context, CancelOrderActivity.class);
            intent.putExtra("extra_taskInfodto_id", id);
            // cancelMessage must be non-null; its reason and messageId travel as separate extras.
            intent.putExtra("extra_cancel_reason", cancelMessage.reason);
            intent.putExtra("MESSAGE_ID", cancelMessage.messageId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        public static void jumpToUpdateTypeNameActivity(Context context, UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO) {

            Intent intent = new Intent(context, UpdateTypeNameOrderActivity.class);
            // All three update screens receive the same DTO under the same key,
            // extra_update_taskInfodto.
            intent.putExtra("extra_update_taskInfodto", updateLocalTaskInfoDTO);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public static void jumpToUpdateOrderActivity(Context context, UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO) {
            Intent intent = new Intent(context, UpdateOrderActivity.class);
            intent.putExtra("extra_update_taskInfodto", updateLocalTaskInfoDTO);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public static void jumpToUpdateLocalOrderActivity(Context context, UpdateLocalTaskInfoDTO
            updateLocalTaskInfoDTO) {
            Intent intent = new Intent(context, UpdateLocalOrderActivity.class);
            intent.putExtra("extra_update_taskInfodto", updateLocalTaskInfoDTO);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public static void jumpToOrderCommonAlertActivity(Context context, String type, String messageId, TaskInfoDTO
            taskInfoDTO) {
            // Any other type does nothing; for this type an alert opens only when the first price
            // spread exists and is unpaid.
            if ("ACTION_UPDATE_PRICE_SPREAD_UNPAID".equals(type)) {
                List<TaskPriceSpreadDTO> priceSpreadDTOList = taskInfoDTO.priceSpreads;
                if (priceSpreadDTOList != null && !priceSpreadDTOList.isEmpty() && !taskInfoDTO.priceSpreads
                    .get(0).isPaid()) {
                    // The message joins reqNo, the service type name and the first spread's total
                    // amount, so serviceTypeDTO must be non-null here.
                    TaskCommonAlertActivity.Companion.startActivity(context, type, messageId, taskInfoDTO.requestId,
                        "订单" + taskInfoDTO.reqNo + taskInfoDTO.serviceTypeDTO.name + ",须补差价：" + taskInfoDTO
                        .priceSpreads.get(0).getTotalAmount() + "元");
                }
            }
        }

        public static void jumpToTaskDetailActivity(Context context, TaskInfoDTO taskInfoDTO) {
            JumpToTaskDetailPresenter panel = new JumpToTaskDetailPresenter();
            // When the presenter's equalsTaskId matches this request id and MainActivity is not in
            // the foreground, the jump is skipped and only logged; otherwise the presenter handles
            // it.
            if (panel.equalsTaskId(taskInfoDTO.requestId)) {
                boolean isForeground = CommonUtil.isForeground(CyyApplication.getContext(), MainActivity.class.getName
                    ());
                if (!isForeground) {
                    TaskUtils.writeLogToFile("MainActivity不在前台");
                    return;
                }
            }
            panel.jumpToTaskDetail(context, taskInfoDTO);

        }

        public static void jumToTaskDetailOrTaskDoing(Context context, TaskInfoDTO taskInfoDTO) {
            jumToTaskDetailOrTaskDoing(context, taskInfoDTO, false);
        }


        public static void jumToTaskDetailOrTaskDoing(Context context, TaskInfoDTO taskInfoDTO, boolean isOpenLogin) {
            // Only a type 1 task that is in order is saved as the last task id; jumpToTaskUrgency
            // relies on this by forcing type to 0.
            if (taskInfoDTO.type == 1 && taskInfoDTO.inOrder) {
                SPManager.getInstance(context).setLastTaskId(taskInfoDTO.requestId);
            }

            TaskManager.getInstance().setTaskId(taskInfoDTO.requestId);
            // Every jump through here marks the task as not manual, before any screen starts.
            TaskManager.getInstance().isManual = false;
            if (taskInfoDTO.serviceTypeDTO != null) {
                TaskManager.getInstance().setServiceId(taskInfoDTO.serviceTypeDTO.id);
            }

            // A started trailer means the Return phase, and isTrailer stays true until a stop time
            // is set. Example: start 100 and stop 0 gives true and Return; start 100 and stop 200
            // gives false and Return; start 0 gives false and GO.
            if (taskInfoDTO.trailerStartTime > 0) {
                if (taskInfoDTO.trailerStopTime <= 0) {
                    TaskManager.getInstance().setIsTrailer(true);
                } else {
                    TaskManager.getInstance().setIsTrailer(false);
                }
                // The phase is recorded both per request id in taskIds and as the current task
                // type.
                TaskManager.getInstance().taskIds.put(taskInfoDTO.requestId, "Return");
                TaskManager.getInstance().setTaskType("Return");
            } else {
                TaskManager.getInstance().setIsTrailer(false);
                TaskManager.getInstance().taskIds.put(taskInfoDTO.requestId, "GO");
                TaskManager.getInstance().setTaskType("GO");
            }

            ServiceTypeDTO serviceTypeDTO = taskInfoDTO.serviceTypeDTO;
            if (serviceTypeDTO != null && (serviceTypeDTO.id == 31 ||
                serviceTypeDTO.id == 32)) {//VI验证查勘

                // These ids skip the status check and always open the inspection screen, after
                // checkViState has run.
                new JumpToTaskDetailPresenter().checkViState(taskInfoDTO);

                Intent intent = new Intent(CyyApplication.getContext(), InspectionActivity.class);
                // REORDER_TO_FRONT brings an existing instance of the screen forward instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("extra_taskInfodto", taskInfoDTO);
                context.startActivity(intent);

                return;
            }

            // Status 1 opens the detail screen with the isOpen flag; any other status goes through
            // jumpToTaskDoing.
            if (taskInfoDTO.taskStatus == 1) {
                Log.e("askjdhfkajhdfss","=================2");
                Intent intent = new Intent(CyyApplication.getContext(), TaskDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("extra_taskInfodto", taskInfoDTO);
                intent.putExtra("isOpen", isOpenLogin);
                context.startActivity(intent);
            } else {
                jumpToTaskDoing(context, taskInfoDTO);
            }
        }

        public static void jumpToReadTaskDetail(Context context, TaskInfoDTO taskInfoDTO) {
            jumpToReadTaskDetail(context,taskInfoDTO,false);
        }

        public static void jumpToReadTaskDetail(Context context, TaskInfoDTO taskInfoDTO,boolean isOpenLogin) {
            Log.e("askjdhfkajhdfss","=================3");
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This read-only flag is the only extra that sets it apart from jumpToCheckTaskDetail.
            intent.putExtra("extra_taskInfodto_read_only", true);
            intent.putExtra("extra_taskInfodto", taskInfoDTO);
            intent.putExtra("isOpen", isOpenLogin);
            context.startActivity(intent);
        }

        public static void jumpToCheckTaskDetail(Context context, TaskInfoDTO taskInfoDTO) {
            jumpToCheckTaskDetail(context,taskInfoDTO,false);
        }

        public static void jumpToCheckTaskDetail(Context context, TaskInfoDTO taskInfoDTO,boolean isOpenLogin) {
            Log.e("askjdhfkajhdfss","=================4");
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_taskInfodto", taskInfoDTO);
            intent.putExtra("isOpen", isOpenLogin);
            context.startActivity(intent);
        }

        /**
         * No NEW_TASK flag is added here, so the context must be an Activity for startActivity to
         * succeed; the same holds for jumpToTaskTransfer and jumpToFlowTrailerActivity.
         */
        public static void jumpToTaskReport(Context context, String requestId) {
            Intent intent = new Intent(context, TaskReportActivity.class);
            intent.putExtra("EXTRA_REQUEST_ID", requestId);

            context.startActivity(intent);
        }


        public static void jumpToTaskTransfer(Context context, String requestId) {
            Intent intent = new Intent(context, TaskTransferActivity.class);
            intent.putExtra("EXTRA_REQUEST_ID", requestId);
            context.startActivity(intent);
        }


        public static void jumpToFlowTrailerActivity(Context context, TaskInfoDTO taskInfoDTO, int flowIndex) {
            Intent i = new Intent(context, FlowTrailerActivity.class);
            i.putExtra("extra_taskInfodto", taskInfoDTO);
            // The flow index reaches the trailer screen as extra_flow_index next to the full DTO.
            i.putExtra("extra_flow_index", flowIndex);
            context.startActivity(i);
        }


        /**
         * A task with no serviceTypeDTO goes to the tow screen. Only the tow screen receives the
         * request id; the survey and assist screens get no extras.
         */
        public static void jumpToTaskDoing(Context context, TaskInfoDTO taskInfoDTO) {
            // The survey check runs first, so an id that matches both survey and assist opens the
            // survey screen; SINGLE_TOP reuses that screen if it is already on top.
            if (taskInfoDTO.serviceTypeDTO != null && ServiceTypeUtils.isSurveyTask(context, taskInfoDTO.serviceTypeDTO.id)) {
                Intent intent = new Intent(context, TaskDoingChaKanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else if (taskInfoDTO.serviceTypeDTO != null && ServiceTypeUtils.isAssitTask(context, taskInfoDTO.serviceTypeDTO.id)) {
                Intent intent = new Intent(context, TaskAccidentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, TaskDoingTuocheActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_taskInfodto_id", taskInfoDTO.requestId);
                context.startActivity(intent);
            }
        }

        public static void jumpToTaskCompleteActivity(Context context, TaskInfoDTO taskInfoDTO) {
            // Passing null here means no completion-info extra is attached.
            jumpToTaskCompleteActivity(context, taskInfoDTO, null);
        }

        public static void jumpToTaskCompleteActivity(Context context, TaskInfoDTO taskInfoDTO, String info) {
            Intent intent = new Intent(context, TaskCompleteActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null or empty info string is left out rather than sent as an empty extra.
            if (StringUtils.isNotEmpty(info)) {
                intent.putExtra("extra_task_complete_info", info);
            }
            intent.putExtra("extra_taskInfodto", taskInfoDTO);
            context.startActivity(intent);
        }

        public static void jumpToTaskUrgency(Context context, String taskId) {
            // The task is read from the local store; an unknown id makes this a no-op.
            TaskInfo taskInfo = new TaskInfoDao(context).findByTaskId(taskId);

            if (taskInfo == null) {
                return;
            }
            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            // A task in order that is not the saved last task gets type 0, so the jump below does
            // not overwrite the saved last task id.
            if (!taskId.equals(SPManager.getInstance(context).getLastTaskId())) {
                if (taskInfo.isInOrder()) {
                    taskInfoDTO.type = 0;
                }
            }
            jumToTaskDetailOrTaskDoing(context, taskInfoDTO);
        }

        public static Intent getTaskUrgentIntent(Context context, TaskInfoDTO taskInfoDTO, String msgId) {
            if (context == null || taskInfoDTO == null) {
                return null;
            }
            Intent intent = null;
            // A pending task is forced to type 0 before the screen is chosen, and this changes the
            // caller's DTO.
            if (TaskUtils.isPendingType(context, taskInfoDTO)) {
                taskInfoDTO.type = 0;
            }

            // The same status and service-type choice as the jump methods, but without TaskManager
            // updates or the inspection branch for ids 31 and 32.
            if (taskInfoDTO.taskStatus == 1) {
                Log.e("askjdhfkajhdfss","=================5");
                intent = new Intent(context, TaskDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("extra_taskInfodto", taskInfoDTO);

            } else {
                if (taskInfoDTO.serviceTypeDTO != null && ServiceTypeUtils.isSurveyTask(context, taskInfoDTO.serviceTypeDTO.id)) {
                    intent = new Intent(context, TaskDoingChaKanActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else if (taskInfoDTO.serviceTypeDTO != null && ServiceTypeUtils.isAssitTask(context, taskInfoDTO.serviceTypeDTO.id)) {
                    intent = new Intent(context, TaskAccidentActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent = new Intent(context, TaskDoingTuocheActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("extra_taskInfodto_id", taskInfoDTO.requestId);
                }
            }
            // Every returned Intent carries the message id, whichever screen was chosen.
            intent.putExtra("MESSAGE_ID", msgId);

            return intent;
        }

        public static void jumpToTaskInfoDetail(Context context, String orderId) {
            // An orderId that cannot be parsed leaves -1, which is still sent as the
            // EXTRA_REQUEST_ID long.
            long reqId = -1;
            try {
                reqId = Long.parseLong(orderId);
            } catch (Exception e) {
            }
            Intent intent = new Intent(context, TaskInfoDetailActivity.class);
            intent.putExtra("EXTRA_REQUEST_ID", reqId);
            // CLEAR_TOP removes screens above an existing detail screen; without NEW_TASK the
            // context must be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
