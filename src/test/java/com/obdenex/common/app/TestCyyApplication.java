package com.obdenex.common.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Process;

import com.obdenex.host.Backend;

import java.util.Collections;

/**
 * The app as the tests and the host (./start.sh) create it: Robolectric takes a Test-prefixed application class
 * of the manifest's application by name. The backend stand-in runs, and the app's server setting points at it,
 * before the app starts; the phone lists the app's own process among the running ones, as Android does. The app's
 * crash handler ends the process, which here is the test run itself: a crash on one of the app's background threads
 * is printed instead (the main thread's exceptions reach the tests as ever).
 */
public class TestCyyApplication extends CyyApplication {

    @Override
    public void onCreate() {
        Backend.server();
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setProcesses(
                Collections.singletonList(new ActivityManager.RunningAppProcessInfo(getPackageName(), Process.myPid(), null)));
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("[app] crash on " + thread.getName() + ":");
            e.printStackTrace();
        });
    }
}
