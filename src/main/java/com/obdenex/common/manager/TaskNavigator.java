/*
 * Static entry points that build Intents for order screens and start them: TaskNavigation handles
 * orders, and MainLauncher handles the main screen and IM results. The main path runs
 * openTaskById, then openTask, then openTaskByStatus. That method records state in the TaskManager
 * singleton and AppPreferences, then picks the inspection screen for two inspection service types,
 * the detail screen when taskStatus is 1, or startTaskDoing, which chooses survey, assist or
 * towing by service flow. createTaskIntent makes the same status and flow choice but only returns
 * the Intent and changes no shared state.
 */
package com.obdenex.common.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.mainframe.StatusInfo;
import com.obdenex.manager.AppPreferences;
import com.obdenex.setting.ui.activity.TaskInfoDetailActivity;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskPriceSpreadDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.manager.TaskCanceledOrderManager;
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
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import java.util.List;

import app.db.TaskInfoDao;
import jumptask.TaskDetailJumpPresenter;
import app.session.TaskManager;

/**
 * 订单跳转统一入口管理器
 * 
 * <p>集中管理应用中订单相关的页面跳转逻辑，包括:
 * <ul>
 * <li>订单详情导航</li>
 * <li>取消订单流程</li>
 * <li>订单完成与回单</li>
 * <li>订单信息更新(本地/服务器/类型别名)</li>
 * <li>订单详情查看(含只读模式)</li>
 * <li>拖车流程跳转</li>
 * </ul>
 */
public class TaskNavigator {

    /**
     * 订单相关页面跳转
     */
    public static class TaskNavigation {

        /**
         * 启动取消订单页面
         */
        public static void startCancelOrder(Context context, String requestId,
                                            TaskCanceledOrderManager.CancelMessage taskCancelMessage) {

            // createCancelOrderIntent adds FLAG_ACTIVITY_NEW_TASK, so this works from a
            // non-Activity context; taskCancelMessage must not be null, since its fields are read.
            Intent intent = TaskNavigation.createCancelOrderIntent(context, requestId, taskCancelMessage);
            context.startActivity(intent);
        }

        /**
         * 启动订单详情页面
         */
        public static void startTaskDetail(Context context, TaskInfoDTO taskInfoDTO,boolean isOpen) {
            Log.e("askjdhfkajhdfss", "=================4");
            Intent intent = new Intent(context, TaskDetailActivity.class);
            // NEW_TASK lets the screen start from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_taskInfodto", taskInfoDTO);
            intent.putExtra("isOpen", isOpen);
            context.startActivity(intent);
        }

        /**
         * 以只读方式启动订单详情页面
         */
        public static void startReadOnlyTask(Context context, TaskInfoDTO taskInfoDTO, boolean isOpen) {
            Log.e("askjdhfkajhdfss", "=================3");
            Intent intent = new Intent(context, TaskDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This flag is the only difference from startTaskDetail.
            intent.putExtra("extra_taskInfodto_read_only", true);
            intent.putExtra("extra_taskInfodto", taskInfoDTO);
            intent.putExtra("isOpen", isOpen);
            context.startActivity(intent);
        }

        /**
         * 以只读方式打开订单详情页面（简化版）
         */
        public static void openReadOnlyTask(Context context, TaskInfoDTO taskInfoDTO) {
            startReadOnlyTask(context, taskInfoDTO, false);
        }

        /**
         * 启动订单完成页面
         */
        public static void startTaskComplete(Context context, TaskInfoDTO taskInfoDTO, String taskCompleteInfo) {
            Intent intent = new Intent(context, TaskCompleteActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The completion info is added only when it is non-empty, so openTaskComplete, which
            // passes null, leaves the extra absent.
            if (StringUtils2.isNotEmpty(taskCompleteInfo)) {
                intent.putExtra("extra_task_complete_info", taskCompleteInfo);
            }
            intent.putExtra("extra_taskInfodto", taskInfoDTO);
            context.startActivity(intent);
        }

        /**
         * 在前台时打开任务
         */
        public static void openTaskWhenForeground(Context context, TaskInfoDTO taskInfoDTO) {
            TaskDetailJumpPresenter mPresenter = new TaskDetailJumpPresenter();
            // The dispatch is dropped only when both hold: the presenter reports this request id
            // as already running, and MainActivity is not in the foreground. In every other case
            // the presenter handles the task.
            if (mPresenter.isDuplicateRunning(taskInfoDTO.requestId) && !CommonUtil.isActivityForeground(CyyApplication.getAppContext(), MainActivity.class.getName())) {
                TaskUtils.writeTaskLog("MainActivity不在前台");
                return;
            }
            mPresenter.handleTaskDispatch(context, taskInfoDTO);
        }

        /**
         * 启动任务执行页面（根据服务类型自动选择目标）
         */
        public static void startTaskDoing(Context context, TaskInfoDTO taskInfoDTO) {

            // serviceTypeDTO must not be null here. The survey test runs before the assist test,
            // so a type that passes both opens the survey screen. Only the towing screen gets the
            // request id, and the survey screen uses SINGLE_TOP, so an instance already on top is
            // reused.
            if (ServiceFlowUtils.isSurveyFlowType(context, taskInfoDTO.serviceTypeDTO.id)) {
                Intent intent = new Intent(context, TaskDoingChaKanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (ServiceFlowUtils.isAssistFlowService(context, taskInfoDTO.serviceTypeDTO.id)) {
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

        /**
         * 跳转到订单详情页
         */
        public static void openTaskInfoDetail(Context context, String requestId) {
            // A null or non-numeric request id is swallowed and sent as -1, so the detail screen
            // still opens. With CLEAR_TOP, if that screen is already in the task, the screens
            // above it are closed.
            long id = -1;
            try {
                id = Long.parseLong(requestId);
            } catch (Exception e) {
            }
            Intent intent = new Intent(context, TaskInfoDetailActivity.class);
            intent.putExtra("EXTRA_REQUEST_ID", id);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

        /**
         * 跳转到订单回单页
         */
        public static void openTaskReport(Context context, String requestId) {
            Intent intent = new Intent(context, TaskReportActivity.class);
            // The id goes as the raw string under the same key that openTaskInfoDetail fills with
            // a parsed long; openTaskTransfer does the same.
            intent.putExtra("EXTRA_REQUEST_ID", requestId);
            context.startActivity(intent);
        }

        /**
         * 跳转到订单转派页
         */
        public static void openTaskTransfer(Context context, String requestId) {
            Intent intent = new Intent(context, TaskTransferActivity.class);
            intent.putExtra("EXTRA_REQUEST_ID", requestId);
            context.startActivity(intent);
        }

        /**
         * 通过任务请求ID从本地数据库查询并打开订单
         */
        public static void openTaskById(Context context, String requestId) {
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            // Only orders stored locally can be opened; an unknown id returns without starting any
            // screen.
            TaskInfo taskInfo = taskInfoDao.findByRequestId(requestId);
            if (taskInfo == null) {
                return;
            }
            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            // 不是最后记录的订单且仍在订单中时，置为type 0
            String newTaskId = AppPreferences.getInstance(context).getLastTaskId();
            // Type 0 keeps openTaskByStatus from recording this order as the last one: if the last
            // id is B and order A is still in order, A gets type 0 and B stays the recorded last
            // order.
            if (!requestId.equals(newTaskId) && taskInfo.isInOrder()) {
                taskInfoDTO.type = 0;
            }
            openTask(context, taskInfoDTO);
        }

        /**
         * 外部调用 订单跳转
         *
         * @param context     App上下文
         * @param taskInfoDTO 任务Model
         */
        public static void openTask(Context context, TaskInfoDTO taskInfoDTO) {
            openTaskByStatus(context, taskInfoDTO, false);
        }

        /**
         * 带状态的任务分发
         *
         * @param context     上下文
         * @param taskInfoDTO 订单数据
         * @param isOpen      传给详情页的isOpen参数
         */
        public static void openTaskByStatus(Context context, TaskInfoDTO taskInfoDTO, boolean isOpen) {
            // type为1且在订单中时记录为最后的订单
            if (taskInfoDTO.type == 1 && taskInfoDTO.inOrder) {
                AppPreferences appPreferences = AppPreferences.getInstance(context);
                appPreferences.setLastTaskId(taskInfoDTO.requestId);
            }
            // Shared TaskManager state is set before any screen starts, so the target screen can
            // read it; isManual is always reset, and the service id is replaced only when a
            // service type is present, otherwise the previous value stays.
            TaskManager.getInstance().setCurrentServiceId(taskInfoDTO.requestId);
            TaskManager.getInstance().isManual = false;
            if (taskInfoDTO.serviceTypeDTO != null) {
                TaskManager.getInstance().setServiceId(taskInfoDTO.serviceTypeDTO.id);
            }
            // The trailer times choose the leg. Start 100 and stop 0 gives trailer true and
            // Return; start 100 and stop 200 gives trailer false and Return; start 0 gives trailer
            // false and GO. The leg is also stored in taskIds under the request id.
            if (taskInfoDTO.trailerStartTime > 0) {
                if (taskInfoDTO.trailerStopTime <= 0) {
                    // 拖车进行中
                    TaskManager.getInstance().setTrailer(true);
                } else {
                    // 拖车已完成
                    TaskManager.getInstance().setTrailer(false);
                }
                TaskManager.getInstance().taskIds.put(taskInfoDTO.requestId, "Return");
                TaskManager.getInstance().setTaskType("Return");
            } else {
                TaskManager.getInstance().setTrailer(false);
                TaskManager.getInstance().taskIds.put(taskInfoDTO.requestId, "GO");
                TaskManager.getInstance().setTaskType("GO");
            }
            // 车辆检查
            if (taskInfoDTO.serviceTypeDTO != null && (taskInfoDTO.serviceTypeDTO.id == TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION
                    || taskInfoDTO.serviceTypeDTO.id == TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION)) {
                // Inspection types are checked first and return, so they open the inspection
                // screen whatever taskStatus is, after the presenter is told the task was
                // accepted.
                new TaskDetailJumpPresenter().notifyTaskAccepted(taskInfoDTO);
                Intent intent = new Intent(CyyApplication.getAppContext(), InspectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_taskInfodto", taskInfoDTO);
                context.startActivity(intent);
                return;
            }
            if (taskInfoDTO.taskStatus == 1) {
                Log.e("askjdhfkajhdfss", "=================2");
                Intent intent = new Intent(CyyApplication.getAppContext(), TaskDetailActivity.class);
                // REORDER_TO_FRONT brings an existing detail screen forward instead of stacking a
                // new one; isOpen is forwarded from the caller.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_taskInfodto", taskInfoDTO);
                intent.putExtra("isOpen", isOpen);
                context.startActivity(intent);
            } else {
                // Every status other than 1 goes to the flow-based choice in startTaskDoing.
                startTaskDoing(context, taskInfoDTO);
            }
        }

        /**
         * 打开订单详情页面（简化版）
         */
        public static void openTaskDetail(Context context, TaskInfoDTO taskInfoDTO) {
            startTaskDetail(context, taskInfoDTO, false);
        }

        /**
         * 启动订单完成页面
         */
        public static void openTaskComplete(Context context, TaskInfoDTO taskInfoDTO) {
            startTaskComplete(context, taskInfoDTO, null);
        }

        /**
         * 拖车流程页面跳转
         */
        public static void openFlowTrailer(Context context, TaskInfoDTO taskInfoDTO, int flowIndex) {
            // flowIndex is passed through unchanged for the trailer screen to read.
            Intent intent = new Intent(context, FlowTrailerActivity.class);
            intent.putExtra("extra_taskInfodto", taskInfoDTO);
            intent.putExtra("extra_flow_index", flowIndex);
            context.startActivity(intent);
        }

        /**
         * 本地订单修改
         */
        public static void openLocalOrderUpdate(Context context, UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO) {
            // The three update methods differ only in the target screen; each puts the DTO under
            // the same extra key.
            Intent intent = new Intent(context, UpdateLocalOrderActivity.class);
            intent.putExtra("extra_update_taskInfodto", updateLocalTaskInfoDTO);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * 修改服务器订单信息
         */
        public static void openOrderUpdate(Context context, UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO) {
            Intent intent = new Intent(context, UpdateOrderActivity.class);
            intent.putExtra("extra_update_taskInfodto", updateLocalTaskInfoDTO);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * 更改订单别名
         */
        public static void openTypeNameOrderUpdate(Context context, UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO) {
            Intent intent = new Intent(context, UpdateTypeNameOrderActivity.class);
            intent.putExtra("extra_update_taskInfodto", updateLocalTaskInfoDTO);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * 弹出未支付补差价提示
         */
        public static void showUnpaidPriceSpread(Context context, String action, String messageId, TaskInfoDTO taskInfoDTO) {
            // Only this action string is handled, and only the first price spread is checked. If
            // it exists and is unpaid, the alert shows the order number, the service type name and
            // that spread's total amount; otherwise nothing happens.
            if ("ACTION_UPDATE_PRICE_SPREAD_UNPAID".equals(action)) {
                List<TaskPriceSpreadDTO> priceSpreadDTOList = taskInfoDTO.priceSpreads;
                if (priceSpreadDTOList != null && !priceSpreadDTOList.isEmpty() &&
                        !priceSpreadDTOList.get(0).isPaid()) {
                    TaskCommonAlertActivity.Companion.start(context, action, messageId, taskInfoDTO.requestId, "订单" + taskInfoDTO.reqNo + taskInfoDTO.serviceTypeDTO.name + ",须补差价：" + taskInfoDTO.priceSpreads.get(0).getTotalAmount() + "元");
                }
            }
        }

        /**
         * 创建取消订单页面的Intent
         */
        public static Intent createCancelOrderIntent(Context context, String requestId,
                                                     TaskCanceledOrderManager.CancelMessage taskCancelMessage) {
            Intent intent = new Intent(context, CancelOrderActivity.class);
            // The request id uses the same extra key that the towing screen receives.
            intent.putExtra("extra_taskInfodto_id", requestId);
            intent.putExtra("extra_cancel_reason", taskCancelMessage.reason);
            intent.putExtra("MESSAGE_ID", taskCancelMessage.messageId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        /**
         * 创建任务跳转Intent
         *
         * @param context 上下文
         * @param task 任务数据
         * @param messageId 消息ID，可为null
         * @return 跳转Intent，若参数无效返回null
         */
        public static Intent createTaskIntent(Context context, TaskInfoDTO task, String messageId) {
            // A null context or task gives null instead of an Intent.
            if (context == null || task == null) return null;
            Intent intent;
            // A conflicting order gets type 0 on the caller's own object, so the change is still
            // visible after this returns.
            if (TaskUtils.isOrderConflict(context, task)) {
                task.type = 0;
            }
            // Unlike openTaskByStatus, there is no inspection branch and no TaskManager update.
            // Status 1 is tested before the flow checks, so serviceTypeDTO is read only when the
            // status is not 1.
            if (task.taskStatus == 1) {
                Log.e("askjdhfkajhdfss", "=================5");
                intent = new Intent(context, TaskDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_taskInfodto", task);
            } else if (ServiceFlowUtils.isSurveyFlowType(context, task.serviceTypeDTO.id)) {
                intent = new Intent(context, TaskDoingChaKanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (ServiceFlowUtils.isAssistFlowService(context, task.serviceTypeDTO.id)) {
                intent = new Intent(context, TaskAccidentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent(context, TaskDoingTuocheActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_taskInfodto_id", task.requestId);
            }
            // MESSAGE_ID is added on every branch and may be null.
            intent.putExtra("MESSAGE_ID", messageId);
            return intent;
        }
    }

    /**
     * 主页跳转及IM结果处理
     */
    public static class MainLauncher {

        /**
         * 打开 MainActivity
         */
        public static void openMainActivity(Context context) {
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TASK with NEW_TASK removes every Activity in the task before MainActivity
            // starts, so it becomes the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * 处理 IM 返回结果
         */
        public static void dispatchImResult(String result) {
            // Only code 200 posts a StatusInfo(1), labelled with the online value, on the default
            // EventBus; any other code is ignored.
            IMResponseResult imResponseResult = ImResponseParser.parseResponse(result);
            String isOnline = imResponseResult.getIsOnline();
            int code = imResponseResult.getCode();
            if (code == 200) {
                StatusInfo statusInfo = new StatusInfo(1);
                statusInfo.setLabel(isOnline);
                org.greenrobot.eventbus.EventBus.getDefault().post(statusInfo);
            }
        }
    }
}
