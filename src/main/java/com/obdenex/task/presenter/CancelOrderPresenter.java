/*
 * Decides what happens after an order is cancelled, based on which task is currently in service.
 * When no task is active ("-1"), the cancel screen simply closes. When the cancelled order is the
 * active one, the next unfinished task from the database is opened, or the task context is cleared
 * and update broadcasts are sent if none remain. For any other order, only the broadcasts are
 * sent.
 */
package com.obdenex.task.presenter;

import android.content.Intent;

import app.session.TaskManager;

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.CancelOrderActivity;
import com.obdenex.utils.CommonUtil;

import java.util.ArrayList;

public class CancelOrderPresenter extends BasePresenter {

    private final String tag = "CancelOrderPresenter";
    CancelOrderActivity activity;

    public CancelOrderPresenter(CancelOrderActivity activity) {
        this.activity = activity;
    }

    public void handleCancel(String orderId) {
        // "-1" is the same value that setTaskContext writes below to mark that no task is active.
        if (TaskManager.getInstance().getCurrentServiceId().equals("-1")) {
            activity.finish();
        } else if (TaskManager.getInstance().getCurrentServiceId().equals(orderId)) {
            //验证数据库里是否还有其他未取消任务
            ArrayList<TaskInfo> taskInfos = CommonUtil.getUnfinishedTasks(activity);
            LogUtils.d(tag, "是否还有未完成任务：" + (taskInfos.size() > 0));
            if (taskInfos.size() > 0) {
                activity.finish();
                // The first unfinished task is copied into a DTO, and the navigation receives that
                // copy rather than the database entity.
                TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(taskInfos.get(0));
                TaskNavigator.TaskNavigation.openTask(activity, dto);
            } else {
                // Clearing the context before broadcasting means receivers already see no active
                // task. The cancel broadcast carries the cancelled order's ID as its extra.
                TaskManager.setTaskContext("-1", -1, "");
                BroadcastUtils.send(activity, new Intent("ACTION_UPDATE_RECEIVED"));
                Intent intent = new Intent("ACTION_UPDATE_CANCEL");
                intent.putExtra("extra_taskInfodto_id", orderId); //传递取消的任务ID
                BroadcastUtils.send(activity, intent);
            }
        } else {
            // The active task is a different one, so it is left untouched and the activity stays
            // open.
            BroadcastUtils.send(activity, new Intent("ACTION_UPDATE_RECEIVED"));
            Intent intent = new Intent("ACTION_UPDATE_CANCEL");
            intent.putExtra("extra_taskInfodto_id", orderId); //传递取消的任务ID
            BroadcastUtils.send(activity, intent);
        }

    }
}
