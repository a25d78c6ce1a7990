package com.obdenex.common.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.CallLog;

import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

/**
 * The app as the tests and the host (./start.sh) create it: Robolectric takes a Test-prefixed application class
 * of the manifest's application by name. The backend stand-in runs, and the app's server setting points at it,
 * before the app starts; the phone lists the app's own process among the running ones and answers call-log queries
 * (an empty log), as Android does. The app's crash handler ends the process, which here is the test run itself: a
 * crash on one of the app's background threads is printed instead (the main thread's exceptions reach the tests as ever). Robolectric starts each test's clock
 * anew, while the app's static stamps (OfflineUploadDataService's 5-second windows …) outlive a test: the clock goes
 * on from where the last test left it, as a phone's never goes back.
 */
public class TestCyyApplication extends CyyApplication {

    private static long clock;

    @Override
    public void onCreate() {
        SystemClock.setCurrentTimeMillis(clock);
        Backend.server();
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setProcesses(
                Collections.singletonList(new ActivityManager.RunningAppProcessInfo(getPackageName(), Process.myPid(), null)));
        Robolectric.buildContentProvider(AppHost.CallLogProvider.class).create(CallLog.AUTHORITY);
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("[app] crash on " + thread.getName() + ":");
            e.printStackTrace();
        });
    }

    /**
     * The test's end is the process's: its timers end with it (Timer.cancel), or their ticks (a screen's countdown …)
     * would reach the next test's main thread before its app is there.
     */
    @Override
    public void onTerminate() {
        clock = SystemClock.uptimeMillis();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getClass().getName().equals("java.util.TimerThread")) continue;
            try {
                Field queueField = thread.getClass().getDeclaredField("queue"), open = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
                queueField.setAccessible(true);
                open.setAccessible(true);
                Object queue = queueField.get(thread);
                synchronized (queue) {
                    open.setBoolean(thread, false);
                    Method clear = queue.getClass().getDeclaredMethod("clear");
                    clear.setAccessible(true);
                    clear.invoke(queue);
                    queue.notify();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onTerminate();
    }
}
