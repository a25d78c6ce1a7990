/*
 * Formats how long a finished task took and loads the completed-task list; when that list is
 * empty, it resets the TaskManager task context.
 */
package com.obdenex.task.presenter;

import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.TaskCompleteActivity;
import com.obdenex.utils.CommonUtil;

import app.session.TaskManager;

import java.util.List;

public class TaskCompletePresenter extends BasePresenter {
    TaskCompleteActivity activity;
    private List<TaskInfo> taskInfos;

    public TaskCompletePresenter(TaskCompleteActivity activity) {
        this.activity = activity;
    }

    /**
     * Works in milliseconds and truncates to whole minutes. For example, 5,400,000 ms gives 1 hour
     * and 30 minutes, and 150,000 ms gives 2 minutes with no hour part. Exactly 3,600,000 ms still
     * prints a zero-minute part.
     */
    public String formatDuration(long startTime, long endTime) {
        long duration = endTime - startTime;
        // Anything under 60,000 ms returns the fixed under-a-minute text, including negative spans
        // where endTime is before startTime.
        if (duration < 60000) {
            return "小于1分钟";
        }
        int hours = (int) (duration / 3600000);
        int minutes = (int) (duration % 3600000 / 60000);
        return hours > 0 ? (hours + "小时" + minutes + "分钟") : (minutes + "分钟");
    }

    public void loadTasks() {
        // 加载数据
        taskInfos = CommonUtil.getCompletedTaskList();
        // An empty list resets the context to the same "-1", -1, "" values that completeTask sets
        // after finishing a task.
        if (taskInfos.size() <= 0) {
            // 找不到有效任务，重置 TaskManager
            TaskManager.setTaskContext("-1", -1, "");
        }
    }
}
