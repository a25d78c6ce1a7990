package com.obdenex.common.manager;

import android.content.Context;

/**
 * 催单处理：催的不是当前页面的任务时，打开被催的任务
 */
public final class UrgentCallManager {

    public static final UrgentCallManager INSTANCE = new UrgentCallManager();

    private UrgentCallManager() {
    }

    public void handleUrgentCall(Context context, String requestId) {
        TaskNavigator.TaskNavigation.openTaskById(context, requestId);
    }
}
