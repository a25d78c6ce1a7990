package com.obdenex.process_phoenix;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.util.List;

/**
 * 重启App：在单独的 ":phoenix" 进程里打开 RestartActivity，由它启动目标页面，然后结束原进程。
 * RestartActivity 需在清单中声明 android:process=":phoenix"。
 */
public final class AppRestarter {

    private static final String KEY_RESTART_INTENT = "phoenix_restart_intent";
    private static final String PHOENIX_PROCESS_SUFFIX = ":phoenix";

    private AppRestarter() {
    }

    /**
     * 重启App并打开 target 页面
     */
    public static void restart(Context context, Class<? extends Activity> target) {
        Intent nextIntent = new Intent(context, target);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent intent = new Intent(context, RestartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_RESTART_INTENT, nextIntent);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * 当前进程是否为重启用的 ":phoenix" 进程
     */
    public static boolean isPhoenixProcess(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName != null && info.processName.endsWith(PHOENIX_PROCESS_SUFFIX);
            }
        }
        return false;
    }

    /**
     * 运行在 ":phoenix" 进程：打开目标页面后结束自身进程
     */
    public static class RestartActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent nextIntent = getIntent().getParcelableExtra(KEY_RESTART_INTENT);
            if (nextIntent != null) {
                startActivity(nextIntent);
            }
            finish();
            Process.killProcess(Process.myPid());
        }
    }
}
